package com.evrinex.data.upload.repository.datasource;

import com.evrinex.data.upload.network.FileApi;

/**
 * Files are not cached, so every store reads from the server.
 */
public class FileDataStoreFactory {

    private final FileApi fileApi;

    FileDataStoreFactory(FileApi fileApi) {
        this.fileApi = fileApi;
    }

    public FileDataStore create() {
        return new CloudFileDataStore(fileApi);
    }
}
