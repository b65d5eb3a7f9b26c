/*
 * Gives typed access to the views of include_item_search_doc: two text views, an overlay view, an
 * image, and an inner ConstraintLayout. bind resolves them by id in field order and throws on the
 * first missing one; both inflate overloads end in bind after inflating a detached root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of include_item_search_doc.
 */
public final class TorvoViaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvLibraryTitle;

  /**
   * Typed as plain View, so any widget class under the video_overlay id satisfies the lookup.
   */
  @NonNull
  public final View videoOverlay;

  @NonNull
  public final ImageView itemImage;

  /**
   * Found by id lookup below the root, so it is a separate object from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Called only from bind, which has already null-checked all five children.
   */
  private TorvoViaItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView tvLibraryTitle, @NonNull View videoOverlay, @NonNull ImageView itemImage,
      @NonNull ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.name = name;
    this.tvLibraryTitle = tvLibraryTitle;
    this.videoOverlay = videoOverlay;
    this.itemImage = itemImage;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvoViaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvoViaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; it is attached below, not by the
    // inflater.
    View root = inflater.inflate(R.layout.include_item_search_doc, parent, false);
    // Calls addView on parent directly, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvoViaItemBinding bind(@NonNull View rootView) {
    // Lookup order is name, tv_library_title, video_overlay, item_image, item_container; a missing
    // item_image means four lookups ran and item_container was never checked.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_library_title;
      TextView tvLibraryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryTitle == null) {
        break missingId;
      }

      id = R.id.video_overlay;
      View videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // Casting rootView is separate from the item_container lookup; this cast requires the root
      // itself to be a ConstraintLayout.
      return new TorvoViaItemBinding((ConstraintLayout) rootView, name, tvLibraryTitle,
          videoOverlay, itemImage, itemContainer);
    }
    // The message carries the full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
