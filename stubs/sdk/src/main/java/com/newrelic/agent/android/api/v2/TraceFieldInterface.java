// Stand-in for the New Relic Android agent's TraceFieldInterface, which the registry doesn't serve.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {

    void _nr_setTrace(Trace trace);
}
