/*
 * Gives typed access to layout_message_editor: a text input layout, its edit text, a send icon and
 * a send button under a ConstraintLayout root. Both inflate methods end in bind. bind finds the
 * four views by id in order and builds the binding only when all of them are present. Otherwise it
 * throws, naming the first missing id.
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

import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

/**
 * Holds the views of layout_message_editor.
 */
public final class MessageEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RWTextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textEditor;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final RelativeLayout sendButton;

  private MessageEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RWTextInputLayout textInputLayout, @NonNull TextInputEditText textEditor,
      @NonNull ImageView sendIcon, @NonNull RelativeLayout sendButton) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.textEditor = textEditor;
    this.sendIcon = sendIcon;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching, and addView follows by hand, so bind gets
    // the inflated root rather than parent. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_message_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_input_layout;
      RWTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_editor;
      TextInputEditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      id = R.id.send_icon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.send_button;
      RelativeLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root view is not a ConstraintLayout.
      return new MessageEditorBinding((ConstraintLayout) rootView, textInputLayout, textEditor,
          sendIcon, sendButton);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
