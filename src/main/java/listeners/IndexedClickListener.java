package listeners;

import android.view.View;

import app.ui.textfield.ClearTextEndIconDelegate;

/**
 * Click listener shared by several owners; the kind picks what a click does. Kind 12, the
 * clear-text end icon, empties the field's text.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public IndexedClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 12) {
            ((ClearTextEndIconDelegate) this.owner).editText.getText().clear();
        }
    }
}
