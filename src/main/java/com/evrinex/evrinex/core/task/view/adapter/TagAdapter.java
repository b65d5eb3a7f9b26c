/*
 * Shows a list of Tag titles in a RecyclerView, one item_tag_selector row per tag, each on a
 * tinted rounded background with its icon hidden. The list arrives through setTags.
 * onCreateViewHolder inflates a row into a TagSelectorViewHolder, and onBindViewHolder hands the
 * tag at that position to the holder's bind.
 */
package com.evrinex.evrinex.core.task.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.core.tag.model.Tag;
import com.evrinex.data.translate.manager.utils.TranslationsUtil;
import com.yanbal.android.maya.pe.R;

import app.ui.DrawableColorUtils;

import java.util.List;

@Deprecated
public class TagAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * Stored exactly as passed to setTags, which sends no change notification; it must be set
     * before the RecyclerView first calls getItemCount.
     */
    private List<Tag> tags;

    TagAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_tag_selector, parent, false);
        return new TagSelectorViewHolder(root);
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tag tag = tags.get(position);
        ((TagSelectorViewHolder)holder).bind(tag);
    }

    class TagSelectorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        RelativeLayout root;

        @BindView(butterknife.R.id.icon)
        ImageView icon;

        @BindView(R.id.tag_item)
        TextView tagItem;

        @BindColor(R.color.black_opacity_4)
        int black4Color;

        @BindDrawable(R.drawable.rounded_background_corner_16)
        Drawable drawableDefault;

        TagSelectorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // mutate gives this holder's drawable its own state, so the tint applied next does not
            // spread to other drawables loaded from the same resource.
            drawableDefault.mutate();

            DrawableColorUtils.tintDrawable(drawableDefault, black4Color, 0);

            icon.setVisibility(View.GONE);

            // On a right-to-left system the tag text view is rotated by 180 degrees.
            if(TranslationsUtil.Companion.isSystemRTL()) {
                tagItem.setRotation(180);
            }
        }

        void bind(Tag tag){
            // A null tag leaves the row with whatever an earlier bind set on it.
            if (tag != null){
                tagItem.setText(tag.getTitle());
                root.setBackground(drawableDefault);
            }
        }
    }


}
