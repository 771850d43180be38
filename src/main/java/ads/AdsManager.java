package ads;

import android.app.Activity;
import android.content.Intent;

import com.elrino.common.model.Language;
import com.elrino.findphone.ui.screen.language.LanguageActivity;

import loader.AdLoaderBuilder;

/**
 * What the screens call besides the preferences (storage.AdsHolder): opening the language
 * screen, and the builder of a native loader's listener.
 */
public final class AdsManager {

    /**
     * Opens the language screen as screenType ("SCREEN_1" or "SCREEN_2"), with the language of
     * languageCode preselected when it is one of the list's, and from settings or not.
     */
    public static void startLanguageActivity(Activity activity, String screenType, String languageCode, boolean fromSettings) {
        Intent intent = new Intent(activity, LanguageActivity.class);
        intent.putExtra("ARG_SCREEN_TYPE", screenType);
        intent.putExtra("ARG_FROM_SETTINGS", fromSettings);
        for (Language language : Language.Companion.getListDefaultLanguage()) {
            if (language.getLanguageCode().equals(languageCode)) {
                intent.putExtra("ARG_DEFAULT_LANGUAGE", language);
            }
        }
        activity.startActivity(intent);
    }

    public static AdLoaderBuilder getLoaderBuilder() {
        return new AdLoaderBuilder();
    }
}
