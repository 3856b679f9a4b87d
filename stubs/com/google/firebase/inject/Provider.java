// Stands in for com.google.firebase.inject.Provider (Firebase): only the fields and methods that
// the generated Gson type adapters in src/main/java use.
package com.google.firebase.inject;

public class Provider<T> {
}
