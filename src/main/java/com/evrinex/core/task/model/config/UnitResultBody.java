/*
 * Request payload for saving a unit result: an untyped data value, the result id, and the unit
 * configuration and user task ids, all settable without checks.
 */
package com.evrinex.core.task.model.config;

@Deprecated
public class UnitResultBody {

    /**
     * Declared as Object, so any value may be passed; nothing here constrains its shape.
     */
    private Object data;
    private long id;
    private String unitConfigHydraId;
    private String userTaskHydraId;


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

    public void setUserTaskHydraId(String userTaskHydraId) {
        this.userTaskHydraId = userTaskHydraId;
    }
}
