/*
 * Shows identities as rows with an email and a check box, and lets the user check at most one at a
 * time. setIdentities must be called before the list is laid out. Each holder reads the secondary
 * color from the configuration when it is created and uses it to tint the check icon. A row click
 * unchecks every other identity, toggles the clicked one and refreshes the whole list.
 * bindIdentity then shows or hides each check box from its identity's checked flag.
 */
package com.evrinex.evrinex.bundleIdentity.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinex.core.config.model.Configuration;
import com.evrinex.core.identity.model.Identity;
import com.evrinex.core.identity.model.IdentityData;
import com.evrinex.data.config.manager.ConfigurationsManager;
import com.yanbal.android.maya.pe.R;

import app.ui.ViewUtils;

import java.util.List;

public class SelectGoogleIdentityAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final ConfigurationsManager configurationManager;
    /**
     * Click handling sets the checked flag on these Identity objects directly, so anyone else
     * holding the same objects sees the selection.
     */
    private List<Identity> identities;

    SelectGoogleIdentityAdapter(Context context, ConfigurationsManager configurationManager) {
        this.inflater = LayoutInflater.from(context);
        this.configurationManager = configurationManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeGmail) {
        View itemView = this.inflater.inflate(R.layout.item_lookup, parent, false);
        return new GmailViewHolder(itemView);
    }

    /**
     * Only swaps the reference and does not notify observers; call a notify method afterwards so
     * the rows refresh.
     */
    public void setIdentities(List<Identity> identities) {
        this.identities = identities;
    }

    /** Shows the identity just appended at position, without redrawing the other rows. */
    public void notifyIdentityInserted(int position) {
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        // The list is null until setIdentities is called, so this call needs it to have been set
        // first.
        return this.identities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GmailViewHolder) holder).bindIdentity(this.identities.get(position));
    }

    class GmailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lookup_name)
        TextView name;

        @BindView(R.id.check_box)
        RelativeLayout checkBoxBackground;

        @BindView(R.id.check_box_icon)
        ImageView checkBoxIcon;
        /**
         * Stays 0, a fully transparent color int, when no configuration is available, so the icon
         * tint has no visible color.
         */
        int iconColor;

        GmailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Configuration configuration = configurationManager.getConfiguration();

            if(configuration != null){
                // Every link of this chain must be non-null, and parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                iconColor = Color.parseColor(configuration
                        .getConfig().getParameters().getColorSecondary().getValue());
            }

            ViewUtils.setDrawableStroke(checkBoxBackground.getBackground(), 0, 1);
            ViewUtils.setDrawableColor(checkBoxBackground.getBackground(), 0);
        }

        @OnClick(R.id.lookup_item_root)
        public void onItemClick() {

            // Returns NO_POSITION while the holder is detached or an update is pending; the click
            // is ignored rather than reading a wrong index.
            int pos = this.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Example: A is checked and B is tapped, so A is unchecked and B checked. Tapping B
            // again unchecks it and leaves none checked.
            final Identity identity = identities.get(pos);
            // Only one identity can be checked at a time
            for (Identity otherIdentity : identities){
                if(otherIdentity != identity && otherIdentity.isChecked()){
                    otherIdentity.setChecked(false);
                }
            }

            identity.setChecked(!identity.isChecked());
            // A full refresh is used because the previously checked row may be anywhere in the
            // list and also has to redraw.
            notifyDataSetChanged();

        }

        /**
         * A null item leaves the row's views exactly as they were.
         */
        void bindIdentity(Identity item) {
            if (item != null) {
                // Both branches set visibility explicitly because holders are recycled, and a row
                // could otherwise keep the previous identity's check state.
                if (item.isChecked()) {
                    ViewUtils.setDrawableStroke(checkBoxBackground.getBackground(), 0, 1);
                    ViewUtils.setDrawableColor(checkBoxBackground.getBackground(), 0);

                    checkBoxBackground.setVisibility(View.VISIBLE);
                    checkBoxIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
                } else {
                    checkBoxBackground.setVisibility(View.INVISIBLE);
                }

                IdentityData data = item.getIdentityData();
                // The text is cleared when there is no identity data, so a recycled row never
                // shows another identity's email.
                if(data != null){
                    name.setText(data.getEmail());
                } else {
                    name.setText(null);
                }
            }
        }
    }
}
