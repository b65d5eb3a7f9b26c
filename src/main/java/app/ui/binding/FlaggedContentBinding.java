/*
 * Gives typed access to the views of the item_ncenter_flag layout, whose root is a SwipeLayout.
 * Both inflate overloads build the layout and pass its root to bind, which looks up twelve
 * children by ID in a fixed order and then builds the instance. The root itself fills two fields,
 * rootView and swipeLayout, because it is not found by a child lookup. A missing child stops bind
 * with a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_ncenter_flag.
 */
public final class FlaggedContentBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; getRoot returns it typed as SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final RelativeLayout markAsReadButton;

  /**
   * Set from the root view, not from a lookup, so it is identical to getRoot() and bind checks no
   * ID for it.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView flagLabel;

  @NonNull
  public final ImageView flagReadMarkIcon;

  @NonNull
  public final TextView flagTimeStamp;

  @NonNull
  public final LinearLayout flagContainer;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final TextView flagMessage;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final TextView markAsReadButtonText;

  /**
   * Takes fourteen arguments. rootView and swipeLayout receive the same view, and the other twelve
   * come from bind's lookups.
   */
  private FlaggedContentBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout notificationContainer, @NonNull RelativeLayout deleteButton,
      @NonNull RelativeLayout markAsReadButton, @NonNull SwipeLayout swipeLayout,
      @NonNull ImageView flagIcon, @NonNull TextView flagLabel,
      @NonNull ImageView flagReadMarkIcon, @NonNull TextView flagTimeStamp,
      @NonNull LinearLayout flagContainer, @NonNull CircleImageView authorAvatar,
      @NonNull TextView flagMessage, @NonNull TextView deleteButtonText,
      @NonNull TextView markAsReadButtonText) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.flagIcon = flagIcon;
    this.flagLabel = flagLabel;
    this.flagReadMarkIcon = flagReadMarkIcon;
    this.flagTimeStamp = flagTimeStamp;
    this.flagContainer = flagContainer;
    this.authorAvatar = authorAvatar;
    this.flagMessage = flagMessage;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButtonText = markAsReadButtonText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlaggedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlaggedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the SwipeLayout root rather than the parent.
    // attachToParent true then adds the root to a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_ncenter_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlaggedContentBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, so after a break it identifies the first missing
    // child. For example, a layout without author_avatar is reported as author_avatar, and
    // flag_message and both button texts are never looked up.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, which is why the
      // root is not looked up like the other views.
      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button;
      RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButton == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.flag_label;
      TextView flagLabel = ViewBindings.findChildViewById(rootView, id);
      if (flagLabel == null) {
        break missingId;
      }

      id = R.id.flag_read_mark_icon;
      ImageView flagReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.flag_time_stamp;
      TextView flagTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (flagTimeStamp == null) {
        break missingId;
      }

      id = R.id.flag_container;
      LinearLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.flag_message;
      TextView flagMessage = ViewBindings.findChildViewById(rootView, id);
      if (flagMessage == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_text;
      TextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonText == null) {
        break missingId;
      }

      // rootView is cast to SwipeLayout twice, once for the root and once for swipeLayout. If the
      // root has another type, the first cast throws a ClassCastException.
      return new FlaggedContentBinding((SwipeLayout) rootView, notificationContainer, deleteButton,
          markAsReadButton, (SwipeLayout) rootView, flagIcon, flagLabel, flagReadMarkIcon,
          flagTimeStamp, flagContainer, authorAvatar, flagMessage, deleteButtonText,
          markAsReadButtonText);
    }
    // getResourceName converts the failing ID into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
