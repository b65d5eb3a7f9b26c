/*
 * Gives typed access to the views of item_ncenter_level, whose root is a SwipeLayout. Either
 * inflate method builds the layout and passes its root to bind. bind looks up twelve child views
 * by id, casts the root and stores everything in final fields. A binding is built only when every
 * lookup succeeds. The first missing view stops the search and raises an exception naming that
 * view's id. The root is stored twice, once as rootView and once as swipeLayout.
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
 * Holds the views of item_ncenter_level.
 */
public final class LevelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores this same object in swipeLayout.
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
   * Same object as rootView, because bind passes the cast root for both parameters. So swipeLayout
   * == getRoot() holds for every binding this class builds.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final ImageView newLevelReadMarkIcon;

  @NonNull
  public final TextView newLevelTimeStamp;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final CircleImageView newLevelAvatar;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final TextView markAsReadButtonText;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private LevelBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout notificationContainer, @NonNull RelativeLayout deleteButton,
      @NonNull RelativeLayout markAsReadButton, @NonNull SwipeLayout swipeLayout,
      @NonNull ImageView levelIcon, @NonNull TextView levelLabel,
      @NonNull ImageView newLevelReadMarkIcon, @NonNull TextView newLevelTimeStamp,
      @NonNull LinearLayout levelContainer, @NonNull CircleImageView newLevelAvatar,
      @NonNull TextView levelTitle, @NonNull TextView deleteButtonText,
      @NonNull TextView markAsReadButtonText) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.levelIcon = levelIcon;
    this.levelLabel = levelLabel;
    this.newLevelReadMarkIcon = newLevelReadMarkIcon;
    this.newLevelTimeStamp = newLevelTimeStamp;
    this.levelContainer = levelContainer;
    this.newLevelAvatar = newLevelAvatar;
    this.levelTitle = levelTitle;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButtonText = markAsReadButtonText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even though parent still supplies layout params.
    // Attaching is left to the explicit addView below, so the inflated root, not parent, is what
    // reaches bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_ncenter_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order inside a labeled block, and id is set before each lookup. If
   * level_icon is absent but the first three views are found, the block breaks with id ==
   * R.id.level_icon, so the message names level_icon. The lookup order therefore decides which id
   * is reported when several views are missing.
   */
  @NonNull
  public static LevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_container;
      // findChildViewById searches the views below rootView, not rootView itself.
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

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_label;
      TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }

      id = R.id.new_level_read_mark_icon;
      ImageView newLevelReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (newLevelReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.new_level_time_stamp;
      TextView newLevelTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (newLevelTimeStamp == null) {
        break missingId;
      }

      id = R.id.level_container;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.new_level_avatar;
      CircleImageView newLevelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (newLevelAvatar == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a SwipeLayout. The
      // same cast root fills both rootView and swipeLayout.
      return new LevelBinding((SwipeLayout) rootView, notificationContainer, deleteButton,
          markAsReadButton, (SwipeLayout) rootView, levelIcon, levelLabel, newLevelReadMarkIcon,
          newLevelTimeStamp, levelContainer, newLevelAvatar, levelTitle, deleteButtonText,
          markAsReadButtonText);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
