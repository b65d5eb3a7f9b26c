package app.callback;

import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField;

/**
 * Requests of the upload fields of a report: pick the media for a field, and note that a field
 * opened its file in another app.
 */
public interface ReportFieldListener {
    void onAddImageRequested(ImageField field);

    void onAddVideoRequested(VideoField field);

    void onAddFileRequested(FileField field);

    void onFileOpened();
}
