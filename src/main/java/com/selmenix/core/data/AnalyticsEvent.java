/*
 * Collects the named values of one analytics event in insertion order. Adding a name again
 * replaces its value but keeps its first position, as a LinkedHashMap does.
 */
package com.selmenix.core.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named properties of one analytics event, in the order they were added; each adder returns
 * the event so calls chain. put, addEntry and addEventProperty are the same operation.
 */
public class AnalyticsEvent<T> {

    private final Map<String, T> properties = new LinkedHashMap<>();

    public AnalyticsEvent<T> put(String name, T value) {
        properties.put(name, value);
        return this;
    }

    public AnalyticsEvent<T> addEntry(String name, T value) {
        return put(name, value);
    }

    public AnalyticsEvent<T> addEventProperty(String name, T value) {
        return put(name, value);
    }

    /**
     * Returns the map field itself, so changes made through it show up in the event.
     */
    public Map<String, T> getProperties() {
        return properties;
    }
}
