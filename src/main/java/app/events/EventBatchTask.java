/*
 * Base for background tasks that carry a payload, an event timestamp and their own copy of the
 * target id set, alongside the settings store kept by ReportTask.
 */
package app.events;

import java.util.HashSet;

import org.json.JSONObject;

import app.runtime.SettingsStore;

public abstract class EventBatchTask extends ReportTask {
    public final HashSet targetIds;
    public final JSONObject payload;
    public final long timestamp;

    public EventBatchTask(SettingsStore settingsStore, HashSet ids, JSONObject payload, long timestamp) {
        super(settingsStore);
        this.targetIds = new HashSet(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
