/*
 * Gives code outside this package a public way to build the adapter, whose constructor is
 * package-private, from a context and a configuration manager.
 */
package com.evrinex.evrinex.bundleIdentity.view.adapter;

import android.content.Context;

import com.evrinex.data.config.manager.ConfigurationsManager;

public final class SelectGoogleIdentityAdapterFactory {
  public static SelectGoogleIdentityAdapter create(Context context,
      ConfigurationsManager configurationManager) {
    return new SelectGoogleIdentityAdapter(context, configurationManager);
  }
}
