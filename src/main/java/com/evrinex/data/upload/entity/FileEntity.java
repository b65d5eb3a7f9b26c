/*
 * Gson bean of an uploaded file. Each field takes its value from the JSON key named in its
 * SerializedName, so the Java field names can differ from the API keys. Values are exposed only
 * through getters and are never changed after parsing.
 */
package com.evrinex.data.upload.entity;

import com.evrinex.data.user.entity.UserEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Legacy Gson bean of an uploaded file, as the server returns it from api/files/{id}.
 */
public class FileEntity {

    @SerializedName("@id")
    private String hydraId;

    @SerializedName("@type")
    private String hydraType;

    @SerializedName("id")
    private String id;

    @SerializedName("original_name")
    private String fileName;

    @SerializedName("mime_type")
    private String mimeType;

    /**
     * The size is a primitive long, so a missing size key leaves 0 rather than null.
     */
    @SerializedName("size")
    private long fileSize;

    @SerializedName("url")
    private String url;

    @SerializedName("storage")
    private String storageName;

    @SerializedName("path")
    private String filePath;

    @SerializedName("author")
    private UserEntity author;

    /**
     * The creation time stays a raw string, and no date parsing happens here.
     */
    @SerializedName("created_at")
    private String created;

    public String getHydraId() {
        return hydraId;
    }

    public String getHydraType() {
        return hydraType;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUrl() {
        return url;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public UserEntity getAuthor() {
        return author;
    }

    public String getCreated() {
        return created;
    }
}
