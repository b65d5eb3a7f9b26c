/*
 * Binds a rules screen with a ConstraintLayout root holding a check box layout, a scroll container
 * named rules, and a WebView. bind looks up the three ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.view.ui.RWCheckBoxLayout;
import com.yanbal.android.maya.pe.R;

public final class RulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RWCheckBoxLayout checkBoxLayout;

  @NonNull
  public final NestedScrollView rules;

  @NonNull
  public final WebView rulesWebView;

  private RulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RWCheckBoxLayout checkBoxLayout, @NonNull NestedScrollView rules,
      @NonNull WebView rulesWebView) {
    this.rootView = rootView;
    this.checkBoxLayout = checkBoxLayout;
    this.rules = rules;
    this.rulesWebView = rulesWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup result is assigned to a typed local; a view found with the right id but the wrong
   * class throws ClassCastException instead.
   */
  @NonNull
  public static RulesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_box_layout;
      RWCheckBoxLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.rules;
      NestedScrollView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.rules_web_view;
      WebView rulesWebView = ViewBindings.findChildViewById(rootView, id);
      if (rulesWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RulesBinding((ConstraintLayout) rootView, checkBoxLayout, rules, rulesWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
