// Stands in for com.google.firebase.components.Component (Firebase): only the fields and methods
// that the generated Gson type adapters in src/main/java use.
package com.google.firebase.components;

public class Component<T> {
}
