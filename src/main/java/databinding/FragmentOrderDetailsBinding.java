/*
 * Binds the fragment_order_details layout, keeping its root ConstraintLayout and twelve child
 * views as final fields: a toolbar, title and name texts, paired label and value texts for order
 * total, lsd earned and lsd used, a status text, a product RecyclerView and a product count text.
 * inflate builds the tree and bind resolves every child by ID in declaration order. The private
 * constructor runs only after all twelve lookups succeed, so every field of a returned binding is
 * non-null. A missing child makes bind throw naming the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of fragment_order_details.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields typed TranslatableCompatTextView are found with the same ID lookup as plain TextViews;
   * the type only sets which class the result is cast to.
   */
  @NonNull
  public final TranslatableCompatTextView textViewTitle;

  @NonNull
  public final TextView textViewName;

  /**
   * Label and value are separate views, each with its own ID, and both are required by bind.
   */
  @NonNull
  public final TranslatableCompatTextView textViewOrderTotalLabel;

  @NonNull
  public final TextView textViewOrderTotal;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TranslatableCompatTextView textViewLsdEarnedLabel;

  @NonNull
  public final TextView textViewLsdEarned;

  @NonNull
  public final TranslatableCompatTextView textViewLsdUsedLabel;

  @NonNull
  public final TextView textViewLsdUsed;

  /**
   * Holds the product item rows; this binding only locates it and attaches no adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewProductItems;

  @NonNull
  public final TranslatableCompatTextView productCount;

  /**
   * The arguments are positional and most share the TextView or TranslatableCompatTextView type,
   * so bind must pass them in exactly this order; a mismatch would compile but swap views, for
   * example a label field holding its value view.
   */
  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView textViewTitle, @NonNull TextView textViewName,
      @NonNull TranslatableCompatTextView textViewOrderTotalLabel,
      @NonNull TextView textViewOrderTotal, @NonNull TextView textViewStatus,
      @NonNull TranslatableCompatTextView textViewLsdEarnedLabel,
      @NonNull TextView textViewLsdEarned,
      @NonNull TranslatableCompatTextView textViewLsdUsedLabel, @NonNull TextView textViewLsdUsed,
      @NonNull RecyclerView recyclerViewProductItems,
      @NonNull TranslatableCompatTextView productCount) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textViewTitle = textViewTitle;
    this.textViewName = textViewName;
    this.textViewOrderTotalLabel = textViewOrderTotalLabel;
    this.textViewOrderTotal = textViewOrderTotal;
    this.textViewStatus = textViewStatus;
    this.textViewLsdEarnedLabel = textViewLsdEarnedLabel;
    this.textViewLsdEarned = textViewLsdEarned;
    this.textViewLsdUsedLabel = textViewLsdUsedLabel;
    this.textViewLsdUsed = textViewLsdUsed;
    this.recyclerViewProductItems = recyclerViewProductItems;
    this.productCount = productCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and root layout_ attributes get no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater so bind receives the layout's own root; addView
    // below attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each block writes id and then looks up that view; a null result breaks out of the labeled
    // block with id left at that value. There are twelve checks, so a layout missing only
    // product_count still runs the first eleven before failing on the last.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TranslatableCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_order_total_label;
      TranslatableCompatTextView textViewOrderTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTotalLabel == null) {
        break missingId;
      }

      id = R.id.text_view_order_total;
      TextView textViewOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTotal == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // The lsd earned label and value are checked before the lsd used pair; if both label views
      // are missing, only text_view_lsd_earned_label is reported.
      id = R.id.text_view_lsd_earned_label;
      TranslatableCompatTextView textViewLsdEarnedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLsdEarnedLabel == null) {
        break missingId;
      }

      id = R.id.text_view_lsd_earned;
      TextView textViewLsdEarned = ViewBindings.findChildViewById(rootView, id);
      if (textViewLsdEarned == null) {
        break missingId;
      }

      id = R.id.text_view_lsd_used_label;
      TranslatableCompatTextView textViewLsdUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLsdUsedLabel == null) {
        break missingId;
      }

      id = R.id.text_view_lsd_used;
      TextView textViewLsdUsed = ViewBindings.findChildViewById(rootView, id);
      if (textViewLsdUsed == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_items;
      RecyclerView recyclerViewProductItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductItems == null) {
        break missingId;
      }

      id = R.id.product_count;
      TranslatableCompatTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      // Only reached when all twelve views were found; the ConstraintLayout cast throws
      // ClassCastException if the layout root has another type.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, toolbar, textViewTitle,
          textViewName, textViewOrderTotalLabel, textViewOrderTotal, textViewStatus,
          textViewLsdEarnedLabel, textViewLsdEarned, textViewLsdUsedLabel, textViewLsdUsed,
          recyclerViewProductItems, productCount);
    }
    // Converts id into its resource name. The exception thrown next is a NullPointerException with
    // that name in its message, not a resources exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
