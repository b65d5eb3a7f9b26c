/*
 * Binds the sales scripts entry screen: a search view, a next button, the script list,
 * empty-folder and no-items states, and a loading include. It looks up the same ids as the
 * file-picker binding for its button, search and empty states, and uses loadingScripts and
 * rvSalesScripts as the common scripts binding does, so each class checks only that its own root
 * contains them. bind throws on the first id it cannot find, naming it. inflate builds the tree,
 * optionally attaches it, and then binds it.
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

import com.evrinex.torvefen.uicomponents.TorveFenContainedButton;
import com.evrinex.torvefen.uicomponents.TorveFenSearchView;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class SalesScriptsRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TorveFenContainedButton nextButton;

  @NonNull
  public final TorveFenSearchView search;

  @NonNull
  public final AppCompatImageView folderEmptyIcon;

  @NonNull
  public final LinearLayout folderEmpty;

  @NonNull
  public final ShimmerRowBinding loading;

  @NonNull
  public final RecyclerView scripts;

  @NonNull
  public final TextView noItems;

  private SalesScriptsRootBinding(@NonNull ConstraintLayout root,
      @NonNull TorveFenContainedButton nextButton, @NonNull TorveFenSearchView search,
      @NonNull AppCompatImageView folderEmptyIcon, @NonNull LinearLayout folderEmpty,
      @NonNull ShimmerRowBinding loading, @NonNull RecyclerView scripts,
      @NonNull TextView noItems) {
    this.root = root;
    this.nextButton = nextButton;
    this.search = search;
    this.folderEmptyIcon = folderEmptyIcon;
    this.folderEmpty = folderEmpty;
    this.loading = loading;
    this.scripts = scripts;
    this.noItems = noItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SalesScriptsRootBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends with a return, so control reaches the lines after it only through a
    // break, with id holding the lookup that failed. For example, if btnNext and cvSearch resolve
    // but ivFolderEmpty does not, id is ResourceIds.ivFolderEmpty and the message names that
    // resource.
    missingId: {
      id = ResourceIds.btnNext;
      TorveFenContainedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.cvSearch;
      TorveFenSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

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

      id = ResourceIds.loadingScripts;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The found include view is wrapped in its own binding; the loading field stores that
      // wrapper, not the raw view.
      ShimmerRowBinding binding_loading = ShimmerRowBinding.bind(loading);

      id = ResourceIds.rvSalesScripts;
      RecyclerView scripts = ViewBindings.findChildViewById(rootView, id);
      if (scripts == null) {
        break missingId;
      }

      id = ResourceIds.tvNoItems;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type fails with
      // ClassCastException after all seven lookups.
      return new SalesScriptsRootBinding((ConstraintLayout) rootView, nextButton, search,
          folderEmptyIcon, folderEmpty, binding_loading, scripts, noItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SalesScriptsRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the view detached while still taking layout params
    // from parent. addView runs only when attachToParent is true, and the returned binding wraps
    // the inflated root in either case.
    View root = inflater.inflate(Layout.fragment_sales_scripts_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
