// Stands in for com.google.firebase.perf.v1.SessionVerbosity (Firebase): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.perf.v1;

/**
 * Only the constants, without the protobuf getNumber lookup.
 */
public enum SessionVerbosity {
    GAUGES_AND_SYSTEM_EVENTS, SESSION_VERBOSITY_NONE;
}
