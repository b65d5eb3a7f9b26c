/*
 * Deprecated report-form field that lets a user attach one video, shown as a thumbnail with play,
 * progress and discard overlays. After setViewToParent binds and tints the layout, the add button
 * asks the ReportFieldListener for a video and shows the progress overlay. uploadFile then starts
 * a coroutine Job through UploadFileBridge, which reports back through onProgressUpdate, onError
 * and setUpload. The id held in valueId is the field's answer: setUpload and setUnitResult fill
 * it, and the cancel overlay, the discard button and discard clear it. A VideoPlayer must be
 * injected first, because the attach step, the display of a stored value and detachment from the
 * window all use it.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.evrinex.evrinex.core.common.view.ui.VideoViewScreen;
import com.squareup.picasso.Picasso;
import com.yanbal.android.maya.pe.R;

import app.callback.ReportFieldListener;
import app.report.editor.BaseReportField;
import app.ui.OptionalTitleBinder;
import app.ui.ViewUtils;

import task.presenter.UploadFileBridge;
import task.presenter.VideoPlayer;

import java.io.File;

import kotlinx.coroutines.Job;

@Deprecated
public class VideoField extends BaseReportField {
    @BindView(R.id.root_video) protected LinearLayout root;
    @BindView(R.id.title_video) protected TextView title;
    @BindView(R.id.description_video) protected TextView description;
    @BindView(R.id.value_video) protected ImageView imageView;
    @BindView(R.id.add_video_button) protected RelativeLayout addVideoButton;
    @BindView(R.id.add_icon) protected ImageView iconPlus;
    @BindView(R.id.play_icon) protected ImageView iconPlay;
    @BindView(R.id.value_video_root) protected RelativeLayout valueVideoRoot;
    @BindView(R.id.progress_view) protected RelativeLayout progressView;
    @BindView(R.id.progressBar) protected ProgressBar progressBar;
    @BindView(R.id.button_circle_background) protected RelativeLayout addButtonCircle;
    @BindView(R.id.icon_close) protected ImageView iconClose;
    @BindView(R.id.button_discard_root) protected RelativeLayout buttonDiscard;
    @BindColor(R.color.secondary_text_color) protected int secondaryTextColor;
    @BindDrawable(R.drawable.rounded_background_corner_16) protected Drawable buttonBackground;
    @BindDrawable(R.drawable.rounded_background_corner_16) protected Drawable buttonForeground;
    @BindView(R.id.error_text) protected TranslatableCompatTextView errorText;

	/**
	 * Package-visible so VideoFieldInjector can set it; it is used without a null check.
	 */
	VideoPlayer videoPlayer;
    private OptionalTitleBinder styler;
    private Report report;
    private int index;
    private Context context;
    /**
     * The answer that getValue returns; null means no video is held.
     */
    private String valueId = null;
    /**
     * setUpload reads this to decide whether discard appears; only setUnitResult changes it, and
     * it is true otherwise.
     */
    private boolean editable = true;

    @Override
    public void setUpload(FileUpload upload) {
        // Kept so a tap on the thumbnail can open the uploaded file's URL.
        this.upload = upload;
        if (editable) {
            buttonDiscard.setVisibility(View.VISIBLE);
        } else {
            buttonDiscard.setVisibility(View.GONE);
        }

        // The upload has ended, so the progress overlay gives way to the play icon, even when
        // upload is null.
        progressView.setVisibility(View.GONE);
        iconPlay.setVisibility(View.VISIBLE);

        // A null upload leaves valueId and the thumbnail as they were.
        if (upload != null) {
            valueId = upload.getId();
            // Picasso loads the upload URL into the preview image asynchronously.
            Picasso.get()
                .load(upload.getUrl())
                .into(imageView);
        }
    }

    @Override
    public void disable(){
        // Only the add button is blocked; discard and thumbnail taps still respond.
        addVideoButton.setEnabled(false);
        addVideoButton.setClickable(false);
    }

    private ReportFieldListener listener;
    private FileUpload upload;
    /**
     * Built at field initialization with this field as its callback target, before the constructor
     * body runs.
     */
    private UploadFileBridge uploader = new UploadFileBridge(this);
    /**
     * Holds the running upload so onCancelClick can cancel it; null until uploadFile starts one.
     */
    private Job uploadJob;

    private void showVideoPreview() {
        valueVideoRoot.setVisibility(View.VISIBLE);
        addVideoButton.setVisibility(View.GONE);
        iconPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Only a String becomes the id and the player source; any other non-null value still switches
     * to the preview but leaves the id unchanged.
     */
    private void showValue(Object object) {
        showVideoPreview();

        if (object instanceof String) {
            valueId = object.toString();
			videoPlayer.setSource(valueId);
        }
    }

    private void hideVideo() {
        valueVideoRoot.setVisibility(View.GONE);
        addVideoButton.setVisibility(View.VISIBLE);
        iconPlay.setVisibility(View.GONE);
        buttonDiscard.setVisibility(View.GONE);
    }

    public VideoField(Context context, Report report, int index, OptionalTitleBinder styler) {
        super(context);
        this.context = context;
        this.report = report;
        this.index = index;
        this.styler = styler;
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    @Override
    public Object getValue() {
        // The second element is null when no video is held.
        return new Pair<>(report.getUuid(), valueId);
    }

    @Override
    public void clearError() {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public boolean isEmpty() {
        // Empty means no video id is held, either from an upload or restored by setUnitResult.
        return valueId == null;
    }

    @Override
    public boolean validate() {
        // Optional fields pass even without a video; required ones fail only while valueId is
        // null.
        boolean isValid = true;

        if (report.isRequired()) {
            if (valueId == null) {
                isValid = false;
            }
        }

        if (!isValid) {
            applyBackgroundState(context, root, "rejected");

            if (report.isRequired()) {
                showError(translations.getTranslationValueByKey(R.string.error_field_is_required));
            }
        } else {
            clearError();
        }

        return isValid;
    }

    @OnClick(R.id.add_video_button) public void onAddVideoButtonClick() {
        // The background and the preview with its progress overlay appear as soon as the listener
        // is asked, before any file arrives; the play icon stays hidden until setUpload shows it.
        applyBackgroundState(context, root, "new");
        listener.onAddVideoRequested(this);
        showVideoPreview();
        iconPlay.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the progress overlay stops the upload in progress, then resets the field as discard does.
     */
    @OnClick(R.id.progress_view) public void onCancelClick() {
        // A null job means no upload was started, so only the reset runs.
        if (uploadJob != null) uploadJob.cancel(null);
        onDiscardClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
		// Releases the injected player whenever the view leaves the window.
		videoPlayer.release();
    }

    @OnClick(R.id.button_discard_root) public void onDiscardClick() {
        // Clears the answer and thumbnail and returns to the add-button state; the upload
        // reference is left as it was.
        valueId = null;
        imageView.setImageDrawable(null);
        hideVideo();
    }

    @Override
    public void onError(String error) {
        showError(error);
    }

    @Override
    public void onProgressUpdate(int progress) {
        // Passed straight to the progress bar, whose range comes from the layout.
        progressBar.setProgress(progress);
    }

    @OnClick(R.id.value_video_root) public void onValueRootClick() {
        // Only an uploaded file can be opened; a value restored by setUnitResult alone has no
        // upload, so the tap does nothing.
        if (upload != null) {
            listener.onFileOpened();
            String url = upload.getUrl();
            Intent intent = new Intent(context, VideoViewScreen.class);
            intent.putExtra("iframe_video_source_extra", url);
            // NEW_TASK lets the activity start from a context that may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void setListener(ReportFieldListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUnitResult(UnitResult result) {
        applyBackgroundState(context, root, result.getStatus());
        Object dbValue = getResultValue(result, report.getUuid());

        // Locking disables the add button, and through the flag it also hides discard on later
        // uploads.
        if(!result.isEditable()){
        	editable = false;
            disable();
        } else{
        	editable = true;
        }

        // With no stored value the field keeps the empty add-button state from setViewToParent.
        if (dbValue != null)
            showValue(dbValue);
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        View v = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_report_field_video, parentView, false);

        unbinder = ButterKnife.bind(this, v);

		// Registers with the inherited registry and attaches the player before styling, so
		// videoPlayer must already be injected here.
		registry.register(this);
		videoPlayer.attach(this);

        tintIcons(iconClose, addButtonCircle);
        iconPlus.setColorFilter(secondaryColor);

        // Both drawables come from the same resource, so each is mutated before tinting, which
        // keeps its tint and alpha from spreading to the other or to other users of that resource.
        buttonBackground.mutate();
        buttonForeground.mutate();

        iconPlus.setColorFilter(secondaryColor);
        ViewUtils.tint(buttonBackground, secondaryColor, 2);
        // The add button's background is fully transparent, while the preview frame uses the
        // inherited foreground alpha.
        ViewUtils.setAlpha(buttonBackground, 0);

        ViewUtils.tint(buttonForeground, secondaryColor, 2);
        ViewUtils.setAlpha(buttonForeground, foregroundAlpha);

        addVideoButton.setBackground(buttonBackground);
        valueVideoRoot.setBackground(buttonForeground);

        // Same numbered title as the other fields, e.g. '2. Video'.
        String titleText = String.valueOf(index).concat(". ").concat(report.getTitle());
        title.setText(titleText);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        String descriptionValue = report.getDescription();

        if (descriptionValue != null && !TextUtils.isEmpty(descriptionValue)) {
            description.setVisibility(View.VISIBLE);
            description.setText(descriptionValue);
        } else {
            description.setVisibility(View.GONE);
        }

        styler.bindTitle(title, titleText, report.isRequired(), secondaryTextColor);
        // Starts empty: the add button is visible, and the preview, play icon and discard are
        // hidden.
        hideVideo();
        parentView.addView(v);
    }

    @Override
    public void showError(String errorMessage) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(errorMessage);
        // errorColor is inherited; the message view is shown and recolored on every call.
        errorText.setTextColor(errorColor);
    }

    public void discard() {
        this.onDiscardClick();
    }

    /**
     * A null file is ignored, and the file's own name is sent. An exception while starting the
     * upload is printed and leaves uploadJob unchanged.
     */
    public void uploadFile(File file, String mimeType) {

        if (file != null) {
            String name = file.getName();
            try {
                uploadJob = uploader.uploadFile(endpointUrl, name, file, mimeType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
