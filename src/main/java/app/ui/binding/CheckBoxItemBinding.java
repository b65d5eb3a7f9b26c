/*
 * Wraps a layout whose root view is itself the CheckBox, so the root and the checkBox field are
 * the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {
    private final CheckBox root;

    public final CheckBox checkBox;

    private CheckBoxItemBinding(CheckBox root, CheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    public CheckBox getRoot() {
        return root;
    }

    /**
     * Rejects a null view up front; any non-null view that is not a CheckBox throws
     * ClassCastException at the cast.
     */
    public static CheckBoxItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CheckBox checkBox = (CheckBox) rootView;
        return new CheckBoxItemBinding((CheckBox) rootView, checkBox);
    }
}
