/*
 * Gives typed access to the FAQ details layout: a toolbar, two title texts, a WebView for the item
 * content, a video container and a list. Both inflate overloads build the layout and pass its root
 * to bind. bind resolves the six children in the order the fields are declared and returns an
 * instance only if every one is found. Any missing child ends bind with a NullPointerException
 * that names it.
 */
package app.ui.binding;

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
 * Holds the views of layout_faq_details.
 */
public final class FaqDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final WebView itemContent;

  /**
   * A ConstraintLayout like the root, but looked up by its own ID among the root's descendants, so
   * it is a different view object from rootView.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final RecyclerView faqList;

  private FaqDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView titleText, @NonNull TextView itemTitle,
      @NonNull WebView itemContent, @NonNull ConstraintLayout videoContainer,
      @NonNull RecyclerView faqList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.itemTitle = itemTitle;
    this.itemContent = itemContent;
    this.videoContainer = videoContainer;
    this.faqList = faqList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root. A given parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_faq_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it names the first missing view. For
    // example, a layout lacking only video_container yields a message for video_container, and
    // faq_list is never checked.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.faq_list;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so the cast of the root to ConstraintLayout is
      // the last step that can fail.
      return new FaqDetailsBinding((ConstraintLayout) rootView, toolbar, titleText, itemTitle,
          itemContent, videoContainer, faqList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
