/*
 * Binds one to-do card: a MaterialCardView root over an inner ConstraintLayout with an icon, a
 * message and a type label. bind resolves four ids in order, throws on the first one it cannot
 * find, naming it, and requires the root to be a MaterialCardView. Three views are each exposed
 * under two field names that always hold the same object. inflate creates the card from its
 * layout, attaches it to parent only when asked, and binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class TodoItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ShapeableImageView todoIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView type;

  @NonNull
  public final ShapeableImageView ivTodo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ConstraintLayout cardBackground;

  private TodoItemBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout card,
      @NonNull ShapeableImageView todoIcon, @NonNull TextView message, @NonNull TextView type) {
    this.root = root;
    this.card = card;
    this.todoIcon = todoIcon;
    this.message = message;
    this.type = type;
    this.ivTodo = this.todoIcon;
    this.tvType = this.type;
    this.cardBackground = this.card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static TodoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.clCard;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.ivTodo;
      ShapeableImageView todoIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ResourceIds.tvType;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is anything other than a
      // MaterialCardView, even after all four children were found.
      return new TodoItemBinding((MaterialCardView) rootView, card, todoIcon, message, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TodoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params only, because attachToRoot is false. The card is added to
    // parent just when attachToParent is true, and bind runs on the card itself.
    View root = inflater.inflate(Layout.item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
