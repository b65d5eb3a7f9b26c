/*
 * Binds a user progress layout rooted at a ConstraintLayout to ten child views. bind is the
 * class's only factory. It looks up each child in a fixed order by resource ID and stores the ID
 * before each lookup. On the first null it throws a NullPointerException naming that ID; otherwise
 * it passes all ten views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class UserProgressBinding implements ViewBinding {
  /**
   * The root view returned by getRoot and handed in to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView completedCount;

  @NonNull
  public final FrameLayout descriptionContainer;

  /**
   * A view under this ID that is not a WebView fails the inferred cast in bind.
   */
  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final ImageView headcountUserIcon;

  @NonNull
  public final TranslatableCompatTextView headerText;

  @NonNull
  public final RelativeLayout resultsHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userProgressTitle;

  /**
   * Must be a RecyclerView, or bind throws a ClassCastException on assignment.
   */
  @NonNull
  public final RecyclerView usersList;

  private UserProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView completedCount, @NonNull FrameLayout descriptionContainer,
      @NonNull WebView descriptionWebView, @NonNull ImageView headcountUserIcon,
      @NonNull TranslatableCompatTextView headerText, @NonNull RelativeLayout resultsHeader,
      @NonNull TextView title, @NonNull TextView userProgressTitle,
      @NonNull RecyclerView usersList) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.completedCount = completedCount;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.headcountUserIcon = headcountUserIcon;
    this.headerText = headerText;
    this.resultsHeader = resultsHeader;
    this.title = title;
    this.userProgressTitle = userProgressTitle;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProgressBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the first child not found; if
    // description_container is absent, arrow_image and completed_count were found and the message
    // names description_container.
    missingId: {
      id = R.id.arrow_image;
      // findChildViewById searches only the views below the root, so an ID carried by the root
      // itself is not matched.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.completed_count;
      TextView completedCount = ViewBindings.findChildViewById(rootView, id);
      if (completedCount == null) {
        break missingId;
      }

      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.headcount_user_icon;
      ImageView headcountUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (headcountUserIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TranslatableCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.results_header;
      RelativeLayout resultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeader == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_progress_title;
      TextView userProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProgressTitle == null) {
        break missingId;
      }

      id = R.id.users_list;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new UserProgressBinding((ConstraintLayout) rootView, arrowImage, completedCount,
          descriptionContainer, descriptionWebView, headcountUserIcon, headerText, resultsHeader,
          title, userProgressTitle, usersList);
    }
    // Reached only from a break, so id holds the ID of the child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
