/*
 * Holds the function name, the first and last dates and the group id that HashRequest sends.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class HashRequestData {

    @Exposed
    @JsonKey("function")
    public String function;
    /**
     * The Java names dateFirst and dateLast map to the keys dateFirstSchedule and
     * dateLastSchedule, which are the same keys SchedRequestData uses.
     */
    @Exposed
    @JsonKey("dateFirstSchedule")
    public String dateFirst;
    @Exposed
    @JsonKey("dateLastSchedule")
    public String dateLast;
    @Exposed
    @JsonKey("groupId")
    public String groupId;

    public HashRequestData(String function, String dateFirst, String dateLast, String groupId) {
        this.function = function;
        this.dateFirst = dateFirst;
        this.dateLast = dateLast;
        this.groupId = groupId;
    }
}
