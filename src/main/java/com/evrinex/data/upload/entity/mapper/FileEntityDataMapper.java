/*
 * Copies a file entity into a FileUpload model field by field, and returns null for a null entity.
 */
package com.evrinex.data.upload.entity.mapper;

import com.evrinex.core.upload.model.FileUpload;
import com.evrinex.data.upload.entity.FileEntity;

public class FileEntityDataMapper {
    public FileUpload transform(FileEntity entity) {
        FileUpload result;
        if (entity != null) {
            result = new FileUpload();

            result.setHydraId(entity.getHydraId());
            result.setId(entity.getId());
            result.setHydraType(entity.getHydraType());
            // The author is converted via toModel only when present, so a missing author leaves
            // that field of the result unset.
            if (entity.getAuthor() != null) {
                result.setAuthor(entity.getAuthor().toModel());
            }
            result.setCreated(entity.getCreated());
            result.setFileName(entity.getFileName());
            result.setFilePath(entity.getFilePath());
            result.setFileSize(entity.getFileSize());
            result.setMimeType(entity.getMimeType());
            result.setStorageName(entity.getStorageName());
            result.setUrl(entity.getUrl());
        } else {
            result = null;
        }

        return result;
    }

}
