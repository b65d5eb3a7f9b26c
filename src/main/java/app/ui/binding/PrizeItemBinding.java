/*
 * Holds a prize row's icon, title text and comment text inside a ConstraintLayout. bind finds the
 * three children by id, throws on the first missing one, and passes the rest to the constructor.
 * The comment view is reachable through two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class PrizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView prizeComment;

  @NonNull
  public final ImageView prizeIcon;

  @NonNull
  public final TranslatableCompatTextView prizeTitle;

  /**
   * Not looked up separately: the constructor sets it to the same object as prizeComment, so a
   * change made through either field shows in both.
   */
  @NonNull
  public final TranslatableCompatTextView prizeCommentText;

  private PrizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView prizeComment, @NonNull ImageView prizeIcon,
      @NonNull TranslatableCompatTextView prizeTitle) {
    this.rootView = rootView;
    this.prizeComment = prizeComment;
    this.prizeIcon = prizeIcon;
    this.prizeTitle = prizeTitle;
    this.prizeCommentText = this.prizeComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The prizeComment field is filled from the prize_comment_text id, just as prizeTitle comes
      // from prize_title_text, so field names and ids differ.
      id = R.id.prize_comment_text;
      TranslatableCompatTextView prizeComment = ViewBindings.findChildViewById(rootView, id);
      if (prizeComment == null) {
        break missingId;
      }

      id = R.id.prize_icon;
      ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeIcon == null) {
        break missingId;
      }

      id = R.id.prize_title_text;
      TranslatableCompatTextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      return new PrizeItemBinding((ConstraintLayout) rootView, prizeComment, prizeIcon, prizeTitle);
    }
    // id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
