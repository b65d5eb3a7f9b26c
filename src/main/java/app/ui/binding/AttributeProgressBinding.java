/*
 * Holds typed references to the seven views of a ConstraintLayout-rooted attribute progress row,
 * found once so callers avoid repeated id lookups. The static bind method is the only way to build
 * an instance. It checks each required child in a fixed order and passes them all to the private
 * constructor. On the first child not found, it converts that id to its resource name and throws a
 * NullPointerException naming it. getRoot returns the same layout that bind was given, so each
 * binding is tied to exactly one inflated row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttributeProgressBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; it is kept private and exposed only
     * through getRoot.
     */
    private final ConstraintLayout root;

    public final CircleImageView attrIcon;

    public final RelativeLayout attrIconContainer;

    public final TextView attrName;

    public final CircularProgressIndicator circleProgress;

    public final ProgressBar customAttributeProgressBar;

    public final ImageView monthAchievedIcon;

    public final TextView progressValue;

    /**
     * Private, so every instance comes from bind, which only calls this after all seven lookups
     * have returned non-null views.
     */
    private AttributeProgressBinding(ConstraintLayout root, CircleImageView attrIcon,
            RelativeLayout attrIconContainer, TextView attrName,
            CircularProgressIndicator circleProgress, ProgressBar customAttributeProgressBar,
            ImageView monthAchievedIcon, TextView progressValue) {
        this.root = root;
        this.attrIcon = attrIcon;
        this.attrIconContainer = attrIconContainer;
        this.attrName = attrName;
        this.circleProgress = circleProgress;
        this.customAttributeProgressBar = customAttributeProgressBar;
        this.monthAchievedIcon = monthAchievedIcon;
        this.progressValue = progressValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds the binding from an already inflated row; rootView must be a ConstraintLayout or the
     * cast at the end throws ClassCastException, and every id below must resolve to a child.
     */
    public static AttributeProgressBinding bind(View rootView) {
        // Tracks the id being looked up; a failed lookup leaves the labeled block with this still
        // set, so the message after the block names exactly the missing view.
        int id;
        // Each lookup nests inside the previous success, so this order is also the order in which
        // absences are reported: if both attr_icon and attr_name are absent, only attr_icon is
        // named.
        missingId: {
            id = R.id.attr_icon;
            CircleImageView attrIcon = ViewBindings.findChildViewById(rootView, id);
            if (attrIcon != null) {
                id = R.id.attr_icon_container;
                RelativeLayout attrIconContainer = ViewBindings.findChildViewById(rootView, id);
                if (attrIconContainer != null) {
                    id = R.id.attr_name;
                    TextView attrName = ViewBindings.findChildViewById(rootView, id);
                    if (attrName != null) {
                        id = R.id.circle_progress;
                        CircularProgressIndicator circleProgress = ViewBindings.findChildViewById(rootView, id);
                        if (circleProgress != null) {
                            id = R.id.custom_attribute_progress_bar;
                            ProgressBar customAttributeProgressBar = ViewBindings.findChildViewById(rootView, id);
                            if (customAttributeProgressBar != null) {
                                id = R.id.month_achieved_icon;
                                ImageView monthAchievedIcon = ViewBindings.findChildViewById(rootView, id);
                                if (monthAchievedIcon != null) {
                                    id = R.id.progress_value;
                                    TextView progressValue = ViewBindings.findChildViewById(rootView, id);
                                    if (progressValue != null) {
                                        // The root cast happens only after all lookups succeed, so
                                        // a missing child is reported before a wrong root type is.
                                        return new AttributeProgressBinding((ConstraintLayout) rootView,
                                                attrIcon, attrIconContainer, attrName, circleProgress,
                                                customAttributeProgressBar, monthAchievedIcon, progressValue);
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
        // Reached only through a break; getResourceName turns the numeric id into its full name,
        // for example one ending in id/progress_value, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
