package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a task row. The root RelativeLayout is also exposed as taskContainer, so both fields
 * refer to the same view.
 */
public final class TaskItemBinding implements ViewBinding {
    private final RelativeLayout root;

    public final View divider;

    public final RelativeLayout nameContainer;

    public final TextView pointsCount;

    public final ImageView pointsIcon;

    public final TextView programName;

    public final RelativeLayout taskContainer;

    public final SelectableRoundedImageView taskCover;

    public final TextView taskName;

    private TaskItemBinding(RelativeLayout root, View divider, RelativeLayout nameContainer,
            TextView pointsCount, ImageView pointsIcon, TextView programName,
            RelativeLayout taskContainer, SelectableRoundedImageView taskCover, TextView taskName) {
        this.root = root;
        this.divider = divider;
        this.nameContainer = nameContainer;
        this.pointsCount = pointsCount;
        this.pointsIcon = pointsIcon;
        this.programName = programName;
        this.taskContainer = taskContainer;
        this.taskCover = taskCover;
        this.taskName = taskName;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static TaskItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // divider stays a plain View, so any view class under this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.name_container;
                RelativeLayout nameContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (nameContainer != null) {
                    id = R.id.points_count;
                    TextView pointsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (pointsCount != null) {
                        id = R.id.points_icon;
                        ImageView pointsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (pointsIcon != null) {
                            id = R.id.program_name;
                            TextView programName = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (programName != null) {
                                // taskContainer is the root itself, cast without a lookup and
                                // without updating id. A root that is not a RelativeLayout throws
                                // ClassCastException here, after the first five lookups have
                                // succeeded.
                                RelativeLayout taskContainer = (RelativeLayout) rootView;
                                id = R.id.task_cover;
                                SelectableRoundedImageView taskCover = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                if (taskCover != null) {
                                    id = R.id.task_name;
                                    TextView taskName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (taskName != null) {
                                        // taskContainer is passed as the root as well, standing in
                                        // for the usual final cast of rootView.
                                        return new TaskItemBinding(taskContainer, divider, nameContainer,
                                                pointsCount, pointsIcon, programName, taskContainer,
                                                taskCover, taskName);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only when one of the seven lookups returned null. The message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
