/*
 * Inflates layout_activity_notification_settings_menu, or wraps an existing view of it, and
 * exposes its description, three section titles, three menu containers and an included toolbar.
 * The included toolbar is not stored as a view but as a nested ToolbarBinding built from the view
 * found under included_toolbar. bind resolves every child in order and throws with the first
 * missing ID's resource name, so instances are complete. The inflate overloads only create the
 * view tree and then defer to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_activity_notification_settings_menu.
 */
public final class NotificationSettingsMenuBinding implements ViewBinding {
  /**
   * Root that bind received, cast to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding rather than a view; its child views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TranslatableCompatTextView description;

  @NonNull
  public final TranslatableCompatTextView pushTitle;

  @NonNull
  public final TranslatableCompatTextView emailTitle;

  @NonNull
  public final TranslatableCompatTextView ncenterTitle;

  @NonNull
  public final LinearLayout pushMenuRoot;

  @NonNull
  public final LinearLayout emailMenuRoot;

  @NonNull
  public final LinearLayout ncenterPushMenuRoot;

  /**
   * Private; reached only from bind once every child and the nested toolbar binding exist.
   */
  private NotificationSettingsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding includedToolbar, @NonNull TranslatableCompatTextView description,
      @NonNull TranslatableCompatTextView pushTitle,
      @NonNull TranslatableCompatTextView emailTitle,
      @NonNull TranslatableCompatTextView ncenterTitle, @NonNull LinearLayout pushMenuRoot,
      @NonNull LinearLayout emailMenuRoot, @NonNull LinearLayout ncenterPushMenuRoot) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.description = description;
    this.pushTitle = pushTitle;
    this.emailTitle = emailTitle;
    this.ncenterTitle = ncenterTitle;
    this.pushMenuRoot = pushMenuRoot;
    this.emailMenuRoot = emailMenuRoot;
    this.ncenterPushMenuRoot = ncenterPushMenuRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is set, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_activity_notification_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first absent view for the
    // error message below.
    missingId: {
      id = R.id.included_toolbar;
      // Looked up as a plain View because the included layout's own binding class takes it from
      // here.
      View viewIncludedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewIncludedToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind wraps the included view. This runs only after the null check above, so
      // it always receives a found view.
      ToolbarBinding includedToolbar = ToolbarBinding.bind(viewIncludedToolbar);

      id = R.id.description;
      TranslatableCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.push_title;
      TranslatableCompatTextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.email_title;
      TranslatableCompatTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.ncenter_title;
      TranslatableCompatTextView ncenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (ncenterTitle == null) {
        break missingId;
      }

      id = R.id.push_menu_root;
      LinearLayout pushMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (pushMenuRoot == null) {
        break missingId;
      }

      id = R.id.email_menu_root;
      LinearLayout emailMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (emailMenuRoot == null) {
        break missingId;
      }

      id = R.id.ncenter_push_menu_root;
      LinearLayout ncenterPushMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (ncenterPushMenuRoot == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new NotificationSettingsMenuBinding((ConstraintLayout) rootView, includedToolbar,
          description, pushTitle, emailTitle, ncenterTitle, pushMenuRoot, emailMenuRoot,
          ncenterPushMenuRoot);
    }
    // Reached only after a break; the stored ID becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
