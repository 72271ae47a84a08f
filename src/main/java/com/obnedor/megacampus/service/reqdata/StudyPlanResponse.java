/*
 * Holds a study plan response in Realm: a token, a hash and a RealmList of SemesterData read from
 * the data key. The realmGet$ and realmSet$ accessors map straight onto the public fields.
 */
package com.obnedor.megacampus.service.reqdata;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.StudyPlanResponseInterface;
import io.realm.internal.RealmProxyMarker;

import z9.JsonField;
import z9.JsonName;

public class StudyPlanResponse extends RealmObject implements StudyPlanResponseInterface {
    @JsonField
    @JsonName("token")
    public String token;
    @JsonField
    @JsonName("hash")
    public String hash;
    @JsonField
    @JsonName("data")
    public RealmList<SemesterData> semesters;

    /**
     * Has no JsonName annotation and no accessor pair, so it is not filled from the response; it
     * is set only in code.
     */
    public boolean isCached;

    /**
     * Begins every new response marked not cached and holding an empty semester list, so a
     * response without data still iterates safely.
     */
    public StudyPlanResponse() {
        // managed proxies need their Realm context before any field is touched
        if (this instanceof RealmProxyMarker) {
            ((RealmProxyMarker) this).injectObjectContext();
        }
        isCached = false;
        realmSet$semesters(new RealmList<>());
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public RealmList realmGet$semesters() {
        return semesters;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    public void realmSet$hash(String hash) {
        this.hash = hash;
    }

    public void realmSet$semesters(RealmList semesters) {
        this.semesters = semesters;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }
}
