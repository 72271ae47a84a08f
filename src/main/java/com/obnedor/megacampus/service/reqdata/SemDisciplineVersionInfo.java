/*
 * Holds one discipline's record: learning mode, control, document number, mark, completion date,
 * result, completed and a no-attend count. Each field is read and written through a
 * realmGet$/realmSet$ pair. Every field except noattend is a string, so marks and dates keep
 * whatever text they are given. There is no constructor, so all fields start null.
 */
package com.obnedor.megacampus.service.reqdata;

import io.realm.RealmBaseObject;
import io.realm.SemDisciplineVersionInfoRealm;

import z9.Exposed;
import z9.JsonKey;

public class SemDisciplineVersionInfo extends RealmBaseObject implements SemDisciplineVersionInfoRealm {

    @Exposed
    @JsonKey("learningMode")
    public String learningMode;
    @Exposed
    @JsonKey("control")
    public String control;
    @Exposed
    @JsonKey("docnum")
    public String docnum;
    @Exposed
    @JsonKey("mark")
    public String mark;
    @Exposed
    @JsonKey("datecompleted")
    public String datecompleted;
    @Exposed
    @JsonKey("result")
    public String result;
    @Exposed
    @JsonKey("completed")
    public String completed;
    /**
     * This is an Integer rather than an int, so it can be null when no value is set. Unboxing a
     * null into an int throws NullPointerException.
     */
    @Exposed
    @JsonKey("noattend")
    public Integer noattend;

    @Override
    public String realmGet$completed() {
        return completed;
    }

    @Override
    public String realmGet$control() {
        return control;
    }

    @Override
    public String realmGet$datecompleted() {
        return datecompleted;
    }

    @Override
    public String realmGet$docnum() {
        return docnum;
    }

    @Override
    public String realmGet$learningMode() {
        return learningMode;
    }

    @Override
    public String realmGet$mark() {
        return mark;
    }

    @Override
    public Integer realmGet$noattend() {
        return noattend;
    }

    @Override
    public String realmGet$result() {
        return result;
    }

    public void realmSet$completed(String completed) {
        this.completed = completed;
    }

    public void realmSet$control(String control) {
        this.control = control;
    }

    public void realmSet$datecompleted(String datecompleted) {
        this.datecompleted = datecompleted;
    }

    public void realmSet$docnum(String docnum) {
        this.docnum = docnum;
    }

    public void realmSet$learningMode(String learningMode) {
        this.learningMode = learningMode;
    }

    public void realmSet$mark(String mark) {
        this.mark = mark;
    }

    /**
     * Stores the value as given, including null.
     */
    public void realmSet$noattend(Integer noattend) {
        this.noattend = noattend;
    }

    public void realmSet$result(String result) {
        this.result = result;
    }
}
