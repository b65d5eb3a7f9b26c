/*
 * Gives typed, final access to six child views of one item layout: two ShapeableImageView children
 * and four text views, two of them TranslatableCompatTextView. Instances come only from bind,
 * reached directly or through either inflate overload, and keep referring to the same views for as
 * long as the caller holds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.R;

/**
 * Holds the views of item_order_product.
 */
public final class OrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  /**
   * Looked up under its own id, separate from ivIcon; the layout must contain both image views or
   * bind throws.
   */
  @NonNull
  public final ShapeableImageView ivDefaultIcon;

  @NonNull
  public final TranslatableCompatTextView tvSku;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TranslatableCompatTextView tvQuantity;

  private OrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull ShapeableImageView ivDefaultIcon,
      @NonNull TranslatableCompatTextView tvSku, @NonNull TextView tvProductName,
      @NonNull TextView tvPrice, @NonNull TranslatableCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivDefaultIcon = ivDefaultIcon;
    this.tvSku = tvSku;
    this.tvProductName = tvProductName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call so the return value is the new root; attaching,
    // when asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return; because id is assigned before each
    // lookup, the code after the block knows which of the six views was absent.
    missingId: {
      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivDefaultIcon;
      ShapeableImageView ivDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TranslatableCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TranslatableCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root class would throw
      // ClassCastException.
      return new OrderProductBinding((ConstraintLayout) rootView, ivIcon, ivDefaultIcon, tvSku,
          tvProductName, tvPrice, tvQuantity);
    }
    // For example a missing price view yields the message "Missing required view with ID: "
    // followed by its resource name, such as app:id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
