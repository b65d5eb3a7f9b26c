package com.evrinex.data.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Entity-side base of a Hydra item: its @id and @type from JSON-LD, and its numeric id.
 */
public class BaseHydraEntityItem {
    @SerializedName("@id")
    protected String hydraId;
    @SerializedName("@type")
    protected String hydraType;
    protected Long id;

    public String getHydraId() {
        return hydraId;
    }

    public String getHydraType() {
        return hydraType;
    }

    public Long getId() {
        return id;
    }

    public void setHydraId(String hydraId) {
        this.hydraId = hydraId;
    }

    public void setHydraType(String hydraType) {
        this.hydraType = hydraType;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
