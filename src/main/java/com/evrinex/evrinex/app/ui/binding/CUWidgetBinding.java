/*
 * Binds item_contact_us_card's root ConstraintLayout to its web view, translatable button and
 * phone-number text. Both inflate overloads inflate the layout and then hand the root to bind,
 * which looks up each required child by id and throws when one is missing.
 */
package com.evrinex.evrinex.app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_contact_us_card.
 */
public final class CUWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TranslatableCompatTextView button;

  @NonNull
  public final TextView phoneNumber;

  private CUWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull TranslatableCompatTextView button, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.webView = webView;
    this.button = button;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CUWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CUWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to the next step so both cases
    // share one path. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_contact_us_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CUWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order web view, button, phone number. Any miss breaks out of the labeled
    // block with id still holding that view's id, so the message below names the first missing
    // view.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.button;
      TranslatableCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new CUWidgetBinding((ConstraintLayout) rootView, webView, button, phoneNumber);
    }
    // getResourceName gives the id's full package:type/entry name, such as one ending in
    // id/button, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
