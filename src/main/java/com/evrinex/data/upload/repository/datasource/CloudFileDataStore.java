/*
 * Fetches file entities directly from FileApi, passing the id straight through and returning the
 * API's Observable unchanged, with no caching or mapping in between.
 */
package com.evrinex.data.upload.repository.datasource;

import com.evrinex.data.upload.entity.FileEntity;
import com.evrinex.data.upload.network.FileApi;

import io.reactivex.Observable;

/**
 * {@link FileDataStore} implementation based on connections to the api (Cloud).
 */
public class CloudFileDataStore implements FileDataStore {

    private final FileApi fileApi;

    CloudFileDataStore(FileApi fileApi) {
        this.fileApi = fileApi;
    }

    @Override
    public Observable<FileEntity> getFileById(final String id) {
        return this.fileApi.getFileById(id);
    }
}
