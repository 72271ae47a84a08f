/*
 * Stores one discipline of a semester in Realm: identifying strings, a mark, hours, a material
 * flag and a RealmList of SemDisciplineVersionInfo entries. Instances live in
 * SemesterData.disciplines, and the accessor pairs only copy values to and from the public fields.
 * The JsonName strings give the keys this object reads from, several of which reappear in the
 * request classes for the same discipline.
 */
package com.obnedor.megacampus.service.reqdata;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SemesterDisciplineInterface;
import io.realm.internal.RealmProxyMarker;

import z9.JsonField;
import z9.JsonName;

public class SemesterDiscipline extends RealmObject implements SemesterDisciplineInterface {
    /**
     * The key of this id matches the upDisciplineId key that StudyMaterialsRequestData sends, so
     * one discipline's id can be passed back when its materials are requested.
     */
    @JsonField
    @JsonName("upDisciplineId")
    public String id;
    /**
     * Its key matches groupPeriodId in StudyMaterialsRequestData, the second value needed to build
     * a materials request for this discipline.
     */
    @JsonField
    @JsonName("groupPeriodId")
    public String period_id;
    @JsonField
    @JsonName("disciplineName")
    public String name;
    @JsonField
    @JsonName("englishname")
    public String english_name;
    /**
     * Kept as a String like hours, so any arithmetic on it must parse the text first and decide
     * what to do with a missing or non-numeric value.
     */
    @JsonField
    @JsonName("mark_100")
    public String mark_100;
    @JsonField
    @JsonName("assignedVersions")
    public RealmList<SemDisciplineVersionInfo> versions;
    @JsonField
    @JsonName("hours")
    public String hours;
    /**
     * An int flag, unlike the string fields, so callers compare it against a number.
     */
    @JsonField
    @JsonName("hasMaterials")
    public int hasMaterials;

    /**
     * Gives versions an empty RealmList before any data is set, so a discipline with no assigned
     * versions yields zero items rather than null.
     */
    public SemesterDiscipline() {
        // managed proxies need their Realm context before any field is touched
        if (this instanceof RealmProxyMarker) {
            ((RealmProxyMarker) this).injectObjectContext();
        }
        realmSet$versions(new RealmList<>());
    }

    @Override
    public String realmGet$english_name() {
        return english_name;
    }

    @Override
    public int realmGet$hasMaterials() {
        return hasMaterials;
    }

    @Override
    public String realmGet$hours() {
        return hours;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$mark_100() {
        return mark_100;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$period_id() {
        return period_id;
    }

    @Override
    public RealmList realmGet$versions() {
        return versions;
    }

    public void realmSet$english_name(String english_name) {
        this.english_name = english_name;
    }

    public void realmSet$hasMaterials(int hasMaterials) {
        this.hasMaterials = hasMaterials;
    }

    public void realmSet$hours(String hours) {
        this.hours = hours;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$mark_100(String mark_100) {
        this.mark_100 = mark_100;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$period_id(String period_id) {
        this.period_id = period_id;
    }

    public void realmSet$versions(RealmList versions) {
        this.versions = versions;
    }
}
