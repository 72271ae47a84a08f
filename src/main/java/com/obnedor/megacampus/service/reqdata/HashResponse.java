/*
 * Holds a token, a hash and a nested HashResponseData, and reads and writes them through
 * realmGet$/realmSet$ accessor pairs. The no-argument constructor fills every field with an empty
 * value. The token-and-hash constructor leaves data null.
 */
package com.obnedor.megacampus.service.reqdata;

import io.realm.HashResponseRealm;
import io.realm.RealmBaseObject;

import z9.Exposed;
import z9.JsonKey;

public class HashResponse extends RealmBaseObject implements HashResponseRealm {

    @Exposed
    @JsonKey("data")
    public HashResponseData data;
    @Exposed
    @JsonKey("token")
    public String token;
    @Exposed
    @JsonKey("hash")
    public String hash;


    public HashResponse() {
        realmSet$data(new HashResponseData());
        realmSet$token(new String());
        realmSet$hash(new String());
    }

    /**
     * Copies username and count into the held data object instead of storing the argument. If the
     * token-and-hash constructor left that object null, it is created first. A null argument
     * throws NullPointerException.
     */
    public void setData(HashResponseData data) {
        if (realmGet$data() == null) {
            realmSet$data(new HashResponseData());
        }
        realmGet$data().realmSet$username(data.realmGet$username());
        realmGet$data().realmSet$count(data.realmGet$count());
    }

    public HashResponse(String token, String hash) {
        realmSet$token(token);
        realmSet$hash(hash);
    }

    @Override
    public HashResponseData realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    public void realmSet$data(HashResponseData data) {
        this.data = data;
    }

    public void realmSet$hash(String hash) {
        this.hash = hash;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }
}
