/*
 * Binds a URL field layout whose LinearLayout root doubles as the editor container and holds a
 * text editor and its input layout. bind casts the root first, then looks up the editor and the
 * hint layout. The first missing one is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.yanbal.android.maya.pe.R;

public final class UrlFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editorContainer;

  @NonNull
  public final TextInputEditText urlEditor;

  @NonNull
  public final RWTextInputLayout urlHint;

  private UrlFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editorContainer,
      @NonNull TextInputEditText urlEditor, @NonNull RWTextInputLayout urlHint) {
    this.rootView = rootView;
    this.editorContainer = editorContainer;
    this.urlEditor = urlEditor;
    this.urlHint = urlHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlFieldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The container is the root itself. A root that is not a LinearLayout throws
      // ClassCastException here, before any id lookup. id is not set by this step, so this case
      // never reaches the missing-view message.
      LinearLayout editorContainer = (LinearLayout) rootView;

      id = R.id.custom_field_url_editor;
      TextInputEditText urlEditor = ViewBindings.findChildViewById(rootView, id);
      if (urlEditor == null) {
        break missingId;
      }

      id = R.id.custom_field_url_hint;
      RWTextInputLayout urlHint = ViewBindings.findChildViewById(rootView, id);
      if (urlHint == null) {
        break missingId;
      }

      // editorContainer and the root argument are the same LinearLayout, so getRoot and
      // editorContainer return one object.
      return new UrlFieldBinding((LinearLayout) rootView, editorContainer, urlEditor, urlHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
