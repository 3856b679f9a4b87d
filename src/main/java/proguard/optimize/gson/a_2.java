/*
 * Two lookups that differ in when the runtime class wins. With a Class, any non-null value
 * decides: a declared Number holding Integer 5 gets Integer's adapter, and null gets Number's.
 * With a TypeToken, only a declared raw class gives way to the value, so a List<String> holding an
 * ArrayList keeps the List<String> adapter.
 */
package proguard.optimize.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Finds the type adapter that writes a field value: the adapter of the value's own class when the
 * value is there and its declared type is a plain class, else the adapter of the declared type.
 */
public final class a_2 {
    private a_2() {
    }

    public static TypeAdapter a(Gson gson, Class declaredType, Object value) {
        return gson.getAdapter(value != null ? value.getClass() : declaredType);
    }

    public static TypeAdapter a(Gson gson, TypeToken declaredType, Object value) {
        // A parameterized type keeps its declared adapter: the value's class has lost the type
        // arguments.
        if (value != null && declaredType.getType() instanceof Class) {
            return gson.getAdapter(value.getClass());
        }
        return gson.getAdapter(declaredType);
    }
}
