// Stand-in for Realm's queries (see io.realm.Realm): conditions on a model's fields, read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        // A field that is not a number simply never matches here, whereas Realm rejects a query
        // whose value type differs from the field's type.
        return where(fieldName, v -> v instanceof Number && value != null && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmResults<E> findAll() {
        // Matches are copied into a fixed list at call time, unlike Realm, whose results are live
        // and follow later writes.
        List<E> found = new ArrayList<>();
        for (Object row : realm.rows(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(row))) found.add(clazz.cast(row));
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public Number max(String fieldName) {
        Field field = field(fieldName);
        if (!Number.class.isAssignableFrom(field.getType()) && !field.getType().isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
        }
        Number max = null;
        for (E row : findAll()) {
            Number value = (Number) Realm.read(row, field);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
        }
        return max;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = field(fieldName);
        conditions.add(row -> test.test(Realm.read(row, field)));
        return this;
    }

    private Field field(String fieldName) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) return field;
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }
}
