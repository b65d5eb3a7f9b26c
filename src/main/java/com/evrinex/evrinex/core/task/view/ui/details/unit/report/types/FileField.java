/*
 * Report form field for a single file. It shows an add button until a file id is known, then a
 * file tile with an optional discard button. Tapping add asks the ReportFieldListener for a file
 * and shows progress. uploadFile sends the file through UploadFileBridge to endpointUrl,
 * onProgressUpdate moves the bar, and setUpload or onError ends the pending state. A stored value
 * from setUnitResult or setFileToEmailUnit goes to the FileFieldHandler uploader through setValue.
 * setViewToParent must run before the other methods, because it binds every view and attaches the
 * uploader. An attach-state listener attaches the uploader again whenever the view joins a window
 * and detaches it when the view leaves.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.core.upload.model.FileUpload;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import java.io.File;
import java.util.Objects;

import app.callback.ReportFieldListener;
import app.content2.IntentFactory;
import app.report.editor.BaseReportField;
import app.ui.OptionalTitleBinder;
import task.presenter.FileFieldHandler;
import task.presenter.UploadFileBridge;

/**
 * Report field that holds one uploaded file of any type, also used for the attachment of an e-mail
 * unit. Its submitted value is the file id.
 */
@Deprecated
public class FileField extends BaseReportField {

    /**
     * Must be set before setViewToParent and showValue, which call it directly.
     */
    FileFieldHandler uploader;

    private final Context context;
    private final Report report;
    private final int position;
    private final OptionalTitleBinder titleBinder;
    /**
     * Built with this field as its argument. uploadFile starts every upload through it.
     */
    private final UploadFileBridge fileUploader = new UploadFileBridge(this);
    private ReportFieldListener listener;
    private FileUpload fileUpload;
    /**
     * The submitted value; null means no file, which isEmpty and validate both check.
     */
    private String fileId;
    /**
     * Starts true and decides whether the discard button appears after an upload.
     */
    private boolean editable = true;

    private LinearLayout root;
    private TextView title;
    private TextView description;
    private RelativeLayout addButton;
    private RelativeLayout valueRoot;
    private ImageView valueIcon;
    private RelativeLayout progressView;
    private ProgressBar progressBar;
    private RelativeLayout buttonDiscard;
    private TranslatableCompatTextView errorText;

