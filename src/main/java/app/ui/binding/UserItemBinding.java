/*
 * Binds one head-count user row rooted at a ConstraintLayout, holding an avatar, a check mark, a
 * divider, a dollar icon, a full name and a progress text. inflate creates the row from its layout
 * and delegates to bind. bind finds the six children in a fixed order and throws a
 * NullPointerException naming the first absent id. The avatar is exposed under two field names
 * that point to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CircleImageView avatar;

    public final ImageView checkMark;

    public final View divider;

    public final ImageView dollarIcon;

    public final TextView fullName;

    public final TextView progress;

    /**
     * The same CircleImageView as avatar; the constructor copies that reference.
     */
    public final CircleImageView userAvatar;

    private UserItemBinding(ConstraintLayout root, CircleImageView avatar, ImageView checkMark,
            View divider, ImageView dollarIcon, TextView fullName, TextView progress) {
        this.root = root;
        this.avatar = avatar;
        this.checkMark = checkMark;
        this.divider = divider;
        this.dollarIcon = dollarIcon;
        this.fullName = fullName;
        this.progress = progress;
        // Reads the field set above, so userAvatar and avatar always match.
        this.userAvatar = this.avatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Creates a detached row with no parent, so no parent-derived layout params are applied.
     */
    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the row is added to it after
     * inflation.
     */
    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always receives the row's own root rather than
        // the parent, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_headcount_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout with all six ids below; the cast only happens once every
     * lookup has succeeded.
     */
    public static UserItemBinding bind(View rootView) {
        int id;
        // Lookups nest in order, so with several views absent the message names the earliest:
        // avatar, then check_mark, divider, dollar_icon, full_name and progress.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.check_mark;
                ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
                if (checkMark != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.dollar_icon;
                        ImageView dollarIcon = ViewBindings.findChildViewById(rootView, id);
                        if (dollarIcon != null) {
                            id = R.id.full_name;
                            TextView fullName = ViewBindings.findChildViewById(rootView, id);
                            if (fullName != null) {
                                id = R.id.progress;
                                TextView progress = ViewBindings.findChildViewById(rootView, id);
                                if (progress != null) {
                                    // Six children plus the root; the alias field is filled by the
                                    // constructor, not here.
                                    return new UserItemBinding((ConstraintLayout) rootView, avatar,
                                            checkMark, divider, dollarIcon, fullName, progress);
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
        // id is left at the failed lookup, and its resource name, such as one ending in
        // id/dollar_icon, completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
