/*
 * Shows pending report reviews in a RecyclerView, one item_pending_report row per review. The
 * adapter does not own its list: setReviews stores the caller's list object, and addReviews
 * appends to that same list and reports the inserted range. getItemCount, onBindViewHolder and the
 * click handler all read that list, so setReviews must be called before the adapter is attached or
 * rows are added. Each holder fills its row from one review in bindReview and forwards taps, with
 * the review and its position, to the listener set through setItemClickListener.
 */
package com.evrinex.evrinex.core.review.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinex.core.review.model.ReportReview;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.utils.ImageLoaderKt;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.ReviewDateFormatter;
import interaction.ReportReviewItemClickListener;

import java.util.List;

public class ReportReviewAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller, so any removal the caller makes must be followed by a matching
     * notify call.
     */
    private List<ReportReview> reviews;
    private ReportReviewItemClickListener itemClickListener;
    private final ReviewDateFormatter dateFormatter;

    /**
     * Package-private; ReportReviewAdapterFactory exposes it to other packages.
     */
    ReportReviewAdapter(Context context, ReviewDateFormatter dateFormatter) {
        this.inflater = LayoutInflater.from(context);
        this.dateFormatter = dateFormatter;
    }

    private LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The view type
        // argument is ignored since every row uses the same layout.
        View view = inflater.inflate(R.layout.item_pending_report, viewGroup, false);
        return new PendingReportsViewHolder(view);
    }

    public void setReviews(List<ReportReview> reviews) {
        this.reviews = reviews;
    }

    public void setItemClickListener(ReportReviewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends in place, so it also grows the list the caller passed to setReviews.
     */
    public void addReviews(List<ReportReview> reviews) {
        this.reviews.addAll(reviews);
        // the new items were appended, so the inserted range ends at the list's end
        int position = this.reviews.size();
        if (position > 0) {
            // Example: with 10 rows and 5 new reviews the size becomes 15, so the range starts at
            // 15 - 5 = 10 with count 5.
            notifyItemRangeInserted(position - reviews.size(), reviews.size());
        } else {
            // Reached only when both lists are empty, so zero items are reported.
            notifyItemRangeInserted(0, reviews.size());
        }
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        PendingReportsViewHolder holder = (PendingReportsViewHolder) viewHolder;
        ReportReview review = reviews.get(i);
        holder.bindReview(review);
    }

    /**
     * Non-static, so it can read the adapter's list, formatter and click listener.
     */
    class PendingReportsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.author_avatar)
        CircleImageView authorAvatar;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.time_stamp)
        TextView timeStamp;
        @BindView(R.id.task_prefix)
        TranslatableCompatTextView taskPrefix;
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.report_title)
        TextView reportTitle;
        @BindView(R.id.points_icon)
        ImageView pointsIcon;
        @BindView(R.id.points_count)
        TextView pointsCount;
        @BindColor(R.color.kpi_color)
        int kpiColor;

        PendingReportsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first because it fills taskPrefix and every other field used
            // below.
            ButterKnife.bind(PendingReportsViewHolder.this, itemView);
            taskPrefix.setTranslatedText(R.string.title_task, -1);
        }

        void bindReview(ReportReview review) {
            // A null review leaves the row showing whatever it held before.
            if (review != null) {
                userName.setText(review.getProfile().getFullName());
                ImageLoaderKt.loadImage(
                        review.getProfile().getAvatar(),
                        authorAvatar,
                        authorAvatar.getLayoutParams().width,
                        authorAvatar.getLayoutParams().height,
                        true);
                // Example: a task title of "Visit" becomes ": Visit", shown after the task prefix.
                title.setText(": ".concat(review.getUserTask().getTitle()));
                reportTitle.setText(review.getTaskUnit().getUnitTitle());
                int score = review.getTaskUnit().getScores();
                // Both branches set visibility because holders are reused. Without the else
                // branch, a recycled row could keep an earlier row's points.
                if (score > 0) {
                    pointsCount.setVisibility(View.VISIBLE);
                    pointsIcon.setVisibility(View.VISIBLE);
                    pointsCount.setText(String.valueOf(score));
                } else {
                    pointsCount.setVisibility(View.GONE);
                    pointsIcon.setVisibility(View.GONE);
                }
                // SRC_ATOP paints kpiColor over the icon's opaque pixels and leaves its
                // transparent ones clear.
                pointsIcon.setColorFilter(kpiColor, PorterDuff.Mode.SRC_ATOP);
                // The update time is parsed and then reformatted for display by the injected
                // formatter.
                String ts = dateFormatter.format(dateFormatter.parse(review.getUpdatedAt()));
                timeStamp.setText(ts);
            }
        }

        @OnClick(R.id.root)
        public void onItemClick() {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION when the row was removed or the adapter has
            // pending updates; reviews.get would then throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Requires setItemClickListener to have been called first, and passes the current
            // adapter position along with the review.
            itemClickListener.openReviewDetails(reviews.get(position), position);
        }
    }
}
