/*
 * Binds the views of item_widget_feeds under a ConstraintLayout root: a title, a see-all text, the
 * feeds list and an empty-state view. inflate builds the tree and passes its root to bind, which
 * looks up each view by id. For the empty state, bind wraps the found view in a
 * FeedsEmptyStateBinding, so its inner views are reached through emptyState rather than through
 * this class.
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

import app.R;

/**
 * Holds the views of item_widget_feeds.
 */
public final class WidgetFeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TranslatableCompatTextView seeAllButton;

  @NonNull
  public final RecyclerView feedsList;

  @NonNull
  public final FeedsEmptyStateBinding emptyState;

  private WidgetFeedsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TranslatableCompatTextView seeAllButton, @NonNull RecyclerView feedsList,
      @NonNull FeedsEmptyStateBinding emptyState) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.seeAllButton = seeAllButton;
    this.feedsList = feedsList;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than parent. addView below attaches
    // it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TranslatableCompatTextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.feeds_list;
      RecyclerView feedsList = ViewBindings.findChildViewById(rootView, id);
      if (feedsList == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // The empty_state view is fetched as a plain View and handed to FeedsEmptyStateBinding.bind,
      // which resolves the views inside it.
      View viewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind receives a found view. Any exception
      // it throws leaves this bind directly, not through the missingId path.
      FeedsEmptyStateBinding emptyState = FeedsEmptyStateBinding.bind(viewEmptyState);

      return new WidgetFeedsBinding((ConstraintLayout) rootView, titleText, seeAllButton,
          feedsList, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
