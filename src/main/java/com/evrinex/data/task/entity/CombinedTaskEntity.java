package com.evrinex.data.task.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Legacy form of an entry of the combined task list: the user task sits under the "item" key.
 */
@Deprecated
public class CombinedTaskEntity {

    @SerializedName("@id")
    private String hydraId;

    @SerializedName("id")
    private long id;

    @SerializedName("item")
    private UserTaskEntity userTask;

    public String getHydraId() {
        return hydraId;
    }

    public long getId() {
        return id;
    }

    public UserTaskEntity getUserTask() {
        return userTask;
    }
}
