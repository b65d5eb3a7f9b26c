/*
 * Binds a dashboard entry whose root is a ConstraintLayout holding an arrow ImageView, a dashboard
 * icon, three further ShapeableImageViews and two translatable text views. bind casts the root
 * first, then looks up seven children by ID in a fixed order and throws NullPointerException
 * naming the first one not found. All seven must exist before the private constructor runs. The
 * constructor also exposes the start, mid and end icons under second names: ivStart, ivMid and
 * ivEnd.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardItemBinding implements ViewBinding {
    public final ImageView arrowIcon;
    public final ShapeableImageView dashboardIcon;
    public final ShapeableImageView endIcon;
    public final ShapeableImageView midIcon;

    private final ConstraintLayout rootView;
    public final ShapeableImageView startIcon;
    public final TranslatableCompatTextView countText;
    public final TranslatableCompatTextView dashboardText;

    /**
     * The root itself, not a child: bind passes the same cast view for both rootView and
     * container.
     */
    public final ConstraintLayout container;

    /**
     * ivEnd, ivMid and ivStart refer to the same objects as endIcon, midIcon and startIcon; they
     * hold no views of their own.
     */
    public final ShapeableImageView ivEnd;

    public final ShapeableImageView ivMid;

    public final ShapeableImageView ivStart;

    private DashboardItemBinding(final ConstraintLayout rootView, final ConstraintLayout container,
                                 final ImageView arrowIcon, final ShapeableImageView dashboardIcon,
                                 final ShapeableImageView endIcon, final ShapeableImageView midIcon,
                                 final ShapeableImageView startIcon,
                                 final TranslatableCompatTextView countText,
                                 final TranslatableCompatTextView dashboardText) {
        this.rootView = rootView;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.dashboardIcon = dashboardIcon;
        this.endIcon = endIcon;
        this.midIcon = midIcon;
        this.startIcon = startIcon;
        this.countText = countText;
        this.dashboardText = dashboardText;
        // These lines copy fields assigned above, so they must stay after the endIcon, midIcon and
        // startIcon assignments.
        this.ivEnd = this.endIcon;
        this.ivMid = this.midIcon;
        this.ivStart = this.startIcon;
    }

    public static DashboardItemBinding bind(final View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if every child exists.
        final ConstraintLayout container = (ConstraintLayout) view;
        // Holds the ID of the last lookup tried. When a null check fails, the nested blocks are
        // skipped and the final throw uses this value to name the missing view.
        int id;
        id = R.id.ivArrow;
        final ImageView arrowIcon = ViewBindings.findChildViewById(view, id);
        if (arrowIcon != null) {
            id = R.id.ivDashboardIcon;
            final ShapeableImageView dashboardIcon = ViewBindings.findChildViewById(view, id);
            if (dashboardIcon != null) {
                id = R.id.ivEnd;
                final ShapeableImageView endIcon = ViewBindings.findChildViewById(view, id);
                if (endIcon != null) {
                    id = R.id.ivMid;
                    final ShapeableImageView midIcon = ViewBindings.findChildViewById(view, id);
                    if (midIcon != null) {
                        id = R.id.ivStart;
                        final ShapeableImageView startIcon = ViewBindings.findChildViewById(view, id);
                        if (startIcon != null) {
                            id = R.id.tvCount;
                            final TranslatableCompatTextView countText = ViewBindings.findChildViewById(view, id);
                            if (countText != null) {
                                id = R.id.tvDashboard;
                                final TranslatableCompatTextView dashboardText = ViewBindings.findChildViewById(view, id);
                                if (dashboardText != null) {
                                    // The same container is passed as both the root and the
                                    // container.
                                    return new DashboardItemBinding(container,
                                            container,
                                            arrowIcon, dashboardIcon,
                                            endIcon, midIcon, startIcon,
                                            countText, dashboardText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivMid is missing, id still holds R.id.ivMid, and that resource's name
        // ends the exception message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
