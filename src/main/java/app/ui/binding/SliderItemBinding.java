/*
 * Binds a slider row layout: bind finds eight required children by id in a fixed order and fails
 * with a NullPointerException naming the first one missing. The constructor stores each view once
 * and then copies five of them into second fields named like the layout ids. Both names of each
 * pair point at the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.DecimalSeekBar;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class SliderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout valuesLayout;

  @NonNull
  public final DecimalSeekBar seekBar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TranslatableCompatTextView errorText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valueFrom;

  @NonNull
  public final TextView valueTo;

  /**
   * tvValue and the four fields after it are aliases: tvValue is value, llValues is valuesLayout,
   * tvError is errorText, tvDescription is description and tvTitle is title. A change made through
   * either name affects the same view; valueFrom and valueTo have no alias.
   */
  @NonNull
  public final TextView tvValue;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final TranslatableCompatTextView tvError;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes only the nine distinct views; the five aliases are derived inside rather than passed in.
   */
  private SliderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout valuesLayout,
      @NonNull DecimalSeekBar seekBar, @NonNull TextView description,
      @NonNull TranslatableCompatTextView errorText, @NonNull TextView title,
      @NonNull TextView value, @NonNull TextView valueFrom, @NonNull TextView valueTo) {
    this.rootView = rootView;
    this.valuesLayout = valuesLayout;
    this.seekBar = seekBar;
    this.description = description;
    this.errorText = errorText;
    this.title = title;
    this.value = value;
    this.valueFrom = valueFrom;
    this.valueTo = valueTo;
    // These copies must stay after the assignments they read: Java rejects reading a blank final
    // field through this before it is assigned, so moving them up does not compile.
    this.tvValue = this.value;
    this.llValues = this.valuesLayout;
    this.tvError = this.errorText;
    this.tvDescription = this.description;
    this.tvTitle = this.title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if the root holds every id but tvValueTo, seven lookups succeed and id is left at
   * R.id.tvValueTo. The message then ends with that id's resource name. A root that is not a
   * LinearLayout fails only at the cast in the return.
   */
  @NonNull
  public static SliderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.llValues;
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      DecimalSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvError;
      TranslatableCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.tvValueFrom;
      TextView valueFrom = ViewBindings.findChildViewById(rootView, id);
      if (valueFrom == null) {
        break missingId;
      }

      id = R.id.tvValueTo;
      TextView valueTo = ViewBindings.findChildViewById(rootView, id);
      if (valueTo == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new SliderItemBinding((LinearLayout) rootView, valuesLayout, seekBar, description,
          errorText, title, value, valueFrom, valueTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
