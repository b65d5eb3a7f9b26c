// Stand-in for the Matomo Android tracker's Tracker, which the registry doesn't serve.
// Each tracked hit is written to the log under the tag "Matomo" as the request it would send; nothing is sent.
package org.matomo.sdk;

import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class Tracker {

    private static final String TAG = "Matomo";

    private final String apiUrl;
    private final int siteId;
    private final String applicationBaseUrl;
    private String userId;
    private long dispatchInterval = 120 * 1000;

    Tracker(String apiUrl, int siteId, String applicationBaseUrl) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.applicationBaseUrl = applicationBaseUrl;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Kept only for the log: the stand-in sends nothing, at any interval.
     */
    public Tracker setDispatchInterval(long dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
        return this;
    }

    public void track(TrackMe trackMe) {
        trackMe.set("idsite", String.valueOf(siteId));
        trackMe.set("rec", "1");
        if (userId != null && trackMe.get("uid") == null) {
            trackMe.set("uid", userId);
        }
        String url = trackMe.get("url");
        if (url != null && !url.contains("://")) {
            String base = applicationBaseUrl.endsWith("/") ? applicationBaseUrl : applicationBaseUrl + "/";
            trackMe.set("url", base + (url.startsWith("/") ? url.substring(1) : url));
        }
        Uri.Builder request = Uri.parse(apiUrl).buildUpon();
        for (Map.Entry<String, String> entry : trackMe.toMap().entrySet()) {
            request.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        Log.i(TAG, "hit (dispatch every " + dispatchInterval + " ms) " + request.build());
    }
}
