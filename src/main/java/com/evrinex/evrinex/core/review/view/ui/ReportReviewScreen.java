/*
 * Lists pending report reviews in pages and removes a review once its details screen reports
 * success. onCreate binds the views, gets the adapter and presenter from the injected component,
 * and hands the adapter this screen's own list. It then attaches itself to the presenter and
 * requests page 1, and a scroll listener requests further pages. The presenter answers through
 * showReviews, which appends to that shared list through the adapter, or through onError. Tapping
 * a row opens ReportReviewDetailsScreen with the review and its position, and a RESULT_OK reply
 * carrying that position removes the same row here.
 */
package com.evrinex.evrinex.core.review.view.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.core.review.model.ReportReview;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity;
import com.evrinex.evrinex.core.review.view.adapter.ReportReviewAdapter;
import com.yanbal.android.maya.pe.R;

import app.callback.ScreenHelper;
import app.ui.listeners.PaginationScrollListener;
import presenter.ReportReviewPresenter;
import interaction.ReportReviewItemClickListener;
import interaction.ReportReviewView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReportReviewScreen extends BaseToolbarActivity implements ReportReviewView, ReportReviewItemClickListener {

    @BindView(R.id.search_icon)
    protected ImageView searchIcon;
    @BindView(R.id.navigation_title)
    protected TranslatableCompatTextView navigationTitle;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.loading_screen)
    protected ScrollView loadingScreen;
    @BindView(R.id.pending_reports_list)
    protected RecyclerView pendingReportsList;
    @BindColor(R.color.primary_text_color)
    protected int primaryTextColor;

    @Inject
    ReportReviewAdapter adapter;
    @Inject
    ReportReviewPresenter presenter;

    /**
     * The same list object is given to the adapter, so removals here and appends in the adapter's
     * addReviews act on one list.
     */
    private List<ReportReview> reviews = new ArrayList<>();
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> reviewDetailsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onReviewDetailsResult);

    private void onReviewDetailsResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Bundle extras = result.getData().getExtras();
            if (extras != null) {
                // The position is read back under the same key that openReviewDetails wrote it
                // with.
                int position = extras.getInt("review_unit_result_position_extra");
                reviews.remove(position);
                // The list is shared with the adapter, so removing and then notifying keeps the
                // rows in step. Example: removing position 2 of 5 shifts the last two rows up by
                // one.
                adapter.notifyItemRemoved(position);
            }
        }
    }

    @Override
    public void showMessage(String msg, int showDuration) {
        ScreenHelper.showMessage(this, msg, showDuration);
    }

    @Override
    public void onError(String err) {
        Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        // Only the loading view is hidden; the list's visibility is left as it was.
        loadingScreen.setVisibility(View.GONE);
    }

    @Override
    public void showData(List list) {
        ScreenHelper.showData(this, list);
    }

    @Override
    public void showReviews(List<ReportReview> newReviews) {
        loadingScreen.setVisibility(View.GONE);
        pendingReportsList.setVisibility(View.VISIBLE);
        // Rows are appended rather than replaced, so each page adds to the earlier ones.
        adapter.addReviews(newReviews);
    }


    @Override
    public void openReviewDetails(ReportReview review, int position) {
        Intent intent = new Intent(this, ReportReviewDetailsScreen.class);
        intent.putExtra("review_unit_result_extra", review);
        intent.putExtra("review_unit_result_position_extra", position);
        // The details screen's reply arrives in onReviewDetailsResult.
        reviewDetailsLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_pending_points);
        // ButterKnife binds against the activity's window, and this happens before the null check,
        // so the view fields are set whether or not injection happens.
        ButterKnife.bind(ReportReviewScreen.this);
        // Without a component, nothing is injected and none of the setup below runs, which is why
        // onDestroy checks presenter for null.
        if (component != null) {
            component.injectReportReviewScreen(ReportReviewScreen.this);
            loadingScreen.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
            toolbar.setBackgroundColor(Color.WHITE);
            setupToolbar(toolbar, false);
            navigationTitle.setTextColor(primaryTextColor);
            navigationTitle.setTranslatedText(R.string.title_management_menu_pending_points, -1);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            pendingReportsList.setLayoutManager(layoutManager);
            // The list must be set before setAdapter because getItemCount reads its size.
            adapter.setReviews(reviews);
            adapter.setItemClickListener(this);
            pendingReportsList.setAdapter(adapter);
            // The view is attached before the first load so the presenter has a view to deliver
            // page 1 to.
            presenter.attachView(ReportReviewScreen.this);
            presenter.loadReviews(1);
            // The listener follows scrolling through the layout manager and passes each page
            // number it computes to the presenter.
            PaginationScrollListener paginationScrollListener = new PaginationScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    presenter.loadReviews(currentPage);
                }
            };
            pendingReportsList.addOnScrollListener(paginationScrollListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter stays null when onCreate skipped injection.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected boolean isNavigationEnabled() {
        return true;
    }

}
