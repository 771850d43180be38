package app.findphone.glue;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.r1_2;

import com.elrino.findphone.service.alert.AlertFindPhoneService;
import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.elrino.findphone.ui.screen.home.HomeActivity;

import java.io.File;
import java.util.Set;

import onboarding2.OnboardingFragment;
import onboarding.OnboardingPage;
import app.findphone.glue.h_2;
import app.findphone.glue.l0_2;

// Shared body for several no-argument lambdas; kind selects which one runs.
public final class ProviderLambda extends if_.j_2 implements hf.a_2 {
    /**
     * kind selects the branch in invoke and fixes receiver's runtime type.
     */
    public final int kind;
    public final Object receiver;

    public ProviderLambda(Object receiver, int kind) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                File file = (File) ((l0_2) receiver).a.invoke();
                String absolutePath = file.getAbsolutePath();
                // Check and add share one lock, so two stores racing for one file cannot both
                // pass. DispatchLambda kind 0 removes the path again.
                synchronized (l0_2.k) {
                    Set activeFiles = l0_2.j;
                    if (activeFiles.contains(absolutePath)) {
                        String message = "There are multiple DataStores active for the same file: " + file
                                + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                        throw new IllegalStateException(message);
                    }
                    activeFiles.add(absolutePath);
                }
                return file;
            }
            case 1: {
                r1_2 owner = (r1_2) receiver;
                return (f1_2) new f.e_2(owner, new c1_2())
                        .r(f1_2.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
            }
            case 2: {
                AlertFindPhoneService service = (AlertFindPhoneService) receiver;
                v2.a0_2.d().r = true;
                // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK, or Android
                // throws.
                Intent intent = new Intent(service, HomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
                service.startActivity(intent);
                Intent stopIntent = new Intent(service, ClapDetectionService.class);
                stopIntent.setAction("com.glorci.aiart.artgenerator.photoeditor.ACTION_STOP_SERVICE");
                // Sends the stop action to the clap service before this service stops itself.
                a0.h_2.startForegroundService(service, stopIntent);
                service.stopSelf();
                return we.y_2.a;
            }
            case 3:
                return ((r1_2) ((we.f_2) receiver).getValue()).getViewModelStore();
            case 4: {
                Fragment fragment = (OnboardingFragment) receiver;
                Object page;
                try {
                    BaseBundle arguments = fragment.getArguments();
                    String pageType;
                    // Missing arguments or a missing key fall back to "PAGE_1".
                    if (arguments == null || (pageType = arguments.getString("ARG_PAGE_TYPE")) == null) {
                        pageType = "PAGE_1";
                    }
                    // An unknown name makes valueOf throw. The failure is caught and mapped to
                    // PAGE_1.
                    page = OnboardingPage.valueOf(pageType);
                } catch (Throwable e) {
                    page = com.facebook.appevents.g_2.j(e);
                }
                return (OnboardingPage) (page instanceof we.j_2 ? OnboardingPage.PAGE_1 : page);
            }
            case 5:
                return new we.i_2("time_loading", ((h3.p_2) receiver).r);
            case 6:
                return new ab.q_2((h_2) receiver);
            case 7:
                return gf.a_2.S((Object[]) receiver);
            case 8: {
                cg.d_2 serializer = (cg.d_2) receiver;
                // DispatchLambda kind 20 fills this descriptor with its "type" and "value"
                // elements.
                dg.h_2 descriptor = wf.a_2.f("kotlinx.serialization.Polymorphic", dg.c_2.a, new dg.g_2[0],
                        new DispatchLambda(serializer, 20));
                nf.b_2 context = serializer.a;
                return new dg.b_2(descriptor, context);
            }
            default: {
                dg.h_2 descriptor = (dg.h_2) receiver;
                return fg.c1_2.w(descriptor, descriptor.k);
            }
        }
    }
}
