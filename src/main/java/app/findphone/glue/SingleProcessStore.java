package app.findphone.glue;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * A data store kept in one file that this process alone writes; at most one store may be active
 * for a file (activeFiles, guarded by activeFilesLock).
 */
public final class SingleProcessStore {
    public static final Set<String> activeFiles = new HashSet<>();
    public static final Object activeFilesLock = new Object();
    public final Function0<File> produceFile;

    public SingleProcessStore(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }
}
