/*
 * Wraps the root of one list-item layout and the six child views bind locates in it: a
 * ShapeableImageView and five text views. Callers either inflate a fresh copy or bind an existing
 * root. Both paths end in bind, which checks that every child is present before the constructor
 * stores them.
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
 * Holds the views of item_widget_order_history.
 */
public final class OrderHistoryBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TranslatableCompatTextView ordersText;

  @NonNull
  public final TranslatableCompatTextView withinMonthsText;

  @NonNull
  public final TranslatableCompatTextView seeAllButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  private OrderHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView icon,
      @NonNull TranslatableCompatTextView ordersText,
      @NonNull TranslatableCompatTextView withinMonthsText,
      @NonNull TranslatableCompatTextView seeAllButton, @NonNull TextView titleText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.icon = icon;
    this.ordersText = ordersText;
    this.withinMonthsText = withinMonthsText;
    this.seeAllButton = seeAllButton;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from inflation and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from it; the
    // explicit addView then attaches, keeping root as the inflated view that bind expects.
    View root = inflater.inflate(R.layout.item_widget_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each storing its id first; a null result jumps past the return
    // with id still set, so only the first missing view is reported.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.orders_text;
      TranslatableCompatTextView ordersText = ViewBindings.findChildViewById(rootView, id);
      if (ordersText == null) {
        break missingId;
      }

      id = R.id.within_months_text;
      TranslatableCompatTextView withinMonthsText = ViewBindings.findChildViewById(rootView, id);
      if (withinMonthsText == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TranslatableCompatTextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, which is why every field can be @NonNull.
      return new OrderHistoryBinding((ConstraintLayout) rootView, icon, ordersText,
          withinMonthsText, seeAllButton, titleText, countText);
    }
    // Turns the failing id into a name like app:id/count_text and throws NullPointerException, an
    // unchecked exception, so callers need no catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
