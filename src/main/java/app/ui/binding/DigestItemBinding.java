/*
 * Binds a swipeable list row whose root is a SwipeLayout. It holds a notification container with
 * an author avatar, type icon, label, content, time stamp and read mark, plus delete and
 * mark-as-read actions, each with an icon and a TranslatableCompatTextView label. bind looks up
 * fourteen children by id in a fixed order and stops at the first one absent with a
 * NullPointerException naming it. The root is not looked up: it is cast to SwipeLayout and stored
 * twice, as the private rootView returned by getRoot and as the public swipeLayout field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DigestItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * authorAvatar uses the CircleImageView type, so the view under author_avatar in the layout must
   * be of that class.
   */
  @NonNull
  public final CircleImageView authorAvatar;

  /**
   * The delete and mark-as-read actions are each split into a RelativeLayout container and
   * separate icon and text fields; all six are required ids.
   */
  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final ImageView deleteButtonIcon;

  @NonNull
  public final TranslatableCompatTextView deleteButtonText;

  @NonNull
  public final RelativeLayout digestContainer;

  @NonNull
  public final TextView digestContent;

  @NonNull
  public final TextView digestLabel;

  @NonNull
  public final ImageView digestReadMarkIcon;

  @NonNull
  public final TextView digestTimeStamp;

  @NonNull
  public final ImageView digestTypeIcon;

  @NonNull
  public final RelativeLayout markAsReadButton;

  @NonNull
  public final ImageView markAsReadButtonIcon;

  @NonNull
  public final TranslatableCompatTextView markAsReadButtonText;

  @NonNull
  public final RelativeLayout notificationContainer;

  /**
   * Same object as rootView; bind casts the root for both.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Reached only from bind; the first and last arguments are the same SwipeLayout instance.
   */
  private DigestItemBinding(@NonNull SwipeLayout rootView, @NonNull CircleImageView authorAvatar,
      @NonNull RelativeLayout deleteButton, @NonNull ImageView deleteButtonIcon,
      @NonNull TranslatableCompatTextView deleteButtonText,
      @NonNull RelativeLayout digestContainer, @NonNull TextView digestContent,
      @NonNull TextView digestLabel, @NonNull ImageView digestReadMarkIcon,
      @NonNull TextView digestTimeStamp, @NonNull ImageView digestTypeIcon,
      @NonNull RelativeLayout markAsReadButton, @NonNull ImageView markAsReadButtonIcon,
      @NonNull TranslatableCompatTextView markAsReadButtonText,
      @NonNull RelativeLayout notificationContainer, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.deleteButton = deleteButton;
    this.deleteButtonIcon = deleteButtonIcon;
    this.deleteButtonText = deleteButtonText;
    this.digestContainer = digestContainer;
    this.digestContent = digestContent;
    this.digestLabel = digestLabel;
    this.digestReadMarkIcon = digestReadMarkIcon;
    this.digestTimeStamp = digestTimeStamp;
    this.digestTypeIcon = digestTypeIcon;
    this.markAsReadButton = markAsReadButton;
    this.markAsReadButtonIcon = markAsReadButtonIcon;
    this.markAsReadButtonText = markAsReadButtonText;
    this.notificationContainer = notificationContainer;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a SwipeLayout, and each of the fourteen ids must sit below it.
   */
  @NonNull
  public static DigestItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, carrying the failing id to the error path after the block.
    missingId: {
      id = R.id.author_avatar;
      // The lookup's return type follows the variable it is assigned to, so a view with this id
      // but another class throws ClassCastException at this line instead of giving null.
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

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

      id = R.id.digest_container;
      RelativeLayout digestContainer = ViewBindings.findChildViewById(rootView, id);
      if (digestContainer == null) {
        break missingId;
      }

      id = R.id.digest_content;
      TextView digestContent = ViewBindings.findChildViewById(rootView, id);
      if (digestContent == null) {
        break missingId;
      }

      id = R.id.digest_label;
      TextView digestLabel = ViewBindings.findChildViewById(rootView, id);
      if (digestLabel == null) {
        break missingId;
      }

      id = R.id.digest_read_mark_icon;
      ImageView digestReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (digestReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.digest_time_stamp;
      TextView digestTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (digestTimeStamp == null) {
        break missingId;
      }

      id = R.id.digest_type_icon;
      ImageView digestTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (digestTypeIcon == null) {
        break missingId;
      }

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

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's children and would never return the root itself; the cast throws ClassCastException
      // if the root is not a SwipeLayout.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // Casting rootView again gives the same object as swipeLayout, so getRoot() and swipeLayout
      // are interchangeable.
      return new DigestItemBinding((SwipeLayout) rootView, authorAvatar, deleteButton,
          deleteButtonIcon, deleteButtonText, digestContainer, digestContent, digestLabel,
          digestReadMarkIcon, digestTimeStamp, digestTypeIcon, markAsReadButton,
          markAsReadButtonIcon, markAsReadButtonText, notificationContainer, swipeLayout);
    }
    // Example: with digest_content absent, the five earlier lookups succeed, id holds
    // digest_content's value, and the message ends with its resource name; later ids such as
    // mark_as_read_button are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
