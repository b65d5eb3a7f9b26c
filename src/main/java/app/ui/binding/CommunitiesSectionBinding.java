/*
 * Binds a communities section: a ConstraintLayout with a title, a "see all" label, a RecyclerView
 * of communities and an included empty-state layout. bind first finds the included layout and
 * builds its own CommunitiesEmptyStateBinding. It then finds the remaining three children in
 * order. A missing id ends the search and is reported by resource name through a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunitiesSectionBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * A nested binding for the included empty-state layout rather than a plain view; its views are
     * reached through this object.
     */
    public final CommunitiesEmptyStateBinding emptyView;

    public final RecyclerView communities;

    public final TranslatableCompatTextView seeAll;

    public final TextView title;

    private CommunitiesSectionBinding(ConstraintLayout root, CommunitiesEmptyStateBinding emptyView,
            RecyclerView communities, TranslatableCompatTextView seeAll, TextView title) {
        this.root = root;
        this.emptyView = emptyView;
        this.communities = communities;
        this.seeAll = seeAll;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CommunitiesSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            // The include is looked up as a plain View and only then handed to the nested binding.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                // Built right away, ahead of the other lookups, so anything it throws comes out of
                // this bind before rvCommunities, tvSeeAll or tvTitle are checked.
                CommunitiesEmptyStateBinding binding_emptyView = CommunitiesEmptyStateBinding.bind(emptyView);
                id = R.id.rvCommunities;
                RecyclerView communities = ViewBindings.findChildViewById(rootView, id);
                if (communities != null) {
                    id = R.id.tvSeeAll;
                    TranslatableCompatTextView seeAll = ViewBindings.findChildViewById(rootView, id);
                    if (seeAll != null) {
                        id = R.id.tvTitle;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new CommunitiesSectionBinding((ConstraintLayout) rootView, binding_emptyView,
                                    communities, seeAll, title);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached when any of the four ids is absent; id still holds that one, so the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
