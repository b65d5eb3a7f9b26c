/*
 * Callback for a file upload, reporting progress as an int and then the finished upload.
 */
package app.identity.callbacks;

import com.evrinex.core.upload.model.FileUpload;

import app.callback.BaseListener;

public interface FileUploadListener extends BaseListener {

    void onFileUploaded(FileUpload fileUpload);
    void onProgressUpdate(int progress);

}
