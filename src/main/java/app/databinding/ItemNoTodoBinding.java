package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ItemNoTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoTodoMessage;

  @NonNull
  public final TextView tvNoTodoTitle;

  /**
   * Same TextView as tvNoTodoMessage.
   */
  @NonNull
  public final TextView message;

  /**
   * Same TextView as tvNoTodoTitle.
   */
  @NonNull
  public final TextView title;

  private ItemNoTodoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoTodoMessage,
      @NonNull TextView tvNoTodoTitle) {
    this.rootView = rootView;
    this.tvNoTodoMessage = tvNoTodoMessage;
    this.tvNoTodoTitle = tvNoTodoTitle;
    this.message = this.tvNoTodoMessage;
    this.title = this.tvNoTodoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoTodoBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only tvNoTodoMessage is reported, because its lookup runs first
    // and breaks.
    missingId: {
      id = ResourceIds.tvNoTodoMessage;
      TextView tvNoTodoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTodoMessage == null) {
        break missingId;
      }

      id = ResourceIds.tvNoTodoTitle;
      TextView tvNoTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTodoTitle == null) {
        break missingId;
      }

      return new ItemNoTodoBinding((LinearLayout) rootView, tvNoTodoMessage, tvNoTodoTitle);
    }
    // Reached only by a break, using the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
