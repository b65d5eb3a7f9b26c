/*
 * Custom check box built by inflating item_checkbox and binding its views onto this object.
 * addCheckBox adds the inflated layout, not this object, to the parent. A tap notifies the
 * listener and then toggles the checked state. That repaints the box either with the correct color
 * and done icon, or as a white box with a gray border. An incorrect flag, set by setIncorrectColor
 * and cleared by setNeutralColor, decides which icon an unchecked box shows. All other methods
 * need addCheckBox first, since the bound fields are null until then.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanbal.android.maya.pe.R;

import app.ui.ViewUtils;

@Deprecated
public class CheckBoxView extends View {

    @BindView(R.id.check_box_root)
    protected RelativeLayout root;

    @BindView(R.id.check_box)
    protected RelativeLayout checkBoxRoot;

    @BindView(R.id.check_box_icon)
    protected ImageView icon;

    @BindView(butterknife.R.id.title)
    protected TextView title;

    @BindColor(R.color.n500)
    int n500;

    @BindColor(R.color.primary_text_color)
    int primaryTextColor;

    @BindDrawable(R.drawable.rounded_done)
    protected Drawable correctIcon;

    @BindDrawable(R.drawable.rounded_close)
    protected Drawable incorrectIcon;

    private boolean checked = false;
    private boolean showIncorrect = false;

    private int correctColor;
    private int incorrectColor;
    private CheckBoxListener listener;

    public CheckBoxView(Context context, int correctColor, int incorrectColor, CheckBoxListener listener) {
        super(context);
        this.correctColor = correctColor;
        this.incorrectColor = incorrectColor;
        this.listener = listener;
    }

    public void addCheckBox(LinearLayout parent, String label) {
        // Inflated with attachToRoot false so the view can be bound and styled before
        // parent.addView attaches it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox, parent, false);
        // The returned Unbinder is not kept, so these bindings stay in place for the life of this
        // object.
        ButterKnife.bind(this, v);
        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // LinkMovementMethod lets links inside the label respond to taps.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        title.setText(label);
        title.setTextColor(primaryTextColor);
        root.setEnabled(true);
        // On a fresh instance showIncorrect is still false, so this paints the unchecked look with
        // the done icon.
        setChecked(false);
        parent.addView(v);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckedColor(int color) {
        // Only the stroke changes; the fill, the icon and the checked flag stay as they are.
        ViewUtils.setStroke(checkBoxRoot.getBackground().mutate(), color, ViewUtils.dpToPx(2));
    }

    public void setNeutralColor(int color) {
        showIncorrect = false;
        ViewUtils.setSolidAndStroke(checkBoxRoot.getBackground().mutate(), color, ViewUtils.dpToPx(2));
    }

    /**
     * The flag persists, so a later setChecked(false) keeps the close icon tinted with
     * incorrectColor until setNeutralColor clears it.
     */
    public void setIncorrectColor(int color) {
        showIncorrect = true;
        ViewUtils.setSolidAndStroke(checkBoxRoot.getBackground().mutate(), color, ViewUtils.dpToPx(2));
        icon.setImageDrawable(incorrectIcon);
    }

    @OnClick(R.id.check_box_root)
    public void onCheckBoxClick() {
        // The listener runs before the toggle, so isChecked called inside it still returns the old
        // state. The listener must be non-null here.
        listener.onCheckBoxClicked();
        setChecked(!checked);
    }

    public void setChecked(boolean checked) {
        if (checked) {
            ViewUtils.setSolidAndStroke(checkBoxRoot.getBackground().mutate(), correctColor, ViewUtils.dpToPx(1));
            icon.setImageDrawable(correctIcon);
            icon.setColorFilter(Color.WHITE);
        } else {
            // Without the incorrect flag, the done icon is tinted white against the white fill set
            // below.
            icon.setImageDrawable(showIncorrect ? incorrectIcon : correctIcon);
            icon.setColorFilter(showIncorrect ? incorrectColor : Color.WHITE);
            ViewUtils.setSolidColor(checkBoxRoot.getBackground().mutate(), Color.WHITE);
            ViewUtils.setStroke(checkBoxRoot.getBackground().mutate(), n500, ViewUtils.dpToPx(1));
        }
        this.checked = checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        root.setEnabled(enabled);
    }
}
