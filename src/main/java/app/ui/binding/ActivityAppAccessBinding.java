/*
 * Inflates or wraps the app-access activity layout and keeps typed references to its
 * ConstraintLayout root and the FragmentContainerView with id app_access_navigation. Both inflate
 * overloads end in bind, which looks up the child and builds the instance through the private
 * constructor. Callers can obtain an instance only through these static methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class ActivityAppAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView appAccessNavigation;

  private ActivityAppAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView appAccessNavigation) {
    this.rootView = rootView;
    this.appAccessNavigation = appAccessNavigation;
  }


  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityAppAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root, and because
    // attachToParent is false, addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached, with parent used only for layout params. Attaching
    // happens separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_app_access, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FragmentContainerView appAccessNavigation = ViewBindings.findChildViewById(rootView, R.id.app_access_navigation);
      if (appAccessNavigation == null) {
        id = R.id.app_access_navigation;
        break missingId;
      }
      return new ActivityAppAccessBinding((ConstraintLayout) rootView, appAccessNavigation);
    }
    // Reached only after a failed lookup, with id set to the missing view. The resource name, in
    // package:id/app_access_navigation form, is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
