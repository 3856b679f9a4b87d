// Stands in for com.google.firebase.installations.FirebaseInstallationsApi (Firebase): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.installations;

public class FirebaseInstallationsApi {
}
