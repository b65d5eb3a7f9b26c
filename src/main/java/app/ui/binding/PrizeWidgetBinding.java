/*
 * Binds a prize widget card under a CardView root. bind finds the content container, the title and
 * description texts and two included sub-layouts. It wraps each include's view in its own nested
 * binding before passing everything to the private constructor. The last three public fields are
 * aliases of fields already assigned, so titleText, descriptionText and emptyState are the same
 * objects as widgetTitleText, widgetDescriptionText and widgetEmptyState. A missing view stops
 * bind with NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrizeWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final PrizeSliderBinding prizeSlider;

  @NonNull
  public final TranslatableCompatTextView widgetDescriptionText;

  @NonNull
  public final EmptyStateBinding widgetEmptyState;

  @NonNull
  public final TranslatableCompatTextView widgetTitleText;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final TranslatableCompatTextView descriptionText;

  @NonNull
  public final EmptyStateBinding emptyState;

  private PrizeWidgetBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull PrizeSliderBinding prizeSlider,
      @NonNull TranslatableCompatTextView widgetDescriptionText,
      @NonNull EmptyStateBinding widgetEmptyState,
      @NonNull TranslatableCompatTextView widgetTitleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.prizeSlider = prizeSlider;
    this.widgetDescriptionText = widgetDescriptionText;
    this.widgetEmptyState = widgetEmptyState;
    this.widgetTitleText = widgetTitleText;
    // Both fields hold the same view, so text set through either name shows on the one widget.
    this.titleText = this.widgetTitleText;
    this.descriptionText = this.widgetDescriptionText;
    this.emptyState = this.widgetEmptyState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.prize_slider;
      View prizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (prizeSlider == null) {
        break missingId;
      }
      // The include's root goes to PrizeSliderBinding, which binds that subtree. Nothing it throws
      // is caught here, so such an exception bypasses the missing-ID message below.
      PrizeSliderBinding binding_prizeSlider = PrizeSliderBinding.bind(prizeSlider);

      id = R.id.widget_description_text;
      TranslatableCompatTextView widgetDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (widgetDescriptionText == null) {
        break missingId;
      }

      id = R.id.widget_empty_state;
      View widgetEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_widgetEmptyState = EmptyStateBinding.bind(widgetEmptyState);

      id = R.id.widget_title_text;
      TranslatableCompatTextView widgetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a non-CardView root throws
      // ClassCastException rather than a missing-ID error.
      return new PrizeWidgetBinding((CardView) rootView, contentContainer, binding_prizeSlider,
          widgetDescriptionText, binding_widgetEmptyState, widgetTitleText);
    }
    // id holds the lookup that failed. For example, a missing widget_empty_state stops bind before
    // widget_title_text is searched, and the message names widget_empty_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
