/*
 * Binds a community member row. bind looks up nine child views by ID under the given root, stops
 * at the first missing one and throws NullPointerException with that ID's resource name; only when
 * all are present does it call the private constructor. The root is cast to ConstraintLayout and
 * stored twice: as the private root returned by getRoot and as the public contentLayout. The class
 * offers only bind, so the caller must supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityMemberBinding implements ViewBinding {
    public final LinearLayout attributeValuesContainer;
    public final CircleImageView avatar;
    public final TextView community;
    public final TextView firstAttribute;

    /**
     * Same object as contentLayout; this private copy is what getRoot returns.
     */
    private final ConstraintLayout rootView;
    public final TextView name;
    /**
     * Not a child view: it is the root passed to bind, cast to ConstraintLayout, so layout changes
     * made through it apply to the whole row.
     */
    public final ConstraintLayout contentLayout;
    public final TextView secondAttribute;
    public final LinearLayout textContainer;
    public final TextView thirdAttribute;
    public final TextView userRank;

    /**
     * Receives the root twice, as rootView and as contentLayout, along with the nine children in
     * the order bind finds them.
     */
    private CommunityMemberBinding(final ConstraintLayout rootView,
                                   final LinearLayout attributeValuesContainer,
                                   final CircleImageView avatar,
                                   final TextView community,
                                   final TextView firstAttribute,
                                   final TextView name,
                                   final ConstraintLayout contentLayout,
                                   final TextView secondAttribute,
                                   final LinearLayout textContainer,
                                   final TextView thirdAttribute,
                                   final TextView userRank) {
        this.rootView = rootView;
        this.attributeValuesContainer = attributeValuesContainer;
        this.avatar = avatar;
        this.community = community;
        this.firstAttribute = firstAttribute;
        this.name = name;
        this.contentLayout = contentLayout;
        this.secondAttribute = secondAttribute;
        this.textContainer = textContainer;
        this.thirdAttribute = thirdAttribute;
        this.userRank = userRank;
    }

    public static CommunityMemberBinding bind(final View view) {
        // Tracks the ID currently being looked up. After any null check fails and control leaves
        // the nested blocks, the throw at the end reports the view that was missing.
        int id;
        id = R.id.attribute_values_container;
        final LinearLayout attributeValuesContainer = ViewBindings.findChildViewById(view, id);
        if (attributeValuesContainer != null) {
            id = R.id.avatar;
            final CircleImageView avatar = ViewBindings.findChildViewById(view, id);
            if (avatar != null) {
                id = R.id.community;
                final TextView community = ViewBindings.findChildViewById(view, id);
                if (community != null) {
                    id = R.id.first_attribute;
                    final TextView firstAttribute = ViewBindings.findChildViewById(view, id);
                    if (firstAttribute != null) {
                        id = R.id.name;
                        final TextView name = ViewBindings.findChildViewById(view, id);
                        if (name != null) {
                            // The cast sits between lookups, after name is found. If the root is
                            // not a ConstraintLayout, this throws ClassCastException rather than
                            // the missing-view exception, and only once the first five lookups
                            // have succeeded.
                            final ConstraintLayout contentLayout = (ConstraintLayout) view;
                            id = R.id.second_attribute;
                            final TextView secondAttribute = ViewBindings.findChildViewById(view, id);
                            if (secondAttribute != null) {
                                id = R.id.text_container;
                                final LinearLayout textContainer = ViewBindings.findChildViewById(view, id);
                                if (textContainer != null) {
                                    id = R.id.third_attribute;
                                    final TextView thirdAttribute = ViewBindings.findChildViewById(view, id);
                                    if (thirdAttribute != null) {
                                        id = R.id.user_rank;
                                        final TextView userRank = ViewBindings.findChildViewById(view, id);
                                        if (userRank != null) {
                                            // contentLayout is passed both as the root and as the
                                            // contentLayout parameter.
                                            return new CommunityMemberBinding(contentLayout,
                                                    attributeValuesContainer, avatar, community,
                                                    firstAttribute, name, contentLayout, secondAttribute,
                                                    textContainer, thirdAttribute, userRank);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if second_attribute is absent, id still holds R.id.second_attribute here,
        // and the message ends with that resource's name.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * Returns the bound root, which is the same view as contentLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
