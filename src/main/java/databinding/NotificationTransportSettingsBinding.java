/*
 * Inflates layout_activity_notification_transport_settings, or wraps an existing view of it, and
 * gives typed access to a shimmer container, a back arrow, a title and the options list. inflate
 * always ends in bind. bind verifies all four children in order and throws naming the first absent
 * ID, so a constructed binding has no null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_notification_transport_settings.
 */
public final class NotificationTransportSettingsBinding implements ViewBinding {
  /**
   * Root view received by bind; returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final RecyclerView settingsOptionsList;

  /**
   * Only bind creates instances, after each of the four lookups has succeeded.
   */
  private NotificationTransportSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView arrowBack,
      @NonNull TranslatableCompatTextView title, @NonNull RecyclerView settingsOptionsList) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.arrowBack = arrowBack;
    this.title = title;
    this.settingsOptionsList = settingsOptionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTransportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent, attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTransportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; parent, when given, supplies layout params, and
    // addView attaches it only on request. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_activity_notification_transport_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTransportSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so breaking out reports exactly the view
    // that was missing and skips the rest.
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.settings_options_list;
      RecyclerView settingsOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionsList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new NotificationTransportSettingsBinding((ConstraintLayout) rootView,
          shimmerViewContainer, arrowBack, title, settingsOptionsList);
    }
    // Only reached by a break; the ID's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
