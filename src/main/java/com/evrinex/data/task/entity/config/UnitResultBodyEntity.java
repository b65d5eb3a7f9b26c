/*
 * Carries one unit result's free-form data together with the ids of its unit config and user task
 * under Gson's JSON keys, plus a local id kept out of JSON.
 */
package com.evrinex.data.task.entity.config;

import com.google.gson.annotations.SerializedName;

public class UnitResultBodyEntity {

    /**
     * Typed as Object, so Gson writes it by its runtime type. Gson reads it back as maps, lists,
     * strings, numbers or booleans.
     */
    @SerializedName("data")
    private Object data;

    @SerializedName("unit_config")
    private String unitConfigHydraId;

    @SerializedName("user_task")
    private String userTaskHydraId;

    /**
     * Transient, so Gson neither writes nor reads it, and it stays 0 until setId is called.
     */
    private transient long id;

    public Object getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public String getUnitConfigHydraId() {
        return unitConfigHydraId;
    }

    public String getUserTaskHydraId() {
        return userTaskHydraId;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUnitConfigHydraId(String unitConfigHydraId) {
        this.unitConfigHydraId = unitConfigHydraId;
    }

    public void setUserTaskHydraId(String UserTaskHydraId) {
        this.userTaskHydraId = UserTaskHydraId;
    }

}
