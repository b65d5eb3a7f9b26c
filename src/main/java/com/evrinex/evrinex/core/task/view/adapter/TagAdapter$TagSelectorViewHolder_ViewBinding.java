/*
 * Binds a TagSelectorViewHolder to its row layout. The constructor finds the root layout, the icon
 * and the tag text view, casts each to its field's type, and loads a color and a drawable from the
 * context. unbind later drops the view references and may run only once.
 */
package com.evrinex.evrinex.core.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanbal.android.maya.pe.R;

public class TagAdapter$TagSelectorViewHolder_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
    */
   private TagAdapter.TagSelectorViewHolder target;

   @UiThread
   public TagAdapter$TagSelectorViewHolder_ViewBinding(TagAdapter.TagSelectorViewHolder target, View source) {
      this.target = target;
      target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
      // This id comes from the ButterKnife library's R class rather than the app's.
      target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", ImageView.class);
      target.tagItem = Utils.findRequiredViewAsType(source, R.id.tag_item, "field 'tagItem'", TextView.class);
      Context context = source.getContext();
      target.black4Color = ContextCompat.getColor(context, R.color.black_opacity_4);
      target.drawableDefault = ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16);
   }

   @Override
   @CallSuper
   public void unbind() {
      TagAdapter.TagSelectorViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Only the view fields are nulled; black4Color and drawableDefault keep their loaded
         // values.
         target.root = null;
         target.icon = null;
         target.tagItem = null;
      }
   }
}
