/*
 * Use case that loads one uploaded file: Params.forFile wraps the file id, and
 * buildUseCaseObservable hands it to UploadRepository.getFileById, returning that
 * Observable<FileUpload>.
 */
package com.evrinex.core.upload.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.upload.model.FileUpload;
import com.evrinex.core.upload.repository.UploadRepository;

import io.reactivex.Observable;

/**
 * Deprecated. Loads the data of one uploaded file by its id.
 */
@Deprecated
public class GetFile extends UseCase<FileUpload, GetFile.Params> {

    private final UploadRepository uploadRepository;

    /**
     * Package-private; only code in this package can construct it.
     */
    GetFile(UploadRepository uploadRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.uploadRepository = uploadRepository;
    }

    @Override
    public Observable<FileUpload> buildUseCaseObservable(Params params) {
        // Reads the private fileId directly; null params throw NullPointerException.
        return uploadRepository.getFileById(params.fileId);
    }

    public static final class Params {

        /**
         * The id is a String, passed on as given.
         */
        private final String fileId;

        private Params(String fileId) {
            this.fileId = fileId;
        }

        public static Params forFile(String fileId) {
            return new Params(fileId);
        }
    }
}
