/*
 * Wraps another DataStore: reads pass through unchanged, while each update's transform is wrapped
 * in a TransformWrapper before it reaches the wrapped store.
 */
package app.datastore.prefs;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class TransformingDataStore implements DataStore {

    public final DataStore delegate;

    public TransformingDataStore(DataStore dataStore) {
        delegate = dataStore;
    }

    @Override
    public final Object updateData(Function2 transformer, Continuation continuation) {
        // The result is whatever the wrapped store's suspending update returns for this
        // continuation.
        return delegate.updateData(new TransformWrapper(transformer, null), continuation);
    }

    @Override
    public final Flow getData() {
        return delegate.getData();
    }
}
