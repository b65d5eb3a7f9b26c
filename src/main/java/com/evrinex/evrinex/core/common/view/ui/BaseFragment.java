/*
 * Base fragment that, in onCreate, builds its own dependency component from the host activity's
 * application dependencies and a module wrapping itself. When its view is destroyed it releases
 * any view bindings a subclass stored in unbinder. Subclasses can use component only after
 * super.onCreate has run.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.os.Bundle;

import butterknife.Unbinder;

import app.di.factory.FragmentModule;
import app.di3.RejectReasonComponent;
import app.di3.RejectReasonDialogInjector;

/**
 * Fragment that builds its component from the host activity's dependencies.
 */
@Deprecated
public abstract class BaseFragment extends BaseScreenFragment {
  protected Unbinder unbinder;
  protected BaseThemedActivity hostActivity;
  public RejectReasonDialogInjector component;

  public BaseFragment() {
  }

  public BaseFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    hostActivity = (BaseThemedActivity) getActivity();

    // The component is built once and kept across later onCreate calls. It stays null while the
    // fragment is detached or the host's appDependencies is not yet assigned.
    if (hostActivity != null && component == null) {
      if (hostActivity.appDependencies != null) {
        component = RejectReasonComponent.builder()
            .setDependencies(hostActivity.appDependencies)
            .setModule(new FragmentModule(this))
            .build();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
