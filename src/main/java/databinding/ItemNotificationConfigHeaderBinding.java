/*
 * Binds the item_notification_config_header layout: a ConstraintLayout root containing a
 * SwitchCompat and a TranslatableCompatTextView. bind resolves both by id and returns a binding
 * holding them, while the inflate overloads produce the view tree and then delegate to bind. Any
 * absent child ends in a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_notification_config_header.
 */
public final class ItemNotificationConfigHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat headerSwitch;

  @NonNull
  public final TranslatableCompatTextView headerTitle;

  private ItemNotificationConfigHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat headerSwitch, @NonNull TranslatableCompatTextView headerTitle) {
    this.rootView = rootView;
    this.headerSwitch = headerSwitch;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationConfigHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; adding to it is done here via
   * addView and only when attachToParent is true, so a null parent is allowed only together with
   * false.
   */
  @NonNull
  public static ItemNotificationConfigHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_config_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The switch is looked up before the title, the reverse of the notification item binding, so a
   * header missing both reports header_switch.
   */
  @NonNull
  public static ItemNotificationConfigHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_switch;
      SwitchCompat headerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (headerSwitch == null) {
        break missingId;
      }

      id = R.id.header_title;
      TranslatableCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new ItemNotificationConfigHeaderBinding((ConstraintLayout) rootView, headerSwitch,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
