package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

/**
 * View binding of the feedback screen (activity_feedback). pendingLayout shows until the screen
 * is ready, then readyLayout holds the options, the text, the photos and the submit button.
 */
public final class FeedbackBinding {
    private final View root;
    public final View btnBack;
    public final View pendingLayout;
    public final View readyLayout;
    public final LinearLayout optionsLayout;
    public final EditText edtFeedback;
    public final RecyclerView rvImage;
    public final View txtSubmit;

    private FeedbackBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        pendingLayout = root.findViewById(R.id.pendingLayout);
        readyLayout = root.findViewById(R.id.readyLayout);
        optionsLayout = root.findViewById(R.id.optionsLayout);
        edtFeedback = root.findViewById(R.id.edtFeedback);
        rvImage = root.findViewById(R.id.rvImage);
        txtSubmit = root.findViewById(R.id.txtSubmit);
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return new FeedbackBinding(inflater.inflate(R.layout.activity_feedback, null, false));
    }

    public View getRoot() {
        return root;
    }
}
