/*
 * Binds the profile settings layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind resolves the eight required children in a fixed order and builds the binding
 * only when all are present. A missing child ends the lookup at that id with a
 * NullPointerException naming it, so callers never get a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContent;

  private ProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowBack,
      @NonNull ShimmerFrameLayout disabledScreen, @NonNull RecyclerView list,
      @NonNull TranslatableCompatTextView navigationTitle, @NonNull ImageView saveButton,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrowBack = arrowBack;
    this.disabledScreen = disabledScreen;
    this.list = list;
    this.navigationTitle = navigationTitle;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent, the root gets no layout params from a parent, and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView.
   * Inflation itself never attaches, so the returned root is always the layout's root view.
   */
  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast in the return throws ClassCastException
   * otherwise, but only after all eight lookups succeed, so a missing child is reported first.
   */
  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Ids are checked in the order written here. When several are missing, the error names only
      // the first; for example, app_bar_layout is named ahead of toolbar.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      return new ProfileSettingsBinding((ConstraintLayout) rootView, appBarLayout, arrowBack,
          disabledScreen, list, navigationTitle, saveButton, toolbar, toolbarContent);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
