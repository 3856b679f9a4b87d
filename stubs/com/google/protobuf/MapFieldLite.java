// Stands in for com.google.protobuf.MapFieldLite (protobuf-javalite): only the fields and methods
// that the generated Gson type adapters in src/main/java use.
package com.google.protobuf;

/**
 * Unlike protobuf's MapFieldLite, this is not a LinkedHashMap.
 */
public class MapFieldLite<T, U> {
}
