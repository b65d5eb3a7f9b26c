/*
 * Binds a layout that holds a single RecyclerView of programs under a LinearLayout root. bind
 * looks the list up by id, and if it is absent, throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class ProgramsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView programsList;

  private ProgramsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView programsList) {
    this.rootView = rootView;
    this.programsList = programsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.programs_list;
      RecyclerView programsList = ViewBindings.findChildViewById(rootView, id);
      if (programsList == null) {
        break missingId;
      }

      // Reached only if the list exists. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ProgramsListBinding((LinearLayout) rootView, programsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
