/*
 * Binds the flag-other layout: a LinearLayout root with an editable reason text field and two
 * included layouts, a blue button and a toolbar, each wrapped in its own nested binding. bind
 * resolves the editor first, then each include's root, and fails on the first one absent. Both
 * inflate overloads build the tree and defer to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlagOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatEditText flagReasonMessageEditor;

  @NonNull
  public final BlueButtonBinding roundedButtonBlue;

  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  private FlagOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatEditText flagReasonMessageEditor,
      @NonNull BlueButtonBinding roundedButtonBlue, @NonNull ToolbarBinding toolbarWithTitle) {
    this.rootView = rootView;
    this.flagReasonMessageEditor = flagReasonMessageEditor;
    this.roundedButtonBlue = roundedButtonBlue;
    this.toolbarWithTitle = toolbarWithTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    // The caller must add it, for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_flag_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The editor is checked first, so if it is missing the reported id is
    // flag_reason_message_editor. The two includes are checked only after it.
    missingId: {
      id = R.id.flag_reason_message_editor;
      TranslatableCompatEditText flagReasonMessageEditor = ViewBindings.findChildViewById(rootView, id);
      if (flagReasonMessageEditor == null) {
        break missingId;
      }

      id = R.id.rounded_button_blue;
      // The include is found as a plain View, since only its root is needed here.
      // BlueButtonBinding.bind then builds the nested binding from it.
      View viewroundedButtonBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewroundedButtonBlue == null) {
        break missingId;
      }
      BlueButtonBinding roundedButtonBlue = BlueButtonBinding.bind(viewroundedButtonBlue);

      id = R.id.toolbar_with_title;
      View viewtoolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewtoolbarWithTitle == null) {
        break missingId;
      }
      ToolbarBinding toolbarWithTitle = ToolbarBinding.bind(viewtoolbarWithTitle);

      // The cast to LinearLayout happens only once all three lookups have succeeded.
      return new FlagOtherBinding((LinearLayout) rootView, flagReasonMessageEditor,
          roundedButtonBlue, toolbarWithTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
