/*
 * Builds a non-cancelable, untitled dialog in code: a white vertical column with a spinner above
 * the loading-ad text, centred. Kind 1 stretches the window to fill the screen; any other kind
 * keeps the dialog's default size.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

/**
 * The "loading ad" screen shown just before a full-screen ad; kind 1 covers the whole window.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int kind) {
        super(context);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close it, so whoever shows it must dismiss it.
        setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.WHITE);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.loading_ad);
        text.setTextColor(0xFF212121);
        content.addView(text);
        setContentView(content);
        // Only kind 1 resizes the window, and only when the dialog has one.
        if (kind == 1 && getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
