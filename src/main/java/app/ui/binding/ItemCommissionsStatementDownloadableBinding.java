/*
 * Binds one downloadable statement item, a ConstraintLayout with a download button, a file icon,
 * and text views for the file name and info. Only bind is offered, so the caller inflates the item
 * layout and passes its root. bind resolves the four children in order and throws naming the first
 * missing id. fileInfo and fileName are second names for tvFileInfo and tvFileName.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommissionsStatementDownloadableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final TextView fileName;

  private ItemCommissionsStatementDownloadableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivFileIcon = ivFileIcon;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
    // The aliases hold the same TextView references, so text set through fileName appears in the
    // view also reachable as tvFileName.
    this.fileInfo = this.tvFileInfo;
    this.fileName = this.tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionsStatementDownloadableBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // On a missing child, id remains at that child's id. With btn_download absent, the message
    // names it before any other lookup runs.
    missingId: {
      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The cast needs the item root to be a ConstraintLayout; this is checked only after all four
      // children are found.
      return new ItemCommissionsStatementDownloadableBinding((ConstraintLayout) rootView,
          btnDownload, ivFileIcon, tvFileInfo, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
