/*
 * Binds a CardView-rooted question layout to its content column, radio group, error text, title
 * and indicator view, each found once in bind. The title and error views are also exposed as
 * tvTitle and tvError, aliases holding the same references as titleText and errorText. bind checks
 * ids in a fixed order and throws with the name of the first absent one. Only when all five are
 * found does it cast the root to CardView and build the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TranslatableCompatTextView errorText;

  @NonNull
  public final TextView titleText;

  /**
   * A plain View found by viewIndicator; any View subclass placed under that id satisfies this
   * field.
   */
  @NonNull
  public final View indicator;

  /**
   * Alias of titleText: both names point to one TextView, assigned in the constructor after
   * titleText itself.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TranslatableCompatTextView tvError;

  private RadioQuestionBinding(@NonNull CardView rootView, @NonNull LinearLayout contentLayout,
      @NonNull RadioGroup radioGroup, @NonNull TranslatableCompatTextView errorText,
      @NonNull TextView titleText, @NonNull View indicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.radioGroup = radioGroup;
    this.errorText = errorText;
    this.titleText = titleText;
    this.indicator = indicator;
    this.tvTitle = this.titleText;
    this.tvError = this.errorText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Several ids here are camel case (radioGroup, tvError, tvTitle, viewIndicator) while
      // ll_content is not. Each lookup must match the layout's id exactly, and the exception
      // reports that exact name.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvError;
      // The view under tvError must be the translatable text view type. It is stored both as
      // errorText and, through the constructor, as tvError.
      TranslatableCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The CardView cast comes last and throws ClassCastException if the root is another type.
      return new RadioQuestionBinding((CardView) rootView, contentLayout, radioGroup, errorText,
          titleText, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
