package state;

/**
 * The trigger of a banner request.
 */
public final class Start {
    public static final Start INSTANCE = new Start();
}
