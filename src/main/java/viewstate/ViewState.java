package viewstate;

import android.webkit.WebView;

/**
 * A session's web view with the time of its last update and its publish status (2 published,
 * 3 published empty).
 */
public final class ViewState {
    private final WebView target;
    public long updatedAt;
    public int status;

    public ViewState(WebView target, long updatedAt) {
        this.target = target;
        this.updatedAt = updatedAt;
    }

    public WebView getTarget() {
        return target;
    }
}
