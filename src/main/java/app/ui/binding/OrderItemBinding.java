/*
 * Binds an order row layout made of six plain child views plus three included sub-layouts. Each
 * sub-layout is wrapped in its own OrderRowBinding, so its inner views are reached through
 * memberSavingsView, orderDateView and pointsView. bind looks views up in a fixed order and builds
 * the nested bindings as it goes. It returns the full binding only after every lookup succeeds,
 * otherwise it throws naming the first missing id. The order icon is also reachable as
 * ivOrderIcon, which references the same ImageView as orderIcon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton orderTotalButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView orderStatus;

  /**
   * Wraps the included view found by view_member_savings; that view's own children are reached
   * through this nested binding, not through fields of this class.
   */
  @NonNull
  public final OrderRowBinding memberSavingsView;

  @NonNull
  public final OrderRowBinding orderDateView;

  @NonNull
  public final OrderRowBinding pointsView;

  /**
   * Alias of orderIcon, set in the constructor to the same reference.
   */
  @NonNull
  public final ImageView ivOrderIcon;

  private OrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton orderTotalButton, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView orderIcon, @NonNull TextView number, @NonNull TextView orderStatus,
      @NonNull OrderRowBinding memberSavingsView, @NonNull OrderRowBinding orderDateView,
      @NonNull OrderRowBinding pointsView) {
    this.rootView = rootView;
    this.orderTotalButton = orderTotalButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.orderIcon = orderIcon;
    this.number = number;
    this.orderStatus = orderStatus;
    this.memberSavingsView = memberSavingsView;
    this.orderDateView = orderDateView;
    this.pointsView = pointsView;
    this.ivOrderIcon = this.orderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // The field is named orderTotalButton but its id is btnOrderTotal; on failure the exception
      // reports the id, not the field name.
      id = R.id.btnOrderTotal;
      MaterialButton orderTotalButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivOrderIcon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.view_member_savings;
      // Only the included layout's root is looked up here; its children are handled by the
      // OrderRowBinding.bind call that follows.
      View viewMemberSavings = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberSavings == null) {
        break missingId;
      }
      // Runs before the next lookup, so this nested binding is already built even if a later id
      // turns out missing and bind then throws.
      OrderRowBinding memberSavingsView = OrderRowBinding.bind(viewMemberSavings);

      id = R.id.view_order_date;
      View viewOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDate == null) {
        break missingId;
      }
      OrderRowBinding orderDateView = OrderRowBinding.bind(viewOrderDate);

      id = R.id.view_points;
      View viewPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewPoints == null) {
        break missingId;
      }
      OrderRowBinding pointsView = OrderRowBinding.bind(viewPoints);

      // All three nested bindings exist at this point; casting the root to ConstraintLayout is the
      // last step before construction.
      return new OrderItemBinding((ConstraintLayout) rootView, orderTotalButton, divider1, divider2,
          orderIcon, number, orderStatus, memberSavingsView, orderDateView, pointsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
