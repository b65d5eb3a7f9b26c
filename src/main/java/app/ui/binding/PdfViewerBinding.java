/*
 * Binds the PDF viewing screen: a toolbar with a navigation title inside an app bar, a PDFView for
 * the document, a shimmer loading screen, a swipe layout and a bottom action menu, under a
 * ConstraintLayout root. inflate builds R.layout.layout_view_pdf_file_screen, attaches it if
 * asked, and calls bind. bind finds seven children in order and fails with a NullPointerException
 * naming the first missing id. The PDFView is exposed under two field names that share one
 * reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.torvefen.uicomponents.TorveFenSwipeLayout;
import com.evrinex.evrinex.bundleTorvoVia.view.ui.BottomActionMenu;
import com.yanbal.android.maya.pe.R;

public final class PdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BottomActionMenu bottomActionBar;

  @NonNull
  public final ShimmerFrameLayout loadingScreen;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final TextView navigationTitle;

  /**
   * Found under id pdf_viewer. pdfView below points to this same view.
   */
  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final TorveFenSwipeLayout swipeToast;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Alias assigned from pdfViewer in the constructor, not looked up separately, so both names
   * always refer to one object.
   */
  @NonNull
  public final PDFView pdfView;

  private PdfViewerBinding(@NonNull ConstraintLayout root,
      @NonNull BottomActionMenu bottomActionBar, @NonNull ShimmerFrameLayout loadingScreen,
      @NonNull AppBarLayout mainAppbar, @NonNull TextView navigationTitle,
      @NonNull PDFView pdfViewer, @NonNull TorveFenSwipeLayout swipeToast, @NonNull Toolbar toolbar) {
    this.root = root;
    this.bottomActionBar = bottomActionBar;
    this.loadingScreen = loadingScreen;
    this.mainAppbar = mainAppbar;
    this.navigationTitle = navigationTitle;
    this.pdfViewer = pdfViewer;
    this.swipeToast = swipeToast;
    this.toolbar = toolbar;
    // Because pdfViewer is assigned first, this alias always gets the already stored reference.
    this.pdfView = this.pdfViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent and no attachment, so the root gets no parent layout params.
   */
  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added afterwards, so bind receives the inflated root
   * rather than the parent. attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_pdf_file_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_action_bar;
      BottomActionMenu bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ShimmerFrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.swipeToast;
      TorveFenSwipeLayout swipeToast = ViewBindings.findChildViewById(rootView, id);
      if (swipeToast == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all seven lookups succeed. A wrong root type
      // therefore shows up as ClassCastException only when every child exists.
      return new PdfViewerBinding((ConstraintLayout) rootView, bottomActionBar, loadingScreen,
          mainAppbar, navigationTitle, pdfViewer, swipeToast, toolbar);
    }
    // id is the first of the seven ids whose lookup returned null, converted to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
