// Stand-in for Realm's query results (see io.realm.Realm): the rows a query found, as a List.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed snapshot, unlike Realm's live, auto-updating results.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        realm.remove(rows);
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
