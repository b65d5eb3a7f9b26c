package com.evrinex.core.upload.repository;

import com.evrinex.core.upload.model.FileUpload;

import io.reactivex.Observable;

/**
 * Marked deprecated, so new callers still compile but get a deprecation warning.
 */
@Deprecated
public interface UploadRepository {

    /**
     * Get a file upload by its id
     *
     * @param fileId The object id used to retrieve file data.
     */
    Observable<FileUpload> getFileById(String fileId);

}
