// Stands in for com.google.firebase.perf.internal.SessionAwareObject (Firebase): only the fields
// and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.perf.internal;

public class SessionAwareObject {
}
