/*
 * Wraps one item layout whose ConstraintLayout root holds an ImageView, a
 * TranslatableCompatTextView and a TextView. Both inflate overloads end in bind, which finds the
 * three children by id and throws if any is absent, so a returned binding always has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_prize_square.
 */
public final class PrizeSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView prizeIcon;

  @NonNull
  public final TranslatableCompatTextView prizeTitle;

  @NonNull
  public final TextView prizeCommentText;

  private PrizeSquareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prizeIcon,
      @NonNull TranslatableCompatTextView prizeTitle, @NonNull TextView prizeCommentText) {
    this.rootView = rootView;
    this.prizeIcon = prizeIcon;
    this.prizeTitle = prizeTitle;
    this.prizeCommentText = prizeCommentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call, so bind receives the item root; any attaching is done
    // by addView afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_prize_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeSquareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, title, comment; each sets id first, so a break leaves the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.prize_icon;
      ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeIcon == null) {
        break missingId;
      }

      id = R.id.prize_title;
      TranslatableCompatTextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      id = R.id.prize_comment_text;
      TextView prizeCommentText = ViewBindings.findChildViewById(rootView, id);
      if (prizeCommentText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new PrizeSquareBinding((ConstraintLayout) rootView, prizeIcon, prizeTitle,
          prizeCommentText);
    }
    // Produces, e.g., "Missing required view with ID: app:id/prize_title" when the title view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
