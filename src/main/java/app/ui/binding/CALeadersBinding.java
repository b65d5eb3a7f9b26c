/*
 * Exposes the fifteen required views of item_widget_custom_attribute_leaders as final fields on
 * top of its ConstraintLayout root. They include a toggle LinearLayout with arrow and text, a
 * participants RecyclerView with overflow container, background and label, a title, a WebView with
 * a ShimmerFrameLayout, and a value area with text, progress bar, icon and container. inflate
 * hands the inflated tree to bind, which searches the IDs one after another in field order and
 * stops at the first miss. Every field is final and non-null, so callers can use any of them right
 * after construction without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of item_widget_custom_attribute_leaders.
 */
public final class CALeadersBinding implements ViewBinding {
  /**
   * Returned by getRoot, and this root, not any child, is what callers add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout toggleButton;

  @NonNull
  public final RecyclerView participantsRecycler;

  @NonNull
  public final FrameLayout overflowContainer;

  @NonNull
  public final ImageView overflowBackground;

  @NonNull
  public final TextView overflowLabel;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TranslatableCompatTextView toggleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final ShimmerFrameLayout descriptionLoading;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout valueContainer;

  /**
   * Private because instances come only from bind, so every argument has already been checked for
   * null.
   */
  private CALeadersBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout toggleButton,
      @NonNull RecyclerView participantsRecycler, @NonNull FrameLayout overflowContainer,
      @NonNull ImageView overflowBackground, @NonNull TextView overflowLabel,
      @NonNull ImageView arrowImage, @NonNull TranslatableCompatTextView toggleText,
      @NonNull TextView title, @NonNull WebView descriptionWebView,
      @NonNull ShimmerFrameLayout descriptionLoading, @NonNull TextView valueText,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout iconContainer,
      @NonNull ImageView iconImage, @NonNull LinearLayout valueContainer) {
    this.rootView = rootView;
    this.toggleButton = toggleButton;
    this.participantsRecycler = participantsRecycler;
    this.overflowContainer = overflowContainer;
    this.overflowBackground = overflowBackground;
    this.overflowLabel = overflowLabel;
    this.arrowImage = arrowImage;
    this.toggleText = toggleText;
    this.title = title;
    this.descriptionWebView = descriptionWebView;
    this.descriptionLoading = descriptionLoading;
    this.valueText = valueText;
    this.progressBar = progressBar;
    this.iconContainer = iconContainer;
    this.iconImage = iconImage;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CALeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CALeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps a single attachment path.
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_widget_custom_attribute_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CALeadersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the fifteen checks jump straight to the error path while id
    // keeps the ID that failed.
    missingId: {
      // toggle_button is checked first, so a layout missing several views reports the earliest one
      // in this sequence.
      id = R.id.toggle_button;
      LinearLayout toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.participants_recycler;
      RecyclerView participantsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (participantsRecycler == null) {
        break missingId;
      }

      id = R.id.overflow_container;
      FrameLayout overflowContainer = ViewBindings.findChildViewById(rootView, id);
      if (overflowContainer == null) {
        break missingId;
      }

      id = R.id.overflow_background;
      ImageView overflowBackground = ViewBindings.findChildViewById(rootView, id);
      if (overflowBackground == null) {
        break missingId;
      }

      id = R.id.overflow_label;
      TextView overflowLabel = ViewBindings.findChildViewById(rootView, id);
      if (overflowLabel == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TranslatableCompatTextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If description_web_view is missing, id holds R.id.description_web_view at the break and
      // the message names it. description_loading and all later IDs are then never looked up, even
      // if they are also absent.
      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.description_loading;
      ShimmerFrameLayout descriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLoading == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.value_container;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout. A
      // child of the wrong type would already have thrown ClassCastException at its own typed
      // assignment above.
      return new CALeadersBinding((ConstraintLayout) rootView, toggleButton, participantsRecycler,
          overflowContainer, overflowBackground, overflowLabel, arrowImage, toggleText, title,
          descriptionWebView, descriptionLoading, valueText, progressBar, iconContainer, iconImage,
          valueContainer);
    }
    // Only reachable through a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
