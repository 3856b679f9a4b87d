// Stands in for com.google.firebase.inappmessaging.internal.InstallationIdResult (Firebase In-App
// Messaging): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.firebase.inappmessaging.internal;

/**
 * create stores nulls as given, whereas the Firebase AutoValue version throws on them.
 */
public class InstallationIdResult {
    String installationId;
    com.google.firebase.installations.InstallationTokenResult installationTokenResult;

    public static InstallationIdResult create(String installationId, com.google.firebase.installations.InstallationTokenResult installationTokenResult) {
        InstallationIdResult result = new InstallationIdResult();
        result.installationId = installationId;
        result.installationTokenResult = installationTokenResult;
        return result;
    }
}
