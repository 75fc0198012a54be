/* Stand-in for Realm, whose native engine cannot run on the JVM: keeps objects per class in memory
   and writes the whole store to one file (Java serialization) on each commit; init reads it back. */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static File file;
    private static LinkedHashMap<String, ArrayList<RealmObject>> store =
            new LinkedHashMap<String, ArrayList<RealmObject>>();

    private final List<RealmObject> pending = new ArrayList<RealmObject>();

    private Realm() {
    }

    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        store = read(file);
    }

    @SuppressWarnings("unchecked")
    private static LinkedHashMap<String, ArrayList<RealmObject>> read(File source) {
        if (source.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(source))) {
                return (LinkedHashMap<String, ArrayList<RealmObject>>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // Unreadable: start with an empty store.
            }
        }
        return new LinkedHashMap<String, ArrayList<RealmObject>>();
    }

    /**
     * The configuration is ignored here, unlike Realm, where it sets what getDefaultInstance
     * opens.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        // Gives a new instance on each call, unlike Realm, which shares a reference-counted
        // instance per thread.
        return new Realm();
    }

    public void beginTransaction() {
        pending.clear();
    }

    /**
     * Gives back the same object, not a managed copy as Realm does, so later changes to it also
     * change the stored object.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        pending.add(object);
        return object;
    }

    public void commitTransaction() {
        synchronized (Realm.class) {
            for (RealmObject object : pending) {
                String key = object.getClass().getName();
                ArrayList<RealmObject> list = store.get(key);
                if (list == null) {
                    list = new ArrayList<RealmObject>();
                    store.put(key, list);
                }
                list.add(object);
            }
            pending.clear();
            if (file != null) {
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                    out.writeObject(store);
                } catch (IOException e) {
                    throw new RuntimeException("Could not write " + file, e);
                }
            }
        }
    }

    public void cancelTransaction() {
        pending.clear();
    }

    /** The stand-in holds no native handles: closing only drops what was not committed. */
    public void close() {
        pending.clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(clazz);
    }

    static synchronized <E extends RealmObject> List<E> storedObjects(Class<E> clazz) {
        List<E> result = new ArrayList<E>();
        List<RealmObject> list = store.get(clazz.getName());
        if (list != null) {
            for (RealmObject object : list) {
                result.add(clazz.cast(object));
            }
        }
        return result;
    }
}
