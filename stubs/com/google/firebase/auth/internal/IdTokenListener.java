// Stands in for com.google.firebase.auth.internal.IdTokenListener (Firebase): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.auth.internal;

public class IdTokenListener {
}
