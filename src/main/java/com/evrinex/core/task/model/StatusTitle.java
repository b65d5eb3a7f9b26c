/*
 * Mutable key and value string pair with getters and setters; toRefactoredModel passes this object
 * to the refactored StatusTitle's constructor and returns a new instance on each call.
 */
package com.evrinex.core.task.model;

import java.io.Serializable;

/**
 * Legacy model of StatusTitle; kept for the screens that still use it.
 */
public class StatusTitle implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public com.evrinex.core.task.refactor.model.StatusTitle toRefactoredModel() {
        return new com.evrinex.core.task.refactor.model.StatusTitle(this);
    }
}
