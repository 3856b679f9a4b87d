// Stands in for com.google.firebase.inappmessaging.display.internal.RenewableTimer (Firebase In-App
// Messaging): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.firebase.inappmessaging.display.internal;

/**
 * This stub has no members, while the public class has start and cancel methods for its timer.
 */
public class RenewableTimer {
}
