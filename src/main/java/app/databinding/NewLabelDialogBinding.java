/*
 * Gives typed access to the views of a dialog layout with a text input, a list and several text
 * views. There is no inflate(); bind() takes an existing root, looks up ten required children in a
 * fixed order, and throws a NullPointerException naming the first ID it cannot find. The
 * constructor stores each view in a field, then sets five more fields, such as etEnterNewLabel and
 * rvContent, to the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.torvefen.uicomponents.TorveFenTextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewLabelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ResourceIds.cvNewLabel; cvNewLabel below is the same object.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Found under ResourceIds.etEnterNewLabel; etEnterNewLabel below is the same object.
   */
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TorveFenTextInputLayout inputLayout;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView done;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under ResourceIds.tvNewLabel
   * must be of that type or the lookup's cast fails.
   */
  @NonNull
  public final AppCompatTextView newLabel;

  /**
   * Found under ResourceIds.tvSelectLabelHint.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  /**
   * Found under ResourceIds.vDivider; typed only as View, so any view type is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etEnterNewLabel;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final MaterialCardView cvNewLabel;

  @NonNull
  public final TorveFenTextInputLayout tilNewLabel;

  private NewLabelDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialCardView card, @NonNull final TextInputEditText input,
      @NonNull final RecyclerView list, @NonNull final TorveFenTextInputLayout inputLayout,
      @NonNull final TextView back, @NonNull final TextView done,
      @NonNull final AppCompatTextView newLabel, @NonNull final TextView hint,
      @NonNull final TextView title, @NonNull final View divider) {
    this.rootView = rootView;
    this.card = card;
    this.input = input;
    this.list = list;
    this.inputLayout = inputLayout;
    this.back = back;
    this.done = done;
    this.newLabel = newLabel;
    this.hint = hint;
    this.title = title;
    this.divider = divider;
    // Five fields get copies, while back, newLabel, hint, title and divider have none. The copies
    // must stay after the assignments they read.
    this.etEnterNewLabel = this.input;
    this.rvContent = this.list;
    this.tvDone = this.done;
    this.cvNewLabel = this.card;
    this.tilNewLabel = this.inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLabelDialogBinding bind(@NonNull final View view) {
    // Holds the ID under lookup so a break leaves the missing view's ID for the error below.
    int id;
    // Each required child is looked up in turn; the first one missing is reported below.
    missingId: {
      id = ResourceIds.cvNewLabel;
      final MaterialCardView card = ViewBindings.findChildViewById(view, id);
      if (card == null) {
        break missingId;
      }
      id = ResourceIds.etEnterNewLabel;
      final TextInputEditText input = ViewBindings.findChildViewById(view, id);
      if (input == null) {
        break missingId;
      }
      id = ResourceIds.rvContent;
      final RecyclerView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }
      id = ResourceIds.tilNewLabel;
      final TorveFenTextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = ResourceIds.tvBack;
      final TextView back = ViewBindings.findChildViewById(view, id);
      if (back == null) {
        break missingId;
      }
      id = ResourceIds.tvDone;
      final TextView done = ViewBindings.findChildViewById(view, id);
      if (done == null) {
        break missingId;
      }
      id = ResourceIds.tvNewLabel;
      final AppCompatTextView newLabel = ViewBindings.findChildViewById(view, id);
      if (newLabel == null) {
        break missingId;
      }
      id = ResourceIds.tvSelectLabelHint;
      final TextView hint = ViewBindings.findChildViewById(view, id);
      if (hint == null) {
        break missingId;
      }
      id = ResourceIds.tvTitle;
      final TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }
      id = ResourceIds.vDivider;
      final View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all ten children are found, so a wrong root
      // type shows up once every lookup has passed.
      return new NewLabelDialogBinding((LinearLayout) view, card, input, list, inputLayout, back, done, newLabel, hint, title, divider);
    }
    // Only the first missing ID is reported: with tvBack and vDivider both absent, the message
    // names tvBack.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
