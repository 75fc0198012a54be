/* Stand-in for Realm, whose native engine cannot run on the JVM: base class of stored objects,
   which are kept with plain Java serialization. */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
