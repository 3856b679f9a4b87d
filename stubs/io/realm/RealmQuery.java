// Stand-in for Realm (io.realm; its native library can't load on the JVM): a query over the objects of
// one model class in the in-memory store. Field names are model field names; "a.b" follows the link
// field a (any element, for a list). Conditions join with AND unless or() comes between; not() negates
// the next condition or group; each sort() call adds a weaker sort key.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmQuery<E extends RealmModel> {
    interface Condition {
        boolean test(Object object);
    }

    /** One parenthesised group: a disjunction of conjunctions. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();
        boolean negateNext;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        void add(Condition condition) {
            final Condition added = condition;
            alternatives.get(alternatives.size() - 1).add(negateNext ? object -> !added.test(object) : added);
            negateNext = false;
        }

        void or() {
            alternatives.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object object) {
            for (List<Condition> conjunction : alternatives) {
                boolean all = true;
                for (Condition condition : conjunction) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> type;
    private final List<Group> groups = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        groups.add(new Group());
    }

    // ---- groups and joins ----

    public RealmQuery<E> beginGroup() {
        groups.add(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        Group closed = groups.remove(groups.size() - 1);
        current().add(closed);
        return this;
    }

    public RealmQuery<E> or() {
        current().or();
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        current().negateNext = !current().negateNext;
        return this;
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String field, Object value) {
        return where(field, candidate -> same(candidate, value));
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        if (casing != Case.INSENSITIVE) {
            return equalTo(field, value);
        }
        return where(field, candidate -> candidate instanceof String && value != null
                && ((String) candidate).equalsIgnoreCase(value));
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return where(field, candidate -> {
            for (Integer value : values) {
                if (same(candidate, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        return where(field, candidate -> candidate instanceof Number && compare((Number) candidate, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, float value) {
        return where(field, candidate -> candidate instanceof Number && compare((Number) candidate, value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, int value) {
        return where(field, candidate -> candidate instanceof Number && compare((Number) candidate, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, float value) {
        return where(field, candidate -> candidate instanceof Number && compare((Number) candidate, value) <= 0);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return where(field, candidate -> !same(candidate, value));
    }

    public RealmQuery<E> isNotNull(String field) {
        return where(field, candidate -> candidate != null);
    }

    public RealmQuery<E> distinct(String field) {
        fieldPath(type, field);
        distinctFields.add(field);
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        fieldPath(type, field);
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }

    // ---- running ----

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        return new RealmResults<>(realm, this);
    }

    /** The objects that match now, distinct and sorted as asked. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> matches = new ArrayList<>();
        Group root = groups.get(0);
        for (RealmModel object : realm.store.snapshot(type)) {
            if (root.test(object)) {
                matches.add((E) object);
            }
        }
        for (String field : distinctFields) {
            Set<Object> seen = new HashSet<>();
            List<E> distinct = new ArrayList<>();
            for (E object : matches) {
                List<Object> values = values(object, field);
                Object key = values.isEmpty() ? null : normal(values.get(0));
                if (seen.add(key)) {
                    distinct.add(object);
                }
            }
            matches = distinct;
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(matches, sorter());
        }
        return matches;
    }

    private Comparator<E> sorter() {
        return (left, right) -> {
            for (int index = 0; index < sortFields.size(); index++) {
                String field = sortFields.get(index);
                int result = compareValues(first(values(left, field)), first(values(right, field)));
                if (result != 0) {
                    return sortOrders.get(index) == Sort.DESCENDING ? -result : result;
                }
            }
            return 0;
        };
    }

    private RealmQuery<E> where(String field, Condition test) {
        // Only the field path is checked, so a value of the wrong type for the field just fails to
        // match, where Realm throws IllegalArgumentException for the type mismatch as the
        // condition is added.
        fieldPath(type, field);
        current().add(object -> {
            for (Object value : values(object, field)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private Group current() {
        return groups.get(groups.size() - 1);
    }

    // ---- field access ----

    /** Checks that each step of the path names a field, as Realm does when a condition is added. */
    private static void fieldPath(Class<?> type, String path) {
        Class<?> level = type;
        String[] steps = path.split("\\.");
        for (int index = 0; index < steps.length; index++) {
            Field field = field(level, steps[index]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + path + "' in " + type.getSimpleName());
            }
            if (index < steps.length - 1) {
                level = linkedType(field);
            }
        }
    }

    private static Class<?> linkedType(Field field) {
        if (Collection.class.isAssignableFrom(field.getType())) {
            java.lang.reflect.Type generic = field.getGenericType();
            if (generic instanceof java.lang.reflect.ParameterizedType) {
                java.lang.reflect.Type argument = ((java.lang.reflect.ParameterizedType) generic).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
            return Object.class;
        }
        return field.getType();
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> level = type; level != null && level != Object.class; level = level.getSuperclass()) {
            try {
                Field field = level.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException next) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The values at the end of the path: one for plain links, any number through lists. */
    static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] steps = path.split("\\.");
        for (int index = 0; index < steps.length; index++) {
            String step = steps[index];
            List<Object> next = new ArrayList<>();
            for (Object holder : current) {
                if (holder == null) {
                    continue;
                }
                Field field = field(holder.getClass(), step);
                Object value = field == null ? null : RealmStore.read(field, holder);
                if (value instanceof Collection && index < steps.length - 1) {
                    next.addAll((Collection<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        if (current.isEmpty()) {
            current.add(null);
        }
        return current;
    }

    private static Object first(List<Object> values) {
        return values.isEmpty() ? null : values.get(0);
    }

    static boolean same(Object stored, Object value) {
        if (stored == null || value == null) {
            return stored == value;
        }
        if (stored instanceof Number && value instanceof Number) {
            return compare((Number) stored, (Number) value) == 0;
        }
        if (stored instanceof Date && value instanceof Date) {
            return ((Date) stored).getTime() == ((Date) value).getTime();
        }
        return stored.equals(value);
    }

    private static Object normal(Object value) {
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value;
    }

    private static int compare(Number left, Number right) {
        if (left instanceof Float || left instanceof Double || right instanceof Float || right instanceof Double) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        return Long.compare(left.longValue(), right.longValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object left, Object right) {
        if (left == null || right == null) {
            return left == right ? 0 : left == null ? -1 : 1;
        }
        if (left instanceof Number && right instanceof Number) {
            return compare((Number) left, (Number) right);
        }
        if (left instanceof Comparable) {
            return ((Comparable) left).compareTo(right);
        }
        return 0;
    }
}
