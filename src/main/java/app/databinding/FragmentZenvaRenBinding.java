/*
 * Binds ten required children of the fragment_dl_file_preview layout, including a PDFView, a
 * WebView, a progress bar and a group of preview-unavailable views, to typed public fields.
 * inflate builds the layout and delegates to bind, which looks up each child in a fixed order.
 * bind returns a binding only when every child exists and the root is a ConstraintLayout.
 * Otherwise it throws, naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class FragmentZenvaRenBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns as a ConstraintLayout. The public fields are all views
   * found below it.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout flWebViewFull;

  public final ImageView ivDlFile;

  public final ImageView ivPreviewUnavailable;

  public final LinearLayout llPreviewUnavailable;

  /**
   * The PDF viewer view from the barteksc pdfviewer library. It is required like every other
   * child, so a layout without it cannot be bound.
   */
  public final PDFView pdfView;

  public final ProgressBar progressBar;

  public final MaterialToolbar toolbar;

  public final TextView tvCancel;

  public final TextView tvPreviewUnavailable;

  /**
   * A WebView that bind looks up last. Every earlier child must already have been found before its
   * presence is checked.
   */
  public final WebView wvDLItem;

  /**
   * Private: the only caller is bind, which passes non-null values for every argument.
   */
  private FragmentZenvaRenBinding(ConstraintLayout rootView, FrameLayout flWebViewFull,
      ImageView ivDlFile, ImageView ivPreviewUnavailable, LinearLayout llPreviewUnavailable,
      PDFView pdfView, ProgressBar progressBar, MaterialToolbar toolbar, TextView tvCancel,
      TextView tvPreviewUnavailable, WebView wvDLItem) {
    this.rootView = rootView;
    this.flWebViewFull = flWebViewFull;
    this.ivDlFile = ivDlFile;
    this.ivPreviewUnavailable = ivPreviewUnavailable;
    this.llPreviewUnavailable = llPreviewUnavailable;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvPreviewUnavailable = tvPreviewUnavailable;
    this.wvDLItem = wvDLItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the binding for a newly inflated root; the caller chooses whether the root joins
   * parent.
   */
  public static FragmentZenvaRenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters. The manual addView below
    // then attaches it when attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(Layout.fragment_dl_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentZenvaRenBinding bind(View rootView) {
    int id;
    // The lookups run in field order. If flWebViewFull, ivDlFile and ivPreviewUnavailable are
    // found but llPreviewUnavailable is not, the break leaves id equal to
    // ResourceIds.llPreviewUnavailable for the message.
    missingId: {
      id = ResourceIds.flWebViewFull;
      FrameLayout flWebViewFull = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewFull == null) {
        break missingId;
      }

      id = ResourceIds.ivDlFile;
      ImageView ivDlFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDlFile == null) {
        break missingId;
      }

      id = ResourceIds.ivPreviewUnavailable;
      ImageView ivPreviewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewUnavailable == null) {
        break missingId;
      }

      id = ResourceIds.llPreviewUnavailable;
      LinearLayout llPreviewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewUnavailable == null) {
        break missingId;
      }

      id = ResourceIds.pdfView;
      // Declared as PDFView, so a view with this ID of another class fails the cast at this
      // assignment rather than breaking out.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvPreviewUnavailable;
      TextView tvPreviewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewUnavailable == null) {
        break missingId;
      }

      id = ResourceIds.wvDLItem;
      WebView wvDLItem = ViewBindings.findChildViewById(rootView, id);
      if (wvDLItem == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, independent of whether the
      // children were found.
      return new FragmentZenvaRenBinding((ConstraintLayout) rootView, flWebViewFull, ivDlFile,
          ivPreviewUnavailable, llPreviewUnavailable, pdfView, progressBar, toolbar, tvCancel,
          tvPreviewUnavailable, wvDLItem);
    }
    // Only reachable through a break, so id is the first required ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
