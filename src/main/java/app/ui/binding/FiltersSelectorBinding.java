/*
 * Binds a filter-picker panel with cancel and done text controls, a search field with a clear
 * icon, a title, two RelativeLayouts and a RecyclerView of filters. inflate builds the panel from
 * item_filters_selector and passes it to bind. bind finds eight children by ID in a fixed order
 * and throws NullPointerException naming the first missing one. The root is cast to
 * ConstraintLayout and serves as both the private root and the public container. The done control
 * and the search field can each be reached under a second field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FiltersSelectorBinding implements ViewBinding {
    public final TranslatableCompatTextView cancelButton;
    public final TranslatableCompatTextView doneButton;
    public final ImageView clearSearchIcon;
    public final RecyclerView filtersList;
    public final RelativeLayout header;

    /**
     * Same object as container; it is kept private and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    public final RelativeLayout menuRoot;
    public final TranslatableCompatTextView menuTitle;
    /**
     * The bound root, not a child view found by ID.
     */
    public final ConstraintLayout container;
    public final TranslatableCompatEditText searchInput;

    /**
     * buttonDone and search are aliases the constructor sets to doneButton and searchInput. Text
     * set or listeners added through either name act on the same view.
     */
    public final TranslatableCompatTextView buttonDone;

    public final TranslatableCompatEditText search;

    /**
     * Takes the root first, then the children in lookup order, with the root repeated as
     * container.
     */
    private FiltersSelectorBinding(final ConstraintLayout rootView,
                                   final TranslatableCompatTextView cancelButton,
                                   final TranslatableCompatTextView doneButton,
                                   final ImageView clearSearchIcon,
                                   final RecyclerView filtersList,
                                   final RelativeLayout header,
                                   final RelativeLayout menuRoot,
                                   final TranslatableCompatTextView menuTitle,
                                   final ConstraintLayout container,
                                   final TranslatableCompatEditText searchInput) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.clearSearchIcon = clearSearchIcon;
        this.filtersList = filtersList;
        this.header = header;
        this.menuRoot = menuRoot;
        this.menuTitle = menuTitle;
        this.container = container;
        this.searchInput = searchInput;
        // These lines must stay below the assignments they copy, doneButton and searchInput.
        this.buttonDone = this.doneButton;
        this.search = this.searchInput;
    }

    public static FiltersSelectorBinding bind(final View view) {
        // Stores the current lookup ID. If a null check fails, control leaves the nested blocks
        // and the throw after them names this ID.
        int id;
        id = R.id.button_cancel;
        final TranslatableCompatTextView cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
            id = R.id.button_done;
            final TranslatableCompatTextView doneButton = ViewBindings.findChildViewById(view, id);
            if (doneButton != null) {
                id = R.id.clear_search_icon;
                final ImageView clearSearchIcon = ViewBindings.findChildViewById(view, id);
                if (clearSearchIcon != null) {
                    id = R.id.filters_list;
                    final RecyclerView filtersList = ViewBindings.findChildViewById(view, id);
                    if (filtersList != null) {
                        id = R.id.header;
                        final RelativeLayout header = ViewBindings.findChildViewById(view, id);
                        if (header != null) {
                            id = R.id.menu_root;
                            final RelativeLayout menuRoot = ViewBindings.findChildViewById(view, id);
                            if (menuRoot != null) {
                                id = R.id.menu_title;
                                final TranslatableCompatTextView menuTitle = ViewBindings.findChildViewById(view, id);
                                if (menuTitle != null) {
                                    // The cast runs only after the first seven children are found.
                                    // A root that is not a ConstraintLayout passes those lookups
                                    // and then fails here with ClassCastException.
                                    final ConstraintLayout container = (ConstraintLayout) view;
                                    id = R.id.search;
                                    final TranslatableCompatEditText searchInput = ViewBindings.findChildViewById(view, id);
                                    if (searchInput != null) {
                                        return new FiltersSelectorBinding(container,
                                                cancelButton, doneButton,
                                                clearSearchIcon, filtersList,
                                                header, menuRoot,
                                                menuTitle, container,
                                                searchInput);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if clear_search_icon is absent, id holds R.id.clear_search_icon here and
        // that name ends the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike bind, this method also creates the view. viewGroup must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    public static FiltersSelectorBinding inflate(final LayoutInflater layoutInflater,
                                                 final ViewGroup viewGroup,
                                                 final boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the panel itself,
        // which bind requires; attaching is done by hand below. A non-null viewGroup still
        // supplies layout params.
        final View inflate = layoutInflater.inflate(R.layout.item_filters_selector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }


    /**
     * Returns the root the panel was bound from. After inflate with attachToParent false, the
     * caller adds this view to a container.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
