/*
 * Shows one image question of a report form. It starts as an add button and becomes a thumbnail
 * with a progress overlay, a cancel tap and a discard button. setViewToParent inflates and binds
 * the layout and attaches the presenter. All view fields are null until then, so it has to run
 * before setUnitResult, setUpload or any other view method. setUnitResult can restore a saved file
 * id and hand it to presenter.setValue, and setUpload stores a FileUpload and loads its URL into
 * the thumbnail. fileId is the shared state that getValue, isEmpty and validate read, and both
 * discard and cancel clear it.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.core.upload.model.FileUpload;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.squareup.picasso.Picasso;
import com.yanbal.android.maya.pe.R;

import app.content2.IntentFactory;
import app.ui.OptionalTitleBinder;
import app.ui.DrawableColorUtils;
import app.callback.ReportFieldListener;
import app.report.editor.BaseReportField;

import task.presenter.ImageFieldHandler;
import task.presenter.UploadFileBridge;

import java.io.File;
import java.util.Objects;

import kotlinx.coroutines.Job;

@Deprecated
public class ImageField extends BaseReportField {
    /**
     * Attached to this field in setViewToParent and again each time the view is attached to a
     * window. Detached both by onDetachedFromWindow and by the attach-state listener.
     */
    ImageFieldHandler presenter;
    private Report report;
    private Context context;
    private ReportFieldListener listener;
    @BindView(R.id.add_image_button)
    protected RelativeLayout addImageButton;
    @BindView(R.id.value_image_root)
    protected RelativeLayout valueImageRoot;
    @BindView(R.id.progress_view)
    protected RelativeLayout progressView;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.root_image)
    protected LinearLayout root;
    @BindView(R.id.title_image)
    protected TextView title;
    @BindView(R.id.description_image)
    protected TextView description;
    @BindView(R.id.icon_close)
    protected ImageView iconClose;
    @BindView(R.id.button_circle_background)
    protected RelativeLayout addButtonCircle;
    @BindView(R.id.add_icon)
    protected ImageView iconPlus;
    @BindView(R.id.button_discard_root)
    protected RelativeLayout buttonDiscard;
    @BindView(R.id.value_image)
    protected ImageView imageView;
    @BindView(R.id.error_text)
    protected TranslatableCompatTextView errorText;
    /**
     * Passed to titleBinder as the title's text color. Resolved from resources when the views are
     * bound.
     */
    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;
    /**
     * Both drawables come from the same resource but are separate objects. setViewToParent mutates
     * each one before recoloring it, so the two buttons can carry different fills.
     */
    @BindDrawable(R.drawable.rounded_background_corner_16)
    protected Drawable buttonBackground;
    @BindDrawable(R.drawable.rounded_background_corner_16)
    protected Drawable buttonForeground;
    private int position;
    private OptionalTitleBinder titleBinder;
    /**
     * Set only by setUpload and cleared by discard. onValueRootClick needs it for the URL. The
     * attach listener treats "no upload but an id" as a restored value whose load has to be
     * requested again.
     */
    private FileUpload fileUpload;
    /**
     * The value this field reports, with null meaning empty.
     */
    private String fileId = null;
    /**
     * Read only by setUpload to decide whether the discard button is shown. It is true until
     * setUnitResult sees a non-editable result.
     */
    private boolean editable = true;

    public ImageField(Context context, Report report, int position, OptionalTitleBinder titleBinder) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.titleBinder = titleBinder;
    }

    /**
     * Built once per field, right after the super constructor returns and before the constructor
     * body assigns context and report.
     */
    private UploadFileBridge uploader = new UploadFileBridge(this);
    /**
     * Holds the job from the last successful uploadFile call so onCancelClick can cancel it.
     * Nothing here clears it when the job ends.
     */
    private Job uploadJob;

    private void showImageValue() {
        valueImageRoot.setVisibility(View.VISIBLE);
        addImageButton.setVisibility(View.GONE);
    }

    /**
     * showImageValue runs before the type check. So a value of 42 reveals the image area but
     * leaves fileId null, and no load is requested.
     */
    private void showValue(Object value) {
        showImageValue();
        if (value instanceof String) {
            // fileUpload is not set here. isEmpty() and validate() look at fileId, which both this
            // and setUpload assign.
            fileId = ((String) value);
            presenter.setValue(fileId);
        }
    }

    /**
     * Also hides discard, so the next setUpload decides its visibility again from editable.
     */
    private void showAddButton() {
        valueImageRoot.setVisibility(View.GONE);
        addImageButton.setVisibility(View.VISIBLE);
        buttonDiscard.setVisibility(View.GONE);
    }

    /**
     * A null URL skips Picasso, and the view keeps whatever drawable it had. fit() with
     * centerCrop() scales the image to the view's measured size and crops the overflow.
     */
    @Override
    public void setUpload(FileUpload fileUpload) {
        this.fileUpload = fileUpload;
        fileId =fileUpload.getId();
        if (editable) {
            buttonDiscard.setVisibility(View.VISIBLE);
        } else {
            buttonDiscard.setVisibility(View.GONE);
        }
        progressView.setVisibility(View.GONE);
        if (fileUpload.getUrl() != null) {
            Picasso.get().load(fileUpload.getUrl()).fit().centerCrop().into(imageView);
        }
    }

    /**
     * Only the add button is blocked. Discard visibility is handled separately through editable in
     * setUpload.
     */
    @Override
    public void disable() {
        addImageButton.setEnabled(false);
        addImageButton.setClickable(false);
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    /**
     * Returns the report uuid paired with fileId, so an empty field yields (uuid, null) rather
     * than no pair.
     */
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
        // Empty means no file id is held, either from an upload or restored by showValue.
        return this.fileId == null;
    }

    @Override
    public boolean validate() {
        // Optional fields always pass. Required ones pass only once a file id is held.
        boolean isValid = !report.isRequired() || (fileId != null);

        if (!isValid) {
            applyBackgroundState(context, root, "rejected");
            if (report.isRequired()) {
                showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
            }
        } else {
            clearError();
        }

        return isValid;
    }

    /**
     * The progress overlay is shown before any file is picked. The thumbnail area therefore
     * appears at once and stays covered until setUpload hides the overlay or the user cancels.
     */
    @OnClick(R.id.add_image_button)
    public void onAddImageButtonClick() {
        applyBackgroundState(context, root, "new");
        listener.onAddImageRequested(this);
        progressView.setVisibility(View.VISIBLE);
        showImageValue();
    }

    /**
     * A restored id alone sets no FileUpload, so taps on such a thumbnail do nothing.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
     */
    @OnClick(R.id.value_image_root)
    public void onValueRootClick() {
        if (this.fileUpload != null) {
            listener.onFileOpened();
            Intent intent = IntentFactory.createViewIntent(Uri.parse(this.fileUpload.getUrl()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.progress_view)
    public void onCancelClick() {
        // The upload in progress is stopped, so its end can't bring the cancelled image back.
        if (uploadJob != null) uploadJob.cancel(null);
        // Clears the id, the upload and the thumbnail, and brings the add button back.
        onDiscardClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        presenter.detach();
    }

    @OnClick(R.id.button_discard_root)
    public void onDiscardClick() {
        fileId = null;
        fileUpload = null;
        imageView.setImageDrawable(null);
        showAddButton();
    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    /**
     * The value goes straight to the bar, so its scale is the bar's max, which is 100 unless the
     * layout sets another.
     */
    @Override
    public void onProgressUpdate(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void setListener(ReportFieldListener listener) {
        this.listener = listener;
    }

    /**
     * editable is updated before showValue. A null result value leaves the add button that
     * setViewToParent showed.
     */
    @Override
    public void setUnitResult(UnitResult unitResult) {
        applyBackgroundState(context, root, unitResult.getStatus());
        Object value = getResultValue(unitResult, report.getUuid());

        if (!unitResult.isEditable()) {
            editable = false;
            disable();
        } else {
            editable = true;
        }

        if (value != null) {
            showValue(value);
        }

    }

    @Override
    public void setViewToParent(LinearLayout parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_field_image, parent, false);
        // Binding must come first: every view field used below is null until this call fills it.
        unbinder = ButterKnife.bind(this, view);
        registry.register(this);
        presenter.attach(this);

        // With position 3 and title "Photo" this gives "3. Photo".
        String titleText = String.valueOf(position).concat(". ").concat(report.getTitle());
        title.setText(titleText);

        // Makes links inside the description respond to taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        // A null or empty description hides the view, so it takes no space.
        if (report.getDescription() != null && !TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

        titleBinder.bindTitle(title, titleText, report.isRequired(), secondaryTextColor);
        tintIcons(iconClose, addButtonCircle);

        // Without mutate, recoloring would change state shared with other drawables loaded from
        // the same resource.
        buttonBackground.mutate();
        buttonForeground.mutate();
        iconPlus.setColorFilter(secondaryColor);
        DrawableColorUtils.setStroke(buttonBackground, secondaryColor, 2);
        // A fill of 0 is a fully transparent color int, so the add button shows only its stroke.
        // The thumbnail frame gets fillColor instead.
        DrawableColorUtils.setFillColor(buttonBackground, 0);
        DrawableColorUtils.setStroke(buttonForeground, this.secondaryColor, 2);
        DrawableColorUtils.setFillColor(buttonForeground, this.fillColor);
        addImageButton.setBackground(buttonBackground);
        valueImageRoot.setBackground(buttonForeground);
        // The field always starts on the add button; setUnitResult may switch it to the image
        // later.
        showAddButton();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                presenter.attach(ImageField.this);
                // A load cancelled by an earlier detach starts again.
                if (fileUpload == null && fileId != null) {
                    presenter.setValue(fileId);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                presenter.detach();
            }
        });
        // Added last, so the view joins the parent only after it is fully configured.
        parent.addView(view);
    }

    @Override
    public void showError(String message) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
        errorText.setTextColor(errorColor);
    }

    /**
     * Same as a discard tap. Unlike onCancelClick, it does not cancel uploadJob.
     */
    public void reset() {
        onDiscardClick();
    }

    /**
     * A null file is ignored. endpointUrl is a base-class field passed alongside uploadEndpoint.
     * An exception while starting is printed and not rethrown, so uploadJob keeps its previous
     * value.
     */
    public void uploadFile(File filePath, String uploadEndpoint) {
        if (filePath != null) {
            try {
                // The name is already decoded, so "é" is sent as it is.
                String fileName = filePath.getName();
                uploadJob = uploader.uploadFile(endpointUrl, fileName, filePath, uploadEndpoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
