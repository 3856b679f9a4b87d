// Stands in for com.google.firebase.events.EventHandler (Firebase): only the fields and methods
// that the generated Gson type adapters in src/main/java use.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event event);
}
