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

/**
 * Binding for a community item with eleven required children. The root is cast only when the
 * instance is built.
 */
public final class CommunityItemBinding implements ViewBinding {
    public final ImageView arrowNavigate;
    public final CircleImageView avatar;
    public final RelativeLayout avatarContainer;
    public final ConstraintLayout bottomContainer;
    public final ImageView innerStroke;
    public final AppCompatImageView leaderIcon;

    private final ConstraintLayout rootView;
    public final TextView pointsLabel;
    public final TextView rankLabel;
    public final AppCompatImageView starIcon;
    public final TextView title;
    public final TextView userFullName;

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
                                 final TextView userFullName) {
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
    }

    /**
     * Children are checked in a fixed order, and the first null ends the chain. id is updated
     * before each lookup, so the NullPointerException names the first missing view. A child of
     * another class fails its cast with ClassCastException.
     */
    public static CommunityItemBinding bind(final View view) {
        int id;
        id = R.id.arrow_navigate_to_community;
        final ImageView arrowNavigate = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrowNavigate != null) {
            id = R.id.avatar;
            final CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (avatar != null) {
                // Here avatar_container is read as a RelativeLayout. UserRankItemBinding reads the
                // same id as a ConstraintLayout, so the two layouts must differ in that view's
                // type.
                id = R.id.avatar_container;
                final RelativeLayout avatarContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (avatarContainer != null) {
                    id = R.id.bottom_container;
                    final ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (bottomContainer != null) {
                        id = R.id.inner_stroke;
                        final ImageView innerStroke = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (innerStroke != null) {
                            id = R.id.leader_icon;
                            final AppCompatImageView leaderIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (leaderIcon != null) {
                                id = R.id.points_label;
                                final TextView pointsLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                if (pointsLabel != null) {
                                    id = R.id.rank_label;
                                    final TextView rankLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (rankLabel != null) {
                                        id = R.id.star_icon;
                                        final AppCompatImageView starIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (starIcon != null) {
                                            // This id is taken from butterknife.R rather than the
                                            // app's R, unlike every other id in this class. The
                                            // layout's title view must carry that id.
                                            id = butterknife.R.id.title;
                                            final TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (title != null) {
                                                id = R.id.user_full_name;
                                                final TextView userFullName = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (userFullName != null) {
                                                    // Cast after all eleven children were found. A root
                                                    // that is not a ConstraintLayout throws
                                                    // ClassCastException here.
                                                    return new CommunityItemBinding((ConstraintLayout) view,
                                                            arrowNavigate, avatar,
                                                            avatarContainer, bottomContainer, innerStroke, leaderIcon,
                                                            pointsLabel, rankLabel, starIcon, title,
                                                            userFullName);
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
        // Only a null lookup reaches this point, with id holding the missing view's id.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
