/*
 * Lets callers build a TagAdapter without reaching its package-private constructor.
 */
package com.evrinex.evrinex.core.task.view.adapter;

import android.content.Context;

public final class TagAdapterFactory {
  public static TagAdapter create(Context context) {
    return new TagAdapter(context);
  }
}
