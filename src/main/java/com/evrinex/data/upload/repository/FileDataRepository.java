/*
 * Looks up a file by id by asking the store factory for a data store on every call and mapping
 * each emitted file entity into the domain FileUpload model. Because create() is called per
 * request, the store is chosen each time rather than fixed when the repository is built.
 */
package com.evrinex.data.upload.repository;

import com.evrinex.core.upload.model.FileUpload;
import com.evrinex.core.upload.repository.UploadRepository;
import com.evrinex.data.upload.entity.mapper.FileEntityDataMapper;
import com.evrinex.data.upload.repository.datasource.FileDataStoreFactory;

import io.reactivex.Observable;

/**
 * {@link UploadRepository} implementation for retrieving files.
 */
public class FileDataRepository implements UploadRepository {

    private final FileDataStoreFactory fileDataStoreFactory;
    private final FileEntityDataMapper fileEntityDataMapper;

    FileDataRepository(FileDataStoreFactory fileDataStoreFactory, FileEntityDataMapper fileEntityDataMapper) {
        this.fileDataStoreFactory = fileDataStoreFactory;
        this.fileEntityDataMapper = fileEntityDataMapper;
    }

    @Override
    public Observable<FileUpload> getFileById(final String id) {
        // The mapper runs once for each entity the store emits; errors from the store reach the
        // subscriber without passing through the mapper.
        return this.fileDataStoreFactory.create().getFileById(id)
                .map(fileEntityDataMapper::transform);
    }
}
