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

/**
 * Binding for a task card whose root is a ConstraintLayout. All seven child views are required, so
 * an instance only exists when every one of them was found.
 */
public final class TaskCardBinding implements ViewBinding {
    public final TranslatableMaterialButton checkOutMoreTasksButton;
    public final ImageView activeStarIcon;
    public final ImageView starIcon;
    public final ImageView statusIcon;
    public final TextView scoresText;

    private final ConstraintLayout rootView;
    public final TranslatableCompatTextView statusText;
    public final TranslatableCompatTextView timeText;

    private TaskCardBinding(final ConstraintLayout rootView,
                            final TranslatableMaterialButton checkOutMoreTasksButton,
                            final ImageView activeStarIcon, final ImageView starIcon,
                            final ImageView statusIcon, final TextView scoresText,
                            final TranslatableCompatTextView statusText,
                            final TranslatableCompatTextView timeText) {
        this.rootView = rootView;
        this.checkOutMoreTasksButton = checkOutMoreTasksButton;
        this.activeStarIcon = activeStarIcon;
        this.starIcon = starIcon;
        this.statusIcon = statusIcon;
        this.scoresText = scoresText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    /**
     * Looks up the children in a fixed order and stops at the first null result. id is reassigned
     * before each lookup, so after a failure it still holds the id of the missing view. The
     * exception then names that resource. A child of the wrong class throws ClassCastException at
     * its cast instead.
     */
    public static TaskCardBinding bind(final View view) {
        int id;
        id = R.id.btn_check_out_more_tasks;
        final TranslatableMaterialButton checkOutMoreTasksButton = (TranslatableMaterialButton) ViewBindings.findChildViewById(view, id);
        if (checkOutMoreTasksButton != null) {
            id = R.id.iv_active_star;
            final ImageView activeStarIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (activeStarIcon != null) {
                id = R.id.iv_star;
                final ImageView starIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (starIcon != null) {
                    id = R.id.iv_status;
                    final ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (statusIcon != null) {
                        id = R.id.tv_scores;
                        final TextView scoresText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (scoresText != null) {
                            id = R.id.tv_status;
                            final TranslatableCompatTextView statusText = (TranslatableCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (statusText != null) {
                                id = R.id.tv_time;
                                final TranslatableCompatTextView timeText = (TranslatableCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (timeText != null) {
                                    // The root is cast only after every child was found. A root
                                    // that is not a ConstraintLayout therefore throws
                                    // ClassCastException only when no child is missing.
                                    return new TaskCardBinding((ConstraintLayout) view, checkOutMoreTasksButton, activeStarIcon, starIcon, statusIcon, scoresText, statusText, timeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id is the last one assigned, which is the
        // missing view's id.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
