/*
 * Binds a widget layout with a RecyclerView of files, a title, a description and a translatable
 * see-all text. inflate loads item_widget_ruby_commissions_statements and passes the root to bind.
 * bind resolves the four children by id in order and either returns a complete binding or throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_widget_ruby_commissions_statements.
 */
public final class ItemWidgetRubyCommissionsStatementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so callers
   * must set them before any items show.
   */
  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWidgetDescription;

  @NonNull
  public final TranslatableCompatTextView tvSeeAll;

  private ItemWidgetRubyCommissionsStatementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFiles, @NonNull TextView tvTitle,
      @NonNull TextView tvWidgetDescription, @NonNull TranslatableCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
    this.tvTitle = tvTitle;
    this.tvWidgetDescription = tvWidgetDescription;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetRubyCommissionsStatementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetRubyCommissionsStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a true attachToParent with a null parent fails at addView rather
    // than during inflation.
    View root = inflater.inflate(R.layout.item_widget_ruby_commissions_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetRubyCommissionsStatementsBinding bind(@NonNull View rootView) {
    int id;
    // The ids tvTitle and tvSeeAll are camelCase while rv_files and tv_widget_description are
    // snake_case, and each must match the layout exactly. For example, if tvSeeAll is absent,
    // three lookups succeed and the message names id/tvSeeAll.
    missingId: {
      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_widget_description;
      TextView tvWidgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDescription == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TranslatableCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last step that can fail, with ClassCastException if
      // the root has another type.
      return new ItemWidgetRubyCommissionsStatementsBinding((ConstraintLayout) rootView, rvFiles,
          tvTitle, tvWidgetDescription, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
