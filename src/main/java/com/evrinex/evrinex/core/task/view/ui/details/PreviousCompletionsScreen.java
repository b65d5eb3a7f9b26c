/*
 * Activity that shows a task unit's earlier results in a vertical list driven by the injected
 * UnitAdapter. It turns the adapter's submit, retry, remove and media requests into
 * UnitResultPresenter calls or pickers. Each presenter request shows the shimmer and remembers the
 * affected row, which onUnitResultDeleted replaces and onError abandons. Image, video and file
 * requests keep the waiting report field until a picker answers, and onDone discards whatever is
 * still waiting.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.core.task.model.TaskUnit;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.UnitResultBody;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.ActionDialog;
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity;
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen;
import com.evrinex.evrinex.core.task.view.adapter.UnitAdapter;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField;
import com.yanbal.android.maya.pe.R;

import app.callback.ReportFieldListener;
import app.callback.ScreenHelper;
import app.content.FilePathResolver;
import kotlin.Unit;
import app.media.callback.MediaPickerCallback;
import permission.Permission;
import presenter.UnitResultPresenter;
import app.identity.callbacks.UnitResultCallbacks;
import app.identity.callbacks.UnitResultListener;
import app.ui.ExtensionClassifier;
import app.content2.IntentFactory;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class PreviousCompletionsScreen extends BaseToolbarActivity implements UnitResultListener, UnitResultCallbacks, ReportFieldListener, MediaPickerCallback {

    /**
     * Row index of the pending request, written by each submit, update and remove callback and
     * read in onUnitResultDeleted; a second request before the first answers overwrites it.
     */
    private int position;

    /**
     * Each holds the report field waiting for a picked image, video or file; null means nothing of
     * that kind is waiting.
     */
    private ImageField imageField = null;
    private VideoField videoField = null;
    private FileField fileField = null;

    @BindString(R.string.error_uploaded_file_too_large)
    protected String fileTooLargeDefault;

    /**
     * Taken from the intent's TaskUnit. The same list object goes to the adapter and is later
     * changed in place by onUnitResultDeleted.
     */
    private List<UnitResult> unitResults;

    @Inject
    UnitResultPresenter presenter;
    @Inject
    UnitAdapter adapter;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.navigation_title)
    protected TranslatableCompatTextView navigationTitle;
    @BindView(R.id.search_icon)
    protected ImageView searchIcon;
    @BindView(R.id.shimmer_view_container)
    protected ShimmerFrameLayout loadingScreen;
    @BindView(R.id.unit_list)
    protected RecyclerView unitsList;
    @BindView(R.id.web_view_full_screen)
    protected FrameLayout fullScreenView;

    /**
     * Turns a picked content Uri into the File used for size checks and uploads.
     */
    private FilePathResolver fileHelper = new FilePathResolver(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_previous_complition);
        // Must follow setContentView, since the binding looks the views up in the layout that call
        // inflates.
        unbinder = ButterKnife.bind(this);
        // Without a screen component the presenter and adapter are never injected, so all
        // remaining setup is skipped and nothing is wired.
        if (screenComponent != null) {
            screenComponent.injectPreviousCompletionsScreen(this);
            presenter.attachView(this);

            navigationTitle.setTextColor(colorSecondary);

            setupToolbar(toolbar, false);

            searchIcon.setColorFilter(colorSecondary);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                TaskUnit taskUnit;
                // API 33 and later use the typed getSerializable overload; older versions only
                // offer the untyped one, hence the cast.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    taskUnit = extras.getSerializable("task_unit_extra", TaskUnit.class);
                } else {
                    taskUnit = (TaskUnit) extras.getSerializable("task_unit_extra");
                }
                // Without a TaskUnit the list gets no adapter and unitResults stays null, though
                // the id and full-screen view are still given to the adapter.
                if (taskUnit != null) {
                    unitResults = taskUnit.getUnitsResults();
                    setupUnitsList(taskUnit);
                }
                String userTaskHydraId = extras.getString("selected_task_extra_id");
                adapter.setUserTaskHydraId(userTaskHydraId);
                adapter.setFullScreenView(fullScreenView);
            }
        }
    }

    /**
     * Runs when the read-storage permission request answers. It opens the any-type chooser only
     * when granted, and it returns Unit.INSTANCE because the Kotlin callback expects a Unit. On
     * denial fileField stays set until onDone clears it.
     */
    private Unit onStoragePermissionResult(Boolean granted) {
        if(granted) {
            launchChooser(IntentFactory.createIntent("*/*"));
        }
        return Unit.INSTANCE;
    }

    private void setupUnitsList(TaskUnit taskUnit) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        unitsList.setLayoutManager(linearLayoutManager);
        unitsList.setNestedScrollingEnabled(false);

        // The adapter gets its data and both listeners before setAdapter, so its first layout
        // already has them.
        adapter.setResults(unitResults);
        adapter.setUnit(taskUnit);
        adapter.setUnitSubmitter(this);
        adapter.setUploadListener(this);
        unitsList.setAdapter(adapter);
    }

    /**
     * Hides the shimmer started by a submit, update or remove request and shows the error as a
     * long toast.
     */
    @Override
    public void onError(String error) {
        loadingScreen.stopShimmer();
        loadingScreen.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.search_icon)
    public void onSearchClick() {
        startActivity(new Intent(this, GlobalSearchScreen.class));
    }

    @Override
    public void onUnitResultSaved(UnitResult unitResult) {

    }

    @Override
    public void onAddImageRequested(ImageField imageField) {
        this.imageField = imageField;
        showMediaSelector(UserTaskDetailsScreen.REQUEST_IMAGE_SELECT);
    }

    @Override
    public void onAddVideoRequested(VideoField videoField) {
        this.videoField = videoField;
        showMediaSelector(UserTaskDetailsScreen.REQUEST_VIDEO_SELECT);
    }

    @Override
    public void showViolations(List violations) {
        ScreenHelper.showViolations(this, violations);
    }

    @Override
    public void showMessage(String message, int duration) {
        ScreenHelper.showMessage(this, message, duration);
    }

    @Override
    public void onFileOpened() {

    }
    private int requestCode;
    @Override
    public void onAddFileRequested(FileField fileField) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Storage permission is only needed below Android 10
            getRxPermissions().request(Permission.ReadStoragePermission.INSTANCE).onResult(this::onStoragePermissionResult);
        } else {
            launchChooser(IntentFactory.createIntent("*/*"));
        }
        // The field is stored after the request starts, which still works because the chooser and
        // permission answers arrive in later callbacks.
        this.fileField = fileField;
        requestCode = UserTaskDetailsScreen.REQUEST_MEDIA_SELECT;
    }

    @Override
    public void onUnitResultSubmitted(long unitId, UnitResultBody unitResultBody, int position) {
        loadingScreen.setVisibility(View.VISIBLE);
        loadingScreen.startShimmer();
        this.position = position;
        presenter.submitDraft(unitId, unitResultBody);
    }

    @Override
    public void onUnitResultUpdated(long unitId, UnitResultBody unitResultBody, int position) {
        loadingScreen.setVisibility(View.VISIBLE);
        loadingScreen.startShimmer();
        this.position = position;
        presenter.retryResult(unitId, unitResultBody);
    }

    @Override
    public void onUnitResultRemoved(UnitResultBody unitResultBody, int position) {
        loadingScreen.setVisibility(View.VISIBLE);
        loadingScreen.startShimmer();
        this.position = position;
        presenter.submitResult(unitResultBody);
    }

    @Override
    public void onUnitResultDeleted(UnitResult unitResult) {
        loadingScreen.stopShimmer();
        loadingScreen.setVisibility(View.GONE);
        unitResults.set(position, unitResult);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDone() {
        if (imageField != null) {
            imageField.reset();
            imageField = null;
        }

        if (videoField != null) {
            videoField.discard();
            videoField = null;
        }

        if (fileField != null) {
            fileField.discard();
            fileField = null;
        }
    }

    @Override
    public void onUnitResultLoaded(UnitResult unitResult) {

    }

    /**
     * Registered while the activity is being constructed, before it starts, as the activity-result
     * API requires; each launch reports back to onFileChooserResult.
     */
    private final ActivityResultLauncher<Intent> fileChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onFileChooserResult);


    private void onFileChooserResult(ActivityResult result) {
        // Only OK and cancelled results are handled. Other codes, and an OK result without data,
        // leave fileField set.
        if (result.getResultCode() == Activity.RESULT_OK) {

            if (result.getData() == null)
                return;

            final Uri uri = result.getData().getData();
            final File file = fileHelper.resolvePath(uri);

            if (fileField != null) {
                // validateFileSize with limit 50 returns 1 to upload and 0 for the size error.
                // After the error the field stays set but gets its discard click; any other value
                // does nothing.
                if(ExtensionClassifier.validateFileSize(this, file, 50) == 1){
                    fileField.uploadFile(file, "*/*");
                    fileField = null;
                }else if(ExtensionClassifier.validateFileSize(this, file, 50) == 0){
                    ExtensionClassifier.showFileSizeError(this, getRootView(), 50, fileTooLargeDefault);
                    fileField.onDiscardClick();
                }
            }
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            if (fileField != null) {
                fileField.discard();
                fileField = null;
            }
        }
    }

    /**
     * Passes the request code to ActionDialog in its arguments under media_selector_event_type and
     * shows it with the media_selector_fragment tag.
     */
    private void showMediaSelector(int typeCode) {
        ActionDialog dialog = new ActionDialog();
        Bundle args = new Bundle();
        args.putInt("media_selector_event_type", typeCode);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "media_selector_fragment");
    }

    /**
     * Launches the OS chooser dialog for the given intent.
     * @param intent Implicit intent.
     */
    private void launchChooser(Intent intent) {
        Intent chooser = Intent.createChooser(intent, "");
        try {
            fileChooserLauncher.launch(chooser);
        }catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.message_chooser_intent_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMediaPicked(int typeCode, @NonNull List<? extends Uri> uris) {
        File file = fileHelper.resolvePath(uris.get(0));

        if (imageField != null) {
            if(ExtensionClassifier.validateFileSize(this, file, 5) == 1){
                ExtensionClassifier.getMimeType(this, uris.get(0));
                imageField.uploadFile(file, "image/*");
                imageField = null;
            }else if(ExtensionClassifier.validateFileSize(this, file, 5) == 0){
                ExtensionClassifier.showFileSizeError(this, getRootView(), 5, fileTooLargeDefault);
            }
        }

        if(videoField != null){
            if(ExtensionClassifier.validateFileSize(this, file, 50) == 1){
                String mime = ExtensionClassifier.getMimeType(this, uris.get(0));
                if (mime == null || mime.isEmpty()) {
                    mime = "video/*";
                }
                videoField.uploadFile(file, mime);
                videoField = null;
            }else if(ExtensionClassifier.validateFileSize(this, file, 50) == 0){
                ExtensionClassifier.showFileSizeError(this, getRootView(), 50, fileTooLargeDefault);
                videoField.onDiscardClick();
            }
        }
    }
}
