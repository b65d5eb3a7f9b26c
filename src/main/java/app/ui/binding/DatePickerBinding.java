/*
 * Binds an already inflated view tree with a LinearLayout root to a DatePicker and two TextViews.
 * bind looks each one up by id in a fixed order and throws on the first that is absent. The
 * constructor also exposes title and description under a second pair of names that refer to the
 * same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  private DatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.description = description;
    this.title = title;
    // tvTitle and title are one view, as are tvDescription and description, so text set through
    // either name shows up in the same place.
    this.tvTitle = this.title;
    this.tvDescription = this.description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides the error message: with both datePicker and tvTitle absent, the
      // exception names datePicker and tvTitle is never looked up.
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DatePickerBinding((LinearLayout) rootView, datePicker, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
