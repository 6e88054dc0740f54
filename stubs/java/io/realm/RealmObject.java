// Stand-in for Realm Java's io.realm.RealmObject: base class of the stored beans; holds nothing.
package io.realm;

public abstract class RealmObject {
}
