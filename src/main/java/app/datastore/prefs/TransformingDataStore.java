package app.datastore.prefs;

import coroutines.SuspendContinuation;

import datastore.DataStore;
import datastore.DataStoreImpl;

import flow.DataFlow;

import functions.TwoArgFunction;

/**
 * Reads pass straight to the delegate; each update transformer is wrapped in a TransformWrapper
 * first.
 */
public final class TransformingDataStore implements DataStore {

    public final DataStore delegate;

    public TransformingDataStore(DataStoreImpl dataStore) {
        delegate = dataStore;
    }

    @Override
    public final Object updateData(TwoArgFunction transformer, SuspendContinuation continuation) {
        TransformWrapper wrapper = new TransformWrapper(transformer, null);
        return delegate.updateData(wrapper, continuation);
    }

    @Override
    public final DataFlow getData() {
        return delegate.getData();
    }
}
