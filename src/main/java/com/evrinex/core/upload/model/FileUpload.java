/*
 * Mutable bean for an uploaded file: two hydra fields, a string id, name, mime type, size, url,
 * storage name, path, author, creation time and a numeric item id, each with a getter and setter.
 * GetFile's Observable emits one of these.
 */
package com.evrinex.core.upload.model;

import com.evrinex.core.user.model.User;

import java.io.Serializable;

/**
 * An uploaded file as the legacy task screens know it.
 */
public class FileUpload implements Serializable {

    private String hydraId;
    private String hydraType;
    /**
     * The id is a String here, while dlItemId is a separate long field.
     */
    private String id;
    private String fileName;
    private String mimeType;
    /**
     * Stays 0 until setFileSize runs.
     */
    private long fileSize;
    private String url;
    private String storageName;
    private String filePath;
    private User author;
    /**
     * Kept as the string received; nothing here parses it.
     */
    private String created;
    /**
     * Defaults to 0 when unset.
     */
    private long dlItemId;

    public String getHydraId() {
        return hydraId;
    }

    public void setHydraId(String hydraId) {
        this.hydraId = hydraId;
    }

    public String getHydraType() {
        return hydraType;
    }

    public void setHydraType(String hydraType) {
        this.hydraType = hydraType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public long getDlItemId() {
        return dlItemId;
    }

    public void setDlItemId(long dlItemId) {
        this.dlItemId = dlItemId;
    }
}
