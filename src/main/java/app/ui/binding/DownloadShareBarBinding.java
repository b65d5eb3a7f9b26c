/*
 * Wraps a bottom bar laid out in a LinearLayout with two actions, download and share, each a
 * RelativeLayout holding an icon and a TranslatableCompatTextView label. inflate builds the layout
 * from its resource and hands the new root to bind. bind finds the six children by id in order and
 * constructs the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class DownloadShareBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TranslatableCompatTextView downloadLabel;

  /**
   * downloadRoot matches id download_root and sharingRoot matches sharing_root; the two names
   * follow different patterns, so match them to the layout by id.
   */
  @NonNull
  public final RelativeLayout downloadRoot;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TranslatableCompatTextView shareLabel;

  @NonNull
  public final RelativeLayout sharingRoot;

  /**
   * Stores the six views found by bind; nothing else creates an instance.
   */
  private DownloadShareBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadIcon,
      @NonNull TranslatableCompatTextView downloadLabel, @NonNull RelativeLayout downloadRoot,
      @NonNull ImageView shareIcon, @NonNull TranslatableCompatTextView shareLabel,
      @NonNull RelativeLayout sharingRoot) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.downloadLabel = downloadLabel;
    this.downloadRoot = downloadRoot;
    this.shareIcon = shareIcon;
    this.shareLabel = shareLabel;
    this.sharingRoot = sharingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so a caller with no container passes null and false.
   */
  @NonNull
  public static DownloadShareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the bar's own LinearLayout rather than the parent,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_dl_bottom_action_bar, parent, false);
    // A true flag with a null parent fails on addView, so attachment needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, which the cast in the return checks only after all six
   * lookups succeed.
   */
  @NonNull
  public static DownloadShareBarBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break skips the return and leaves id set to the view that was not found.
    missingId: {
      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.download_label;
      TranslatableCompatTextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.download_root;
      RelativeLayout downloadRoot = ViewBindings.findChildViewById(rootView, id);
      if (downloadRoot == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_label;
      TranslatableCompatTextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.sharing_root;
      RelativeLayout sharingRoot = ViewBindings.findChildViewById(rootView, id);
      if (sharingRoot == null) {
        break missingId;
      }

      return new DownloadShareBarBinding((LinearLayout) rootView, downloadIcon, downloadLabel,
          downloadRoot, shareIcon, shareLabel, sharingRoot);
    }
    // Example: if share_icon is missing, the download views and downloadRoot pass, id holds
    // share_icon's value, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
