/*
 * Holds one semester of a study plan as a Realm-storable object: two strings, an int flag and a
 * RealmList of SemesterDiscipline entries, each field tied to the JSON key in its JsonName
 * annotation. StudyPlanResponse keeps a RealmList of these, so a stored plan nests response, then
 * semesters, then disciplines. Each realmGet$ and realmSet$ pair reads or writes its public field
 * directly.
 */
package com.obnedor.megacampus.service.reqdata;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SemesterDataInterface;
import io.realm.internal.RealmProxyMarker;

import z9.JsonField;
import z9.JsonName;

public class SemesterData extends RealmObject implements SemesterDataInterface {
    @JsonField
    @JsonName("yearName")
    public String year;
    @JsonField
    @JsonName("edusemester")
    public String number;
    @JsonField
    @JsonName("isCurrSemester")
    public int isCurrSemester;
    @JsonField
    @JsonName("upDisciplines")
    public RealmList<SemesterDiscipline> disciplines;

    /**
     * Gives disciplines an empty RealmList, so a newly built semester iterates as zero items
     * instead of a null list; it calls realmSet$disciplines rather than assigning the field, so an
     * overriding subclass also sees this first value.
     */
    public SemesterData() {
        // managed proxies need their Realm context before any field is touched
        if (this instanceof RealmProxyMarker) {
            ((RealmProxyMarker) this).injectObjectContext();
        }
        realmSet$disciplines(new RealmList<>());
    }

    @Override
    public RealmList realmGet$disciplines() {
        return disciplines;
    }

    @Override
    public int realmGet$isCurrSemester() {
        return isCurrSemester;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$year() {
        return year;
    }

    public void realmSet$disciplines(RealmList disciplines) {
        this.disciplines = disciplines;
    }

    public void realmSet$isCurrSemester(int isCurrSemester) {
        this.isCurrSemester = isCurrSemester;
    }

    public void realmSet$number(String number) {
        this.number = number;
    }

    public void realmSet$year(String year) {
        this.year = year;
    }
}
