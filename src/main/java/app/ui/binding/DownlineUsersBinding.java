/*
 * Binds the downline users screen, whose LinearLayout root holds an app bar, a toolbar, a search
 * view, a users RecyclerView, a RelativeLayout loader container, a ProgressBar, an info icon, and
 * three text views for title, subtitle and the no-result message. bind checks ten required
 * children in a fixed order and builds the binding only when all are present; otherwise it throws
 * naming the first missing id. Six public fields such as usersList and searchView are second names
 * assigned from the primary fields, so each pair points at one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.torvefen.uicomponents.TorveFenSearchView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownlineUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout loaderContainer;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TorveFenSearchView search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView tvNoResult;

  @NonNull
  public final TranslatableCompatTextView tvSubtitle;

  @NonNull
  public final TranslatableCompatTextView tvTitle;

  @NonNull
  public final RecyclerView usersList;

  @NonNull
  public final TranslatableCompatTextView noResultText;

  @NonNull
  public final TranslatableCompatTextView subtitle;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TorveFenSearchView searchView;

  /**
   * Takes only the root and the ten found children. The six alias fields are not parameters; they
   * are filled from the primary fields below.
   */
  private DownlineUsersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivInfo, @NonNull ProgressBar loader,
      @NonNull RelativeLayout loaderContainer, @NonNull RecyclerView rvUsers,
      @NonNull TorveFenSearchView search, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView tvNoResult,
      @NonNull TranslatableCompatTextView tvSubtitle, @NonNull TranslatableCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivInfo = ivInfo;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.rvUsers = rvUsers;
    this.search = search;
    this.toolbar = toolbar;
    this.tvNoResult = tvNoResult;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    // Each alias reads the field just set, so the pair share one reference: usersList == rvUsers,
    // noResultText == tvNoResult, and so on through searchView == search.
    this.usersList = this.rvUsers;
    this.noResultText = this.tvNoResult;
    this.subtitle = this.tvSubtitle;
    this.title = this.tvTitle;
    this.infoIcon = this.ivInfo;
    this.searchView = this.search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownlineUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false gives the root the parent's layout params but
    // returns the root itself. addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_downline_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownlineUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. If toolbar and tvTitle were both absent,
    // id is left at R.id.toolbar when the break happens, so the message names toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      RelativeLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.search;
      TorveFenSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TranslatableCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TranslatableCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TranslatableCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point, and the cast requires the layout's root to be a
      // LinearLayout.
      return new DownlineUsersBinding((LinearLayout) rootView, appBarLayout, ivInfo, loader,
          loaderContainer, rvUsers, search, toolbar, tvNoResult, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id into its full name for the message. The
    // NullPointerException then leaves bind, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
