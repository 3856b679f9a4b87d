// Stands in for com.google.firebase.database.collection.ImmutableSortedSet (Firebase): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.database.collection;

public class ImmutableSortedSet<T> {
}
