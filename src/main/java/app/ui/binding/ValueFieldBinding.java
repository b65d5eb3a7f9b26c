/*
 * Binds a labelled value field: a LinearLayout root with a title, a description, an
 * RWTextInputLayout and a TranslatableCompatEditText. bind checks those four ids in order and
 * throws naming the first one absent. valueLayout and valueInput are second names for tilValue and
 * etValue.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ValueFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatEditText etValue;

  @NonNull
  public final RWTextInputLayout tilValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RWTextInputLayout valueLayout;

  @NonNull
  public final TranslatableCompatEditText valueInput;

  private ValueFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatEditText etValue, @NonNull RWTextInputLayout tilValue,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tilValue = tilValue;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    // The aliases share references, so valueLayout == tilValue and valueInput == etValue. Errors
    // or text set on either name affect one view.
    this.valueLayout = this.tilValue;
    this.valueInput = this.etValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // etValue is checked first, so if it and tvTitle are both missing, the message names etValue.
    missingId: {
      id = R.id.etValue;
      TranslatableCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tilValue;
      RWTextInputLayout tilValue = ViewBindings.findChildViewById(rootView, id);
      if (tilValue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and runs only after all four children were
      // found.
      return new ValueFieldBinding((LinearLayout) rootView, etValue, tilValue, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
