// Stands in for com.google.android.datatransport.runtime.time.Clock (Google data transport): only
// the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.android.datatransport.runtime.time;

/**
 * Has no getTime method, unlike the library's Clock interface.
 */
public class Clock {
}
