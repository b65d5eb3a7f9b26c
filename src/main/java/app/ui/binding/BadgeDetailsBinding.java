/*
 * Wraps an inflated view tree whose root is a LinearLayout and exposes the ViewPager2 found under
 * badge_cards_pager. inflate builds the tree from layout_fragment_badge_details and passes its
 * root to bind, which either returns a binding or throws a NullPointerException naming the id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 badgeCardsPager;

  private BadgeDetailsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 badgeCardsPager) {
    this.rootView = rootView;
    this.badgeCardsPager = badgeCardsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params but returns the new
    // root itself, which bind needs; a true flag then adds it by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_badge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_cards_pager;
      ViewPager2 badgeCardsPager = ViewBindings.findChildViewById(rootView, id);
      if (badgeCardsPager == null) {
        break missingId;
      }

      return new BadgeDetailsBinding((LinearLayout) rootView, badgeCardsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
