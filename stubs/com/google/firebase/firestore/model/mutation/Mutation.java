// Stands in for com.google.firebase.firestore.model.mutation.Mutation (Firebase Firestore): only
// the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.firestore.model.mutation;

/**
 * Empty, unlike Firestore's Mutation, which holds a key and precondition.
 */
public class Mutation {
}
