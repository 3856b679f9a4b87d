// Stands in for com.google.android.datatransport.Transformer (Google data transport): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.android.datatransport;

/**
 * Has no apply method, unlike the library's Transformer interface.
 */
public class Transformer<T, U> {
}
