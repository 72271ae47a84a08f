/*
 * Holds a count and a string kept in username, both read and written through realmGet$/realmSet$
 * pairs.
 */
package com.obnedor.megacampus.service.reqdata;

import io.realm.HashResponseDataRealm;
import io.realm.RealmBaseObject;

import z9.Exposed;
import z9.JsonKey;

public class HashResponseData extends RealmBaseObject implements HashResponseDataRealm {

    @Exposed
    @JsonKey("count")
    public int count;
    /**
     * username is bound to the key "hash", not to "username".
     */
    @Exposed
    @JsonKey("hash")
    public String username;


    /**
     * Starts with an empty username and a count of 0, so username is non-null until it is set.
     */
    public HashResponseData() {
        realmSet$username(new String());
        realmSet$count(0);
    }

    public HashResponseData(String username, int count) {
        realmSet$username(username);
        realmSet$count(count);
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    public void realmSet$count(int count) {
        this.count = count;
    }

    public void realmSet$username(String username) {
        this.username = username;
    }
}
