/*
 * Binds a user header layout with a LinearLayout root holding an avatar image, an inner header
 * container, a title and a user name. bind looks up the four ids in order and, if all are found,
 * builds the binding with the root cast to LinearLayout. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout headerRoot;

  @NonNull
  public final TranslatableCompatTextView headerTitle;

  @NonNull
  public final TextView userName;

  private UserHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout headerRoot, @NonNull TranslatableCompatTextView headerTitle,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headerRoot = headerRoot;
    this.headerTitle = headerTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the order avatar, header_root, header_title, user_name. For example, if only
   * user_name is absent, the first three succeed and the exception names user_name.
   */
  @NonNull
  public static UserHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.header_root;
      RelativeLayout headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.header_title;
      TranslatableCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is reached only when all four views exist. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new UserHeaderBinding((LinearLayout) rootView, avatar, headerRoot, headerTitle,
          userName);
    }
    // The numeric id from the failed lookup is turned into its resource name, so the message shows
    // a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
