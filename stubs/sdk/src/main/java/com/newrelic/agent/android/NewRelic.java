// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent), which the registry doesn't serve.
// start() only writes to the log that the agent was started; nothing is monitored or sent.
package com.newrelic.agent.android;

import android.content.Context;
import android.util.Log;

public final class NewRelic {

    private static final String TAG = "NewRelic";

    private final String token;

    private NewRelic(String token) {
        this.token = token;
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic(token);
    }

    public void start(Context context) {
        Log.i(TAG, "agent started for " + context.getPackageName()
                + (token == null || token.isEmpty() ? " without a token" : " with a token"));
    }
}
