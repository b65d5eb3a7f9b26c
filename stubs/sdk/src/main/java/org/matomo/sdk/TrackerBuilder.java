// Stand-in for the Matomo Android tracker's TrackerBuilder, which the registry doesn't serve.
package org.matomo.sdk;

public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;
    private String applicationBaseUrl;

    public TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    /**
     * Screen paths are tracked relative to this URL.
     */
    public TrackerBuilder setApplicationBaseUrl(String applicationBaseUrl) {
        this.applicationBaseUrl = applicationBaseUrl;
        return this;
    }

    public Tracker build(Matomo matomo) {
        String baseUrl = applicationBaseUrl;
        if (baseUrl == null) {
            baseUrl = "https://" + matomo.getContext().getPackageName() + "/";
        }
        return new Tracker(apiUrl, siteId, baseUrl);
    }
}
