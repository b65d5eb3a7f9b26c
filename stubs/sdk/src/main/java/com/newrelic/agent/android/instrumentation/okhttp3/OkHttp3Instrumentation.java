// Stand-in for the New Relic Android agent's OkHttp3Instrumentation, which the registry doesn't serve.
// build() is the builder's own build().
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Request;

public final class OkHttp3Instrumentation {

    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) {
        return builder.build();
    }
}
