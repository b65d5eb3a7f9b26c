/*
 * Gives typed access to the seven child views of an inflated conversation row, so callers do not
 * need repeated findViewById calls. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. Either way, every child id is resolved before the
 * constructor runs, so a returned instance has all fields set. The first id that cannot be found
 * stops binding with a NullPointerException that carries that id's resource name. Instances hold
 * only the view references captured at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_conversation.
 */
public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout groupAvatarHolder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView messageDirectionIcon;

  @NonNull
  public final ImageView messageReadMarkIcon;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull FrameLayout groupAvatarHolder,
      @NonNull TextView name, @NonNull TextView messageText, @NonNull TextView time,
      @NonNull ImageView messageDirectionIcon, @NonNull ImageView messageReadMarkIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.groupAvatarHolder = groupAvatarHolder;
    this.name = name;
    this.messageText = messageText;
    this.time = time;
    this.messageDirectionIcon = messageDirectionIcon;
    this.messageReadMarkIcon = messageReadMarkIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the null is never dereferenced and the root is built
    // without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only lets it build layout params that
    // fit that container. Attaching by hand below keeps the root from being added twice.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block at its first null and leaves id set to that
    // view's id; falling through to the return means all seven were found.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.group_avatar_holder;
      FrameLayout groupAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarHolder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.message_direction_icon;
      ImageView messageDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageDirectionIcon == null) {
        break missingId;
      }

      id = R.id.message_read_mark_icon;
      ImageView messageReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageReadMarkIcon == null) {
        break missingId;
      }

      return new ConversationItemBinding((ConstraintLayout) rootView, avatar, groupAvatarHolder,
          name, messageText, time, messageDirectionIcon, messageReadMarkIcon);
    }
    // getResourceName turns the numeric id left in id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
