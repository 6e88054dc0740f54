// Stand-in for Realm Java's io.realm.Realm (native database): an in-memory object store per
// configuration name, kept for the life of the process.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<Object>> store;
    /** Copy of the store taken by beginTransaction, put back by cancelTransaction. */
    private Map<Class<?>, List<Object>> snapshot;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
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
        Map<Class<?>, List<Object>> store = STORES.get(defaultConfiguration.name);
        if (store == null) {
            store = new LinkedHashMap<>();
            STORES.put(defaultConfiguration.name, store);
        }
        return new Realm(store);
    }

    public boolean isEmpty() {
        synchronized (store) {
            for (List<Object> objects : store.values()) {
                if (!objects.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Only copies the store, unlike Realm, which takes a write lock so other instances wait, and
     * which throws IllegalStateException when a transaction is already open; here a second call
     * just replaces the snapshot.
     */
    public void beginTransaction() {
        synchronized (store) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : store.entrySet()) {
                snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
    }

    public void commitTransaction() {
        snapshot = null;
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void cancelTransaction() {
        synchronized (store) {
            if (snapshot != null) {
                store.clear();
                store.putAll(snapshot);
                snapshot = null;
            }
        }
    }

    /**
     * Neither this nor insert or createAllFromJson needs an open transaction here, whereas Realm
     * throws IllegalStateException for a write outside one.
     */
    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    public void insert(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            add(object.getClass(), object);
        }
    }

    /** Reads a JSON array of objects of {@code clazz} and stores each. */
    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, InputStream inputStream)
            throws IOException {
        List<E> objects;
        try (InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            objects = new Gson().fromJson(reader,
                    TypeToken.getParameterized(List.class, clazz).getType());
        }
        if (objects != null) {
            for (E object : objects) {
                add(clazz, object);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            List<Object> objects = store.get(clazz);
            return new RealmQuery<>(objects == null ? new ArrayList<E>() : (List<E>) (List<?>) objects);
        }
    }

    /**
     * Does nothing, unlike Realm, which releases the instance; the store stays in memory until the
     * process ends.
     */
    public void close() {
    }

    private void add(Class<?> clazz, Object object) {
        synchronized (store) {
            List<Object> objects = store.get(clazz);
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(clazz, objects);
            }
            objects.add(object);
        }
    }
}
