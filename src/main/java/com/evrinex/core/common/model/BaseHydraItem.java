/*
 * Serializable base class holding a hydra id, a hydra type and a numeric Long id, with plain
 * accessors. Subclasses such as Profile also read and write these protected fields directly.
 */
package com.evrinex.core.common.model;

import java.io.Serializable;

public class BaseHydraItem implements Serializable {
    protected String hydraId;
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
