// Stand-in for Realm (io.realm:realm-android-library). The real library is served, but it needs its
// Gradle bytecode transformer and its native librealm-jni, which can't load on the JVM under
// Robolectric. This keeps the members the app calls, over an in-memory store that lives as long as the
// process: one store an app data directory and configuration name (a new install starts empty), tables of model objects a class, queries that really
// filter, and write transactions under a lock whose changes are seen by others only when committed
// (closing a Realm in a transaction cancels it). Storing an object stores the RealmObjects it links to;
// copyFromRealm copies a stored object and what it links to.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Unlike Realm, which keeps each configuration in a file, data here lives only in a static map
 * keyed by the files directory and configuration name. Each getDefaultInstance call also builds a
 * new instance, where Realm returns a cached, reference-counted one per thread.
 */
public class Realm implements Closeable {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static String dataDir = "";

    private static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        volatile Map<Class<?>, List<Object>> committed = new HashMap<>();
    }

    private final Store store;
    private Map<Class<?>, List<Object>> working;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        dataDir = context.getFilesDir().getAbsolutePath();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(STORES.computeIfAbsent(dataDir + "/" + defaultConfiguration.name, name -> new Store()));
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return working != null;
    }

    public void beginTransaction() {
        checkOpen();
        if (working != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        working = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : store.committed.entrySet()) {
            working.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
    }

    public void commitTransaction() {
        checkWritable();
        store.committed = working;
        working = null;
        store.writeLock.unlock();
    }

    @Override
    public void close() {
        if (working != null) {
            working = null;
            store.writeLock.unlock();
        }
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Unlike Realm, which returns a new managed copy, this returns the argument itself and stores
     * it by identity. Later setter calls on it therefore change committed data even outside a
     * transaction, where Realm would throw.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkWritable();
        store(object, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()));
        return object;
    }

    /** A copy of a stored object that outlives this Realm; the objects and lists it links to are copied too. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        // Realm throws IllegalArgumentException here for an unmanaged or invalid object, while
        // this stub copies any object it is given.
        checkOpen();
        return copy(object, new java.util.IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object, Map<Object, Object> copies) {
        if (copies.containsKey(object)) return (E) copies.get(object);
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            copies.put(object, copy);
            for (Field field : fields(object.getClass())) {
                if (field.isAnnotationPresent(io.realm.annotations.Ignore.class)) continue;
                Object value = read(object, field);
                if (value instanceof RealmObject) {
                    value = copy(value, copies);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmObject ? copy(element, copies) : element);
                    }
                    value = list;
                }
                field.set(copy, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWritable();
        Field key = null;
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) key = field;
        }
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key.");
        }
        for (Object existing : table(clazz)) {
            if (java.util.Objects.equals(read(existing, key), primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            key.set(object, primaryKeyValue);
            table(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkWritable();
        working.remove(clazz);
    }

    public void deleteAll() {
        checkWritable();
        working.clear();
    }

    List<Object> rows(Class<?> clazz) {
        checkOpen();
        Map<Class<?>, List<Object>> tables = working != null ? working : store.committed;
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    void remove(Collection<?> objects) {
        checkWritable();
        for (Object object : objects) {
            List<Object> rows = working.get(object.getClass());
            if (rows != null) rows.removeIf(row -> row == object);
        }
    }

    private List<Object> table(Class<?> clazz) {
        return working.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private void store(Object object, java.util.Set<Object> visited) {
        if (!visited.add(object)) return;
        List<Object> rows = table(object.getClass());
        if (rows.stream().noneMatch(row -> row == object)) rows.add(object);
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(io.realm.annotations.Ignore.class)) continue;
            Object value = read(object, field);
            if (value instanceof RealmObject) {
                store(value, visited);
            } else if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    if (element instanceof RealmObject) store(element, visited);
                }
            }
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWritable() {
        checkOpen();
        if (working == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
