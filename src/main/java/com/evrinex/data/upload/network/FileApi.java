/*
 * Retrofit interface that fetches one file record, with the id substituted into the request path.
 */
package com.evrinex.data.upload.network;

import com.evrinex.data.upload.entity.FileEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FileApi {
	@GET("api/files/{file_id}")
	Observable<FileEntity> getFileById(@Path("file_id") String fileId);
}
