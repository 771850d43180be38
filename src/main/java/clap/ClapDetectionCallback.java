package clap;

/**
 * What the clap analyzer's listener does once enough claps were heard: start the alert.
 */
public interface ClapDetectionCallback {
    void startAlert();
}
