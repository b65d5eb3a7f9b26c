/*
 * Base activity whose onCreate wires up the Dagger components its screens use, reads the locale,
 * and parses the configured brand colours into color ints. Subclasses and fragments read those
 * colours through public fields and getters. Every show method ends in a long toast. The keyboard
 * helpers go through InputMethodManager, and the keyboard is hidden whenever the activity pauses.
 * Fragments read appDependencies to build their own components, so it must be assigned here before
 * any fragment's onCreate runs.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Unbinder;

import com.evrinex.core.config.model.Configuration;
import com.evrinex.evrinex.RWApplication;

import app.di.factory.ActionBarModule;
import app.di3.AppDependencies;
import app.di3.ScreenComponent;
import app.di3.TaskReviewComponent;
import app.ui.DrawableColorUtils;
import di.AppBaseActivity;

public abstract class BaseThemedActivity extends AppBaseActivity {
  public int colorPrimary;
  public int colorBrandBlack;
  public int colorSecondary;
  public int onPrimaryColor;
  public String locale;
  public int onSecondaryColor;
  public int colorError;
  public int colorSuccess;
  public int colorNotice;
  /**
   * Both are derived from colorError in onCreate with factors 0.4 and 0.05, so they stay 0
   * whenever no configuration was loaded.
   */
  public int errorColorTranslucent;
  public int errorColorFaint;
  public Unbinder unbinder;
  /**
   * The application's Dagger dependencies, from which fragments build their own components.
   */
  public AppDependencies appDependencies;
  /**
   * Injects the screens that still take their dependencies from Dagger. Both fields hold the same
   * component, built in onCreate.
   */
  public ScreenComponent screenComponent;
  public ScreenComponent component;

  /**
   * A null or empty message falls back to a generic text, so a blank toast is never shown.
   */
  protected void showToast(String msg) {
    Toast.makeText(this, TextUtils.isEmpty(msg) ? "Oops, something went wrong"
        : msg, Toast.LENGTH_LONG).show();
  }

  /**
   * showErrorMessage, showError, showMessage and applySearchQuery behave identically: each only
   * forwards to showToast.
   */
  public void showErrorMessage(String msg) {
    showToast(msg);
  }

  public void showError(String msg) {
    showToast(msg);
  }

  public void showMessage(String msg) {
    showToast(msg);
  }

  public void applySearchQuery(String msg) {
    showToast(msg);
  }

  /**
   * Both getThemeColor and getBrandColor return colorSecondary; colorBrandBlack has no getter
   * here.
   */
  public int getThemeColor() {
    return colorSecondary;
  }

  public int getBrandColor() {
    return colorSecondary;
  }

  public int getPrimaryColor() {
    return colorPrimary;
  }

  public int getSuccessColor() {
    return colorSuccess;
  }

  /**
   * The success colour, under the name the profile editor's confirmation popup reads it by.
   */
  public int getHandleOnBackPressed() {
    return colorSuccess;
  }

  public int getErrorColor() {
    return colorError;
  }

  /**
   * Screens that report errors override this; the message may be null.
   */
  public void onError(String message) {
  }

  public void showKeyboard() {
    // Shows the keyboard for the view that has focus; without one there is nothing to type into.
    View view = getCurrentFocus();
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (view != null && inputMethodManager != null) {
      inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public void onWindowUnfocused() {
    hideKeyboard();
  }

  public void hideKeyboard() {
    // Uses the decor view's window token rather than the focused view, so this works even when
    // nothing has focus.
    View view = getWindow().getDecorView();
    IBinder windowToken = view.getWindowToken();
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }
  }

  public void toggleKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The cast throws ClassCastException if the application is not an RWApplication.
    appDependencies = ((RWApplication) getApplication()).getApplicationComponent();
    // The action bar is still the theme's here, usually none; the component only holds it.
    screenComponent = TaskReviewComponent.builder()
        .setModule(new ActionBarModule(getSupportActionBar()))
        .setDependencies(appDependencies)
        .build();
    component = screenComponent;

    this.locale = getLocaleManager().getLocale();

    Configuration configuration = getConfigManager().getConfiguration();

    // Without a configuration every colour field keeps its default of 0. Color.parseColor throws
    // IllegalArgumentException on a value it cannot parse, which aborts onCreate.
    if (configuration != null) {
      colorSecondary =
          Color.parseColor(configuration.getConfig().getParameters().getColorSecondary().getValue());
      colorPrimary =
          Color.parseColor(configuration.getConfig().getParameters().getColorPrimary().getValue());
      colorBrandBlack =
          Color.parseColor(configuration.getConfig().getParameters().getColorBrandBlack().getValue());
      colorError =
          Color.parseColor(configuration.getConfig().getParameters().getColorError().getValue());
      errorColorTranslucent = DrawableColorUtils.adjustAlpha(colorError, 0.4F);
      errorColorFaint = DrawableColorUtils.adjustAlpha(colorError, 0.05F);
      colorSuccess =
          Color.parseColor(configuration.getConfig().getParameters().getColorSuccess().getValue());
      colorNotice =
          Color.parseColor(configuration.getConfig().getParameters().getColorNotice().getValue());
      onPrimaryColor =
          Color.parseColor(configuration.getConfig().getParameters().getOnPrimaryColor().getValue());
      onSecondaryColor =
          Color.parseColor(configuration.getConfig().getParameters().getOnSecondaryColor().getValue());
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Hides the soft keyboard each time the activity pauses, using the same decor-view token as
    // hideKeyboard.
    hideKeyboard();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Releases bindings a subclass stored in unbinder; the null check covers screens that never
    // bound views.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
