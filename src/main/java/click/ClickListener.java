package click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elrino.common.model.Language;
import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity;

import storage.AdsHolder;

import ui.language.LanguageItemUiState;

/**
 * The screens' merged click listener; kind picks the screen's action.
 * 1: charger screen back, 2: Settings back, 3: Information back, 4: the language screen's choose
 * button.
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
            case 4: {
                // The selected language is saved and applied; the first open goes on to
                // onboarding, a visit from settings goes back there.
                LanguageActivity languageActivity = (LanguageActivity) activity;
                LanguageItemUiState item = languageActivity.getViewModel().getSelectedItem();
                if (item == null) {
                    return;
                }
                String code = item.language.getLanguageCode();
                AdsHolder.getInstance().sharePref.edit().putString("PREF_LANGUAGE_CODE", code)
                        .putBoolean("PREF_LFO_VIEW_DONE", true).apply();
                Language.Companion.updateResources(activity, code);
                if (!(Boolean) languageActivity.getHideNativeAds()) {
                    activity.startActivity(new Intent(activity, OnboardingActivity.class));
                }
                activity.finish();
                return;
            }
        }
    }
}
