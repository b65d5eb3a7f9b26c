/*
 * Binds a view tree with a LinearLayout root to two TranslatableCompatTextViews and an ImageView,
 * looked up by id as action, icon, then text. bind throws a NullPointerException naming the first
 * id it cannot find; otherwise it returns a binding in which the root appears twice, as rootView
 * and as notificationLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView notificationAction;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TranslatableCompatTextView notificationText;

  /**
   * Same object as rootView; exposing it under this public name gives callers the root without
   * going through getRoot.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  private LayoutNotificationToastViewBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView notificationAction,
      @NonNull ImageView notificationIcon, @NonNull TranslatableCompatTextView notificationText,
      @NonNull LinearLayout notificationLayout) {
    this.rootView = rootView;
    this.notificationAction = notificationAction;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_action;
      TranslatableCompatTextView notificationAction = ViewBindings.findChildViewById(rootView, id);
      if (notificationAction == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TranslatableCompatTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById searches only below rootView and so cannot
      // return the root; the cast reuses rootView directly and fails with ClassCastException if it
      // is not a LinearLayout.
      LinearLayout notificationLayout = (LinearLayout) rootView;

      return new LayoutNotificationToastViewBinding((LinearLayout) rootView, notificationAction,
          notificationIcon, notificationText, notificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
