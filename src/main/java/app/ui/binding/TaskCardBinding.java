/*
 * Binds a task card and exposes thirty-five of its child views as typed fields, including a card,
 * status and time texts, star and KPI icons, tag labels, and LinearLayout containers such as
 * featuredRoot, lockedRoot, archivedRoot, timeRoot and tagsRoot. bind checks its children in two
 * stages. The first seven lookups are nested and share one id variable that the final throw reads.
 * The remaining twenty-eight each throw on the spot with their own resource name. Only when all
 * thirty-five are found is the view cast to ConstraintLayout and handed to the private
 * constructor, whose root getRoot then returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.yanbal.android.maya.pe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one reference per required child. No field is copied from another, so each public field
 * comes from its own ID lookup in bind.
 */
public final class TaskCardBinding implements ViewBinding {
    /**
     * Found under btn_check_out_more_tasks. This is the first lookup in bind, so a layout without
     * it fails before anything else is checked.
     */
    public final TranslatableMaterialButton checkOutMoreTasksButton;
    public final ImageView activeStarIcon;
    /**
     * starIcon (iv_star) and activeStarIcon (iv_active_star) are separate ImageViews, and both are
     * required in the first stage.
     */
    public final ImageView starIcon;
    public final ImageView statusIcon;
    /**
     * scoresText is a plain TextView, while statusText and timeText are
     * TranslatableCompatTextView. The lookups in bind are typed to match, so a view of the wrong
     * class at one of these IDs causes a ClassCastException when the result is assigned.
     */
    public final TextView scoresText;

    /**
     * The root passed to bind and the ConstraintLayout that getRoot returns; no public field
     * refers to it.
     */
    private final ConstraintLayout rootView;
    public final TranslatableCompatTextView statusText;
    public final TranslatableCompatTextView timeText;

    /**
     * This field and every field below it come from the second stage of bind, where each null
     * check throws immediately.
     */
    public final MaterialCardView card;

    public final ImageView taskCardCover;

    public final ImageView timeIcon;

    /**
     * taskPointsContainer is looked up by its own ID. pointsText and pointsIcon are found
     * separately from the root, not through this container.
     */
    public final LinearLayout taskPointsContainer;

    public final ImageView multipleStars;

    public final ImageView singleStar;

    public final TextView pointsText;

    /**
     * expandIcon is an ImageView looked up separately from expandButton, the FrameLayout declared
     * last; both must exist.
     */
    public final ImageView expandIcon;

    /**
     * featuredRoot, lockedRoot and archivedRoot are LinearLayout containers, and bind requires all
     * three to be present in the layout together.
     */
    public final LinearLayout featuredRoot;

    public final LinearLayout lockedRoot;

    public final LinearLayout archivedRoot;

    /**
     * kpiIcon and kpiIconSecondary are separate required ImageViews with distinct IDs.
     */
    public final ImageView kpiIcon;

    public final ImageView kpiIconSecondary;

    public final ImageView pointsIcon;

    public final TextView taskSummary;

    public final ImageView buttonImage;

    /**
     * cardBackground is a child ConstraintLayout found by ID, separate from the root
     * ConstraintLayout held in rootView.
     */
    public final ConstraintLayout cardBackground;

    public final ImageView recurringArrowsImage;

    public final ImageView dotImage;

    /**
     * timeRoot and tagsRoot are LinearLayouts. The time views and tag texts are searched from the
     * root, not through these containers.
     */
    public final LinearLayout timeRoot;

    public final LinearLayout tagsRoot;

    /**
     * tag1 to tag3 and moreTag are four separate TextViews, and bind requires every one of them.
     */
    public final TextView tag1;

    public final TextView tag2;

    public final TextView tag3;

    public final TextView moreTag;

    /**
     * taskProgramTitle and taskTitle are separate TextViews, checked in that order near the end of
     * bind.
     */
    public final TextView taskProgramTitle;

    public final TextView taskTitle;

    public final FrameLayout expandButton;

