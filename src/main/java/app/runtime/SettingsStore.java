package app.runtime;

import org.json.JSONObject;

/** Keeps the view-hierarchy payload last published, so an unchanged one is not sent again. */
public final class SettingsStore {
    private JSONObject lastPayload;

    public JSONObject getLastPayload() {
        return lastPayload;
    }

    public void setLastPayload(JSONObject payload) {
        lastPayload = payload;
    }
}
