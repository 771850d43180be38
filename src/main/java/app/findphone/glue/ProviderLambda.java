/*
 * Supplies values for several no-argument lambdas: the constructor captures a receiver and a kind,
 * and invoke switches on kind to build or look up one result. The cases register a DataStore file
 * path against duplicates and fetch view-model objects. Others hand control from the alert service
 * to the home screen, resolve an onboarding page and build serialization descriptors. The path
 * that kind 0 adds is removed by DispatchLambda kind 0.
 */
package app.findphone.glue;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrino.findphone.service.alert.AlertFindPhoneService;
import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.elrino.findphone.ui.screen.home.HomeActivity;

import java.io.File;

import ads.nativead.NativeAdLoader;
import app.ads.AppOpenManager;
import app.datastore.prefs.TransformingDataStore;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import onboarding.OnboardingPage;

// Shared body for several no-argument lambdas; kind selects which one runs.
public final class ProviderLambda extends Lambda implements Function0 {
    /**
     * Picks the case in invoke; the receiver is cast to the type that case expects.
     */
    public final int kind;
    public final Object receiver;

    public ProviderLambda(Object receiver, int kind) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Resolves the store's file, then claims its absolute path in the shared set under
                // the lock DispatchLambda kind 0 uses to release it. A second store on the same
                // path fails here until the first releases the path.
                File file = ((SingleProcessStore) receiver).produceFile.invoke();
                String absolutePath = file.getAbsolutePath();
                synchronized (SingleProcessStore.activeFilesLock) {
                    if (SingleProcessStore.activeFiles.contains(absolutePath)) {
                        String message = "There are multiple DataStores active for the same file: " + file
                                + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                        throw new IllegalStateException(message);
                    }
                    SingleProcessStore.activeFiles.add(absolutePath);
                }
                return file;
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) receiver;
                // A fixed key with the plain new-instance factory means repeated calls on the same
                // owner get the one SavedStateHandlesVM already in its store.
                return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory())
                        .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
            }
            case 2: {
                AlertFindPhoneService service = (AlertFindPhoneService) receiver;
                AppOpenManager.getInstance().skipNextResume = true;
                Intent intent = new Intent(service, HomeActivity.class);
                // Starting an activity from a service needs NEW_TASK; CLEAR_TOP removes activities
                // above an existing HomeActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                service.startActivity(intent);
                Intent stopIntent = new Intent(service, ClapDetectionService.class);
                stopIntent.setAction("com.glorci.aiart.artgenerator.photoeditor.ACTION_STOP_SERVICE");
                // The stop request reaches ClapDetectionService as an action on a
                // foreground-service start, after which this service stops itself.
                ContextCompat.startForegroundService(service, stopIntent);
                service.stopSelf();
                return Unit.INSTANCE;
            }
            case 3:
                // The lazy owner is resolved only when the store is first requested.
                return ((ViewModelStoreOwner) ((Lazy) receiver).getValue()).getViewModelStore();
            case 4: {
                Fragment fragment = (Fragment) receiver;
                Object page;
                try {
                    Bundle arguments = fragment.getArguments();
                    String pageType;
                    // Missing arguments or a missing key fall back to PAGE_1. An unknown name
                    // makes valueOf throw, which also ends in PAGE_1.
                    if (arguments == null || (pageType = arguments.getString("ARG_PAGE_TYPE")) == null) {
                        pageType = "PAGE_1";
                    }
                    page = OnboardingPage.valueOf(pageType);
                } catch (Throwable e) {
                    page = ResultKt.createFailure(e);
                }
                return page instanceof Result.Failure ? OnboardingPage.PAGE_1 : page;
            }
            case 5:
                // Pairs the key "time_loading" with the loader's last request time.
                return new Pair("time_loading", ((NativeAdLoader) receiver).getLastRequestTime());
            case 6:
                return new TransformingDataStore((DataStore) receiver);
            case 7:
                return ArraysKt.asList((Object[]) receiver);
            case 8: {
                PolymorphicSerializer serializer = (PolymorphicSerializer) receiver;
                // Builds an open polymorphic descriptor whose elements come from DispatchLambda
                // kind 20, then binds the base class to it with withContext.
                SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0],
                        new DispatchLambda(serializer, 20));
                return ContextAwareKt.withContext(descriptor, serializer.getBaseClass());
            }
            default: {
                // A built descriptor's hash code covers its name, elements and type parameters.
                SerialDescriptor descriptor = (SerialDescriptor) receiver;
                return descriptor.hashCode();
            }
        }
    }
}
