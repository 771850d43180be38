package app.findphone.glue;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import ads.AdsManager;
import app.databinding.LanguageBaseBinding;
import com.elrino.findphone.ui.screen.home.HomeActivity;
import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.rate.control.dialog.rate_smile.FeedbackActivity;

import fg.e1_2;
import fg.q1_2;
import fg.s1_2;

import helper.ServiceHelper;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import ui.language.LanguageItemUiState;
import uf.p0_2;
import app.findphone.glue.i_2;
import app.findphone.glue.l0_2;

// Shared body for several one-argument lambdas; kind selects which one runs.
public final class DispatchLambda extends if_.j_2 implements hf.l_2 {
    /**
     * kind selects the branch in invoke and the helpers below, and fixes the runtime type of
     * receiver; a mismatched pair fails with ClassCastException.
     */
    public final int kind;
    public final Object receiver;

    public DispatchLambda(Object receiver, int kind) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Kind 21 reads dg.h_2 arrays; every other caller (kind 23) must pass an e1_2. The result is
     * "name: " followed by the element's h().
     */
    public final String describeElement(int index) {
        switch (kind) {
            case 21: {
                dg.h_2 descriptor = (dg.h_2) receiver;
                return descriptor.f[index] + ": " + descriptor.g[index].h();
            }
            default: {
                e1_2 pluginDescriptor = (e1_2) receiver;
                return pluginDescriptor.e[index] + ": " + pluginDescriptor.g(index).h();
            }
        }
    }

    /**
     * Kind 20 adds a "type" element and a "value" element, kind 22 only copies d, and the default
     * (kind 24) adds "first", "second" and "third" in that order.
     */
    public final void buildDescriptor(dg.a_2 descriptor) {
        switch (kind) {
            case 20: {
                dg.a_2.a(descriptor, "type", q1_2.b);
                cg.d_2 serializer = (cg.d_2) receiver;
                dg.a_2.a(descriptor, "value",
                        wf.a_2.f("kotlinx.serialization.Polymorphic<" + ((if_.d_2) serializer.a).b() + ">", dg.l_2.a,
                                new dg.g_2[0], dg.k_2.c));
                descriptor.a = serializer.b;
                break;
            }
            case 22:
                descriptor.a = ((fg.c0_2) receiver).d;
                break;
            default: {
                s1_2 triple = (s1_2) receiver;
                dg.a_2.a(descriptor, "first", triple.a.getDescriptor());
                dg.a_2.a(descriptor, "second", triple.b.getDescriptor());
                dg.a_2.a(descriptor, "third", triple.c.getDescriptor());
            }
        }

    }

    /**
     * Kinds 5 to 9 pick which event method receives receiver; the default is kind 9, a NativeAd.
     */
    public final void onAdEvent(f3.a_2 event) {
        switch (kind) {
            case 5:
                event.c((LoadAdError) receiver);
                break;
            case 6:
                event.d((AdError) receiver);
                break;
            case 7:
                event.h((ViewGroup) receiver);
                break;
            case 8:
                event.i((InterstitialAd) receiver);
                break;
            default:
                event.k((NativeAd) receiver);
        }

    }

    public final void visitNode(gg.j_2 it) {
        switch (kind) {
            case 25: {
                hg.c_2 encoder = (hg.c_2) receiver;
                encoder.N((String) xe.n_2.n0(encoder.a), it);
                break;
            }
            default:
                ((if_.r_2) receiver).a = it;
        }

    }

    public final void onError(Throwable it) {
        switch (kind) {
            case 0: {
                // Only a non-null cause is forwarded, but the file path is released in both cases.
                if (it != null) {
                    ((l0_2) receiver).g.e(new i_2(it));
                }

                l0_2 store = (l0_2) receiver;
                // Same lock and set as ProviderLambda kind 0, which throws if the path is already
                // present. Removing the path lets a new store open the same file.
                synchronized (l0_2.k) {
                    l0_2.j.remove(store.c().getAbsolutePath());
                }
                break;
            }
            case 18:
                ((zf.h_2) receiver).b();
                break;
            default:
                ((CancellationTokenSource) receiver).cancel();
        }

    }

