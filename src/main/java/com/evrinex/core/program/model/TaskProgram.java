/*
 * Mutable bean for a task program: title, description, cover, two timestamps kept as strings, and
 * bookmarked and checked flags, with one getter and setter per field. toRefactoredModel bridges it
 * to the refactored TaskProgram type.
 */
package com.evrinex.core.program.model;

import com.evrinex.core.common.model.BaseHydraItem;
import java.io.Serializable;

/**
 * Legacy model of TaskProgram; kept for the screens that still use it.
 */
public class TaskProgram extends BaseHydraItem implements Serializable {

    private String title;
    private String description;
    private String cover;
    /**
     * Timestamps are stored as the strings received; nothing here parses them.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * Both flags start false until a setter runs; as JavaBean properties they read as bookmarked
     * and checked.
     */
    private boolean isBookmarked;
    private boolean isChecked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Hands this object to the refactored class's constructor, so each call returns a new
     * refactored instance.
     */
    public com.evrinex.core.program.refactor.model.TaskProgram toRefactoredModel() {
        return new com.evrinex.core.program.refactor.model.TaskProgram(this);
    }
}
