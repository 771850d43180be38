/*
 * Produces a payload string in the background and then, back on the UI thread, sends it to each
 * registered view node whose id is in the target set before notifying the listener through the
 * base dispatch. Mode 0 always forwards the payload. Any other mode first compares the payload
 * with the store's last payload: it yields null when they match, and otherwise saves the new
 * payload. Under AsyncTask, doInBackground runs before onPostExecute and dispatchResult, so the
 * store is updated before any view receives the string.
 */
package app.events;

import android.text.TextUtils;

import viewtree.ViewNode;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import viewbridge.UiDispatcher;
import viewbridge.ViewRegistry;

import viewstate.ViewState;

import jsonutil.EventUtils;

import app.runtime.SettingsStore;

import org.json.JSONObject;

// Mode 0 publishes the payload as it is; other modes publish it only when it differs from the stored one
public final class ViewHierarchyTask extends EventBatchTask {
    public final int mode;

    public ViewHierarchyTask(SettingsStore settingsStore, HashSet ids, JSONObject payload, long timestamp, int mode) {
        super(settingsStore, ids, payload, timestamp);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        JSONObject data = this.payload;
        switch (this.mode) {
            case 0:
                return data.toString();
            default:
                // A match with the stored payload returns null, which the dispatch step treats as
                // empty, so no view is touched and the store stays as it was.
                if (EventUtils.isSame(data, store.getLastPayload())) {
                    return null;
                } else {
                    store.setLastPayload(data);
                    return data.toString();
                }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                dispatchResult((String) result);
                return;
            default:
                dispatchResult((String) result);
                return;
        }
    }

    @Override
    public final void dispatchResult(String result) {
        UiDispatcher dispatcher = UiDispatcher.INSTANCE;
        long eventTime = this.timestamp;

        switch (this.mode) {
            case 0: {
                ViewRegistry registry = ViewRegistry.instance;
                if (registry != null) {
                    Iterator iterator = Collections.unmodifiableCollection(registry.nodes).iterator();
                    while (iterator.hasNext()) {
                        ViewNode node = (ViewNode) iterator.next();
                        if (targetIds.contains(node.id)) {
                            ViewState state = node.state;
                            // Nodes updated after this task's timestamp are skipped. A node
                            // already at status 3 is not sent the hierarchy again, so mode 0
                            // reaches each node at most once while it stays at status 3.
                            if (eventTime >= state.updatedAt && state.status != 3) {
                                state.status = 3;
                                dispatcher.callMethod(state.getTarget(), "setNativeViewHierarchy", result);
                            }
                        }
                    }
                }
                super.dispatchResult(result);
                return;
            }

            default:
                // A null or empty result, from an unchanged payload, skips every view, but the
                // listener below is still notified.
                if (!TextUtils.isEmpty(result)) {
                    ViewRegistry registry = ViewRegistry.instance;
                    if (registry != null) {
                        Iterator iterator = Collections.unmodifiableCollection(registry.nodes).iterator();
                        while (iterator.hasNext()) {
                            ViewNode node = (ViewNode) iterator.next();
                            if (targetIds.contains(node.id)) {
                                ViewState state = node.state;
                                // Unlike mode 0, there is no status guard here. Every matching
                                // node that is not newer than eventTime receives the payload and
                                // is set to status 2.
                                if (eventTime >= state.updatedAt) {
                                    state.status = 2;
                                    dispatcher.callMethod(state.getTarget(), "setNativeViewHierarchy", result);
                                }
                            }
                        }
                    }
                }
                super.dispatchResult(result);
                return;
        }
    }
}
