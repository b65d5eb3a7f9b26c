/*
 * Binds a layout whose RelativeLayout root contains one TranslatableCompatButtonWhite with id
 * view_task_history_button. bind returns an instance only when that button is found beneath the
 * root. Otherwise it throws a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButtonWhite;
import com.yanbal.android.maya.pe.R;

public final class ViewTaskHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TranslatableCompatButtonWhite viewTaskHistoryButton;

  private ViewTaskHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TranslatableCompatButtonWhite viewTaskHistoryButton) {
    this.rootView = rootView;
    this.viewTaskHistoryButton = viewTaskHistoryButton;
  }


  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ViewTaskHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rootView is not a ViewGroup, the lookup yields null and bind throws with this id.
      TranslatableCompatButtonWhite viewTaskHistoryButton = ViewBindings.findChildViewById(rootView,
          R.id.view_task_history_button);
      if (viewTaskHistoryButton == null) {
        id = R.id.view_task_history_button;
        break missingId;
      }
      // The cast requires a RelativeLayout root, so a different root type throws
      // ClassCastException even when the button exists.
      return new ViewTaskHistoryBinding((RelativeLayout) rootView, viewTaskHistoryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
