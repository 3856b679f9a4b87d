// Stands in for com.google.android.datatransport.Priority (Google data transport): only the fields
// and methods that the generated Gson type adapters in src/main/java use.
package com.google.android.datatransport;

/**
 * A plain class here, while the library's Priority is an enum.
 */
public class Priority {
    public static final Priority HIGHEST = new Priority();
    public static final Priority VERY_LOW = new Priority();
    public static final Priority DEFAULT = new Priority();
}
