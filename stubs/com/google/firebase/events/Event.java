// Stands in for com.google.firebase.events.Event (Firebase): only the fields and methods that the
// generated Gson type adapters in src/main/java use.
package com.google.firebase.events;

public class Event<T> {
}
