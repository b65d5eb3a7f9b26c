package com.evrinex.data.upload.repository.datasource;

import com.evrinex.data.upload.entity.FileEntity;

import io.reactivex.Observable;

/**
 * Interface that represents a data store from where data is retrieved.
 */
public interface FileDataStore {
    /**
     * Get an {@link Observable} which will emit a {@link FileEntity} by its id.
     *
     * @param id The id of the file to retrieve.
     */
    Observable<FileEntity> getFileById(final String id);
}
