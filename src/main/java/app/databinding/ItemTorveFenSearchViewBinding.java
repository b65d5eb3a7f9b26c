/*
 * Binds a search field and its clear icon whose layout is inflated straight into a caller-supplied
 * parent. The parent, not a view of the layout's own, becomes the binding's root. inflate attaches
 * the layout's content to parent and then runs bind on parent. bind finds both children under
 * parent, or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ItemTorveFenSearchViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, so no cast is
   * needed.
   */
  private final View rootView;

  public final TextInputEditText etSearch;

  public final ImageView ivClear;

  private ItemTorveFenSearchViewBinding(View rootView, TextInputEditText etSearch, ImageView ivClear) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: parent is mandatory and is rejected with a
   * NullPointerException when null.
   */
  public static ItemTorveFenSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent
    // immediately.
    inflater.inflate(Layout.item_opp_man_search_view, parent);
    // bind receives parent itself, so the lookups search parent's subtree and getRoot later
    // returns parent.
    return bind(parent);
  }

  public static ItemTorveFenSearchViewBinding bind(View rootView) {
    int id;
    // With etSearch missing, the block exits with id equal to ResourceIds.etSearch and ivClear is
    // not searched.
    missingId: {
      id = ResourceIds.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ResourceIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      return new ItemTorveFenSearchViewBinding(rootView, etSearch, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
