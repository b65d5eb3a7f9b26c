// Stand-in for the New Relic Android agent's Trace, which the registry doesn't serve.
// The stand-in agent never creates traces, so this holds nothing.
package com.newrelic.agent.android.tracing;

public class Trace {
}
