/*
 * Binds an info message made of an image and a text label. inflate adds the layout's views
 * directly into the given parent and then binds against that parent, so the parent itself becomes
 * the root. bind throws, naming the id, when ivImage or tvInfoMessage cannot be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class SwipeInfoMessageBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final ImageView ivImage;

  private SwipeInfoMessageBinding(@NonNull View root, @NonNull ImageView image,
      @NonNull TextView infoMessage) {
    this.root = root;
    this.image = image;
    this.infoMessage = infoMessage;
    // ivImage is set from image after it is stored, so both fields hold one ImageView.
    this.ivImage = this.image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SwipeInfoMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.tvInfoMessage;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      return new SwipeInfoMessageBinding(rootView, image, infoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwipeInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws NullPointerException with the message "parent" before any
    // inflation, if a null gets past the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is called
    // on parent rather than on a returned view.
    inflater.inflate(Layout.item_swipe_info_message, parent);
    return bind(parent);
  }
}
