// Stands in for com.google.firebase.platforminfo.LibraryVersion (Firebase): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.platforminfo;

/**
 * Empty and concrete, unlike the Firebase class, which is abstract with name and version getters.
 */
public class LibraryVersion {
}
