/*
 * Binds a file-picking screen: a search view, a list of files, a next button, empty-folder and
 * no-items states, and an included loading placeholder. bind walks seven ids in order and throws
 * on the first one it cannot find, naming it. The loading entry is found as a plain View and
 * handed to ShimmerPlaceholderFourBinding.bind, so the loading field holds that nested binding
 * rather than the view. inflate creates the tree from its layout, optionally attaches it to
 * parent, and then binds it.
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

public final class PickDlFileBinding implements ViewBinding {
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

  /**
   * A nested binding whose root is the view found under the loadingDL id; its inner views are
   * reached through this object.
   */
  @NonNull
  public final ShimmerPlaceholderFourBinding loading;

  @NonNull
  public final RecyclerView files;

  @NonNull
  public final TextView noItems;

  private PickDlFileBinding(@NonNull ConstraintLayout root,
      @NonNull TorveFenContainedButton nextButton, @NonNull TorveFenSearchView search,
      @NonNull AppCompatImageView folderEmptyIcon, @NonNull LinearLayout folderEmpty,
      @NonNull ShimmerPlaceholderFourBinding loading, @NonNull RecyclerView files,
      @NonNull TextView noItems) {
    this.root = root;
    this.nextButton = nextButton;
    this.search = search;
    this.folderEmptyIcon = folderEmptyIcon;
    this.folderEmpty = folderEmpty;
    this.loading = loading;
    this.files = files;
    this.noItems = noItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickDlFileBinding bind(@NonNull View rootView) {
    int id;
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

      // The include is first located as a plain View under loadingDL, and only then does the
      // nested bind run on it. Any exception that nested bind throws passes straight out of this
      // method instead of through the missingId message below.
      id = ResourceIds.loadingDL;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ShimmerPlaceholderFourBinding binding_loading = ShimmerPlaceholderFourBinding.bind(loading);

      id = ResourceIds.rvDLFiles;
      RecyclerView files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = ResourceIds.tvNoItems;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails with ClassCastException,
      // after all seven lookups succeeded.
      return new PickDlFileBinding((ConstraintLayout) rootView, nextButton, search, folderEmptyIcon,
          folderEmpty, binding_loading, files, noItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PickDlFileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater takes layout params from parent without adding
    // the view. The flag then decides whether addView runs, and bind always receives the inflated
    // root.
    View root = inflater.inflate(Layout.fragment_pick_dl_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
