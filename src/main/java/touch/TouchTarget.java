package touch;

import android.view.View;

/**
 * A view's touch handling that ClearTouchListener hands its other modes' events to.
 */
public interface TouchTarget extends View.OnTouchListener {
}
