// Stand-in for Realm Java's io.realm.RealmList: a plain list held by a stored object.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
