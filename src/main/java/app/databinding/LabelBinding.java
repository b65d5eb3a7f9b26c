/*
 * Wraps a layout whose root is a single TextView, exposing that one view both through getRoot()
 * and as text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private LabelBinding(@NonNull final TextView rootView, @NonNull final TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding bind(@NonNull final View rootView) {
    // Null is rejected with message "rootView" before the cast, and a root that is not a TextView
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view is itself the text view.
    final TextView view = (TextView) rootView;
    return new LabelBinding(view, view);
  }
}
