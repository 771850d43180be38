package dispatch;

import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The permission dialog's actions, picked by kind; kind 2 is the clap screen's accept: it asks for
 * the microphone.
 */
public final class CancelClickListener extends Lambda implements Function0 {
    public final Object receiver;
    public final int kind;

    public CancelClickListener(Object receiver, int kind) {
        super(0);
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ClappyActivity activity = (ClappyActivity) this.receiver;
        activity.micPermissionLauncher.launch("android.permission.RECORD_AUDIO");
        return Unit.INSTANCE;
    }
}
