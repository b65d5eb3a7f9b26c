/*
 * Binds an inflated view tree whose root is a SwipeLayout to fifteen descendant views found by id,
 * whose ids group into delete_button, mark_as_read_button and reply sets plus two containers. bind
 * checks the ids in alphabetical order and, at the first absent one, throws a NullPointerException
 * carrying its resource name. Only when all fifteen are present does it cast the root and call the
 * private constructor. The root is exposed twice, as rootView through getRoot and as the public
 * swipeLayout field, both the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import com.yanbal.android.maya.pe.R;

public final class SwipeReplyBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout so getRoot can return that type directly, letting callers use it without
   * a cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final ImageView deleteButtonIcon;

  @NonNull
  public final TranslatableCompatTextView deleteButtonText;

  @NonNull
  public final RelativeLayout markAsReadButton;

  @NonNull
  public final ImageView markAsReadButtonIcon;

  @NonNull
  public final TranslatableCompatTextView markAsReadButtonText;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final RelativeLayout replyIconRoot;

  @NonNull
  public final ImageView replyReadMarkIcon;

  @NonNull
  public final TextView replyStatusLabel;

  @NonNull
  public final TextView replyTimeStamp;

  @NonNull
  public final TextView replyTitle;

  @NonNull
  public final ImageView replyTypeIcon;

  /**
   * The identical object to rootView, assigned from the same cast of the root in bind.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Reached only from bind after every argument passed its null check; five parameters are
   * RelativeLayouts and five are ImageViews, so the argument order in bind must track this
   * signature, since a swap would still compile.
   */
  private SwipeReplyBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout deleteButton,
      @NonNull ImageView deleteButtonIcon, @NonNull TranslatableCompatTextView deleteButtonText,
      @NonNull RelativeLayout markAsReadButton, @NonNull ImageView markAsReadButtonIcon,
      @NonNull TranslatableCompatTextView markAsReadButtonText,
      @NonNull RelativeLayout notificationContainer, @NonNull RelativeLayout replyContainer,
      @NonNull ImageView replyIcon, @NonNull RelativeLayout replyIconRoot,
      @NonNull ImageView replyReadMarkIcon, @NonNull TextView replyStatusLabel,
      @NonNull TextView replyTimeStamp, @NonNull TextView replyTitle,
      @NonNull ImageView replyTypeIcon, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteButtonIcon = deleteButtonIcon;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButton = markAsReadButton;
    this.markAsReadButtonIcon = markAsReadButtonIcon;
    this.markAsReadButtonText = markAsReadButtonText;
    this.notificationContainer = notificationContainer;
    this.replyContainer = replyContainer;
    this.replyIcon = replyIcon;
    this.replyIconRoot = replyIconRoot;
    this.replyReadMarkIcon = replyReadMarkIcon;
    this.replyStatusLabel = replyStatusLabel;
    this.replyTimeStamp = replyTimeStamp;
    this.replyTitle = replyTitle;
    this.replyTypeIcon = replyTypeIcon;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeReplyBinding bind(@NonNull View rootView) {
    // Keeps the value of the last lookup attempted, so after a break it identifies exactly which
    // view was not found.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView at any depth, and the generic result is
      // cast at the assignment, so a view of another class under this id throws ClassCastException
      // instead.
      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_button_icon;
      ImageView deleteButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonIcon == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TranslatableCompatTextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      // The order is alphabetical by id: if delete_button_text and reply_title are both absent,
      // the message names delete_button_text and nothing after it is looked up.
      id = R.id.mark_as_read_button;
      RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButton == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_icon;
      ImageView markAsReadButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonIcon == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_text;
      TranslatableCompatTextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonText == null) {
        break missingId;
      }

      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.reply_container;
      RelativeLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      ImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.reply_icon_root;
      RelativeLayout replyIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (replyIconRoot == null) {
        break missingId;
      }

      id = R.id.reply_read_mark_icon;
      ImageView replyReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.reply_status_label;
      TextView replyStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyStatusLabel == null) {
        break missingId;
      }

      id = R.id.reply_time_stamp;
      TextView replyTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (replyTimeStamp == null) {
        break missingId;
      }

      id = R.id.reply_title;
      TextView replyTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyTitle == null) {
        break missingId;
      }

      id = R.id.reply_type_icon;
      ImageView replyTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyTypeIcon == null) {
        break missingId;
      }

      // Not found by id since findChildViewById never returns rootView itself; this cast throws
      // ClassCastException if the root is not a SwipeLayout, after all fifteen lookups have
      // already succeeded.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new SwipeReplyBinding((SwipeLayout) rootView, deleteButton, deleteButtonIcon,
          deleteButtonText, markAsReadButton, markAsReadButtonIcon, markAsReadButtonText,
          notificationContainer, replyContainer, replyIcon, replyIconRoot, replyReadMarkIcon,
          replyStatusLabel, replyTimeStamp, replyTitle, replyTypeIcon, swipeLayout);
    }
    // getResourceName gives the id's full resource name, so an absent reply_type_icon is reported
    // by name, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
