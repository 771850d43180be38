/*
 * Base activity that sets a layout, binds it to a data-binding object of type T, runs setup hooks
 * and styles the system bars. onCreate installs an InsetsListener on the decor view, sets and
 * binds the layout, calls onBeforeInflate, onPreSetup, onSetupViews and onPostSetup in that order,
 * then applySystemUi. onWindowFocusChanged hides the navigation bar again on every focus change.
 * attachBaseContext, which Android calls before onCreate, wraps the base context in the current
 * app language.
 */
package app.delay;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.elrino.common.model.Language;

import java.util.Locale;

import binding.DataBindingBase;

import databind.BindingUtil;

import kotlin.jvm.internal.Intrinsics;

import ui.compat.InsetsUtil;

public abstract class BaseActivity<T extends DataBindingBase> extends AppCompatActivity {

    /**
     * Assigned in onCreate; read it through getBinding, which throws while it is still null.
     */
    public T binding;
    public final static int defaultFlags;
    public final boolean lightStatusBar;

    public BaseActivity() {
        super();
        lightStatusBar = true;
    }

    public abstract int getLayoutId();

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding; the
     * throw null after it is never reached.
     */
    public final T getBinding() {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Picks the branch in applySystemUi: true hides only the navigation bar, false applies the
     * full legacy fullscreen flags plus a SystemUiRestorer.
     */
    public boolean immersive = true;

    /**
     * Despite its name, onCreate runs this hook after the layout is already set and bound, so it
     * can use getBinding.
     */
    public void onBeforeInflate() {
    }

    public void onPostSetup() {
    }

    public void onPreSetup() {
    }

    public void onSetupViews() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setOnApplyWindowInsetsListener(new InsetsListener(this));
        int layoutId = this.getLayoutId();
        // Setting the layout first puts its views under android.R.id.content, the group handed to
        // bindToAddedViews next.
        this.setContentView(layoutId);
        View root = window.getDecorView();
        View content = root.findViewById(android.R.id.content);
        DataBindingBase contentBinding = BindingUtil.bindToAddedViews((ViewGroup) content, 0, layoutId);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
        // Unchecked cast: if T does not match the binding class of getLayoutId(), the error
        // surfaces later as a ClassCastException where getBinding's result is used.
        this.binding = (T) contentBinding;
        this.onBeforeInflate();
        this.onPreSetup();
        this.onSetupViews();
        this.onPostSetup();
        // Runs after all hooks, so a subclass can change immersive during setup and have it take
        // effect.
        this.applySystemUi();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        Boolean value = this.lightStatusBar;
        // On API 30 and up the compat controller hides the navigation bar and lets a swipe show it
        // briefly; older versions use the legacy hide-navigation and immersive-sticky flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat barsController = new WindowInsetsControllerCompat(window, decorView);
            barsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            barsController.hide(WindowInsetsCompat.Type.navigationBars());
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (value != null) {
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat barsController = new WindowInsetsControllerCompat(window, decorView);
            barsController.setAppearanceLightStatusBars(value.booleanValue());
        }
    }

    public final void applySystemUi() {
        if (this.immersive) {
            // Hide the navigation bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // checkNotNull throws if the window has no insets controller yet.
                WindowInsetsController insetsController = this.getWindow().getInsetsController();
                Intrinsics.checkNotNull(insetsController);
                insetsController.hide(WindowInsets.Type.navigationBars());
                InsetsUtil.applyBarsBehavior(insetsController);
            } else {
                // Before API 30 the legacy flags hide both bars, the window may draw past the
                // screen limits, and the status bar becomes transparent.
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            Window window = this.getWindow();
            View decorView = this.getWindow().getDecorView();
            WindowInsetsControllerCompat barsController = new WindowInsetsControllerCompat(window, decorView);
            barsController.setAppearanceLightStatusBars(this.lightStatusBar);
            return;
        }
        // Same fullscreen flags plus the layout-hide flags, so content lays out as if both bars
        // were gone.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        View decorView = this.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // SystemUiRestorer sets these flags again whenever the fullscreen bit is cleared.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiRestorer(decorView));
    }

    /**
     * Returns a context whose configuration copies the given context's and swaps in a Locale built
     * from the code, e.g. "fr"; Locale.setDefault also changes the default locale for the whole
     * process.
     */
    public static Context wrapWithLanguage(Context context, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context == null ? null : context.getResources();
        Configuration config = new Configuration(resources == null ? null : resources.getConfiguration());
        config.setLocale(locale);
        return context == null ? null : context.createConfigurationContext(config);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // A null base is passed on unwrapped; otherwise Language.Companion.getCurrentLanguage()
        // decides the locale for this activity's resource lookups.
        if (newBase != null) {
            Language language = Language.Companion.getCurrentLanguage();
            String languageCode = language.getLanguageCode();
            super.attachBaseContext(wrapWithLanguage(newBase, languageCode));
        } else {
            super.attachBaseContext(null);
        }
    }

    static {
        defaultFlags = 0;
    }
}
