/*
 * Wraps an already inflated attribute row: a ConstraintLayout holding an arrow image, an attribute
 * image, a ShapeableImageView default icon, and two TextViews for name and count. There is no
 * inflate method, so callers pass the row's root to bind. bind resolves each child by id in order
 * and fails on the first one absent. ivDefaultIcon and ivAttr hold the same objects as defaultIcon
 * and attrIcon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.yanbal.android.maya.pe.R;

public final class ItemAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView attrIcon;

  @NonNull
  public final ShapeableImageView defaultIcon;

  @NonNull
  public final TextView attrName;

  @NonNull
  public final TextView count;

  /**
   * Set in the constructor to the same object as defaultIcon, which is the view found under id
   * ivDefaultIcon. It is not a second view.
   */
  @NonNull
  public final ShapeableImageView ivDefaultIcon;

  /**
   * Same object as attrIcon, the view found under id ivAttr.
   */
  @NonNull
  public final ImageView ivAttr;

  private ItemAttributeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView attrIcon, @NonNull ShapeableImageView defaultIcon,
      @NonNull TextView attrName, @NonNull TextView count) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.attrIcon = attrIcon;
    this.defaultIcon = defaultIcon;
    this.attrName = attrName;
    this.count = count;
    this.ivDefaultIcon = this.defaultIcon;
    this.ivAttr = this.attrIcon;
  }


  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids they come from: arrowIcon comes from ivArrow, attrIcon
      // from ivAttr, attrName from tvAttrName and count from tvCount.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (arrowIcon == null) {
        id = R.id.ivArrow;
        break missingId;
      }
      ImageView attrIcon = ViewBindings.findChildViewById(rootView, R.id.ivAttr);
      if (attrIcon == null) {
        id = R.id.ivAttr;
        break missingId;
      }
      ShapeableImageView defaultIcon = ViewBindings.findChildViewById(rootView, R.id.ivDefaultIcon);
      if (defaultIcon == null) {
        id = R.id.ivDefaultIcon;
        break missingId;
      }
      TextView attrName = ViewBindings.findChildViewById(rootView, R.id.tvAttrName);
      if (attrName == null) {
        id = R.id.tvAttrName;
        break missingId;
      }
      TextView count = ViewBindings.findChildViewById(rootView, R.id.tvCount);
      if (count == null) {
        id = R.id.tvCount;
        break missingId;
      }
      return new ItemAttributeBinding((ConstraintLayout) rootView, arrowIcon, attrIcon, defaultIcon,
          attrName, count);
    }
    // Reached only through a break, so id always names the first missing view, and its resource
    // name is placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
