// Stand-in for Realm's io.realm.Realm (realm-android-library): Realm's native engine has no build for
// a plain JVM, so this keeps the objects in memory, one list per model class, for the life of the
// process. A write transaction holds the store's lock; cancelTransaction puts back the objects and
// the field values that the store had when the transaction began.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;

    private final Store store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        // Only the context is kept. Unlike Realm.init, this loads no native library and sets no
        // default configuration, and getInstance never checks that init was called, whereas Realm
        // throws in that case.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Opens the store named by the configuration. A store opened again with a higher schema version
     * runs the configuration's migration first.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        Store store;
        synchronized (Realm.class) {
            // Stores are matched by file name alone. The encryption key is never read, so nothing
            // is encrypted and a wrong key opens the store, where Realm refuses it.
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store(configuration.getSchemaVersion());
                STORES.put(configuration.getRealmFileName(), store);
            }
        }
        synchronized (store) {
            if (configuration.getSchemaVersion() < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            }
            if (configuration.getSchemaVersion() > store.schemaVersion) {
                if (configuration.getMigration() == null) {
                    throw new IllegalStateException("Schema version " + store.schemaVersion + " needs a migration to "
                            + configuration.getSchemaVersion() + ", and the configuration has none.");
                }
                configuration.getMigration().migrate(new DynamicRealm(store.schemaVersion),
                        store.schemaVersion, configuration.getSchemaVersion());
                store.schemaVersion = configuration.getSchemaVersion();
            }
        }
        // A new instance is made on every call, unlike Realm, which hands back a counted, cached
        // instance per thread; no instance here checks which thread uses it.
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.lock.lock();
        inTransaction = true;
        store.takeSnapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.snapshot = null;
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.restoreSnapshot();
        endTransaction();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Closing in a write transaction cancels it, as Realm does. */
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    /** Stores a copy of the object; the object passed stays unmanaged. */
    public void insert(RealmObject object) {
        checkInTransaction();
        store.add(object, false);
    }

    public void insert(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            store.add(object, false);
        }
    }

    /** Stores a copy, or writes the object's values over the stored one that has its primary key. */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        store.add(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            store.add(object, true);
        }
    }

    /** An unmanaged copy of a stored object: changes to it do not reach the store. */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        if (realmObject.store != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        synchronized (store) {
            return Store.copy(realmObject);
        }
    }

    private void endTransaction() {
        inTransaction = false;
        store.lock.unlock();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The objects of one Realm file, one list per model class, in insertion order. */
    static final class Store {
        final ReentrantLock lock = new ReentrantLock();
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        long schemaVersion;
        private Map<Class<?>, List<RealmObject>> snapshot;
        private IdentityHashMap<RealmObject, Object[]> snapshotValues;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        synchronized List<RealmObject> objectsOf(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }

        synchronized void add(RealmObject object, boolean update) {
            if (object.store != null && object.store != this) {
                throw new IllegalArgumentException("Objects which belong to another Realm instance cannot be inserted.");
            }
            if (object.store == this) {
                return;
            }
            List<RealmObject> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = read(key, object);
                for (RealmObject stored : table) {
                    if (Objects.equals(read(key, stored), id)) {
                        if (!update) {
                            throw new RealmPrimaryKeyConstraintException(
                                    "Primary key value already exists: " + id + " .");
                        }
                        for (Field field : persistedFields(object.getClass())) {
                            write(field, stored, read(field, object));
                        }
                        return;
                    }
                }
            }
            RealmObject managed = copy(object);
            // The stored object is a plain Java object, so setting its fields outside a write
            // transaction changes the store with no error, whereas Realm throws
            // IllegalStateException for that.
            managed.store = this;
            table.add(managed);
        }

        synchronized boolean remove(RealmObject object) {
            List<RealmObject> table = tables.get(object.getClass());
            for (int i = 0; table != null && i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    object.store = null;
                    return true;
                }
            }
            return false;
        }

        synchronized void takeSnapshot() {
            snapshot = new LinkedHashMap<>();
            snapshotValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                List<Field> fields = persistedFields(entry.getKey());
                for (RealmObject object : entry.getValue()) {
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = read(fields.get(i), object);
                    }
                    snapshotValues.put(object, values);
                }
            }
        }

        synchronized void restoreSnapshot() {
            if (snapshot == null) {
                return;
            }
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    object.store = null;
                }
            }
            tables.clear();
            tables.putAll(snapshot);
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                List<Field> fields = persistedFields(entry.getKey());
                for (RealmObject object : entry.getValue()) {
                    object.store = this;
                    Object[] values = snapshotValues.get(object);
                    for (int i = 0; i < values.length; i++) {
                        write(fields.get(i), object, values[i]);
                    }
                }
            }
            snapshot = null;
            snapshotValues = null;
        }

        @SuppressWarnings("unchecked")
        static <E extends RealmObject> E copy(E object) {
            try {
                java.lang.reflect.Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                E copy = (E) constructor.newInstance();
                // Field values are copied by reference, so a linked model object or list stays
                // shared with the store, unlike Realm, whose insert and copyFromRealm copy linked
                // objects too.
                for (Field field : persistedFields(object.getClass())) {
                    write(field, copy, read(field, object));
                }
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Cannot copy " + object.getClass().getName(), e);
            }
        }

        /** The fields Realm keeps: every instance field of the model class and its superclasses up
         *  to RealmObject, except static, transient and @Ignore ones. */
        static List<Field> persistedFields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field field : persistedFields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot read " + field.getName(), e);
            }
        }

        static void write(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot write " + field.getName(), e);
            }
        }
    }
}
