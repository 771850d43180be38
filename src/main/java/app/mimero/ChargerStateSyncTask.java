/*
 * Runs as a coroutine body with no suspension points, so a launch goes through create, invoke and
 * invokeSuspend and finishes in one step. It asks whether ChargerDetectionService is running, then
 * sets the second switch from that answer. It sets the first switch from the stored smart-mode
 * flag. Finally it overwrites the stored charger flag with the running state, so the flag follows
 * the real service rather than the reverse.
 */
package app.mimero;

import android.content.SharedPreferences;

import databinding.ChargerDisconnectBinding;
import util.MathUtils;

import com.elrino.findphone.service.charger.ChargerDetectionService;
import com.elrino.findphone.ui.screen.feature.mimero.MimeRoConfigurationActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that makes the switch and the stored flag match whether the detection service is
 * actually running, and shows the stored smart-mode flag on its switch.
 */
public final class ChargerStateSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the context for the service check, the view binding and the preferences.
     */
    public final MimeRoConfigurationActivity activity;

    public ChargerStateSyncTask(MimeRoConfigurationActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance is made per launch because a coroutine body keeps its own state and
        // cannot be reused across runs.
        return new ChargerStateSyncTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChargerStateSyncTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, as Kotlin coroutine bodies require.
        ResultKt.throwOnFailure(result);
        boolean running = MathUtils.isServiceRunning(this.activity, ChargerDetectionService.class);
        ((ChargerDisconnectBinding) this.activity.getBinding()).switchSecondOption.setChecked(running);
        SharedPreferences sharePref = this.activity.appPrefs.sharePref;
        // Smart mode has no service to check: the switch shows the stored flag.
        ((ChargerDisconnectBinding) this.activity.getBinding()).switchFirstOption.setChecked(sharePref.getBoolean("PREF_SMART_MODE_CHARGER_DISCONNECT", false));
        // apply updates the in-memory values at once and writes to disk in the background; a stale
        // true becomes false when the service is not running.
        SharedPreferences.Editor editor = sharePref.edit();
        editor.putBoolean("PREF_CHARGER_DISCONNECT", running);
        editor.apply();
        return Unit.INSTANCE;
    }
}
