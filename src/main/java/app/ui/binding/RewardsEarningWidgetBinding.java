/*
 * Holds the views of a rewards-earning dashboard widget: a content container, title and
 * description texts, and two nested bindings for included sub-layouts, under a ConstraintLayout
 * root. Inflation goes through either inflate overload into bind. bind finds plain children
 * directly. For each included sub-layout, it first checks that the sub-layout's root view exists
 * and then hands that view to the nested binding's own bind. Both nested holders are built before
 * the outer holder is constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_widget_yan_rewards_earning_dashboard.
 */
public final class RewardsEarningWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final TranslatableCompatTextView descriptionText;

  /**
   * A nested holder rather than a view; its inner views are reached through it.
   */
  @NonNull
  public final PrizeSliderBinding prizeSlider;

  @NonNull
  public final EmptyStateBinding emptyState;

  private RewardsEarningWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull TranslatableCompatTextView titleText,
      @NonNull TranslatableCompatTextView descriptionText, @NonNull PrizeSliderBinding prizeSlider,
      @NonNull EmptyStateBinding emptyState) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.prizeSlider = prizeSlider;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsEarningWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsEarningWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the widget itself; if attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_widget_yan_rewards_earning_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsEarningWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, including those of the included roots, so a break reports
    // whichever one was missing.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TranslatableCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.prize_slider;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by PrizeSliderBinding.bind.
      View viewPrizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeSlider == null) {
        break missingId;
      }
      // Runs before the empty_state lookup, so the prize slider's binding is built first.
      PrizeSliderBinding prizeSlider = PrizeSliderBinding.bind(viewPrizeSlider);

      id = R.id.empty_state;
      View viewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }
      // Same pattern as the prize slider: the included root is found here, then
      // EmptyStateBinding.bind is given that view.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(viewEmptyState);

      // The unchecked cast requires the widget's root to be a ConstraintLayout.
      return new RewardsEarningWidgetBinding((ConstraintLayout) rootView, contentContainer,
          titleText, descriptionText, prizeSlider, emptyState);
    }
    // Example: if empty_state is missing, id equals R.id.empty_state, the prize slider has already
    // been bound, and the message names the empty_state resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
