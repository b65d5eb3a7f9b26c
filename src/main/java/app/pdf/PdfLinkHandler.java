package app.pdf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

/**
 * Listener invoked when user clicks on a clickable link in a PDF document
 * Two types of links are supported:
 * 1. In-document links for navigating to other pages in PDF
 * 2. External links
 */
public class PdfLinkHandler implements LinkHandler {

    private static final String TAG = "a";
    private PDFView pdfView;

    public PdfLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    private void navigateToPage(int pageNumber) {
        pdfView.jumpTo(pageNumber);
    }

    private void openUri(String uri) {
        Uri parsedUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
        Context context = pdfView.getContext();

        // Checking for a handler first avoids an exception when no app can open the URI.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + uri);
        }
    }

    @Override
    public void handleLinkEvent(LinkTapEvent event) {
        String uri = event.getLink().getUri();
        Integer pageNumber = event.getLink().getDestPageIdx();

        // A non-empty URI wins over a page index, and an empty URI counts as absent.
        if (uri != null && !uri.isEmpty()) {
            openUri(uri);
        } else if (pageNumber != null) {
            navigateToPage(pageNumber);
        }
    }
}
