// Stands in for com.google.firebase.firestore.core.Filter (Firebase Firestore): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.firestore.core;

public class Filter {
    /**
     * Constants carry no operator text here, so toString gives the constant name, whereas
     * Firestore's Operator returns its symbol, such as "<".
     */
    public static enum Operator {
        GREATER_THAN_OR_EQUAL, ARRAY_CONTAINS, IN, EQUAL, GREATER_THAN, NOT_EQUAL, LESS_THAN_OR_EQUAL, NOT_IN, LESS_THAN, ARRAY_CONTAINS_ANY;
    }
}
