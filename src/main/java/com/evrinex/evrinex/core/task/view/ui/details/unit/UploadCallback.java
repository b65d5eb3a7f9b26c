/*
 * Callback that receives a task unit, the uploaded file's Uri and a unique name.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

import android.net.Uri;

import com.evrinex.core.task.model.TaskUnit;

@Deprecated
public interface UploadCallback {
    void onFileUploaded(TaskUnit unit, Uri fileUri, String uniqueName);
}
