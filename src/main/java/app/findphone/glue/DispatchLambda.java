/*
 * Routes many small callbacks through one Function1 class. The constructor captures a receiver and
 * a kind number, and invoke switches on kind. Each case is either handled inline or passed to a
 * helper that switches on the same kind again. Kinds cover DataStore cleanup, view filtering,
 * native ad preloading, ad callbacks, screen actions, string and type formatting, exception
 * copying and serialization descriptors. The receiver is cast to whatever type the kind expects,
 * so an instance built with a mismatched receiver fails with ClassCastException when invoked.
 */
package app.findphone.glue;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import ads.AdsManager;
import ads.nativead.NativeAdConfig;
import ads.nativead.NativeAdLoader;
import app.ads.nativead.NativeAdPreloadManager;
import app.preload.NativeAdListener;
import app.preload.NativeAdPreloader;
import app.preload.PollEvent;
import callback.AdCallback;
import com.elrino.findphone.ui.screen.home.HomeActivity;
import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.rate.control.dialog.rate_smile.FeedbackActivity;

import permissions.PermissionHelper;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.ranges.IntRange;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonEncoder;

import storage.AdsHolder;
import ui.language.LanguageItemUiState;

// Shared body for several one-argument lambdas; kind selects which one runs.
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke and in each helper; it is final, so one instance always runs the
     * same case.
     */
    public final int kind;
    /**
     * Captured object the chosen case acts on; its expected type depends on kind, e.g. a
     * SingleProcessStore for kind 0 or a Semaphore for kind 18.
     */
    public final Object receiver;

    public DispatchLambda(Object receiver, int kind) {
        // Arity 1, matching Function1.
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Kind 21 reads a built descriptor; every other caller (kind 23) passes a plugin-generated
     * one. The result is "name: " followed by the element's serial name.
     */
    public final String describeElement(int index) {
        switch (kind) {
            case 21: {
                SerialDescriptor descriptor = (SerialDescriptor) receiver;
                // For an element named "id" whose descriptor has serial name "kotlin.Int", this
                // yields "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            default: {
                SerialDescriptor pluginDescriptor = (SerialDescriptor) receiver;
                return pluginDescriptor.getElementName(index) + ": " + pluginDescriptor.getElementDescriptor(index).getSerialName();
            }
        }
    }

    /**
     * Kind 20 adds a "type" element and a "value" element, kind 22 only copies the annotations,
     * and the default (kind 24) adds "first", "second" and "third" in that order. The serializers'
     * annotations and element serializers are private, so they are read from the descriptors the
     * library builds for them.
     */
    public final void buildDescriptor(ClassSerialDescriptorBuilder descriptor) {
        switch (kind) {
            case 20: {
                // The "type" element holds the class discriminator as a plain string descriptor.
                descriptor.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                PolymorphicSerializer serializer = (PolymorphicSerializer) receiver;
                // The "value" element is a contextual descriptor with no elements, named after the
                // base class's simple name; e.g. base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                descriptor.element("value",
                        SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE,
                                new SerialDescriptor[0], builder -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                descriptor.setAnnotations(serializer.getDescriptor().getAnnotations());
                break;
            }
            case 22:
                // Adds no elements, so the built descriptor carries only the object serializer's
                // annotations.
                descriptor.setAnnotations(((ObjectSerializer) receiver).getDescriptor().getAnnotations());
                break;
            default: {
                SerialDescriptor triple = ((TripleSerializer) receiver).getDescriptor();
                // Indices 0, 1 and 2 of the triple serializer's descriptor are its three
                // components; the order of these element calls sets the serialized field order.
                descriptor.element("first", triple.getElementDescriptor(0), CollectionsKt.emptyList(), false);
                descriptor.element("second", triple.getElementDescriptor(1), CollectionsKt.emptyList(), false);
                descriptor.element("third", triple.getElementDescriptor(2), CollectionsKt.emptyList(), false);
            }
        }

    }

    public final void onAdEvent(AdCallback event) {
        // Kinds 5 to 8 pick the matching AdCallback method for the captured ad object; any other
        // kind, which invoke sends here only as 9, treats the receiver as a NativeAd.
        switch (kind) {
            case 5:
                event.onAdFailedToLoad((LoadAdError) receiver);
                break;
            case 6:
                event.onShowFailed((AdError) receiver);
                break;
            case 7:
                event.onBannerLoaded((ViewGroup) receiver);
                break;
            case 8:
                event.onInterstitialLoad((InterstitialAd) receiver);
                break;
            default:
                event.onNativeAdLoaded((NativeAd) receiver);
        }

    }

    /**
     * A JSON tree encoder's node consumers: kind 25 puts the node where the encoder stands (its
     * current tag), the default (kind 26) keeps it as the result.
     */
    public final void visitNode(JsonElement it) {
        switch (kind) {
            case 25: {
                ((JsonEncoder) receiver).encodeJsonElement(it);
                break;
            }
            default:
                ((Ref.ObjectRef) receiver).element = it;
        }

    }

    public final void onError(Throwable it) {
        switch (kind) {
            case 0: {
                // A null cause publishes no Final state, so the downstream flow keeps whatever
                // value it held.
                if (it != null) {
                    ((SingleProcessStore) receiver).downstreamFlow.setValue(new StoreState.Final(it));
                }

                // The path is removed even when the cause is null, so a later store for the same
                // file passes the duplicate check in ProviderLambda kind 0, which holds the same
                // lock.
                SingleProcessStore store = (SingleProcessStore) receiver;
                synchronized (SingleProcessStore.activeFilesLock) {
                    SingleProcessStore.activeFiles.remove(store.getFile().getAbsolutePath());
                }
                break;
            }
            // The argument is ignored here and in the default branch, so the release or cancel
            // happens for any value, null included.
            case 18:
                ((Semaphore) receiver).release();
                break;
            // Kind 19.
            default:
                ((CancellationTokenSource) receiver).cancel();
        }

    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                onError((Throwable) obj);
                return unit;
            case 1: {
                // Keeps a map entry only when its view's transition name is among the receiver
                // names; a view without a transition name passes only if the names include null.
                Map.Entry entry = (Map.Entry) obj;
                Iterable names = (Iterable) receiver;
                View view = (View) entry.getValue();
                return CollectionsKt.contains(names, ViewCompat.getTransitionName(view));
            }
            case 2: {
                NativeAdListener option = (NativeAdListener) obj;
                // Preloads only when this option asks for it and the cache for this config holds
                // nothing; a missing preloader counts the same as an empty queue.
                if (option.getPreloadAfterShow()) {
                    NativeAdLoader adHelper = (NativeAdLoader) receiver;
                    NativeAdPreloadManager preloader = adHelper.getAdCache();
                    NativeAdConfig nativeAdConfig = adHelper.getConfig();
                    NativeAdPreloader preload = preloader.getPreloaders().get(nativeAdConfig);
                    if ((preload != null ? CollectionsKt.toList(preload.getQueue()) : CollectionsKt.emptyList()).isEmpty()) {
                        adHelper.getAdCache().preload(adHelper.getActivity(), nativeAdConfig, option.getPreloadCount());
                    }
                }
                return unit;
            }
            case 3:
                ((w2.h_2) obj).h((h0.d_2) receiver);
                return unit;
            case 4: {
                PollEvent state = (PollEvent) obj;
                Log.d("NativeAdPreload_STATE", "state execute =>> " + state);
                NativeAdPreloader preload = (NativeAdPreloader) receiver;
                // The state holder is set directly, while the events flow below is updated through
                // a compare-and-set loop.
                preload.getState().setValue(state);
                MutableStateFlow stateFlow;
                Object current;
                // Retries until compareAndSet succeeds against the value just read, so the new
                // state is always written even if another thread changes it in between.
                do {
                    stateFlow = preload.getEvents();
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, state));
                return unit;
            }
            // Kind 9 reaches onAdEvent's default branch, the native ad callback.
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                onAdEvent((AdCallback) obj);
                return unit;
            case 10: {
                Boolean granted = (Boolean) obj;
                // Nothing happens when the result is false.
                if (granted) {
                    HomeActivity activity = (HomeActivity) receiver;
                    // Asks for the notification permission again when it is still missing and the
                    // system would still show its request.
                    if (!PermissionHelper.hasNotificationPermission(activity) && !PermissionHelper.isPermissionBlocked(activity)) {
                        PermissionHelper.requestNotificationPermission(activity.permissionLauncher);
                    }
                }
                return unit;
            }
            case 11: {
                LanguageItemUiState item = (LanguageItemUiState) obj;
                LanguageActivity activity = (LanguageActivity) receiver;
                // Only the first language screen with the duplicate flag on reopens as SCREEN_2
                // with the chosen language code. The flag defaults to true when unset. Every other
                // case selects the language in place.
                if (Intrinsics.areEqual(activity.getScreenName(), "SCREEN_1")) {
                    activity.getViewModel();
                    if (AdsHolder.getInstance().sharePref.getBoolean("enable_language_dup", true)) {
                        // Keep the list position when reopening the language screen as its second variant.
                        LanguageActivity.scrollOffset = activity.getBinding().recyclerView
                                .computeVerticalScrollOffset();
                        // The hide-native-ads value is passed on as the fromSettings argument.
                        boolean fromSettings = (Boolean) activity.getHideNativeAds();
                        AdsManager.startLanguageActivity(activity, "SCREEN_2", item.language.getLanguageCode(), fromSettings);
                        activity.finish();
                        // Zero animations right after finish, so the swap to SCREEN_2 shows no
                        // exit transition.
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
                // Replaces the whole list before updateViews() runs, so stale entries never survive.
                activity.selectedOptions.clear();
                activity.selectedOptions.addAll(list);
                activity.updateViews();
                return unit;
            }
            case 13:
                // Identity check, so a collection that contains itself prints the marker instead
                // of recursing into its own text.
                return obj == (Collection) receiver ? "(this Collection)" : String.valueOf(obj);
            case 14: {
                KTypeProjection projection = (KTypeProjection) obj;
                // A null variance marks a star projection, printed as "*".
                KVariance variance = projection.getVariance();
                String text;
                if (variance == null) {
                    text = "*";
                } else {
                    KType type = projection.getType();
                    // A type reference's own text: its toString less the no-reflection suffix.
                    text = StringsKt.removeSuffix(String.valueOf(type), " (Kotlin reflection is not available)");
                    // KVariance ordinals are INVARIANT 0, IN 1 and OUT 2. Invariant keeps the bare
                    // type text, so kotlin.String becomes "out kotlin.String" under OUT and "in
                    // kotlin.String" under IN.
                    int ordinal = variance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Reached only for an ordinal outside the three handled.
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
                // Prefixes the argument with the captured string, e.g. receiver "key_" and
                // argument "1" give "key_1".
                return new StringBuilder().append((String) receiver).append((String) obj).toString();
            case 16:
                // The range is inclusive at both ends: receiver "hello" with 1..3 gives "ell".
                return StringsKt.substring((CharSequence) receiver, (IntRange) obj);
            case 17: {
                Throwable error = (Throwable) obj;
                Function1 factory = (Function1) receiver;
                Object result;
                try {
                    // The factory builds a copy of the error; a null copy makes getMessage throw,
                    // and the catch turns that into a null result.
                    Throwable copy = (Throwable) factory.invoke(error);
                    result = copy;
                    // The copy is kept only when its message equals the original's message or the
                    // original's toString(). For example, an original with message "x" whose copy
                    // reports "boom" yields null.
                    if (!Intrinsics.areEqual(error.getMessage(), copy.getMessage())
                            && !Intrinsics.areEqual(copy.getMessage(), error.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    // Any failure, from the factory or from the checks, is wrapped so the return
                    // below maps it to null.
                    result = ResultKt.createFailure(failure);
                }
                return result instanceof Result.Failure ? null : result;
            }
            case 18:
            case 19:
                onError((Throwable) obj);
                return unit;
            // Kinds 20, 22 and 24 all go to buildDescriptor, which switches on kind again to pick
            // the element layout.
            case 20:
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            case 21:
                // The index arrives boxed because Function1 passes it as an Object.
                return describeElement(((Number) obj).intValue());
            case 22:
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            case 23:
                return describeElement(((Number) obj).intValue());
            case 24:
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            // Kind 25 writes the node into the encoder and kind 26 stores it in the ref; visitNode
            // tells them apart.
            case 25:
            case 26:
                visitNode((JsonElement) obj);
                return unit;
            default:
                // Any kind not listed above ignores the argument and returns the captured
                // serializer.
                return (KSerializer) receiver;
        }
    }
}
