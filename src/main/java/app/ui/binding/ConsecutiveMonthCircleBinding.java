/*
 * Binds the consecutive month circle widget's eighteen required children to public fields. They
 * cover a title, achieved and result sections that each have a progress bar and a circular
 * progress indicator, a WebView description with its FrameLayout, a circular icon, and a list of
 * previous results with its header and chevron. inflate creates the view from
 * item_consecutive_month_circle_widget and calls bind. bind checks each id in order and either
 * returns a binding with every field set or throws, naming the first id it did not find.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_consecutive_month_circle_widget.
 */
public final class ConsecutiveMonthCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TranslatableCompatTextView monthAchievedTitle;

  /**
   * A WebView found by id like the other views. Its content is not set by this class.
   */
  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final FrameLayout descriptionView;

  @NonNull
  public final TextView monthAchievedResult;

  @NonNull
  public final ProgressBar monthAchievedProgressBar;

  @NonNull
  public final ImageView monthAchievedIcon;

  @NonNull
  public final CircleImageView circularIcon;

  /**
   * Material CircularProgressIndicator, a different type from monthAchievedProgressBar. Both must
   * be present for the binding to be built.
   */
  @NonNull
  public final CircularProgressIndicator monthAchievedCircleProgress;

  @NonNull
  public final TranslatableCompatTextView monthResultTitle;

  @NonNull
  public final TextView monthResultValue;

  @NonNull
  public final ProgressBar monthResultProgressBar;

  @NonNull
  public final CircularProgressIndicator monthResultCircleProgress;

  @NonNull
  public final TextView monthResultMonth;

  @NonNull
  public final TextView previousResultsTitle;

  @NonNull
  public final ImageView previousResultsChevron;

  @NonNull
  public final LinearLayout participantsHeader;

  @NonNull
  public final RecyclerView previousResultsList;

  /**
   * Parameters follow field order, and bind passes them in that same order. Several share a type:
   * two TranslatableCompatTextViews, six TextViews, three ImageViews, two ProgressBars and two
   * CircularProgressIndicators. A swap between same-typed ones would still compile but fill the
   * wrong fields.
   */
  private ConsecutiveMonthCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TranslatableCompatTextView monthAchievedTitle,
      @NonNull WebView descriptionWebView, @NonNull FrameLayout descriptionView,
      @NonNull TextView monthAchievedResult, @NonNull ProgressBar monthAchievedProgressBar,
      @NonNull ImageView monthAchievedIcon, @NonNull CircleImageView circularIcon,
      @NonNull CircularProgressIndicator monthAchievedCircleProgress,
      @NonNull TranslatableCompatTextView monthResultTitle, @NonNull TextView monthResultValue,
      @NonNull ProgressBar monthResultProgressBar,
      @NonNull CircularProgressIndicator monthResultCircleProgress,
      @NonNull TextView monthResultMonth, @NonNull TextView previousResultsTitle,
      @NonNull ImageView previousResultsChevron, @NonNull LinearLayout participantsHeader,
      @NonNull RecyclerView previousResultsList) {
    this.rootView = rootView;
    this.title = title;
    this.monthAchievedTitle = monthAchievedTitle;
    this.descriptionWebView = descriptionWebView;
    this.descriptionView = descriptionView;
    this.monthAchievedResult = monthAchievedResult;
    this.monthAchievedProgressBar = monthAchievedProgressBar;
    this.monthAchievedIcon = monthAchievedIcon;
    this.circularIcon = circularIcon;
    this.monthAchievedCircleProgress = monthAchievedCircleProgress;
    this.monthResultTitle = monthResultTitle;
    this.monthResultValue = monthResultValue;
    this.monthResultProgressBar = monthResultProgressBar;
    this.monthResultCircleProgress = monthResultCircleProgress;
    this.monthResultMonth = monthResultMonth;
    this.previousResultsTitle = previousResultsTitle;
    this.previousResultsChevron = previousResultsChevron;
    this.participantsHeader = participantsHeader;
    this.previousResultsList = previousResultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsecutiveMonthCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsecutiveMonthCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The parent, if any, only shapes layout params; addView below
    // attaches only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_consecutive_month_circle_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsecutiveMonthCircleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view. For
    // example, if month_result_value is absent, the first ten lookups have passed and the
    // exception names month_result_value.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.month_achieved_title;
      TranslatableCompatTextView monthAchievedTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedTitle == null) {
        break missingId;
      }

      // The view under description_web_view must be a WebView. Only a null result stops the
      // binding; a view of the wrong type is not checked here.
      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.description_view;
      FrameLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.month_achieved_result;
      TextView monthAchievedResult = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedResult == null) {
        break missingId;
      }

      id = R.id.month_achieved_progress_bar;
      ProgressBar monthAchievedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedProgressBar == null) {
        break missingId;
      }

      id = R.id.month_achieved_icon;
      ImageView monthAchievedIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedIcon == null) {
        break missingId;
      }

      id = R.id.circular_icon;
      CircleImageView circularIcon = ViewBindings.findChildViewById(rootView, id);
      if (circularIcon == null) {
        break missingId;
      }

      // Both circular indicators, this one and month_result_circle_progress, are required; a
      // layout lacking either one makes bind throw.
      id = R.id.month_achieved_circle_progress;
      CircularProgressIndicator monthAchievedCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (monthAchievedCircleProgress == null) {
        break missingId;
      }

      id = R.id.month_result_title;
      TranslatableCompatTextView monthResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthResultTitle == null) {
        break missingId;
      }

      id = R.id.month_result_value;
      TextView monthResultValue = ViewBindings.findChildViewById(rootView, id);
      if (monthResultValue == null) {
        break missingId;
      }

      id = R.id.month_result_progress_bar;
      ProgressBar monthResultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (monthResultProgressBar == null) {
        break missingId;
      }

      id = R.id.month_result_circle_progress;
      CircularProgressIndicator monthResultCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (monthResultCircleProgress == null) {
        break missingId;
      }

      id = R.id.month_result_month;
      TextView monthResultMonth = ViewBindings.findChildViewById(rootView, id);
      if (monthResultMonth == null) {
        break missingId;
      }

      id = R.id.previous_results_title;
      TextView previousResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousResultsTitle == null) {
        break missingId;
      }

      id = R.id.previous_results_chevron;
      ImageView previousResultsChevron = ViewBindings.findChildViewById(rootView, id);
      if (previousResultsChevron == null) {
        break missingId;
      }

      id = R.id.participants_header;
      LinearLayout participantsHeader = ViewBindings.findChildViewById(rootView, id);
      if (participantsHeader == null) {
        break missingId;
      }

      id = R.id.previous_results_list;
      RecyclerView previousResultsList = ViewBindings.findChildViewById(rootView, id);
      if (previousResultsList == null) {
        break missingId;
      }

      // Requires the widget's root to be a ConstraintLayout. The cast happens after all eighteen
      // child lookups have succeeded.
      return new ConsecutiveMonthCircleBinding((ConstraintLayout) rootView, title,
          monthAchievedTitle, descriptionWebView, descriptionView, monthAchievedResult,
          monthAchievedProgressBar, monthAchievedIcon, circularIcon, monthAchievedCircleProgress,
          monthResultTitle, monthResultValue, monthResultProgressBar, monthResultCircleProgress,
          monthResultMonth, previousResultsTitle, previousResultsChevron, participantsHeader,
          previousResultsList);
    }
    // Runs only after a break. It turns the stored numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