    /**
     * Parameters follow the order in which bind passes them: the root, the seven first-stage
     * views, then the twenty-eight second-stage views. The body only stores them, so any
     * reordering here needs the same change in the call inside bind. Many arguments share a type,
     * so a swap there would still compile without error.
     */
    private TaskCardBinding(final ConstraintLayout rootView,
                            final TranslatableMaterialButton checkOutMoreTasksButton,
                            final ImageView activeStarIcon, final ImageView starIcon,
                            final ImageView statusIcon, final TextView scoresText,
                            final TranslatableCompatTextView statusText,
                            final TranslatableCompatTextView timeText,
            MaterialCardView card,
            ImageView taskCardCover,
            ImageView timeIcon,
            LinearLayout taskPointsContainer,
            ImageView multipleStars,
            ImageView singleStar,
            TextView pointsText,
            ImageView expandIcon,
            LinearLayout featuredRoot,
            LinearLayout lockedRoot,
            LinearLayout archivedRoot,
            ImageView kpiIcon,
            ImageView kpiIconSecondary,
            ImageView pointsIcon,
            TextView taskSummary,
            ImageView buttonImage,
            ConstraintLayout cardBackground,
            ImageView recurringArrowsImage,
            ImageView dotImage,
            LinearLayout timeRoot,
            LinearLayout tagsRoot,
            TextView tag1,
            TextView tag2,
            TextView tag3,
            TextView moreTag,
            TextView taskProgramTitle,
            TextView taskTitle,
            FrameLayout expandButton) {
        this.rootView = rootView;
        this.checkOutMoreTasksButton = checkOutMoreTasksButton;
        this.activeStarIcon = activeStarIcon;
        this.starIcon = starIcon;
        this.statusIcon = statusIcon;
        this.scoresText = scoresText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.card = card;
        this.taskCardCover = taskCardCover;
        this.timeIcon = timeIcon;
        this.taskPointsContainer = taskPointsContainer;
        this.multipleStars = multipleStars;
        this.singleStar = singleStar;
        this.pointsText = pointsText;
        this.expandIcon = expandIcon;
        this.featuredRoot = featuredRoot;
        this.lockedRoot = lockedRoot;
        this.archivedRoot = archivedRoot;
        this.kpiIcon = kpiIcon;
        this.kpiIconSecondary = kpiIconSecondary;
        this.pointsIcon = pointsIcon;
        this.taskSummary = taskSummary;
        this.buttonImage = buttonImage;
        this.cardBackground = cardBackground;
        this.recurringArrowsImage = recurringArrowsImage;
        this.dotImage = dotImage;
        this.timeRoot = timeRoot;
        this.tagsRoot = tagsRoot;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.moreTag = moreTag;
        this.taskProgramTitle = taskProgramTitle;
        this.taskTitle = taskTitle;
        this.expandButton = expandButton;
    }

