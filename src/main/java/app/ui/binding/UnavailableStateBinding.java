/*
 * Gives typed access to the message text, back-to-tasks button, cover image and back button of
 * layout_unavailable_state. Views are resolved once in bind and held in final fields; the inflate
 * overloads only create the root, optionally attach it, and delegate to bind. A missing view stops
 * binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;

import app.R;

/**
 * Holds the views of layout_unavailable_state.
 */
public final class UnavailableStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView messageText;

  /**
   * A TranslatableMaterialButton, resolved by the back_to_tasks_button id like the other views.
   */
  @NonNull
  public final TranslatableMaterialButton backToTasksButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backButton;

  /**
   * No validation here; bind passes only views it has confirmed are non-null.
   */
  private UnavailableStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView messageText,
      @NonNull TranslatableMaterialButton backToTasksButton, @NonNull ImageView coverImage,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.backToTasksButton = backToTasksButton;
    this.coverImage = coverImage;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnavailableStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnavailableStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root; parent, if present, just shapes
    // its layout params.
    View root = inflater.inflate(R.layout.layout_unavailable_state, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnavailableStateBinding bind(@NonNull View rootView) {
    // Views are checked as message_text, back_to_tasks_button, cover_image, back_button; with
    // cover_image and back_button both missing, the error names cover_image only.
    int id;
    missingId: {
      id = R.id.message_text;
      TranslatableCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.back_to_tasks_button;
      TranslatableMaterialButton backToTasksButton = ViewBindings.findChildViewById(rootView, id);
      if (backToTasksButton == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // back_button is also an id in layout_toolbar_with_title; each lookup searches only below
      // the root passed in.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the ConstraintLayout cast is the last check
      // before construction.
      return new UnavailableStateBinding((ConstraintLayout) rootView, messageText,
          backToTasksButton, coverImage, backButton);
    }
    // Maps the failed id back to its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
