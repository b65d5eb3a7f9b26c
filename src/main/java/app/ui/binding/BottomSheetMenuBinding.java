/*
 * Binds the bottom sheet menu: a cancel card with its title text, an item name text and a
 * RecyclerView of menu actions, under a LinearLayout root. inflate builds
 * R.layout.layout_bottom_sheet_menu_dialog, adds it to a parent if asked, and hands the new view
 * to bind. bind finds the four children in a fixed order and creates the instance through the
 * private constructor. bind can also be called alone on a view that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class BottomSheetMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView cardCancel;

  @NonNull
  public final TranslatableCompatTextView itemNameText;

  @NonNull
  public final RecyclerView menuActionList;

  @NonNull
  public final TranslatableCompatTextView titleCancelText;

  private BottomSheetMenuBinding(@NonNull LinearLayout root, @NonNull CardView cardCancel,
      @NonNull TranslatableCompatTextView itemNameText, @NonNull RecyclerView menuActionList,
      @NonNull TranslatableCompatTextView titleCancelText) {
    this.root = root;
    this.cardCancel = cardCancel;
    this.itemNameText = itemNameText;
    this.menuActionList = menuActionList;
    this.titleCancelText = titleCancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated with attach set to false and added afterwards. This lets the parent
   * supply layout params, while inflate still returns the inflated root rather than the parent,
   * which is the view bind needs. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run card_cancel, item_name_text, menu_action_list, title_cancel_text. Only the first
   * absent one is reported, even if later ones are also absent. The root is cast to LinearLayout
   * only once all four are found.
   */
  @NonNull
  public static BottomSheetMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.card_cancel;
      CardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TranslatableCompatTextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.menu_action_list;
      RecyclerView menuActionList = ViewBindings.findChildViewById(rootView, id);
      if (menuActionList == null) {
        break missingId;
      }

      id = R.id.title_cancel_text;
      TranslatableCompatTextView titleCancelText = ViewBindings.findChildViewById(rootView, id);
      if (titleCancelText == null) {
        break missingId;
      }

      return new BottomSheetMenuBinding((LinearLayout) rootView, cardCancel, itemNameText,
          menuActionList, titleCancelText);
    }
    // Because each break comes right after its id is assigned, id names exactly the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
