/*
 * Binds a task details body whose root is a NestedScrollView. It holds two fragment containers, a
 * time-left row with an icon and text, a tags RecyclerView, three text views for summary, program
 * title and title, and a WebView description. bind searches the root's descendants for ten IDs in
 * order and throws NullPointerException naming the first one missing. taskDetailsScrollView is not
 * searched: it is the root itself, so it and getRoot return the same object. descriptionWebView is
 * a second name for taskDesc.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollableContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView commentsFragmentContainer;

  @NonNull
  public final FragmentContainerView taskUnitsFragmentContainer;

  @NonNull
  public final ImageView timeIndicatorIcon;

  @NonNull
  public final LinearLayout timeLeftContainer;

  @NonNull
  public final RecyclerView tagsList;

  /**
   * Set from the cast of the root in bind, not from a lookup by ID.
   */
  @NonNull
  public final NestedScrollView taskDetailsScrollView;

  @NonNull
  public final TextView taskSummary;

  @NonNull
  public final TextView taskDetailsProgramTitle;

  @NonNull
  public final TextView taskDetailsTitle;

  @NonNull
  public final TranslatableCompatTextView timeLeft;

  @NonNull
  public final WebView taskDesc;

  /**
   * Alias of taskDesc: one WebView under two names.
   */
  @NonNull
  public final WebView descriptionWebView;

  /**
   * The constructor takes twelve views. taskDesc comes last and also fills descriptionWebView, so
   * that field has no parameter of its own.
   */
  private ScrollableContentBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView commentsFragmentContainer,
      @NonNull FragmentContainerView taskUnitsFragmentContainer,
      @NonNull ImageView timeIndicatorIcon, @NonNull LinearLayout timeLeftContainer,
      @NonNull RecyclerView tagsList, @NonNull NestedScrollView taskDetailsScrollView,
      @NonNull TextView taskSummary, @NonNull TextView taskDetailsProgramTitle,
      @NonNull TextView taskDetailsTitle, @NonNull TranslatableCompatTextView timeLeft,
      @NonNull WebView taskDesc) {
    this.rootView = rootView;
    this.commentsFragmentContainer = commentsFragmentContainer;
    this.taskUnitsFragmentContainer = taskUnitsFragmentContainer;
    this.timeIndicatorIcon = timeIndicatorIcon;
    this.timeLeftContainer = timeLeftContainer;
    this.tagsList = tagsList;
    this.taskDetailsScrollView = taskDetailsScrollView;
    this.taskSummary = taskSummary;
    this.taskDetailsProgramTitle = taskDetailsProgramTitle;
    this.taskDetailsTitle = taskDetailsTitle;
    this.timeLeft = timeLeft;
    this.taskDesc = taskDesc;
    this.descriptionWebView = this.taskDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the root, so each of these IDs must
      // belong to a descendant, never to the root itself.
      id = R.id.fragment_container_comments;
      FragmentContainerView commentsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container_task_units;
      FragmentContainerView taskUnitsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskUnitsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView timeIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.ll_time_left_container;
      LinearLayout timeLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftContainer == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // This view is taken from the root by a cast between the tags and summary lookups. A root
      // that is not a NestedScrollView fails here with ClassCastException, after five lookups
      // succeeded and before tv_summary is tried.
      NestedScrollView taskDetailsScrollView = (NestedScrollView) rootView;

      id = R.id.tv_summary;
      TextView taskSummary = ViewBindings.findChildViewById(rootView, id);
      if (taskSummary == null) {
        break missingId;
      }

      id = R.id.tv_task_program_title;
      TextView taskDetailsProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsProgramTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView taskDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TranslatableCompatTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.web_view_description;
      WebView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      // The root and taskDetailsScrollView are passed as two arguments but come from the same cast
      // of rootView.
      return new ScrollableContentBinding((NestedScrollView) rootView, commentsFragmentContainer,
          taskUnitsFragmentContainer, timeIndicatorIcon, timeLeftContainer, tagsList,
          taskDetailsScrollView, taskSummary, taskDetailsProgramTitle, taskDetailsTitle, timeLeft,
          taskDesc);
    }
    // id names the lookup that failed. For example, a missing tv_time_left leaves id as that ID,
    // and the WebView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
