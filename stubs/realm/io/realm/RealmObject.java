// Stand-in for Realm's base class of model objects (see io.realm.Realm). It holds no fields, so that
// Gson, which (de)serializes the same model classes, sees only the model's own fields.
package io.realm;

/**
 * Unlike Realm's, this declares no methods, such as isValid.
 */
public abstract class RealmObject {
}
