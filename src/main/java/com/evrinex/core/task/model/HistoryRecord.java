/*
 * Mutable bean for one history entry: a numeric id, and status, transition and creation time as
 * strings, with getters and setters. toRefactoredModel returns a new refactored HistoryRecord
 * built by passing this object to its constructor.
 */
package com.evrinex.core.task.model;

import java.io.Serializable;

/**
 * Legacy model of HistoryRecord; kept for the screens that still use it.
 */
public class HistoryRecord implements Serializable {

    /**
     * A long that stays 0 until setId runs.
     */
    private long id;
    private String status;
    private String transition;
    private String createdAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransition() {
        return transition;
    }

    public void setTransition(String transition) {
        this.transition = transition;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public com.evrinex.core.task.refactor.model.HistoryRecord toRefactoredModel() {
        return new com.evrinex.core.task.refactor.model.HistoryRecord(this);
    }
}
