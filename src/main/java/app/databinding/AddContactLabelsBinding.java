/*
 * Holds typed references to the four views of the add-contact labels layout, each found by id
 * under one root view. bind looks the views up in a fixed order and throws on the first one it
 * cannot find. inflate adds the layout's views straight into the caller's container and then binds
 * that container. Two pairs of public fields point at the very same views, so a change made
 * through either name reaches one widget.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class AddContactLabelsBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final TextView labelsEdit;

  @NonNull
  public final TextView labelsEmpty;

  @NonNull
  public final TextView labelsTitle;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvLabelsEmpty;

  private AddContactLabelsBinding(@NonNull View root, @NonNull RecyclerView labels,
      @NonNull TextView labelsEdit, @NonNull TextView labelsEmpty, @NonNull TextView labelsTitle) {
    // rvLabels and tvLabelsEmpty are filled from labels and labelsEmpty only after those are set,
    // so each pair is one view object under two names.
    this.root = root;
    this.labels = labels;
    this.labelsEdit = labelsEdit;
    this.labelsEmpty = labelsEmpty;
    this.labelsTitle = labelsTitle;
    this.rvLabels = this.labels;
    this.tvLabelsEmpty = this.labelsEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AddContactLabelsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup returns null and breaks out of the block,
    // id still holds the id that failed. For example, if rvLabels is found but tvLabelsEdit is
    // not, the exception names tvLabelsEdit, in the package:type/entry form that getResourceName
    // returns.
    int id;
    missingId: {
      id = ResourceIds.rvLabels;
      RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = ResourceIds.tvLabelsEdit;
      TextView labelsEdit = ViewBindings.findChildViewById(rootView, id);
      if (labelsEdit == null) {
        break missingId;
      }

      id = ResourceIds.tvLabelsEmpty;
      TextView labelsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (labelsEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tvLabelsTitle;
      TextView labelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelsTitle == null) {
        break missingId;
      }

      return new AddContactLabelsBinding(rootView, labels, labelsEdit, labelsEmpty, labelsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddContactLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches parent
    // itself, so getRoot returns the caller's container rather than a newly created view.
    inflater.inflate(Layout.layout_add_contact_labels, parent);
    return bind(parent);
  }
}
