/*
 * Binds a suggested-task row rooted at a RelativeLayout and offers inflate helpers that create the
 * row and bind it in one call. bind finds seven children inside a labeled block that reports the
 * first absent id. It then checks four more, each of which throws on its own. The root doubles as
 * taskContainer, and taskTitle aliases taskName, so some fields share objects. inflate always
 * inflates detached, attaches manually if asked, and then delegates to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

public final class TaskItemBinding implements ViewBinding {
    /**
     * The row's RelativeLayout, the same object stored in taskContainer.
     */
    private final RelativeLayout root;

    public final View divider;

    public final RelativeLayout nameContainer;

    public final TextView pointsCount;

    public final ImageView pointsIcon;

    public final TextView programName;

    /**
     * Not a child lookup: bind casts the root and stores it here, so it equals root.
     */
    public final RelativeLayout taskContainer;

    public final SelectableRoundedImageView taskCover;

    public final TextView taskName;

    public final TextView summary;

    public final ImageView taskStatusIcon;

    public final RelativeLayout taskStatusIconContainer;

    public final TranslatableCompatTextView taskTransitionButton;

    /**
     * Set from taskName in the constructor, so both fields always refer to the same TextView.
     */
    public final TextView taskTitle;

    /**
     * Private; thirteen arguments, with the root passed both as root and as taskContainer.
     */
    private TaskItemBinding(RelativeLayout root, View divider, RelativeLayout nameContainer,
            TextView pointsCount, ImageView pointsIcon, TextView programName,
            RelativeLayout taskContainer, SelectableRoundedImageView taskCover, TextView taskName,
            TextView summary,
            ImageView taskStatusIcon,
            RelativeLayout taskStatusIconContainer,
            TranslatableCompatTextView taskTransitionButton) {
        this.root = root;
        this.divider = divider;
        this.nameContainer = nameContainer;
        this.pointsCount = pointsCount;
        this.pointsIcon = pointsIcon;
        this.programName = programName;
        this.taskContainer = taskContainer;
        this.taskCover = taskCover;
        this.taskName = taskName;
        this.summary = summary;
        this.taskStatusIcon = taskStatusIcon;
        this.taskStatusIconContainer = taskStatusIconContainer;
        this.taskTransitionButton = taskTransitionButton;
        // Assigned after taskName is set, so it copies the reference and not a null.
        this.taskTitle = this.taskName;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the row gets no parent-derived layout params until it is added
     * somewhere.
     */
    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is then called on it.
     */
    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so that the inflater can use it to build
        // layout params while returning the row itself; attaching is left to the next step.
        View root = inflater.inflate(R.layout.item_suggested_user_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing all eleven ids; a missing view throws
     * NullPointerException naming it.
     */
    public static TaskItemBinding bind(View rootView) {
        int id;
        // Only the first seven checks run inside this label; once task_name is found, the
        // remaining checks throw directly instead of breaking out.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.name_container;
                RelativeLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
                if (nameContainer != null) {
                    id = R.id.points_count;
                    TextView pointsCount = ViewBindings.findChildViewById(rootView, id);
                    if (pointsCount != null) {
                        id = R.id.points_icon;
                        ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
                        if (pointsIcon != null) {
                            id = R.id.program_name;
                            TextView programName = ViewBindings.findChildViewById(rootView, id);
                            if (programName != null) {
                                // Cast before the task_cover lookup, so a root of another type
                                // throws ClassCastException even if later views are missing.
                                RelativeLayout taskContainer = (RelativeLayout) rootView;
                                id = R.id.task_cover;
                                SelectableRoundedImageView taskCover = ViewBindings.findChildViewById(rootView, id);
                                if (taskCover != null) {
                                    id = R.id.task_name;
                                    TextView taskName = ViewBindings.findChildViewById(rootView, id);
                                    if (taskName != null) {
                                        // From here on each view is checked by its own literal id,
                                        // so the shared id variable still holds task_name and is
                                        // not used for these messages.
                                        TextView summary = ViewBindings.findChildViewById(rootView, R.id.summary);
                                        if (summary == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(rootView.getResources().getResourceName(R.id.summary)));
                                        }
                                        // The four inline checks run in the order summary, status
                                        // icon, status icon container, transition button; the
                                        // first absent one decides the message.
                                        ImageView taskStatusIcon = ViewBindings.findChildViewById(rootView, R.id.task_status_icon);
                                        if (taskStatusIcon == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(rootView.getResources().getResourceName(R.id.task_status_icon)));
                                        }
                                        RelativeLayout taskStatusIconContainer = ViewBindings.findChildViewById(rootView, R.id.task_status_icon_container);
                                        if (taskStatusIconContainer == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(rootView.getResources().getResourceName(R.id.task_status_icon_container)));
                                        }
                                        TranslatableCompatTextView taskTransitionButton = ViewBindings.findChildViewById(rootView, R.id.task_transition_button);
                                        if (taskTransitionButton == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(rootView.getResources().getResourceName(R.id.task_transition_button)));
                                        }
                                        // taskContainer is passed twice, once as root and once as
                                        // the field of the same name.
                                        return new TaskItemBinding(taskContainer, divider, nameContainer,
                                                pointsCount, pointsIcon, programName, taskContainer,
                                                taskCover, taskName, summary, taskStatusIcon, taskStatusIconContainer, taskTransitionButton);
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
        // Reached only from the first seven lookups, with id holding the absent one, for example
        // points_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
