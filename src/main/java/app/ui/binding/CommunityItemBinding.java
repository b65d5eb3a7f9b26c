/*
 * Wraps one community search row and holds typed references to its child views, so callers read
 * fields instead of searching the view tree. inflate creates the row from the
 * include_item_search_community layout and hands it to bind. bind looks up every child by ID,
 * throws NullPointerException naming the first ID it cannot find, and only then calls the private
 * constructor. The constructor also points several extra public fields at views already found, so
 * the same view can be reached under more than one name. getRoot returns the row's outer
 * ConstraintLayout, which is the view passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;

public final class CommunityItemBinding implements ViewBinding {
    public final ImageView arrowNavigate;
    public final CircleImageView avatar;
    public final RelativeLayout avatarContainer;
    public final ConstraintLayout bottomContainer;
    public final ImageView innerStroke;
    public final AppCompatImageView leaderIcon;

    /**
     * The view that bind received, cast to ConstraintLayout; it is kept private and exposed only
     * through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView pointsLabel;
    public final TextView rankLabel;
    public final AppCompatImageView starIcon;
    public final TextView title;
    public final TextView userFullName;

    /**
     * This field and the ones down to itemContainer are found in the second stage of bind, where
     * each lookup has its own immediate null check.
     */
    public final TextView tvGroup;

    public final TranslatableCompatTextView tvMembers;

    public final TranslatableMaterialButton btnCommunityAction;

    public final TranslatableMaterialButton btnLeaveCommunity;

    public final ProgressBar progressCommunityAction;

    public final ProgressBar progressLeaveCommunity;

    public final ConstraintLayout itemContainer;

    /**
     * This field and the seven after it are not separate views. The constructor sets each to a
     * view already held in another field, so ivAvatar, ivBackground and communityCover, for
     * example, all refer to the same object as avatar.
     */
    public final ImageView arrowNavigateToCommunity;

    public final CircleImageView ivAvatar;

    public final CircleImageView ivBackground;

    public final CircleImageView communityCover;

    public final TextView tvTitle;

    public final TextView communityText;

    public final TextView groupTitle;

    public final TextView communityLabel;

    /**
     * Takes the nineteen views found by bind, root first. It performs no null checks itself, so
     * every argument must already be non-null, which bind guarantees before calling it.
     */
    private CommunityItemBinding(final ConstraintLayout rootView,
                                 final ImageView arrowNavigate,
                                 final CircleImageView avatar,
                                 final RelativeLayout avatarContainer,
                                 final ConstraintLayout bottomContainer,
                                 final ImageView innerStroke,
                                 final AppCompatImageView leaderIcon,
                                 final TextView pointsLabel,
                                 final TextView rankLabel,
                                 final AppCompatImageView starIcon,
                                 final TextView title,
                                 final TextView userFullName,
            TextView tvGroup,
            TranslatableCompatTextView tvMembers,
            TranslatableMaterialButton btnCommunityAction,
            TranslatableMaterialButton btnLeaveCommunity,
            ProgressBar progressCommunityAction,
            ProgressBar progressLeaveCommunity,
            ConstraintLayout itemContainer) {
        this.rootView = rootView;
        this.arrowNavigate = arrowNavigate;
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.bottomContainer = bottomContainer;
        this.innerStroke = innerStroke;
        this.leaderIcon = leaderIcon;
        this.pointsLabel = pointsLabel;
        this.rankLabel = rankLabel;
        this.starIcon = starIcon;
        this.title = title;
        this.userFullName = userFullName;
        this.tvGroup = tvGroup;
        this.tvMembers = tvMembers;
        this.btnCommunityAction = btnCommunityAction;
        this.btnLeaveCommunity = btnLeaveCommunity;
        this.progressCommunityAction = progressCommunityAction;
        this.progressLeaveCommunity = progressLeaveCommunity;
        this.itemContainer = itemContainer;
        // Each alias copies a field assigned above, so these lines must stay after those
        // assignments. tvTitle and communityText, for example, end up as the same TextView as
        // title, and setting text through either one changes that single view.
        this.arrowNavigateToCommunity = this.arrowNavigate;
        this.ivAvatar = this.avatar;
        this.ivBackground = this.avatar;
        this.communityCover = this.avatar;
        this.tvTitle = this.title;
        this.communityText = this.title;
        this.groupTitle = this.tvGroup;
        this.communityLabel = this.tvGroup;
    }

    /**
     * Inflates without a parent: the row is created with a null parent and is not attached, so the
     * caller must add getRoot to a container itself.
     */
    @NonNull
    public static CommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned root is the row itself rather
        // than the parent; attaching, when asked, is done by hand on the next lines. A non-null
        // parent is still used by the inflater to build layout params.
        View root = inflater.inflate(R.layout.include_item_search_community, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by ID under the given view and returns a binding only if every
     * one is found. The view itself must be a ConstraintLayout, or the cast at construction throws
     * ClassCastException.
     */
    public static CommunityItemBinding bind(final View view) {
        // Holds the ID of the lookup in progress during the nested stage. When a check fails,
        // control falls out of the nesting and the final throw uses this value to name exactly
        // that ID.
        int id;
        id = R.id.arrow_navigate_to_community;
        final ImageView arrowNavigate = ViewBindings.findChildViewById(view, id);
        if (arrowNavigate != null) {
            id = R.id.avatar;
            final CircleImageView avatar = ViewBindings.findChildViewById(view, id);
            if (avatar != null) {
                id = R.id.avatar_container;
                final RelativeLayout avatarContainer = ViewBindings.findChildViewById(view, id);
                if (avatarContainer != null) {
                    id = R.id.bottom_container;
                    final ConstraintLayout bottomContainer = ViewBindings.findChildViewById(view, id);
                    if (bottomContainer != null) {
                        id = R.id.inner_stroke;
                        final ImageView innerStroke = ViewBindings.findChildViewById(view, id);
                        if (innerStroke != null) {
                            id = R.id.leader_icon;
                            final AppCompatImageView leaderIcon = ViewBindings.findChildViewById(view, id);
                            if (leaderIcon != null) {
                                id = R.id.points_label;
                                final TextView pointsLabel = ViewBindings.findChildViewById(view, id);
                                if (pointsLabel != null) {
                                    id = R.id.rank_label;
                                    final TextView rankLabel = ViewBindings.findChildViewById(view, id);
                                    if (rankLabel != null) {
                                        id = R.id.star_icon;
                                        final AppCompatImageView starIcon = ViewBindings.findChildViewById(view, id);
                                        if (starIcon != null) {
                                            // The title ID comes from the butterknife library's R
                                            // class, not from the app's R class used for every
                                            // other lookup in this method.
                                            id = butterknife.R.id.title;
                                            final TextView title = ViewBindings.findChildViewById(view, id);
                                            if (title != null) {
                                                id = R.id.user_full_name;
                                                final TextView userFullName = ViewBindings.findChildViewById(view, id);
                                                if (userFullName != null) {
                                                    // From here each missing view throws at once with
                                                    // its own resource name, and the shared id variable
                                                    // is no longer updated. A failure past this point
                                                    // therefore never reaches the throw at the end of
                                                    // bind.
                                                    TextView tvGroup = ViewBindings.findChildViewById(view, R.id.tv_group);
                                                    if (tvGroup == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(R.id.tv_group)));
                                                    }
                                                    TranslatableCompatTextView tvMembers = ViewBindings.findChildViewById(view, R.id.tv_members);
                                                    if (tvMembers == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(R.id.tv_members)));
                                                    }
                                                    TranslatableMaterialButton btnCommunityAction = ViewBindings.findChildViewById(view, R.id.btn_community_action);
                                                    if (btnCommunityAction == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(R.id.btn_community_action)));
                                                    }
                                                    TranslatableMaterialButton btnLeaveCommunity = ViewBindings.findChildViewById(view, R.id.btn_leave_community);
                                                    if (btnLeaveCommunity == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(R.id.btn_leave_community)));
                                                    }
                                                    ProgressBar progressCommunityAction = ViewBindings.findChildViewById(view, R.id.progress_community_action);
                                                    if (progressCommunityAction == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(R.id.progress_community_action)));
                                                    }
                                                    ProgressBar progressLeaveCommunity = ViewBindings.findChildViewById(view, R.id.progress_leave_community);
                                                    if (progressLeaveCommunity == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(R.id.progress_leave_community)));
                                                    }
                                                    ConstraintLayout itemContainer = ViewBindings.findChildViewById(view, R.id.item_container);
                                                    if (itemContainer == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(R.id.item_container)));
                                                    }
                                                    // Reached only when all eighteen children were
                                                    // found; the root argument is the bound view itself,
                                                    // cast to ConstraintLayout.
                                                    return new CommunityItemBinding((ConstraintLayout) view,
                                                            arrowNavigate, avatar,
                                                            avatarContainer, bottomContainer, innerStroke, leaderIcon,
                                                            pointsLabel, rankLabel, starIcon, title,
                                                            userFullName, tvGroup, tvMembers, btnCommunityAction, btnLeaveCommunity, progressCommunityAction, progressLeaveCommunity, itemContainer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from the nested stage, when one of its first eleven lookups returned null.
        // getResourceName turns the stored id into a name in package:type/entry form for the
        // exception message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * Returns the same ConstraintLayout that bind received. A caller that used inflate with
     * attachToParent false adds this view to a container.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
