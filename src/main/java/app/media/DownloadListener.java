package app.media;

/**
 * Told about a FileTask's download; FileTask only keeps it.
 */
public interface DownloadListener {
}
