/*
 * Binds a program card layout whose root is a CardView holding three translatable text views: an
 * additional text, a see-details link text and a title. bind looks them up by id in a fixed order.
 * The first missing one ends the labeled block and is reported by resource name in a
 * NullPointerException. cardView is the root itself, so it is never looked up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class ProgramCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TranslatableCompatTextView additionalText;

  @NonNull
  public final TranslatableCompatTextView seeProgramDetails;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TranslatableCompatTextView titleText;

  private ProgramCardBinding(@NonNull CardView rootView,
      @NonNull TranslatableCompatTextView additionalText,
      @NonNull TranslatableCompatTextView seeProgramDetails, @NonNull CardView cardView,
      @NonNull TranslatableCompatTextView titleText) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.seeProgramDetails = seeProgramDetails;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.additional_text;
      TranslatableCompatTextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.see_program_details;
      TranslatableCompatTextView seeProgramDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeProgramDetails == null) {
        break missingId;
      }

      // The root is reused as cardView, so cardView and getRoot return the same object. A
      // non-CardView root throws ClassCastException here, before the title lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so both constructor slots receive one
      // CardView.
      return new ProgramCardBinding((CardView) rootView, additionalText, seeProgramDetails, cardView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
