/*
 * Binds a list screen of sales scripts with a toolbar, a recycler view, empty-folder and no-items
 * states, and an included loading row. bind resolves six ids in order and throws on the first one
 * it cannot find, naming it. The loading include is wrapped by ShimmerRowBinding.bind, so callers
 * reach its views through a nested binding. inflate creates the tree from its layout, attaches it
 * to parent only on request, and binds the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class SalesScriptsCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView folderEmptyIcon;

  @NonNull
  public final LinearLayout folderEmpty;

  /**
   * Nested binding for the include found under loadingScripts; SalesScriptsRootBinding uses the
   * same id and nested type for its loading include.
   */
  @NonNull
  public final ShimmerRowBinding loading;

  @NonNull
  public final RecyclerView scripts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView noItems;

  private SalesScriptsCommonBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView folderEmptyIcon, @NonNull LinearLayout folderEmpty,
      @NonNull ShimmerRowBinding loading, @NonNull RecyclerView scripts,
      @NonNull MaterialToolbar toolbar, @NonNull TextView noItems) {
    this.root = root;
    this.folderEmptyIcon = folderEmptyIcon;
    this.folderEmpty = folderEmpty;
    this.loading = loading;
    this.scripts = scripts;
    this.toolbar = toolbar;
    this.noItems = noItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SalesScriptsCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ivFolderEmpty;
      AppCompatImageView folderEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderEmptyIcon == null) {
        break missingId;
      }

      id = ResourceIds.llFolderEmpty;
      LinearLayout folderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (folderEmpty == null) {
        break missingId;
      }

      // The include is found as a plain View, and ShimmerRowBinding.bind runs on it right after.
      // Any exception from that nested bind leaves this method directly, skipping the missingId
      // message.
      id = ResourceIds.loadingScripts;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ShimmerRowBinding binding_loading = ShimmerRowBinding.bind(loading);

      id = ResourceIds.rvSalesScripts;
      RecyclerView scripts = ViewBindings.findChildViewById(rootView, id);
      if (scripts == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tvNoItems;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException even
      // though all six children were found.
      return new SalesScriptsCommonBinding((ConstraintLayout) rootView, folderEmptyIcon,
          folderEmpty, binding_loading, scripts, toolbar, noItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SalesScriptsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since attachToRoot is false. The view joins parent
    // through addView just when attachToParent is true, and bind then runs on the new root.
    View root = inflater.inflate(Layout.fragment_sales_scripts_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
