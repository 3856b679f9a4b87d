// Stands in for com.google.firebase.firestore.model.Document (Firebase Firestore): only the fields
// and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.firestore.model;

/**
 * Empty, unlike Firestore's Document, which declares methods.
 */
public class Document {
}
