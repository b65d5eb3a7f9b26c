// Stand-in for the Matomo Android tracker's TrackMe, which the registry doesn't serve.
// The parameters of one hit, under the Matomo HTTP tracking API's names.
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> values = new LinkedHashMap<>();

    /**
     * A null value removes the parameter.
     */
    public TrackMe set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public String get(String key) {
        return values.get(key);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }
}
