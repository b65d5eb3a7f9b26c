/*
 * Inflates fragment_order_history, or wraps an existing view of it, and exposes its order list,
 * profile name text, shimmer progress view, toolbar, title and info button. The inflate overloads
 * build the view tree and pass it to bind. bind checks the six children in a fixed order and
 * throws on the first one that is absent, so a returned instance always has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of fragment_order_history.
 */
public final class OrderHistoryBinding implements ViewBinding {
  /**
   * Root from bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ShimmerFrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView infoButton;

  /**
   * Private constructor; bind calls it only after all six lookups returned views.
   */
  private OrderHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvOrders,
      @NonNull TextView profileName, @NonNull ShimmerFrameLayout progress,
      @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.rvOrders = rvOrders;
    this.profileName = profileName;
    this.progress = progress;
    this.toolbar = toolbar;
    this.title = title;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so binding happens on a detached tree. Attachment is an explicit
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. Breaking out leaves it identifying the first
    // missing view.
    missingId: {
      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.progress;
      ShimmerFrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new OrderHistoryBinding((ConstraintLayout) rootView, rvOrders, profileName, progress,
          toolbar, title, infoButton);
    }
    // Only a break gets here; the ID is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
