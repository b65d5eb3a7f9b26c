/*
 * Callback that CheckBoxView invokes on each tap, before the checked state flips.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

@Deprecated
public interface CheckBoxListener {
    void onCheckBoxClicked();
}
