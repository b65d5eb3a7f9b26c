/*
 * Binds the header of a result category, a ConstraintLayout holding a header row, a counter, a
 * title, a results container and a "see all" label. bind looks up these five children by id, one
 * after another. It stops at the first one missing and throws a NullPointerException naming that
 * id's resource. Otherwise it hands them, with the root, to the private constructor. Callers reach
 * the views through the public final fields, and reach the layout through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final RelativeLayout categoryHeader;

    public final TextView counter;

    public final TranslatableCompatTextView headerTitle;

    public final LinearLayout resultsParent;

    public final TranslatableCompatTextView seeAllLabel;

    /**
     * Private, so instances exist only when bind has found every child; no field is ever null.
     */
    private CategoryHeaderBinding(ConstraintLayout root, RelativeLayout categoryHeader,
            TextView counter, TranslatableCompatTextView headerTitle, LinearLayout resultsParent,
            TranslatableCompatTextView seeAllLabel) {
        this.root = root;
        this.categoryHeader = categoryHeader;
        this.counter = counter;
        this.headerTitle = headerTitle;
        this.resultsParent = resultsParent;
        this.seeAllLabel = seeAllLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must already contain all five ids and must be a ConstraintLayout, since it is cast
     * only in the success branch.
     */
    public static CategoryHeaderBinding bind(View rootView) {
        int id;
        // The id variable is reassigned before each lookup, so when a break leaves this block it
        // still holds the id that was not found.
        missingId: {
            id = R.id.category_header;
            RelativeLayout categoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (categoryHeader != null) {
                id = R.id.counter;
                TextView counter = ViewBindings.findChildViewById(rootView, id);
                if (counter != null) {
                    id = R.id.header_title;
                    TranslatableCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
                    if (headerTitle != null) {
                        id = R.id.results_parent;
                        LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
                        if (resultsParent != null) {
                            id = R.id.see_all_label;
                            TranslatableCompatTextView seeAllLabel = ViewBindings.findChildViewById(rootView, id);
                            if (seeAllLabel != null) {
                                // The title and the see-all label are TranslatableCompatTextView
                                // instances, so a view of another type under those ids would fail
                                // the generic assignment with a ClassCastException rather than
                                // this method's own message.
                                return new CategoryHeaderBinding((ConstraintLayout) rootView, categoryHeader,
                                        counter, headerTitle, resultsParent, seeAllLabel);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Shared failure path for all five lookups: the resource name of the first absent id, such
        // as one ending in id/counter, is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
