package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.evrinex.torvefen.uicomponents.ProgressButton;

public final class DialogDeclineTodoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeclined;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final ProgressButton btnYes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Refers to the same TextView as tvTitle; both are final and set from one constructor argument.
   */
  @NonNull
  public final TextView title;

  private DialogDeclineTodoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeclined, @NonNull MaterialButton btnNo,
      @NonNull ProgressButton btnYes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeclined = btnDeclined;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvTitle = tvTitle;
    this.title = this.tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclineTodoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first. If btnDeclined is missing, the block is left at once and the
    // message names ResourceIds.btnDeclined without checking the rest.
    missingId: {
      id = ResourceIds.btnDeclined;
      MaterialButton btnDeclined = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclined == null) {
        break missingId;
      }

      id = ResourceIds.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = ResourceIds.btnYes;
      ProgressButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the root is some other
      // view type.
      return new DialogDeclineTodoItemBinding((ConstraintLayout) rootView, btnDeclined, btnNo,
          btnYes, tvTitle);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDeclineTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation so that attachment is decided only by
    // attachToParent below.
    View root = inflater.inflate(Layout.dialog_decline_todo_item, parent, false);
    if (attachToParent) {
      // bind runs after any attachment, so a failed lookup leaves the view already added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
