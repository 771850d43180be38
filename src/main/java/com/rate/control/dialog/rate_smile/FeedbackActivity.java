/*
 * Runs the feedback form. onCreate inflates the binding, adds one checkbox per entry of options,
 * wires the text box, the image list and both buttons, and then sets Submit's state once. A
 * checkbox change rescans every box and passes the checked labels on through a dispatch lambda. A
 * text edit copies the text into textFeedback and posts a runnable to the text box. updateViews
 * reads selectedOptions and textFeedback, so both must be current before it runs. The picker
 * contract returns one Uri, which is added to the image adapter as a string.
 */
package com.rate.control.dialog.rate_smile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import adapters.ImageAdapter;
import analytics.FirebaseAnalyticsHelper;
import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackLambda;
import app.feedback.FeedbackRunnable;
import app.findphone.glue.DispatchLambda;
import bindings.FeedbackBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import requests.FragmentRequest;

/**
 * The rate module's feedback screen. The caller may pass OPTIONS (the choices; five defaults
 * without it) and MIN_TEXT (6 without it). The user picks options, writes, adds photos and
 * submits; the result carries LIST_OPTION, TEXT_FEEDBACK and LIST_IMAGE.
 */
public final class FeedbackActivity extends AppCompatActivity {
    public static int screenId;

    public final String tag = "FeedbackActivity";
    public FeedbackBinding binding;
    public FirebaseAnalyticsHelper firebaseAnalyticsUtil;
    public ImageAdapter imageAdapter;
    public final ArrayList<String> selectedOptions = new ArrayList<>();
    public String textFeedback = "";
    /**
     * Each lazy runs its lambda on the first getValue and keeps the result: options is first read
     * in onCreate's checkbox loop, and minText in updateViews.
     */
    public final Lazy<ArrayList<String>> defaultOptions = LazyKt.lazy(new FeedbackLambda(this, 0));
    public final Lazy<ArrayList<String>> options = LazyKt.lazy(new FeedbackLambda(this, 5));
    public final Lazy<Integer> minText = LazyKt.lazy(new FeedbackLambda(this, 4));
    /**
     * Registering in a field initializer meets the rule that result launchers must be registered
     * before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<FragmentRequest> pickImageLauncher =
            registerForActivityResult(new PickImage(), this::onImagePicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalyticsUtil = new FirebaseAnalyticsHelper(this);
        // The boxes are added in list order, so the layout's child order matches the options'
        // order.
        for (String option : options.getValue()) {
            CheckBox box = new CheckBox(this);
            box.setText(option);
            box.setOnCheckedChangeListener((button, checked) -> onOptionsChanged());
            binding.optionsLayout.addView(box);
        }
        imageAdapter = new ImageAdapter(new FeedbackClickListener(this, 0), new FeedbackLambda(this, 2));
        binding.rvImage.setAdapter(imageAdapter);
        binding.edtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is updated before the runnable is posted, so the runnable already sees
                // the new text.
                textFeedback = s.toString();
                binding.edtFeedback.post(new FeedbackRunnable(FeedbackActivity.this, 0));
            }
        });
        binding.btnBack.setOnClickListener(new FeedbackClickListener(this, 1));
        binding.txtSubmit.setOnClickListener(new FeedbackClickListener(this, 2));
        // With nothing checked and empty text, Submit starts disabled unless minText is 0 or less.
        updateViews();
        new FeedbackLambda(this, 3).invoke();
    }

    /** Submit is on once an option is picked or the text has MIN_TEXT characters. */
    public final void updateViews() {
        // For example, with minText 6 and nothing checked, "hello" (5 characters) leaves Submit
        // off and "hello!" (6) turns it on.
        binding.txtSubmit.setEnabled(!selectedOptions.isEmpty() || textFeedback.length() >= minText.getValue());
    }

    private void onOptionsChanged() {
        ArrayList<String> list = new ArrayList<>();
        // Every child of optionsLayout is cast to CheckBox, so a child of any other type would
        // throw here; the list keeps the boxes' layout order.
        for (int i = 0; i < binding.optionsLayout.getChildCount(); i++) {
            CheckBox box = (CheckBox) binding.optionsLayout.getChildAt(i);
            if (box.isChecked()) {
                list.add(box.getText().toString());
            }
        }
        new DispatchLambda(this, 12).invoke(list);
    }

    private void onImagePicked(Uri uri) {
        // A cancelled or failed pick reaches here as null and adds nothing.
        if (uri != null) {
            imageAdapter.add(uri.toString());
        }
    }

    /** Opens the system photo picker (a document picker before Android 13) for one image. */
    static final class PickImage extends ActivityResultContract<FragmentRequest, Uri> {
        @Override
        public Intent createIntent(Context context, FragmentRequest request) {
            // ACTION_PICK_IMAGES exists from API 33 (TIRAMISU); older devices fall back to the
            // document picker with the same mime type.
            String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? MediaStore.ACTION_PICK_IMAGES : Intent.ACTION_OPEN_DOCUMENT;
            return new Intent(action).setType(request.action.mimeType);
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            // Any result other than RESULT_OK, or a missing intent, yields null.
            return resultCode == RESULT_OK && intent != null ? intent.getData() : null;
        }
    }
}
