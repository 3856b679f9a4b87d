// Stand-in for Realm (io.realm; its native library can't load on the JVM): the base of the model
// classes. It is its own proxy: injecting the object context gives every list field an empty
// RealmList, as a managed object has.
package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Realm's own RealmObject is not a RealmObjectProxy; its generated subclasses are.
 */
public abstract class RealmObject implements RealmModel, RealmObjectProxy {

    @Override
    public void realm$injectObjectContext() {
        for (Class<?> type = getClass(); type != null && type != RealmObject.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !RealmList.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(this) == null) {
                        field.set(this, new RealmList<>());
                    }
                } catch (IllegalAccessException impossible) {
                    throw new IllegalStateException(impossible);
                }
            }
        }
    }
}
