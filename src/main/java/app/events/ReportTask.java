package app.events;

import android.os.AsyncTask;

import app.runtime.SettingsStore;

// Base task that notifies the listener once a result has been delivered
public abstract class ReportTask extends AsyncTask {
    public ReportListener listener;
    public final SettingsStore store;

    public ReportTask(SettingsStore store) {
        this.store = store;
    }

    /**
     * Does nothing when no listener is set; the result string is never passed to the listener.
     */
    public void dispatchResult(String result) {
        if (this.listener != null) {
            this.listener.onTaskDone();
        }
    }

    /**
     * The background result must be a String or null, or this cast throws.
     */
    @Override
    public void onPostExecute(Object result) {
        dispatchResult((String) result);
    }
}
