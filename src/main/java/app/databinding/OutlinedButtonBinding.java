/*
 * Binds a layout whose root view is itself a TorveFenOutlinedButton, exposing that one view under
 * three references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.torvefen.uicomponents.TorveFenOutlinedButton;

public final class OutlinedButtonBinding implements ViewBinding {
  @NonNull
  private final TorveFenOutlinedButton rootView;

  /**
   * button, btnSelectAll and the private root are one object, so getRoot returns this same button.
   */
  @NonNull
  public final TorveFenOutlinedButton button;

  @NonNull
  public final TorveFenOutlinedButton btnSelectAll;

  private OutlinedButtonBinding(@NonNull TorveFenOutlinedButton rootView,
      @NonNull TorveFenOutlinedButton button) {
    this.rootView = rootView;
    this.button = button;
    this.btnSelectAll = this.button;
  }

  @Override
  @NonNull
  public TorveFenOutlinedButton getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlinedButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the button.
    TorveFenOutlinedButton button = (TorveFenOutlinedButton) rootView;

    // The same cast reference fills both the root and button, and the constructor copies it into
    // btnSelectAll.
    return new OutlinedButtonBinding(button, button);
  }
}
