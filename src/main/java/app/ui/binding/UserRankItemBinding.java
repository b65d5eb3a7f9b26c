/*
 * Binds a ranking row with a navigation arrow, attribute texts, a rank text, a users count, and
 * two sets of CircleImageViews (double1 and double2, and triple1 to triple3) with their
 * RelativeLayouts. bind looks up fifteen children one at a time inside nested null checks and
 * records each ID in id, so the throw at the end can name the first one missing. Only when all
 * fifteen are found does it call the private constructor. The root is cast to ConstraintLayout
 * partway through and stored both as the private root for getRoot and as the public contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserRankItemBinding implements ViewBinding {
    /**
     * Typed as AppCompatImageView. The view at arrow_navigate must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    public final AppCompatImageView arrowNavigate;
    public final LinearLayout attributeValuesContainer;
    /**
     * avatarContainer is a child ConstraintLayout found by ID, distinct from the root held in
     * rootView and contentLayout.
     */
    public final ConstraintLayout avatarContainer;
    /**
     * double1, double2 and doubleAvatar are all required, as are triple1, triple2, triple3 and
     * tripleAvatar, so the layout must declare both sets for bind to succeed.
     */
    public final CircleImageView double1;
    public final CircleImageView double2;
    public final RelativeLayout doubleAvatar;
    public final TextView firstAttribute;

    /**
     * Same object as contentLayout; it is kept private, so getRoot is the only accessor under this
     * name.
     */
    private final ConstraintLayout rootView;
    /**
     * The bound root itself, not a child found by ID.
     */
    public final ConstraintLayout contentLayout;
    public final TextView secondAttribute;
    public final TextView thirdAttribute;
    public final CircleImageView triple1;
    public final CircleImageView triple2;
    public final CircleImageView triple3;
    public final RelativeLayout tripleAvatar;
    public final TextView userRank;
    /**
     * usersCount is the last lookup in bind, so a missing users_count is detected only after the
     * other fourteen children are found.
     */
    public final TranslatableCompatTextView usersCount;

    /**
     * Receives the root twice, first as rootView and again as contentLayout after firstAttribute,
     * matching the order of the call in bind. Many parameters share a type, so arguments swapped
     * there would still compile.
     */
    private UserRankItemBinding(final ConstraintLayout rootView,
                                final AppCompatImageView arrowNavigate,
                                final LinearLayout attributeValuesContainer,
                                final ConstraintLayout avatarContainer,
                                final CircleImageView double1,
                                final CircleImageView double2,
                                final RelativeLayout doubleAvatar,
                                final TextView firstAttribute,
                                final ConstraintLayout contentLayout,
                                final TextView secondAttribute,
                                final TextView thirdAttribute,
                                final CircleImageView triple1,
                                final CircleImageView triple2,
                                final CircleImageView triple3,
                                final RelativeLayout tripleAvatar,
                                final TextView userRank,
                                final TranslatableCompatTextView usersCount) {
        this.rootView = rootView;
        this.arrowNavigate = arrowNavigate;
        this.attributeValuesContainer = attributeValuesContainer;
        this.avatarContainer = avatarContainer;
        this.double1 = double1;
        this.double2 = double2;
        this.doubleAvatar = doubleAvatar;
        this.firstAttribute = firstAttribute;
        this.contentLayout = contentLayout;
        this.secondAttribute = secondAttribute;
        this.thirdAttribute = thirdAttribute;
        this.triple1 = triple1;
        this.triple2 = triple2;
        this.triple3 = triple3;
        this.tripleAvatar = tripleAvatar;
        this.userRank = userRank;
        this.usersCount = usersCount;
    }

    public static UserRankItemBinding bind(final View view) {
        // Holds the ID being looked up. Every step assigns it before calling findChildViewById, so
        // when a check fails and control leaves the nesting, the final throw names that exact
        // view.
        int id;
        id = R.id.arrow_navigate;
        final AppCompatImageView arrowNavigate = ViewBindings.findChildViewById(view, id);
        if (arrowNavigate != null) {
            id = R.id.attribute_values_container;
            final LinearLayout attributeValuesContainer = ViewBindings.findChildViewById(view, id);
            if (attributeValuesContainer != null) {
                id = R.id.avatar_container;
                final ConstraintLayout avatarContainer = ViewBindings.findChildViewById(view, id);
                if (avatarContainer != null) {
                    id = R.id.double1;
                    final CircleImageView double1 = ViewBindings.findChildViewById(view, id);
                    if (double1 != null) {
                        id = R.id.double2;
                        final CircleImageView double2 = ViewBindings.findChildViewById(view, id);
                        if (double2 != null) {
                            id = R.id.double_avatar;
                            final RelativeLayout doubleAvatar = ViewBindings.findChildViewById(view, id);
                            if (doubleAvatar != null) {
                                id = R.id.first_attribute;
                                final TextView firstAttribute = ViewBindings.findChildViewById(view, id);
                                if (firstAttribute != null) {
                                    // The cast sits after firstAttribute is found, so a root that
                                    // is not a ConstraintLayout throws ClassCastException only
                                    // after the first seven lookups succeed.
                                    final ConstraintLayout contentLayout = (ConstraintLayout) view;
                                    id = R.id.second_attribute;
                                    final TextView secondAttribute = ViewBindings.findChildViewById(view, id);
                                    if (secondAttribute != null) {
                                        id = R.id.third_attribute;
                                        final TextView thirdAttribute = ViewBindings.findChildViewById(view, id);
                                        if (thirdAttribute != null) {
                                            id = R.id.triple1;
                                            final CircleImageView triple1 = ViewBindings.findChildViewById(view, id);
                                            if (triple1 != null) {
                                                id = R.id.triple2;
                                                final CircleImageView triple2 = ViewBindings.findChildViewById(view, id);
                                                if (triple2 != null) {
                                                    id = R.id.triple3;
                                                    final CircleImageView triple3 = ViewBindings.findChildViewById(view, id);
                                                    if (triple3 != null) {
                                                        id = R.id.triple_avatar;
                                                        final RelativeLayout tripleAvatar = ViewBindings.findChildViewById(view, id);
                                                        if (tripleAvatar != null) {
                                                            id = R.id.user_rank;
                                                            final TextView userRank = ViewBindings.findChildViewById(view, id);
                                                            if (userRank != null) {
                                                                id = R.id.users_count;
                                                                final TranslatableCompatTextView usersCount = ViewBindings.findChildViewById(view, id);
                                                                if (usersCount != null) {
                                                                    // contentLayout fills both the rootView and the
                                                                    // contentLayout parameters.
                                                                    return new UserRankItemBinding(contentLayout,
                                                                            arrowNavigate,
                                                                            attributeValuesContainer, avatarContainer,
                                                                            double1, double2, doubleAvatar,
                                                                            firstAttribute, contentLayout,
                                                                            secondAttribute, thirdAttribute, triple1,
                                                                            triple2, triple3, tripleAvatar,
                                                                            userRank, usersCount);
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
                    }
                }
            }
        }
        // For example, if triple2 is missing, triple1 was already found, id holds R.id.triple2,
        // and the exception message ends with that resource's name.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the view bind received, which is the same object as contentLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
