/*
 * Describes one media file to fetch: name, URL, MIME type, priority and positions are fixed at
 * construction, while the local file, download listener and completion callback are assigned
 * later.
 */
package app.media;

import java.io.File;

public final class FileTask {
    public final int priority;
    public final String url;
    public final String mimeType;
    public final float[] positions;
    public final String name;
    public File file;
    public DownloadListener downloadListener;
    public Runnable completion;

    public FileTask(String name, String url, String mimeType, int priority, float[] positions) {
        this.name = name;
        this.url = url;
        this.mimeType = mimeType;
        this.priority = priority;
        // The caller's positions array is stored by reference, so later changes to it show through
        // this task.
        this.positions = positions;
    }
}
