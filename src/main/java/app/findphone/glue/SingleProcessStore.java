package app.findphone.glue;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A data store kept in one file that this process alone writes; at most one store may be active
 * for a file (activeFiles, guarded by activeFilesLock).
 */
public final class SingleProcessStore {
    public static final Set<String> activeFiles = new HashSet<>();
    public static final Object activeFilesLock = new Object();
    public final Function0<File> produceFile;
    /** What the store holds (a StoreState), null until it is read; an error ends it as Final. */
    public final MutableStateFlow downstreamFlow = StateFlowKt.MutableStateFlow(null);

    public SingleProcessStore(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }

    /** The store's file (ProviderLambda kind 0 registers its path in activeFiles). */
    public File getFile() {
        return produceFile.invoke();
    }
}
