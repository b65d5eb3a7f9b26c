/*
 * Maps layout_activity_faq_details onto six typed fields: a RecyclerView, a Toolbar, a title view,
 * an item title, a WebView for the item content, and a ConstraintLayout for video. Callers inflate
 * the layout or hand an existing root to bind. bind looks up each ID in field order and either
 * builds the instance or throws a NullPointerException naming the first ID it did not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_activity_faq_details.
 */
public final class ActivityFaqDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An androidx.appcompat Toolbar. Declaring a framework toolbar under this ID in the layout would
   * fail with a ClassCastException at the lookup assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView titleView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final WebView itemContent;

  /**
   * Same type as the root but found by ID beneath it, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Private; bind is the only caller and passes views only after every lookup succeeded.
   */
  private ActivityFaqDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView titleView, @NonNull TextView itemTitle,
      @NonNull WebView itemContent, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.itemTitle = itemTitle;
    this.itemContent = itemContent;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means the call returns the layout root, which bind casts. Attaching is done
    // by addView afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_faq_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if item_content is absent, four lookups succeed and id is set to R.id.item_content.
    // The null result then breaks out, video_container is never searched, and the exception names
    // item_content.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_content;
      WebView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups have returned views.
      return new ActivityFaqDetailsBinding((ConstraintLayout) rootView, recyclerView, toolbar,
          titleView, itemTitle, itemContent, videoContainer);
    }
    // Turns the numeric ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
