/*
 * Connects a PreviousCompletionsScreen to its content view. The constructor finds the toolbar,
 * title, search icon, shimmer layout, unit list and full-screen frame, reads the file-too-large
 * string, and puts a debounced click listener on the search icon that calls onSearchClick. unbind
 * clears those view fields and the listener, and may run only once.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class PreviousCompletionsScreen_ViewBinding implements Unbinder {
   /**
    * Null after unbind; the check there uses this to reject a second call.
    */
   private PreviousCompletionsScreen target;

   /**
    * Kept only so unbind can remove the click listener installed here.
    */
   private View searchIconView;

   @UiThread
   public PreviousCompletionsScreen_ViewBinding(PreviousCompletionsScreen target, View source) {
      this.target = target;
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TranslatableCompatTextView.class);
      View view;
      // Looked up once as a plain View so the same instance serves both the cast field and the
      // click listener.
      view = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon' and method 'onSearchClick'");
      target.searchIcon = Utils.castView(view, R.id.search_icon, "field 'searchIcon'", ImageView.class);
      searchIconView = view;
      // The debouncing listener filters out clicks that arrive in quick succession before calling
      // doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onSearchClick();
         }
      });
      target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'loadingScreen'", ShimmerFrameLayout.class);
      target.unitsList = Utils.findRequiredViewAsType(source, R.id.unit_list, "field 'unitsList'", RecyclerView.class);
      target.fullScreenView = Utils.findRequiredViewAsType(source, R.id.web_view_full_screen, "field 'fullScreenView'", FrameLayout.class);
      Context context = source.getContext();
      Resources res = context.getResources();
      // Read from resources rather than the views, and unbind leaves it in place.
      target.fileTooLargeDefault = res.getString(R.string.error_uploaded_file_too_large);
   }

   @Override
   @CallSuper
   public void unbind() {
      PreviousCompletionsScreen target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.toolbar = null;
         target.navigationTitle = null;
         target.searchIcon = null;
         target.loadingScreen = null;
         target.unitsList = null;
         target.fullScreenView = null;
         searchIconView.setOnClickListener(null);
         searchIconView = null;
      }
   }
}
