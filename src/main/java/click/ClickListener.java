package click;

import android.app.Activity;
import android.view.View;

/**
 * The screens' merged click listener; kind picks the screen's action.
 * 1: charger screen back, 2: Settings back, 3: Information back.
 */
public final class ClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
                activity.finish();
                return;
        }
    }
}
