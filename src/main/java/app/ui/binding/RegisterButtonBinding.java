/*
 * Holds a footer layout whose only required child is a TranslatableMaterialButton, under a
 * ConstraintLayout root. The inflate overloads and bind follow one path: inflate the layout,
 * optionally attach it, then look up the button. Either the holder is built or a
 * NullPointerException names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;

import app.R;

/**
 * Holds the views of item_sign_up_footer.
 */
public final class RegisterButtonBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the constructor is private, so it is always set by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableMaterialButton button;

  private RegisterButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableMaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are derived from the root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the footer root, not the parent; attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_sign_up_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always reports R.id.button.
      id = R.id.button;
      TranslatableMaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new RegisterButtonBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