    /**
     * Accepts the card's root view. It must be a ConstraintLayout, and all thirty-five children
     * must be findable beneath it by their IDs.
     */
    public static TaskCardBinding bind(final View view) {
        // Only the first stage writes to id. It records the lookup in progress so the throw at the
        // end of the method can name it.
        int id;
        id = R.id.btn_check_out_more_tasks;
        final TranslatableMaterialButton checkOutMoreTasksButton = ViewBindings.findChildViewById(view, id);
        if (checkOutMoreTasksButton != null) {
            id = R.id.iv_active_star;
            final ImageView activeStarIcon = ViewBindings.findChildViewById(view, id);
            if (activeStarIcon != null) {
                id = R.id.iv_star;
                final ImageView starIcon = ViewBindings.findChildViewById(view, id);
                if (starIcon != null) {
                    id = R.id.iv_status;
                    final ImageView statusIcon = ViewBindings.findChildViewById(view, id);
                    if (statusIcon != null) {
                        id = R.id.tv_scores;
                        final TextView scoresText = ViewBindings.findChildViewById(view, id);
                        if (scoresText != null) {
                            id = R.id.tv_status;
                            final TranslatableCompatTextView statusText = ViewBindings.findChildViewById(view, id);
                            if (statusText != null) {
                                id = R.id.tv_time;
                                final TranslatableCompatTextView timeText = ViewBindings.findChildViewById(view, id);
                                if (timeText != null) {
                                    // From here each lookup uses its R.id constant directly and
                                    // throws at once. id is left holding R.id.tv_time and is never
                                    // read on this path.
                                    MaterialCardView card = ViewBindings.findChildViewById(view, R.id.card);
                                    if (card == null) {
                                        // Builds the message from the resource's full name in
                                        // package:type/entry form, so the log shows which view the
                                        // layout lacks.
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.card)));
                                    }
                                    ImageView taskCardCover = ViewBindings.findChildViewById(view, R.id.task_card_cover);
                                    if (taskCardCover == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.task_card_cover)));
                                    }
                                    // timeIcon is checked here in the second stage even though
                                    // timeText was found in the first, so a missing time_icon is
                                    // reported by this inline throw.
                                    ImageView timeIcon = ViewBindings.findChildViewById(view, R.id.time_icon);
                                    if (timeIcon == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.time_icon)));
                                    }
                                    LinearLayout taskPointsContainer = ViewBindings.findChildViewById(view, R.id.task_points_container);
                                    if (taskPointsContainer == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.task_points_container)));
                                    }
                                    // multipleStars and singleStar are both required, so the
                                    // layout must declare each of them for bind to succeed.
                                    ImageView multipleStars = ViewBindings.findChildViewById(view, R.id.multiple_stars);
                                    if (multipleStars == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.multiple_stars)));
                                    }
                                    ImageView singleStar = ViewBindings.findChildViewById(view, R.id.single_star);
                                    if (singleStar == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.single_star)));
                                    }
                                    TextView pointsText = ViewBindings.findChildViewById(view, R.id.points_text);
                                    if (pointsText == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.points_text)));
                                    }
                                    ImageView expandIcon = ViewBindings.findChildViewById(view, R.id.expand_icon);
                                    if (expandIcon == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.expand_icon)));
                                    }
                                    LinearLayout featuredRoot = ViewBindings.findChildViewById(view, R.id.featured_root);
                                    if (featuredRoot == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.featured_root)));
                                    }
                                    LinearLayout lockedRoot = ViewBindings.findChildViewById(view, R.id.locked_root);
                                    if (lockedRoot == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.locked_root)));
                                    }
                                    LinearLayout archivedRoot = ViewBindings.findChildViewById(view, R.id.archived_root);
                                    if (archivedRoot == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.archived_root)));
                                    }
                                    ImageView kpiIcon = ViewBindings.findChildViewById(view, R.id.kpi_icon);
                                    if (kpiIcon == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.kpi_icon)));
                                    }
                                    ImageView kpiIconSecondary = ViewBindings.findChildViewById(view, R.id.kpi_icon_secondary);
                                    if (kpiIconSecondary == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.kpi_icon_secondary)));
                                    }
                                    ImageView pointsIcon = ViewBindings.findChildViewById(view, R.id.points_icon);
                                    if (pointsIcon == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.points_icon)));
                                    }
                                    TextView taskSummary = ViewBindings.findChildViewById(view, R.id.task_summary);
                                    if (taskSummary == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.task_summary)));
                                    }
                                    ImageView buttonImage = ViewBindings.findChildViewById(view, R.id.button_image);
                                    if (buttonImage == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.button_image)));
                                    }
                                    // The lookup is typed as ConstraintLayout, so the view at
                                    // card_background must be one or a subclass.
                                    ConstraintLayout cardBackground = ViewBindings.findChildViewById(view, R.id.card_background);
                                    if (cardBackground == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.card_background)));
                                    }
                                    ImageView recurringArrowsImage = ViewBindings.findChildViewById(view, R.id.recurring_arrows_image);
                                    if (recurringArrowsImage == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.recurring_arrows_image)));
                                    }
                                    ImageView dotImage = ViewBindings.findChildViewById(view, R.id.dot_image);
                                    if (dotImage == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.dot_image)));
                                    }
                                    LinearLayout timeRoot = ViewBindings.findChildViewById(view, R.id.time_root);
                                    if (timeRoot == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.time_root)));
                                    }
                                    LinearLayout tagsRoot = ViewBindings.findChildViewById(view, R.id.tags_root);
                                    if (tagsRoot == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.tags_root)));
                                    }
                                    // The tag views are checked in the order tag1, tag2, tag3,
                                    // moreTag. If several are missing, only the first absent one
                                    // is reported.
                                    TextView tag1 = ViewBindings.findChildViewById(view, R.id.tag1);
                                    if (tag1 == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.tag1)));
                                    }
                                    TextView tag2 = ViewBindings.findChildViewById(view, R.id.tag2);
                                    if (tag2 == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.tag2)));
                                    }
                                    TextView tag3 = ViewBindings.findChildViewById(view, R.id.tag3);
                                    if (tag3 == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.tag3)));
                                    }
                                    TextView moreTag = ViewBindings.findChildViewById(view, R.id.more_tag);
                                    if (moreTag == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.more_tag)));
                                    }
                                    TextView taskProgramTitle = ViewBindings.findChildViewById(view, R.id.task_program_title);
                                    if (taskProgramTitle == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.task_program_title)));
                                    }
                                    TextView taskTitle = ViewBindings.findChildViewById(view, R.id.task_title);
                                    if (taskTitle == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.task_title)));
                                    }
                                    // expandButton is the last required view; finding it completes
                                    // the second stage.
                                    FrameLayout expandButton = ViewBindings.findChildViewById(view, R.id.expand_button);
                                    if (expandButton == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(R.id.expand_button)));
                                    }
                                    // Reached only after all checks pass. The cast comes last, so
                                    // a root that is not a ConstraintLayout but has every child
                                    // present fails here with ClassCastException rather than a
                                    // missing-view error.
                                    return new TaskCardBinding((ConstraintLayout) view, checkOutMoreTasksButton, activeStarIcon, starIcon, statusIcon, scoresText, statusText, timeText, card, taskCardCover, timeIcon, taskPointsContainer, multipleStars, singleStar, pointsText, expandIcon, featuredRoot, lockedRoot, archivedRoot, kpiIcon, kpiIconSecondary, pointsIcon, taskSummary, buttonImage, cardBackground, recurringArrowsImage, dotImage, timeRoot, tagsRoot, tag1, tag2, tag3, moreTag, taskProgramTitle, taskTitle, expandButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven first-stage lookups returned null. For example, a
        // missing iv_status leaves id at R.id.iv_status, and that name ends the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * Returns the root given to bind. The class provides only bind, so this view always comes from
     * the caller.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
