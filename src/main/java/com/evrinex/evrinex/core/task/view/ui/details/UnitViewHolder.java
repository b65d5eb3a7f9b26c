/*
 * Holds the widgets of one unit row: its root layout, icon, list of unit views and button. It also
 * keeps a checked flag. Everything is fixed when the holder is built except that flag, which only
 * setChecked changes afterwards. The getters return the stored references as they are, so changes
 * made through them reach the live widgets.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;

import java.util.List;

@Deprecated
class UnitViewHolder {

    private LinearLayout rootLayout;
    private ImageView iconView;
    private boolean checked;
    private List<BaseUnitView> units;
    private TranslatableCompatButton button;

    UnitViewHolder(LinearLayout rootLayout, ImageView iconView, boolean checked, List<BaseUnitView> units, TranslatableCompatButton button) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.checked = checked;
        this.units = units;
        this.button = button;
    }

    ImageView getIconView() {
        return iconView;
    }

    LinearLayout getRootLayout() {
        return rootLayout;
    }

    List<BaseUnitView> getUnits() {
        return units;
    }

    TranslatableCompatButton getButton() {
        return button;
    }

    boolean isChecked() {
        return checked;
    }

    void setChecked(boolean checked) {
        this.checked = checked;
    }
}
