// Stands in for com.google.firebase.analytics.connector.AnalyticsConnector (Firebase): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.analytics.connector;

/**
 * An empty class in this stub, while in Firebase this is an interface.
 */
public class AnalyticsConnector {
}
