// Stands in for com.google.firebase.perf.v1.ApplicationProcessState (Firebase): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.perf.v1;

/**
 * Only the constants, without the getNumber lookup of the protobuf enum this imitates.
 */
public enum ApplicationProcessState {
    FOREGROUND, APPLICATION_PROCESS_STATE_UNKNOWN, BACKGROUND, FOREGROUND_BACKGROUND;
}
