/*
 * Logs one debug line under the DemoAdmob tag for each mediation adapter once Mobile Ads
 * initialization completes. Each line gives the adapter's class name, its status description and
 * its latency. The loop walks the status map's key set and looks each status up in that same map,
 * so lines appear in the map's iteration order.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {

    private static final String TAG = "DemoAdmob";

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        Iterator<String> adapterClass = statusMap.keySet().iterator();
        while (adapterClass.hasNext()) {
            String className = adapterClass.next();
            AdapterStatus status = statusMap.get(className);
            // The %d placeholder takes the int latency that AdapterStatus reports.
            Log.d(
                    TAG,
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            className, status.getDescription(), status.getLatency()));
        }
    }
}
