/*
 * Gives typed access to the root ConstraintLayout of layout_blue_button and its three required
 * children: a RelativeLayout, a TranslatableCompatTextView and an ImageView. Both inflate
 * overloads inflate the layout and hand the root to bind. bind is the only caller of the private
 * constructor, so an instance exists only when every child was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_blue_button.
 */
public final class BlueButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonSendMessage;

  @NonNull
  public final TranslatableCompatTextView buttonText;

  @NonNull
  public final ImageView buttonIcon;

  private BlueButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonSendMessage, @NonNull TranslatableCompatTextView buttonText,
      @NonNull ImageView buttonIcon) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonText = buttonText;
    this.buttonIcon = buttonIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment happens only through the addView below. If
    // attachToParent is true and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_blue_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the failing view. For
      // example, a missing button_text leaves id at R.id.button_text, and button_icon is never
      // searched.
      id = R.id.button_send_message;
      RelativeLayout buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.button_text;
      TranslatableCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      return new BlueButtonBinding((ConstraintLayout) rootView, buttonSendMessage, buttonText,
          buttonIcon);
    }
    // This is reached only by a break, and the resource name of the first missing ID goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
