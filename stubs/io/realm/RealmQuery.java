/* Stand-in for Realm, whose native engine cannot run on the JVM: a query over one class. */
package io.realm;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(Realm.storedObjects(clazz));
    }
}
