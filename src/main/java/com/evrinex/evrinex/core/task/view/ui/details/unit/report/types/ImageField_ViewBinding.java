/*
 * Connects an ImageField to its inflated layout. The constructor finds each required view by id,
 * casts it and stores it in the field's protected members. It also wires four clickable views to
 * their handlers and resolves the color and two drawables from the layout's context. unbind undoes
 * this exactly once: it nulls the view fields and removes the click listeners, and a second call
 * throws. The click listeners are DebouncingOnClickListener instances, so a burst of repeated taps
 * does not run a handler several times.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.core.content.ContextCompat;

public class ImageField_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ImageField target;

    /**
     * The raw views are kept, together with the three declared at the bottom, so unbind can remove
     * the click listeners that were set on them.
     */
    private View buttonDiscardView;

    /**
     * Each findRequired lookup throws if the id is missing or the view has the wrong type. The
     * quoted text names the field, and the method where there is one, in that error.
     */
    public ImageField_ViewBinding(ImageField target, View source) {
        this.target = target;
        target.root = Utils.findRequiredViewAsType(source, R.id.root_image, "field 'root'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_image, "field 'description'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.value_image, "field 'imageView'", ImageView.class);
        View view;
        // One lookup serves both the field and its click handler, so the stored field and the
        // clicked view are the same object.
        view = Utils.findRequiredView(source, R.id.add_image_button, "field 'addImageButton' and method 'onAddImageButtonClick'");
        target.addImageButton = Utils.castView(view, R.id.add_image_button, "field 'addImageButton'", RelativeLayout.class);
        addImageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddImageButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.value_image_root, "field 'valueImageRoot' and method 'onValueRootClick'");
        target.valueImageRoot = Utils.castView(view, R.id.value_image_root, "field 'valueImageRoot'", RelativeLayout.class);
        valueImageRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onValueRootClick();
            }
        });
        // Taps on the progress overlay cancel the upload, so the overlay doubles as the cancel
        // control.
        view = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView' and method 'onCancelClick'");
        target.progressView = Utils.castView(view, R.id.progress_view, "field 'progressView'", RelativeLayout.class);
        progressViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.iconClose = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'iconClose'", ImageView.class);
        target.addButtonCircle = Utils.findRequiredViewAsType(source, R.id.button_circle_background, "field 'addButtonCircle'", RelativeLayout.class);
        target.iconPlus = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'iconPlus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_discard_root, "field 'buttonDiscard' and method 'onDiscardClick'");
        target.buttonDiscard = Utils.castView(view, R.id.button_discard_root, "field 'buttonDiscard'", RelativeLayout.class);
        buttonDiscardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiscardClick();
            }
        });
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TranslatableCompatTextView.class);
        // Resources are resolved with the inflated view's context, not with the field's own
        // constructor context.
        Context context = source.getContext();
        target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
        // Each getDrawable call returns its own Drawable object, which is why ImageField can
        // recolor the two separately after mutating them.
        target.buttonBackground = ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16);
        target.buttonForeground = ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16);
    }

    /**
     * Only view references and listeners are released. The resolved color and drawables stay on
     * the target.
     */
    @Override
    public void unbind() {
        ImageField target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.title = null;
        target.description = null;
        target.imageView = null;
        target.addImageButton = null;
        target.valueImageRoot = null;
        target.progressView = null;
        target.progressBar = null;
        target.iconClose = null;
        target.addButtonCircle = null;
        target.iconPlus = null;
        target.buttonDiscard = null;
        target.errorText = null;

        // Removing the listeners stops the views from still calling into the released target.
        addImageButtonView.setOnClickListener(null);
        addImageButtonView = null;
        valueImageRootView.setOnClickListener(null);
        valueImageRootView = null;
        progressViewView.setOnClickListener(null);
        progressViewView = null;
        buttonDiscardView.setOnClickListener(null);
        buttonDiscardView = null;
    }

    private View addImageButtonView;

    private View valueImageRootView;

    private View progressViewView;
}
