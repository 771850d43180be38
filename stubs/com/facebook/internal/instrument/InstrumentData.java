/*
 * Saves a crash report as JSON under the cache's instrument folder, with a millisecond timestamp,
 * unlike the Facebook SDK, which stores seconds.
 */
package com.facebook.internal.instrument;

import android.util.Log;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's instrument report: a crash kept as a JSON file in the app's
 * "instrument" folder until the SDK sends it.
 */
public final class InstrumentData {
    public enum Type { CrashReport }

    public final Type type;
    public final String stackTrace;
    public final long timestamp;

    private InstrumentData(Throwable throwable, Type type) {
        this.type = type;
        this.stackTrace = Log.getStackTraceString(throwable);
        this.timestamp = System.currentTimeMillis();
    }

    public static final class Builder {
        public static InstrumentData build(Throwable throwable, Type type) {
            return new InstrumentData(throwable, type);
        }
    }

    public void save() {
        File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(File.createTempFile(type + "_" + timestamp + "_", ".json", dir))) {
            writer.write(new JSONObject().put("type", type.name()).put("stack_trace", stackTrace)
                    .put("timestamp", timestamp).toString());
        } catch (IOException | JSONException e) {
            Log.w("InstrumentData", "The report was not saved", e);
        }
    }
}