    @Override
    public final Object invoke(Object obj) {
        // Side-effect-only kinds return this unit value.
        we.y_2 unit = we.y_2.a;
        switch (kind) {
            case 0:
                onError((Throwable) obj);
                return unit;
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Iterable names = (Iterable) receiver;
                View view = (View) entry.getValue();
                return xe.n_2.g0(names, k0.n0_2.k(view));
            }
            case 2: {
                l3.e_2 option = (l3.e_2) obj;
                if (option.a) {
                    h3.p_2 adHelper = (h3.p_2) receiver;
                    l3.d_2 preloader = adHelper.l;
                    h3.a_2 nativeAdConfig = adHelper.j;
                    l3.l_2 preload = (l3.l_2) preloader.a.get(l3.d_2.b(nativeAdConfig));
                    // A missing preload counts as empty, so loading starts only when nothing is
                    // preloaded for this config.
                    if ((preload != null ? xe.n_2.t0(preload.e) : xe.p_2.a).isEmpty()) {
                        adHelper.l.d(adHelper.h, nativeAdConfig, option.b);
                    }
                }
                return unit;
            }
            case 3:
                ((w2.h_2) obj).h((h0.d_2) receiver);
                return unit;
            case 4: {
                l3.q_2 state = (l3.q_2) obj;
                Log.d("NativeAdPreload_STATE", "state execute =>> " + state);
                l3.l_2 preload = (l3.l_2) receiver;
                preload.d.f(state);
                p0_2 stateFlow;
                Object current;
                // Retries until c succeeds against the value just read, so the new state is always
                // written even if another thread changes it in between.
                do {
                    stateFlow = preload.c;
                    current = stateFlow.d();
                } while (!stateFlow.c(current, state));
                return unit;
            }
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                onAdEvent((f3.a_2) obj);
                return unit;
            case 10: {
                Boolean granted = (Boolean) obj;
                // Unboxing means a null result would throw here.
                if (granted) {
                    HomeActivity activity = (HomeActivity) receiver;
                    // Starts the service only when it is not already running and is allowed.
                    if (!ServiceHelper.isRunning(activity) && ServiceHelper.isAllowed(activity)) {
                        ServiceHelper.start(activity.serviceLauncher);
                    }
                }
                return unit;
            }
            case 11: {
                LanguageItemUiState item = (LanguageItemUiState) obj;
                LanguageActivity activity = (LanguageActivity) receiver;
                // From SCREEN_1 with enable_language_dup on (default true), the screen reopens as
                // SCREEN_2 with the chosen code instead of selecting in place.
                if (gf.a_2.e((String) activity.screenType.getValue(), "SCREEN_1")) {
                    activity.getViewModel();
                    if (AdsManager.getPrefs().preferences.getBoolean("enable_language_dup", true)) {
                        // Keep the list position when reopening the language screen as its second variant.
                        LanguageActivity.scrollOffset = ((LanguageBaseBinding) activity.getBinding()).recyclerView
                                .computeVerticalScrollOffset();
                        boolean launchFlag = (Boolean) activity.launchFlag.getValue();
                        AdsManager.startLanguageActivity(activity, "SCREEN_2", item.languageCode, launchFlag);
                        activity.finish();
                        // No transition animation, so the swap to SCREEN_2 is not visible.
                        activity.overridePendingTransition(0, 0);
                        return unit;
                    }
                }
                activity.getViewModel().selectLanguage(item);
                return unit;
            }
            case 12: {
                List list = (List) obj;
                FeedbackActivity activity = (FeedbackActivity) receiver;
                // Replaces the whole list before h() runs, so stale entries never survive.
                activity.e.clear();
                activity.e.addAll((Collection) list);
                activity.h();
                return unit;
            }
            case 13:
                // Prints a collection that contains itself without recursing forever.
                return obj == (xe.a_2) receiver ? "(this Collection)" : String.valueOf(obj);
            case 14: {
                nf.i_2 projection = (nf.i_2) obj;
                nf.j_2 variance = projection.a;
                String text;
                // A null variance is a star projection. Ordinal 0 adds no prefix, 1 adds "in " and
                // 2 adds "out ", e.g. "out String".
                if (variance == null) {
                    text = "*";
                } else {
                    nf.g_2 type = projection.b;
                    if_.v_2 typeReference = type instanceof if_.v_2 ? (if_.v_2) type : null;
                    // Falls back to String.valueOf when the type is not an if_.v_2 or a(true)
                    // gives null.
                    if (typeReference == null || (text = typeReference.a(true)) == null) {
                        text = String.valueOf(type);
                    }
                    int ordinal = variance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            text = "out ".concat(text);
                        } else {
                            text = "in ".concat(text);
                        }
                    }
                }
                return text;
            }
            case 15:
                return a7.a_2.o(new StringBuilder(), (String) receiver, (String) obj);
            case 16:
                return pf.j_2.X0((CharSequence) receiver, (mf.f_2) obj);
            case 17: {
                Throwable error = (Throwable) obj;
                hf.l_2 factory = (hf.l_2) receiver;
                Object result;
                try {
                    // The copy is kept only if its message equals the original's or equals
                    // error.toString(); otherwise null. For example, "boom" with copy "boom" is
                    // kept.
                    Throwable copy = (Throwable) factory.invoke(error);
                    result = copy;
                    if (!gf.a_2.e(error.getMessage(), copy.getMessage())
                            && !gf.a_2.e(copy.getMessage(), error.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    result = com.facebook.appevents.g_2.j(failure);
                }
                // A factory that throws also yields null.
                return (Throwable) (result instanceof we.j_2 ? null : result);
            }
            case 18:
            case 19:
                onError((Throwable) obj);
                return unit;
            case 20:
                buildDescriptor((dg.a_2) obj);
                return unit;
            case 21:
                return describeElement(((Number) obj).intValue());
            case 22:
                buildDescriptor((dg.a_2) obj);
                return unit;
            case 23:
                return describeElement(((Number) obj).intValue());
            case 24:
                buildDescriptor((dg.a_2) obj);
                return unit;
            case 25:
            case 26:
                visitNode((gg.j_2) obj);
                return unit;
            default:
                // The default kind ignores obj and returns receiver.
                return (cg.b_2) receiver;
        }
    }
}
