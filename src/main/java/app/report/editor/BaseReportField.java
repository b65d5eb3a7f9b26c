package app.report.editor;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evrinex.core.common.model.error.Violation;
import com.evrinex.core.upload.model.FileUpload;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileFieldInjector;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageFieldInjector;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoFieldInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.ReportFieldListener;
import app.callback.ScreenHelper;
import app.identity.callbacks.FileUploadListener;
import task.presenter.FileFieldHandler;
import task.presenter.ImageFieldHandler;
import task.presenter.VideoPlayer;

/**
 * A report field with its own error line. Fields whose value is an uploaded file (image, video or
 * any file) upload the file picked for them to the S3 type in endpointUrl, and show the stored file
 * of an earlier result through the handler the registry gives them.
 */
public abstract class BaseReportField extends BaseUnitView implements FileUploadListener {

    /** Gives each field the handler that loads its stored file. */
    protected final Registry registry = new Registry();

    /** The S3 upload type of this field's files. */
    protected String endpointUrl = "task_file";

    /** Fill of the preview area: the secondary colour at 10%. */
    protected int fillColor;

    /** The same 10% as an alpha value (0-255). */
    protected int foregroundAlpha = 26;

    public BaseReportField(Context context) {
        super(context);
        fillColor = (secondaryColor & 0x00FFFFFF) | (foregroundAlpha << 24);
    }

    public abstract void disable();

    public abstract void clearError();

    public abstract boolean isEmpty();

    public abstract boolean validate();

    public abstract void showError(String message);

    // The members below concern a field's file; a field without one keeps these defaults.

    /** Shows a file that was uploaded or stored for this field. */
    public void setUpload(FileUpload fileUpload) {
    }

    public void setListener(ReportFieldListener listener) {
    }

    /** Drops the field's file. */
    public void onDiscardClick() {
    }

    public void uploadFile(File file, String mimeType) {
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    /**
     * The file picked for this field: it is uploaded at once.
     */
    public void setFile(File file, String mimeType) {
        uploadFile(file, mimeType);
    }

    /**
     * The pick was cancelled: the field goes back to its empty state.
     */
    public void cancelSelection() {
        onDiscardClick();
    }

    @Override
    public void onFileUploaded(FileUpload fileUpload) {
        clearError();
        setUpload(fileUpload);
    }

    @Override
    public void showViolations(List<Violation> violations) {
        List<String> messages = new ArrayList<>();
        for (Violation violation : violations) {
            messages.add(violation.getMessage());
        }
        showError(TextUtils.join("\n", messages));
    }

    @Override
    public void showMessage(String message, int duration) {
        ScreenHelper.showToast(getContext(), message, duration);
    }

    /** Read-only fields take no new file. */
    @Override
    public void load() {
        disable();
    }

    @Override
    public void setFieldValue(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public boolean isValid() {
        return isEmpty();
    }

    @Override
    public boolean isRequired() {
        return validate();
    }

    @Override
    public void clear() {
        clearError();
    }

    /**
     * The close icon and the add button's circle take the secondary colour.
     */
    protected void tintIcons(ImageView iconClose, RelativeLayout addButtonCircle) {
        iconClose.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
        Drawable circle = addButtonCircle.getBackground();
        if (circle != null) {
            circle.mutate().setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    protected static final class Registry {

        public void register(ImageField field) {
            ImageFieldInjector.inject(field, new ImageFieldHandler());
        }

        public void register(VideoField field) {
            VideoFieldInjector.inject(field, new VideoPlayer());
        }

        public void register(FileField field) {
            FileFieldInjector.inject(field, new FileFieldHandler());
        }
    }
}
