/*
 * Wraps the dashboard widget layout: a card with a title, a see-all label, a RecyclerView for
 * items, and an empty-state container with its own title and message text. bind resolves the seven
 * child ids in declaration order. It either returns a fully populated instance or throws, naming
 * the first missing id. The inflate overloads only create the root and then delegate to bind.
 * Showing the list or the empty state is left to the caller, since no method here changes
 * visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.google.android.material.card.MaterialCardView;

import app.R;

/**
 * Holds the views of item_widget_dashboard.
 */
public final class DashboardWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView emptyTitleText;

  @NonNull
  public final TranslatableCompatTextView emptyMessageText;

  @NonNull
  public final MaterialCardView card;

  /**
   * A descendant ConstraintLayout found below the root by findChildViewById, and therefore a
   * different object from rootView.
   */
  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final RecyclerView rvDashboardItems;

  @NonNull
  public final TextView title;

  @NonNull
  public final TranslatableCompatTextView seeAll;

  private DashboardWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView emptyTitleText,
      @NonNull TranslatableCompatTextView emptyMessageText, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout emptyStateContainer, @NonNull RecyclerView rvDashboardItems,
      @NonNull TextView title, @NonNull TranslatableCompatTextView seeAll) {
    this.rootView = rootView;
    this.emptyTitleText = emptyTitleText;
    this.emptyMessageText = emptyMessageText;
    this.card = card;
    this.emptyStateContainer = emptyStateContainer;
    this.rvDashboardItems = rvDashboardItems;
    this.title = title;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container; it never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens separately so it can be skipped.
    View root = inflater.inflate(R.layout.item_widget_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so binding a
    // plain View fails at the first id, empty_title_text.
    missingId: {
      id = R.id.empty_title_text;
      TranslatableCompatTextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      TranslatableCompatTextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.rvDashboardItems;
      RecyclerView rvDashboardItems = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.see_all;
      TranslatableCompatTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DashboardWidgetBinding((ConstraintLayout) rootView, emptyTitleText,
          emptyMessageText, card, emptyStateContainer, rvDashboardItems, title, seeAll);
    }
    // id still holds the id whose lookup failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
