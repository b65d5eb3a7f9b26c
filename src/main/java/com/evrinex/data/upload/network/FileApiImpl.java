/*
 * Wraps a Retrofit-built FileApi for one base URL and forwards each call to it unchanged.
 */
package com.evrinex.data.upload.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;
import com.evrinex.data.upload.entity.FileEntity;

import io.reactivex.Observable;

public class FileApiImpl implements FileApi {
	private final FileApi fileApi;

	/**
	 * Package-private, so it is built from within this package, such as by its factory.
	 */
	FileApiImpl(RetrofitServiceCreator retrofitServiceCreator, String baseUrl) {
		this.fileApi = retrofitServiceCreator.createService(FileApi.class, baseUrl);
	}

	@Override
	public Observable<FileEntity> getFileById(String id) {
		return fileApi.getFileById(id);
	}
}