    public FileField(Context context, Report report, int position, OptionalTitleBinder titleBinder) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.titleBinder = titleBinder;
    }

    /**
     * The given value becomes the endpoint that uploadFile passes to the bridge.
     */
    public void setS3TypeConfig(String s3Type) {
        endpointUrl = s3Type;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Turning editing off disables add and hides discard. Turning it back on does not
        // re-enable add; it only affects later setUpload calls.
        if (!editable) {
            disable();
            buttonDiscard.setVisibility(View.GONE);
        }
    }

    /** The attachment of an e-mail unit has no title or description of its own. */
    public void hideHeader() {
        title.setVisibility(View.GONE);
        description.setVisibility(View.GONE);
    }

    /** Shows the stored attachment of an e-mail unit. */
    public void setFileToEmailUnit(String fileId) {
        showValue(fileId);
    }

    public void discard() {
        onDiscardClick();
    }

    private void showValue(Object value) {
        valueRoot.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.GONE);
        // Only a String value becomes fileId and is handed to the uploader. Any other non-null
        // value just switches the tile on, and the discard button visibility is left as it was.
        if (value instanceof String) {
            fileId = (String) value;
            uploader.setValue(fileId);
        }
    }

    private void showAddButton() {
        valueRoot.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
        buttonDiscard.setVisibility(View.GONE);
    }

    @Override
    public void setUpload(FileUpload fileUpload) {
        // The upload object is kept so that a tap on the tile can open its URL.
        this.fileUpload = fileUpload;
        fileId = fileUpload.getId();
        progressView.setVisibility(View.GONE);
        valueRoot.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.GONE);
        // The discard button appears only while the field is editable.
        buttonDiscard.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void disable() {
        addButton.setEnabled(false);
        addButton.setClickable(false);
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    @Override
    public Object getValue() {
        return new Pair<>(report.getUuid(), fileId);
    }

    @Override
    public void clearError() {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when no id is set; an empty-string id still counts as a file.
        return fileId == null;
    }

    @Override
    public boolean validate() {
        // An optional field is valid without a file. A required field with a null fileId gets the
        // "rejected" background and the translated required error, and returns false.
        // requireNonNull throws if that translation is missing.
        boolean isValid = !report.isRequired() || fileId != null;
        if (isValid) {
            clearError();
        } else {
            applyBackgroundState(context, root, "rejected");
            showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
        }
        return isValid;
    }

    @Override
    public void showError(String message) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
        errorText.setTextColor(errorColor);
    }

    @Override
    public void setListener(ReportFieldListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDiscardClick() {
        // Clearing both fields makes getValue send null and makes a tap on the tile do nothing.
        // Progress is hidden because discard can also come from tapping the progress view during
        // an upload.
        fileId = null;
        fileUpload = null;
        progressView.setVisibility(View.GONE);
        showAddButton();
    }

    @Override
    public void onError(String message) {
        progressView.setVisibility(View.GONE);
        showError(message);
    }

    @Override
    public void onProgressUpdate(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void uploadFile(File file, String mimeType) {
        // A null file is ignored. Otherwise the file's own name is sent along with the stored
        // endpoint.
        if (file != null) {
            String fileName = file.getName();
            fileUploader.uploadFile(endpointUrl, fileName, file, mimeType);
        }
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {
        // The background follows the result's status string. A non-editable result disables add,
        // while an editable one only sets the flag and does not re-enable add.
        applyBackgroundState(context, root, unitResult.getStatus());
        if (!unitResult.isEditable()) {
            editable = false;
            disable();
        } else {
            editable = true;
        }
        // Only a non-null stored value is shown; otherwise the add button set up in
        // setViewToParent stays.
        Object value = getResultValue(unitResult, report.getUuid());
        if (value != null) {
            showValue(value);
        }
    }

    @Override
    public void setViewToParent(LinearLayout parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_field_image, parent, false);
        root = view.findViewById(R.id.root_image);
        title = view.findViewById(R.id.title_image);
        description = view.findViewById(R.id.description_image);
        addButton = view.findViewById(R.id.add_image_button);
        valueRoot = view.findViewById(R.id.value_image_root);
        valueIcon = view.findViewById(R.id.value_image);
        progressView = view.findViewById(R.id.progress_view);
        progressBar = view.findViewById(R.id.progressBar);
        buttonDiscard = view.findViewById(R.id.button_discard_root);
        errorText = view.findViewById(R.id.error_text);
        // The field is registered and the uploader attached as soon as the views are bound, before
        // any click listeners are set.
        registry.register(this);
        uploader.attach(this);

        // For example, position 2 and title "Receipt" give "2. Receipt".
        String titleText = String.valueOf(position).concat(". ").concat(String.valueOf(report.getTitle()));
        title.setText(titleText);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }
        titleBinder.bindTitle(title, titleText, report.isRequired(),
                ContextCompat.getColor(context, R.color.secondary_text_color));
        tintIcons(view.findViewById(R.id.icon_close), view.findViewById(R.id.button_circle_background));
        // The tile shows the same icon whatever type the file is.
        valueIcon.setImageResource(R.drawable.ic_file_pdf);

        addButton.setOnClickListener(v -> {
            // The background goes back to "new" and progress shows right away. The listener must
            // already be set, or this tap throws NullPointerException.
            applyBackgroundState(context, root, "new");
            listener.onAddFileRequested(this);
            progressView.setVisibility(View.VISIBLE);
        });
        valueRoot.setOnClickListener(v -> {
            // Only an upload finished in this session has a URL here. Values restored through
            // showValue have no fileUpload, so tapping them does nothing.
            if (fileUpload != null && fileUpload.getUrl() != null) {
                listener.onFileOpened();
                Intent intent = IntentFactory.createViewIntent(Uri.parse(fileUpload.getUrl()));
                // A new-task flag is needed when starting an activity from a context that is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        progressView.setOnClickListener(v -> onDiscardClick());
        buttonDiscard.setOnClickListener(v -> onDiscardClick());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The uploader is attached again each time the view joins a window.
                uploader.attach(FileField.this);
                // A load cancelled by an earlier detach starts again.
                if (fileUpload == null && fileId != null) {
                    uploader.setValue(fileId);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                uploader.detach();
            }
        });
        // The field starts empty. setUnitResult or setFileToEmailUnit switch it to the tile later.
        showAddButton();
        parent.addView(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This detaches the uploader when the field itself leaves the window, in addition to the
        // inflated view's own listener.
        super.onDetachedFromWindow();
        uploader.detach();
    }
}
