package viewbridge;

import android.webkit.WebView;

/** Calls a script function in a session's web view, with a JSON argument. */
public final class UiDispatcher {
    public static final UiDispatcher INSTANCE = new UiDispatcher();

    public void callMethod(WebView target, String method, String argument) {
        target.evaluateJavascript(method + "(" + argument + ")", null);
    }
}
