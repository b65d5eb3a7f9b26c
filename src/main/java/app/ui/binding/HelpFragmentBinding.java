/*
 * Gives the help screen its views as typed final fields, so callers never call findViewById
 * themselves. inflate builds the tree from the help layout and passes the root to bind. bind
 * resolves each child id in a fixed order and checks each result for null. Only when all are
 * present does it run the private constructor, so a built binding never holds a missing view.
 * Otherwise it stops at the first absent id and throws a NullPointerException naming it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class HelpFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires; it is the view
   * passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TranslatableCompatTextView allTasksLabel;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TranslatableCompatButton contactUsButton;

  @NonNull
  public final ImageView iconNotFound;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so this field and getRoot()
   * return the same instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TranslatableCompatTextView questionNotFoundTitle;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarMenuContainer;

  @NonNull
  public final ImageView brandLogo;

  /**
   * Private, so instances come only from bind, which has already null-checked every child passed
   * here.
   */
  private HelpFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TranslatableCompatTextView allTasksLabel, @NonNull View bottomDivider,
      @NonNull TranslatableCompatButton contactUsButton, @NonNull ImageView iconNotFound,
      @NonNull AppBarLayout mainAppBar, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TranslatableCompatTextView questionNotFoundTitle,
      @NonNull RecyclerView questionsList, @NonNull NestedScrollView scrollParent,
      @NonNull ImageView searchIcon, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarMenuContainer,
      @NonNull ImageView brandLogo) {
    this.rootView = rootView;
    this.allTasksLabel = allTasksLabel;
    this.bottomDivider = bottomDivider;
    this.contactUsButton = contactUsButton;
    this.iconNotFound = iconNotFound;
    this.mainAppBar = mainAppBar;
    this.mainCollapsing = mainCollapsing;
    this.navigationTitle = navigationTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.questionNotFoundTitle = questionNotFoundTitle;
    this.questionsList = questionsList;
    this.scrollParent = scrollParent;
    this.searchIcon = searchIcon;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.toolbarMenuContainer = toolbarMenuContainer;
    this.brandLogo = brandLogo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because the root is added with
   * parent.addView and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // from parent without adding it, and keeps the return value the layout's own root rather than
    // the parent; attaching, when asked, is done just below.
    View root = inflater.inflate(R.layout.layout_fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every id before toolbar is found but toolbar is not, id still holds R.id.toolbar
   * when the block is left, and the message ends with its resource name, of the form
   * package:id/toolbar. With several ids missing, only the first in the order below is reported.
   */
  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it names exactly the view that came back
      // null; assigning it after the lookup would report the previous id.
      id = R.id.all_tasks_label;
      TranslatableCompatTextView allTasksLabel = ViewBindings.findChildViewById(rootView, id);
      if (allTasksLabel == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.button_contact_us;
      TranslatableCompatButton contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.icon_not_found;
      ImageView iconNotFound = ViewBindings.findChildViewById(rootView, id);
      if (iconNotFound == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      // The root needs no lookup or null check; a root of another type fails here with
      // ClassCastException, unless an earlier lookup has already left the block.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.question_not_found_title;
      TranslatableCompatTextView questionNotFoundTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (questionNotFoundTitle == null) {
        break missingId;
      }

      id = R.id.questions_list;
      RecyclerView questionsList = ViewBindings.findChildViewById(rootView, id);
      if (questionsList == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_container;
      RelativeLayout toolbarMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuContainer == null) {
        break missingId;
      }

      id = R.id.yanbal_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned views; the root goes in twice, as the
      // private root and as coordinatorLayout.
      return new HelpFragmentBinding((CoordinatorLayout) rootView, allTasksLabel, bottomDivider,
          contactUsButton, iconNotFound, mainAppBar, mainCollapsing, navigationTitle,
          coordinatorLayout, questionNotFoundTitle, questionsList, scrollParent, searchIcon,
          shimmerViewContainer, toolbar, toolbarMenuContainer, brandLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
