/*
 * Binds the discussions screen, rooted at a CoordinatorLayout. The screen holds a communities
 * filter chip, a create button, an empty state with icon and title, a discussion list and two
 * shimmer placeholders. bind looks up eight children by id in a fixed order and passes them to the
 * private constructor. On the first id not found, it throws a NullPointerException that names that
 * id's resource. The list is exposed under two field names that point to the same RecyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscussionsBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final Chip chipCommunities;

    public final FloatingActionButton fabCreateDiscussion;

    public final ImageView emptyIcon;

    public final LinearLayout emptyState;

    public final RecyclerView discussions;

    public final ShimmerFrameLayout shimmerFilters;

    public final ShimmerFrameLayout shimmerViewContainer;

    public final TranslatableCompatTextView emptyTitle;

    /**
     * The same RecyclerView as discussions, assigned in the constructor, so either name may be
     * used.
     */
    public final RecyclerView rvDiscussions;

    private DiscussionsBinding(CoordinatorLayout root, Chip chipCommunities,
            FloatingActionButton fabCreateDiscussion, ImageView emptyIcon,
            LinearLayout emptyState, RecyclerView discussions, ShimmerFrameLayout shimmerFilters,
            ShimmerFrameLayout shimmerViewContainer, TranslatableCompatTextView emptyTitle) {
        this.root = root;
        this.chipCommunities = chipCommunities;
        this.fabCreateDiscussion = fabCreateDiscussion;
        this.emptyIcon = emptyIcon;
        this.emptyState = emptyState;
        this.discussions = discussions;
        this.shimmerFilters = shimmerFilters;
        this.shimmerViewContainer = shimmerViewContainer;
        this.emptyTitle = emptyTitle;
        // Assigned from the field just set, not from a parameter, so the two list fields can never
        // differ.
        this.rvDiscussions = this.discussions;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a CoordinatorLayout; the cast runs only after all eight lookups succeed.
     */
    public static DiscussionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.chipCommunities;
            Chip chipCommunities = ViewBindings.findChildViewById(rootView, id);
            if (chipCommunities != null) {
                id = R.id.fabCreateDiscussion;
                FloatingActionButton fabCreateDiscussion = ViewBindings.findChildViewById(rootView, id);
                if (fabCreateDiscussion != null) {
                    // Layout ids differ from field names here: ivEmptyContent becomes emptyIcon,
                    // llEmptyState becomes emptyState, and tvEmptyContentTitle becomes emptyTitle.
                    id = R.id.ivEmptyContent;
                    ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
                    if (ivEmptyContent != null) {
                        id = R.id.llEmptyState;
                        LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
                        if (llEmptyState != null) {
                            id = R.id.rvDiscussions;
                            RecyclerView rvDiscussions = ViewBindings.findChildViewById(rootView, id);
                            if (rvDiscussions != null) {
                                id = R.id.shimmerFilters;
                                ShimmerFrameLayout shimmerFilters = ViewBindings.findChildViewById(rootView, id);
                                if (shimmerFilters != null) {
                                    id = R.id.shimmerViewContainer;
                                    ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (shimmerViewContainer != null) {
                                        id = R.id.tvEmptyContentTitle;
                                        TranslatableCompatTextView tvEmptyContentTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvEmptyContentTitle != null) {
                                            return new DiscussionsBinding((CoordinatorLayout) rootView,
                                                    chipCommunities, fabCreateDiscussion, ivEmptyContent,
                                                    llEmptyState, rvDiscussions, shimmerFilters,
                                                    shimmerViewContainer, tvEmptyContentTitle);
                                        }
                                        // The outer four levels have no break, but a failed check
                                        // there still falls to the end of the labeled block with
                                        // id unchanged, so every missing id reaches the same
                                        // throw.
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                        }
                    }
                }
            }
        }
        // id holds the first id whose lookup returned null; its full resource name, such as one
        // ending in id/shimmerFilters, completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
