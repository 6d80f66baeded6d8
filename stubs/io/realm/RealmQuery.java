// Stand-in for Realm's io.realm.RealmQuery: a query on one model class of the in-memory store (see
// Realm). Conditions are joined by AND unless or() stands between them, AND binding tighter than
// OR; beginGroup()/endGroup() bracket conditions. A field is read through the model's
// realmGet$<field>() accessor where it has one, else from the field itself.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm.Store store;
    private final Class<E> clazz;
    /** Open groups, innermost last; each group is a list of OR branches of ANDed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> group = groups.peek();
        if (group.get(group.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        group.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Subquery/group has no begin.");
        }
        List<List<Predicate<Object>>> group = groups.pop();
        return add(object -> matches(group, object));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A type mismatch is not reported: comparing a field with a value of another type just
        // gives false, whereas Realm throws IllegalArgumentException when the value's type does
        // not fit the field.
        return add(object -> Objects.equals(value(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(object -> Objects.equals(value(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(object -> sameNumber(value(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(object -> sameNumber(value(object, fieldName), value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(object -> value(object, fieldName) == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(object -> value(object, fieldName) != null);
    }

    /** Not null and not an empty string (or collection). */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(object -> {
            Object value = value(object, fieldName);
            if (value instanceof CharSequence) {
                return ((CharSequence) value).length() > 0;
            }
            if (value instanceof Collection) {
                return !((Collection<?>) value).isEmpty();
            }
            return value != null;
        });
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String fieldName : fieldNames) {
            accessor(fieldName);
        }
        sortFields.addAll(java.util.Arrays.asList(fieldNames));
        this.sortOrders.addAll(java.util.Arrays.asList(sortOrders));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(run());
    }

    /** The first match (in sort order if sorted), or null. */
    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return run().size();
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing an endGroup().");
        }
        List<List<Predicate<Object>>> root = groups.peek();
        List<E> found = new ArrayList<>();
        for (RealmObject object : store.objectsOf(clazz)) {
            if (matches(root, object)) {
                found.add((E) object);
            }
        }
        if (!sortFields.isEmpty()) {
            Comparator<Object> order = null;
            for (int i = 0; i < sortFields.size(); i++) {
                String fieldName = sortFields.get(i);
                // Realm puts null values first in ascending order.
                Comparator<Object> byField = Comparator.comparing(object -> (Comparable<Object>) value(object, fieldName),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                if (sortOrders.get(i) == Sort.DESCENDING) {
                    byField = byField.reversed();
                }
                order = order == null ? byField : order.thenComparing(byField);
            }
            found.sort(order);
        }
        return found;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object object) {
        for (List<Predicate<Object>> branch : group) {
            boolean all = true;
            for (Predicate<Object> condition : branch) {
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

    private static boolean sameNumber(Object stored, Number value) {
        if (stored == null || value == null) {
            return stored == null && value == null;
        }
        return stored instanceof Number && ((Number) stored).longValue() == value.longValue();
    }

    private Object value(Object object, String fieldName) {
        Object accessor = accessor(fieldName);
        try {
            return accessor instanceof Method ? ((Method) accessor).invoke(object) : ((Field) accessor).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read field '" + fieldName + "' of " + clazz.getSimpleName(), e);
        }
    }

    private Object accessor(String fieldName) {
        try {
            // Only a direct field name is found. A dotted link path, which Realm resolves through
            // linked objects, throws IllegalArgumentException here.
            return clazz.getMethod("realmGet$" + fieldName);
        } catch (NoSuchMethodException noAccessor) {
            for (Field field : Realm.Store.persistedFields(clazz)) {
                if (field.getName().equals(fieldName)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
    }
}
