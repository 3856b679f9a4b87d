// Stands in for com.google.firebase.crashlytics.internal.settings.model.AppSettingsData (Firebase):
// only the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.crashlytics.internal.settings.model;

public class AppSettingsData {
}
