/*
 * Activity base that installs a Toolbar as the support action bar, hides its title, shows an up
 * arrow, and turns the up item into a back press. setupToolbar tints the arrow drawable with the
 * configured secondary colour, and showBackArrow tints it white.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.yanbal.android.maya.pe.R;

public abstract class BaseToolbarActivity extends ProfileActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home item goes to the back-press dispatcher, but the return value still comes from
    // super, so this method does not itself mark the item as handled.
    if (item.getItemId() == android.R.id.home) {
      getOnBackPressedDispatcher().onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }

  protected void setupToolbar(Toolbar toolbar, boolean replace) {
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);

      // With replace true the default up indicator is kept. Otherwise the arrow is tinted with
      // colorSecondary, which is 0 if no configuration was loaded.
      if (!replace) {
        Drawable backArrow =
            ContextCompat.getDrawable(this, R.drawable.arrow_big_back);

        if (backArrow != null) {
          backArrow.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
          actionBar.setHomeAsUpIndicator(backArrow);
        }
      }
    }
  }

  public int getSecondaryColor() {
    return colorSecondary;
  }

  protected void applyToolbar(Toolbar toolbar, boolean replace) {
    setupToolbar(toolbar, replace);
  }

  protected void showBackArrow() {
    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);
      Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.arrow_big_back);
      if (backArrow != null) {
        backArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(backArrow);
      }
    }
  }
}
