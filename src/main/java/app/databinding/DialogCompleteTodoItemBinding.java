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

public final class DialogCompleteTodoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCompleted;

  @NonNull
  public final MaterialButton btnNotYet;

  @NonNull
  public final ProgressButton btnYes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Alias of tvTitle: the constructor stores the same TextView in both final fields.
   */
  @NonNull
  public final TextView title;

  private DialogCompleteTodoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCompleted, @NonNull MaterialButton btnNotYet,
      @NonNull ProgressButton btnYes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.btnNotYet = btnNotYet;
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
  public static DialogCompleteTodoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing. With btnNotYet and
    // btnYes both absent, only btnNotYet is named, because its break leaves the block first.
    missingId: {
      id = ResourceIds.btnCompleted;
      MaterialButton btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = ResourceIds.btnNotYet;
      MaterialButton btnNotYet = ViewBindings.findChildViewById(rootView, id);
      if (btnNotYet == null) {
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

      // Reached only when all four views exist. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new DialogCompleteTodoItemBinding((ConstraintLayout) rootView, btnCompleted, btnNotYet,
          btnYes, tvTitle);
    }
    // Only reached by a break; id still holds the failed lookup's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCompleteTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it provide layout parameters, while adding the view is
    // left to the branch below so it happens at most once.
    View root = inflater.inflate(Layout.dialog_complete_todo_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
