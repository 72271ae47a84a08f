// Stand-in for Realm's list type (see io.realm.Realm): a plain java.util.List with a public no-arg
// constructor, so Gson can build it; its RealmObject elements are stored with their owner.
package io.realm;

import java.util.ArrayList;

/**
 * This extends ArrayList, unlike Realm's, which extends AbstractList.
 */
public class RealmList<E> extends ArrayList<E> {
}
