/*
 * Holds typed references to the views of a contact-selection layout whose root is a LinearLayout.
 * The static bind method looks up each required child by id in a fixed order and wraps the two
 * included placeholder views in their own binding objects. Only after every lookup succeeds does
 * it call the private constructor, so a built instance has every field filled. A child that is not
 * found makes bind throw rather than return a partial binding.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evrinex.torvefen.uicomponents.TorveFenChip;
import com.evrinex.torvefen.uicomponents.TorveFenSearchView;

import app.resources.ResourceIds;

public final class ContactsSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with ResourceIds.chFilters, an id whose name differs from this field's.
   */
  @NonNull
  public final ChipGroup chipFilters;

  @NonNull
  public final TorveFenChip chipLabel;

  @NonNull
  public final TorveFenChip chipType;

  /**
   * Not a view but a nested binding built from the included placeholder view, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final ShimmerPlaceholderThreeBinding loadingContacts;

  @NonNull
  public final ShimmerPlaceholderBinding loadingFilters;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TorveFenSearchView searchView;

  @NonNull
  public final HorizontalScrollView tagsContainer;

  private ContactsSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipFilters, @NonNull TorveFenChip chipLabel,
      @NonNull TorveFenChip chipType, @NonNull ShimmerPlaceholderThreeBinding loadingContacts,
      @NonNull ShimmerPlaceholderBinding loadingFilters, @NonNull RecyclerView rvContacts,
      @NonNull TorveFenSearchView searchView, @NonNull HorizontalScrollView tagsContainer) {
    this.rootView = rootView;
    this.chipFilters = chipFilters;
    this.chipLabel = chipLabel;
    this.chipType = chipType;
    this.loadingContacts = loadingContacts;
    this.loadingFilters = loadingFilters;
    this.rvContacts = rvContacts;
    this.searchView = searchView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method, so the caller inflates the layout and passes its root view
   * here.
   */
  @NonNull
  public static ContactsSelectionBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when one fails, it holds that view's id for the error
    // message.
    int id;
    // Left early with the id of the first view that is not found.
    missingId:
    {
      id = ResourceIds.chFilters;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup, which makes this first lookup fail.
      ChipGroup chipFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipFilters == null) {
        break missingId;
      }

      id = ResourceIds.chipLabel;
      TorveFenChip chipLabel = ViewBindings.findChildViewById(rootView, id);
      if (chipLabel == null) {
        break missingId;
      }

      id = ResourceIds.chipType;
      TorveFenChip chipType = ViewBindings.findChildViewById(rootView, id);
      if (chipType == null) {
        break missingId;
      }

      id = ResourceIds.loadingContacts;
      View loadingContacts = ViewBindings.findChildViewById(rootView, id);
      if (loadingContacts == null) {
        break missingId;
      }
      // The nested bind runs on the included view and can throw on its own if that layout lacks
      // one of its required views.
      ShimmerPlaceholderThreeBinding binding_loadingContacts = ShimmerPlaceholderThreeBinding.bind(loadingContacts);

      id = ResourceIds.loadingFilters;
      View loadingFilters = ViewBindings.findChildViewById(rootView, id);
      if (loadingFilters == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding binding_loadingFilters = ShimmerPlaceholderBinding.bind(loadingFilters);

      id = ResourceIds.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = ResourceIds.searchView;
      TorveFenSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResourceIds.tagsContainer;
      HorizontalScrollView tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs only
      // after all eight lookups succeed.
      return new ContactsSelectionBinding((LinearLayout) rootView, chipFilters, chipLabel, chipType,
          binding_loadingContacts, binding_loadingFilters, rvContacts, searchView, tagsContainer);
    }
    // getResourceName turns the numeric id into its resource name, so a failed tagsContainer
    // lookup reports that entry's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
