// Stands in for com.google.firebase.encoders.DataEncoder (Firebase): only the fields and methods
// that the generated Gson type adapters in src/main/java use.
package com.google.firebase.encoders;

/**
 * A class with no encode methods, unlike Firebase, where it is an interface.
 */
public class DataEncoder {
}
