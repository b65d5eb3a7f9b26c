/*
 * Inflates and binds a widgets fragment layout under a LinearLayout root. The layout holds a
 * widgets RecyclerView, a shimmer loading container, and a scrollable empty state with its text.
 * There is only the three-argument inflate: it inflates unattached, optionally adds the root to
 * the parent, then calls bind. bind finds the four children in order and throws
 * NullPointerException naming the first missing ID. rvWidgets and noResultsText are second names
 * for widgets and widgetsEmptyText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView emptyStateContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView widgets;

  @NonNull
  public final TranslatableCompatTextView widgetsEmptyText;

  @NonNull
  public final RecyclerView rvWidgets;

  @NonNull
  public final TranslatableCompatTextView noResultsText;

  /**
   * The constructor takes widgets before shimmerViewContainer, unlike the field order, and bind
   * passes its arguments in this order.
   */
  private WidgetsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView emptyStateContainer, @NonNull RecyclerView widgets,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TranslatableCompatTextView widgetsEmptyText) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.widgets = widgets;
    this.widgetsEmptyText = widgetsEmptyText;
    // These aliases share the references just assigned, so one RecyclerView and one text view sit
    // behind four fields.
    this.rvWidgets = this.widgets;
    this.noResultsText = this.widgetsEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widgets, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added before bind can
      // throw, so it stays attached on failure.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyStateContainer;
      NestedScrollView emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      // The rvWidgets ID is stored in the widgets field, which rvWidgets then mirrors.
      id = R.id.rvWidgets;
      RecyclerView widgets = ViewBindings.findChildViewById(rootView, id);
      if (widgets == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TranslatableCompatTextView widgetsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (widgetsEmptyText == null) {
        break missingId;
      }

      return new WidgetsBinding((LinearLayout) rootView, emptyStateContainer, widgets,
          shimmerViewContainer, widgetsEmptyText);
    }
    // For example, without tvNoResults the first three lookups pass, and the message names
    // tvNoResults.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
