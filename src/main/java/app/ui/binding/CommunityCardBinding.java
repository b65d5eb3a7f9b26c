/*
 * Wraps an inflated community card layout so callers reach its views through typed final fields
 * instead of repeated lookups. The static bind method is the only factory. It takes an already
 * inflated root, finds nine child views by id in a fixed order and fails fast on the first one
 * that is absent, then hands all of them to the private constructor. Two extra fields point at
 * views already held under other names, so each pair reads and writes the same widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.yanbal.android.maya.pe.R;

/**
 * Provides type-safe access to community card views.
 */
public final class CommunityCardBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind and returned unchanged by getRoot; the binding never
     * inflates, reattaches or detaches it.
     */
    private final ConstraintLayout rootView;

    public final TranslatableMaterialButton btnCommunityAction;
    public final TranslatableMaterialButton btnMembers;
    public final TranslatableMaterialButton btnShowMore;
    public final SelectableRoundedImageView avatar;
    public final ImageView cover;
    public final CircularProgressIndicator progressIndicator;
    public final TextView description;
    public final TextView groupName;
    public final TextView title;

    /**
     * Same object as progressIndicator, set in the constructor, so the view found under
     * progress_community_action is reachable under both names and changes through one show through
     * the other.
     */
    public final CircularProgressIndicator progressCommunityAction;

    /**
     * Same object as groupName, so text set through subtitle appears in the view found under
     * tv_group_name.
     */
    public final TextView subtitle;

    private CommunityCardBinding(ConstraintLayout rootView, TranslatableMaterialButton btnCommunityAction,
                                TranslatableMaterialButton btnMembers, TranslatableMaterialButton btnShowMore,
                                SelectableRoundedImageView avatar, ImageView cover,
                                CircularProgressIndicator progressIndicator, TextView description,
                                TextView groupName, TextView title) {
        this.rootView = rootView;
        this.btnCommunityAction = btnCommunityAction;
        this.btnMembers = btnMembers;
        this.btnShowMore = btnShowMore;
        this.avatar = avatar;
        this.cover = cover;
        this.progressIndicator = progressIndicator;
        this.description = description;
        this.groupName = groupName;
        this.title = title;
        // This aliasing must stay after the assignment of progressIndicator above; moved earlier,
        // it would read the still unset field and copy null into this final field for good.
        this.progressCommunityAction = this.progressIndicator;
        this.subtitle = this.groupName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in declaration order, and the first null ends the method with a
     * NullPointerException whose message ends in that id's resource name. For example, if
     * btn_members is absent, btn_community_action is found, btn_members fails, and the seven later
     * views are never searched.
     */
    public static CommunityCardBinding bind(View rootView) {
        int id;
        id = R.id.btn_community_action;
        // findChildViewById is generic, so its result is cast to TranslatableMaterialButton at
        // this assignment; a view carrying this id but of another class throws ClassCastException
        // instead of the missing-view error.
        TranslatableMaterialButton btnCommunityAction = ViewBindings.findChildViewById(rootView, id);
        if (btnCommunityAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btn_members;
        TranslatableMaterialButton btnMembers = ViewBindings.findChildViewById(rootView, id);
        if (btnMembers == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btn_show_more;
        TranslatableMaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
        if (btnShowMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_avatar;
        SelectableRoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_cover;
        ImageView cover = ViewBindings.findChildViewById(rootView, id);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress_community_action;
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_group_name;
        TextView groupName = ViewBindings.findChildViewById(rootView, id);
        if (groupName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException only after all nine lookups have succeeded.
        return new CommunityCardBinding((ConstraintLayout) rootView, btnCommunityAction, btnMembers, 
                btnShowMore, avatar, cover, progressIndicator, description, groupName, title);
    }
}
