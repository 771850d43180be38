package app.events;

import app.runtime.SettingsStore;

// Clears the stored payload in the background
public final class NoopTask extends ReportTask {

    public NoopTask(SettingsStore settingsStore) {
        super(settingsStore);
    }

    /**
     * Runs off the main thread and always returns null, so listeners get no result text.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        this.store.setLastPayload(null);
        return null;
    }
}
