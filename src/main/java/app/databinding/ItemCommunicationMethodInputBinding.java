/*
 * Gives typed access to one communication-method input row: a LinearLayout holding a
 * TextInputEditText inside a TorveFenTextInputLayout, plus helper and hint TextViews. inflate
 * builds it from Layout.item_communication_method_input and passes the root to bind. bind looks up
 * the four children by id in order and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.torvefen.uicomponents.TorveFenTextInputLayout;

public final class ItemCommunicationMethodInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final TorveFenTextInputLayout tilValue;

  @NonNull
  public final TextView tvHelperText;

  @NonNull
  public final TextView tvHint;

  /**
   * Alias of tilValue: the constructor assigns the same layout object to both final fields.
   */
  @NonNull
  public final TorveFenTextInputLayout inputLayout;

  /**
   * Alias of tvHint, set from the same constructor argument, so text set through either field
   * shows in one view.
   */
  @NonNull
  public final TextView hint;

  private ItemCommunicationMethodInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etValue, @NonNull TorveFenTextInputLayout tilValue,
      @NonNull TextView tvHelperText, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tilValue = tilValue;
    this.tvHelperText = tvHelperText;
    this.tvHint = tvHint;
    this.inputLayout = this.tilValue;
    this.hint = this.tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationMethodInputBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the block, and id then names that child. With
    // etValue and tvHint both absent, only etValue is reported.
    missingId: {
      id = ResourceIds.etValue;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = ResourceIds.tilValue;
      TorveFenTextInputLayout tilValue = ViewBindings.findChildViewById(rootView, id);
      if (tilValue == null) {
        break missingId;
      }

      id = ResourceIds.tvHelperText;
      TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperText == null) {
        break missingId;
      }

      id = ResourceIds.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ItemCommunicationMethodInputBinding((LinearLayout) rootView, etValue, tilValue,
          tvHelperText, tvHint);
    }
    // Only reached by a break; the message carries the resource name of the id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommunicationMethodInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters and the branch below
    // alone decides attachment.
    View root = inflater.inflate(Layout.item_communication_method_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
