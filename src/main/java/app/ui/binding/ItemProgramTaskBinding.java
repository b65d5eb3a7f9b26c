/*
 * Binds a program task card whose CardView root contains a description TextView, a
 * SelectableRoundedImageView cover and a title TextView. bind resolves these three in order and
 * returns an instance only when all exist. Otherwise it throws a NullPointerException with the
 * first missing resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.yanbal.android.maya.pe.R;

public final class ItemProgramTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SelectableRoundedImageView programCover;

  @NonNull
  public final TextView taskProgramTitle;

  private ItemProgramTaskBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull SelectableRoundedImageView programCover, @NonNull TextView taskProgramTitle) {
    this.rootView = rootView;
    this.description = description;
    this.programCover = programCover;
    this.taskProgramTitle = taskProgramTitle;
  }


  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }


  /**
   * No inflate method is offered, so the card must already be inflated before its root is passed
   * here.
   */
  @NonNull
  public static ItemProgramTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      SelectableRoundedImageView programCover = ViewBindings.findChildViewById(rootView, R.id.program_cover);
      if (programCover == null) {
        id = R.id.program_cover;
        break missingId;
      }
      TextView taskProgramTitle = ViewBindings.findChildViewById(rootView, R.id.task_program_title);
      if (taskProgramTitle == null) {
        id = R.id.task_program_title;
        break missingId;
      }
      // The root must be a CardView. Any other root type makes this cast throw ClassCastException,
      // even though all three lookups succeeded.
      return new ItemProgramTaskBinding((CardView) rootView, description, programCover,
          taskProgramTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
