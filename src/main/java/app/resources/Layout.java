/*
 * Lets code refer to layout files through Layout, each field holding the same int as R.layout. The
 * fields are in ASCII order of name, so a new one placed where its name sorts keeps that order.
 * Renaming or deleting a layout file removes its R.layout field and stops this class from
 * compiling, which points at the stale entry here. The fields are compile-time constants, so Java
 * callers get the number inlined and must be rebuilt to pick up a changed id.
 */
package app.resources;

/**
 * Layout ids, one per field, each copied from the R.layout field of the same name.
 * R is used without an import, so it resolves to the R class that aapt writes into this package;
 * its fields are static final, so these are compile-time constants too.
 */
public final class Layout {
    /**
     * An id only names a layout. setContentView or LayoutInflater reads and builds the file at run
     * time, so a layout that fails shows up there and not here.
     */
    public static final int activity_sales_scripts = R.layout.activity_sales_scripts;
    public static final int activity_take_photo = R.layout.activity_take_photo;
    public static final int activity_todo_list = R.layout.activity_todo_list;
    /**
     * Twelve fields with the dialog_ prefix follow. Like the rest, each value can serve as a
     * switch case label in Java because it is a constant expression.
     */
    public static final int dialog_add_contact = R.layout.dialog_add_contact;
    public static final int dialog_complete_todo_item = R.layout.dialog_complete_todo_item;
    public static final int dialog_decline_todo_item = R.layout.dialog_decline_todo_item;
    public static final int dialog_delete_item = R.layout.dialog_delete_item;
    public static final int dialog_filter_selector = R.layout.dialog_filter_selector;
    public static final int dialog_label_selector = R.layout.dialog_label_selector;
    public static final int dialog_media_picker = R.layout.dialog_media_picker;
    public static final int dialog_pick_dl_file = R.layout.dialog_pick_dl_file;
    public static final int dialog_sale_script_preview = R.layout.dialog_sale_script_preview;
    public static final int dialog_sales_script_host = R.layout.dialog_sales_script_host;
    public static final int dialog_script_send_confirmation = R.layout.dialog_script_send_confirmation;
    public static final int dialog_sort_todo_items = R.layout.dialog_sort_todo_items;
    /**
     * Thirteen fragment_ ids follow. Passing one to inflate gives that file's root view, and the
     * id says nothing about the binding class generated for the same file.
     */
    public static final int fragment_contact_details = R.layout.fragment_contact_details;
    public static final int fragment_dl_file_preview = R.layout.fragment_dl_file_preview;
    public static final int fragment_opp_man_add_contact = R.layout.fragment_opp_man_add_contact;
    public static final int fragment_opp_man_contact_list = R.layout.fragment_opp_man_contact_list;
    public static final int fragment_opp_man_contacts_list_popup = R.layout.fragment_opp_man_contacts_list_popup;
    public static final int fragment_opp_man_import_contact = R.layout.fragment_opp_man_import_contact;
    public static final int fragment_opp_man_sale_script_details = R.layout.fragment_opp_man_sale_script_details;
    public static final int fragment_opp_man_sharesheet = R.layout.fragment_opp_man_sharesheet;
    public static final int fragment_pick_dl_file = R.layout.fragment_pick_dl_file;
    public static final int fragment_sales_scripts_common = R.layout.fragment_sales_scripts_common;
    public static final int fragment_sales_scripts_root = R.layout.fragment_sales_scripts_root;
    public static final int fragment_to_do_item_details = R.layout.fragment_to_do_item_details;
    public static final int fragment_to_do_list = R.layout.fragment_to_do_list;
    /**
     * Twenty item_ ids follow, four of them ending in _loader. Adding one needs a matching file in
     * res/layout, or R.layout lacks the field and the new line fails to compile.
     */
    public static final int item_activity_history = R.layout.item_activity_history;
    public static final int item_communication_method_input = R.layout.item_communication_method_input;
    public static final int item_contact = R.layout.item_contact;
    public static final int item_contact_details_header = R.layout.item_contact_details_header;
    public static final int item_contact_label_filter = R.layout.item_contact_label_filter;
    public static final int item_contact_loader = R.layout.item_contact_loader;
    public static final int item_disclaimer = R.layout.item_disclaimer;
    public static final int item_dl_file = R.layout.item_dl_file;
    public static final int item_dl_file_loader = R.layout.item_dl_file_loader;
    public static final int item_dl_folder = R.layout.item_dl_folder;
    public static final int item_opp_man_search_view = R.layout.item_opp_man_search_view;
    public static final int item_sale_script_file = R.layout.item_sale_script_file;
    public static final int item_sale_script_folder = R.layout.item_sale_script_folder;
    public static final int item_sale_script_loader = R.layout.item_sale_script_loader;
    public static final int item_select_all_button = R.layout.item_select_all_button;
    public static final int item_select_filter = R.layout.item_select_filter;
    public static final int item_selectable_contact = R.layout.item_selectable_contact;
    public static final int item_swipe_info_message = R.layout.item_swipe_info_message;
    public static final int item_todo = R.layout.item_todo;
    public static final int item_todo_loader = R.layout.item_todo_loader;
    /**
     * The single layout_ entry sorts after every item_ name because l comes after i.
     */
    public static final int layout_add_contact_labels = R.layout.layout_add_contact_labels;
    /**
     * The two skeleton_ ids close the list, since s is the last first letter in use.
     */
    public static final int skeleton_activity_history_loader = R.layout.skeleton_activity_history_loader;
    public static final int skeleton_item_activity_history = R.layout.skeleton_item_activity_history;
}
