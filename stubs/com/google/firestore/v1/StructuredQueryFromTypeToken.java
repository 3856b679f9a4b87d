// Stands in for com.google.firestore.v1.StructuredQueryFromTypeToken (Firestore protos): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firestore.v1;

public class StructuredQueryFromTypeToken {
}
