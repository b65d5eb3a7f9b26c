package faq;

import com.evrinex.evrinex.core.faq.presentation.FAQDetailsScreen;

import app.ui.WebViewHelper;

/**
 * Sets the help page screen's injected web view helper; each call replaces the earlier one.
 */
public final class FAQDetailsScreenInjector {
  private FAQDetailsScreenInjector() {
  }

  public static void inject(FAQDetailsScreen instance, WebViewHelper webViewHelper) {
    instance.navigator = webViewHelper;
  }
}
