// Stands in for com.google.firebase.database.collection.ImmutableSortedMap (Firebase): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.database.collection;

/**
 * A concrete, empty class here, unlike Firebase, where it is abstract.
 */
public class ImmutableSortedMap<T, U> {
}
