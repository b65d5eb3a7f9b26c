/*
 * Maps drawable names to integer resource IDs held in public static final int fields. Most fields
 * are initialized where they are declared, which makes them compile-time constants. The rest are
 * blank finals whose values come from the static initializer at the bottom. Read in declaration
 * order, with each blank final counted at its static-block value, the IDs rise from field to field
 * but skip numbers in places. Adding or renaming a blank final needs a matching single assignment
 * in the static block.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but every member is static and needs no instance.
 */
public final class DrawableResources {
	/**
	 * An initialized static final int like this is a constant expression, so javac copies
	 * 2131230731 into each class that reads it; changing the value here has no effect on those
	 * classes until they are recompiled.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230731;
	public static final int abc_action_bar_item_background_material = 2131230732;
	public static final int abc_btn_borderless_material = 2131230733;
	public static final int abc_btn_check_material = 2131230734;
	public static final int abc_btn_check_material_anim = 2131230735;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230736;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230737;
	public static final int abc_btn_colored_material = 2131230738;
	public static final int abc_btn_default_mtrl_shape = 2131230739;
	public static final int abc_btn_radio_material = 2131230740;
	public static final int abc_btn_radio_material_anim = 2131230741;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230742;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230743;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230744;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230745;
	public static final int abc_cab_background_internal_bg = 2131230746;
	public static final int abc_cab_background_top_material = 2131230747;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230748;
	public static final int abc_control_background_material = 2131230749;
	public static final int abc_dialog_material_background = 2131230750;
	public static final int abc_edit_text_material = 2131230751;
	public static final int abc_ic_ab_back_material = 2131230752;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230753;
	public static final int abc_ic_clear_material = 2131230754;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230755;
	public static final int abc_ic_go_search_api_material = 2131230756;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230757;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230758;
	public static final int abc_ic_menu_overflow_material = 2131230759;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230760;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230761;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230762;
	public static final int abc_ic_search_api_material = 2131230763;
	public static final int abc_ic_voice_search_api_material = 2131230764;
	public static final int abc_item_background_holo_dark = 2131230765;
	public static final int abc_item_background_holo_light = 2131230766;
	public static final int abc_list_divider_material = 2131230767;
	public static final int abc_list_divider_mtrl_alpha = 2131230768;
	public static final int abc_list_focused_holo = 2131230769;
	public static final int abc_list_longpressed_holo = 2131230770;
	public static final int abc_list_pressed_holo_dark = 2131230771;
	public static final int abc_list_pressed_holo_light = 2131230772;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
	public static final int abc_list_selector_background_transition_holo_light = 2131230774;
	public static final int abc_list_selector_disabled_holo_dark = 2131230775;
	public static final int abc_list_selector_disabled_holo_light = 2131230776;
	public static final int abc_list_selector_holo_dark = 2131230777;
	public static final int abc_list_selector_holo_light = 2131230778;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
	public static final int abc_popup_background_mtrl_mult = 2131230780;
	public static final int abc_ratingbar_indicator_material = 2131230781;
	public static final int abc_ratingbar_material = 2131230782;
	public static final int abc_ratingbar_small_material = 2131230783;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
	public static final int abc_seekbar_thumb_material = 2131230789;
	public static final int abc_seekbar_tick_mark_material = 2131230790;
	public static final int abc_seekbar_track_material = 2131230791;
	public static final int abc_spinner_mtrl_am_alpha = 2131230792;
	public static final int abc_spinner_textfield_background_material = 2131230793;
	public static final int abc_star_black_48dp = 2131230794;
	public static final int abc_star_half_black_48dp = 2131230795;
	public static final int abc_switch_thumb_material = 2131230796;
	public static final int abc_switch_track_mtrl_alpha = 2131230797;
	public static final int abc_tab_indicator_material = 2131230798;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
	public static final int abc_text_cursor_material = 2131230800;
	public static final int abc_text_select_handle_left_mtrl = 2131230801;
	public static final int abc_text_select_handle_middle_mtrl = 2131230802;
	public static final int abc_text_select_handle_right_mtrl = 2131230803;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
	public static final int abc_textfield_default_mtrl_alpha = 2131230805;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
	public static final int abc_textfield_search_material = 2131230808;
	/**
	 * Last of an unbroken run: from abc_ab_share_pack_mtrl_alpha at 2131230731 to here at
	 * 2131230809, each ID is one more than the one above, 79 fields in all.
	 */
	public static final int abc_vector_test = 2131230809;
	/**
	 * The run breaks here: 2131230819 is ten above the previous 2131230809, so an ID cannot be
	 * computed from a neighbour by adding one.
	 */
	public static final int avd_hide_password = 2131230819;
	public static final int avd_show_password = 2131230820;
	public static final int bg_avatar_oval = 2131230831;
	public static final int bg_dialog_rounded = 2131230832;
	public static final int bg_disclaimer = 2131230833;
	public static final int bg_search = 2131230834;
	public static final int bg_solid_radius_10dp = 2131230835;
	/**
	 * Two above bg_solid_radius_10dp rather than one; no field in this class holds 2131230836.
	 */
	public static final int bg_solid_radius_8dp = 2131230837;
	public static final int bg_stroke_radius_20dp = 2131230838;
	public static final int btn_checkbox_checked_mtrl = 2131230841;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230842;
	public static final int btn_checkbox_unchecked_mtrl = 2131230843;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230844;
	public static final int btn_radio_off_mtrl = 2131230845;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230846;
	public static final int btn_radio_on_mtrl = 2131230847;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230848;
	public static final int cameraview_focus_marker_fill = 2131230852;
	public static final int cameraview_focus_marker_outline = 2131230853;
	public static final int check_box_checked = 2131230855;
	public static final int check_box_default = 2131230856;
	public static final int circle_shape_white_20 = 2131230862;
	public static final int common_full_open_on_phone = 2131230866;
	/**
	 * The eighteen fields from here down to the last text_light_normal_background entry hold
	 * 2131230867 to 2131230884, one apart each.
	 */
	public static final int common_google_signin_btn_icon_dark = 2131230867;
	public static final int common_google_signin_btn_icon_dark_focused = 2131230868;
	public static final int common_google_signin_btn_icon_dark_normal = 2131230869;
	public static final int common_google_signin_btn_icon_dark_normal_background = 2131230870;
	public static final int common_google_signin_btn_icon_disabled = 2131230871;
	public static final int common_google_signin_btn_icon_light = 2131230872;
	public static final int common_google_signin_btn_icon_light_focused = 2131230873;
	public static final int common_google_signin_btn_icon_light_normal = 2131230874;
	public static final int common_google_signin_btn_icon_light_normal_background = 2131230875;
	public static final int common_google_signin_btn_text_dark = 2131230876;
	public static final int common_google_signin_btn_text_dark_focused = 2131230877;
	public static final int common_google_signin_btn_text_dark_normal = 2131230878;
	public static final int common_google_signin_btn_text_dark_normal_background = 2131230879;
	public static final int common_google_signin_btn_text_disabled = 2131230880;
	public static final int common_google_signin_btn_text_light = 2131230881;
	public static final int common_google_signin_btn_text_light_focused = 2131230882;
	public static final int common_google_signin_btn_text_light_normal = 2131230883;
	public static final int common_google_signin_btn_text_light_normal_background = 2131230884;
	public static final int crop_image_menu_flip = 2131230891;
	public static final int crop_image_menu_rotate_left = 2131230892;
	public static final int crop_image_menu_rotate_right = 2131230893;
	/**
	 * Four consecutive IDs, 2131230907 to 2131230910, start here after a jump from 2131230893 on
	 * crop_image_menu_rotate_right.
	 */
	public static final int default_scroll_handle_bottom = 2131230907;
	public static final int default_scroll_handle_left = 2131230908;
	public static final int default_scroll_handle_right = 2131230909;
	public static final int default_scroll_handle_top = 2131230910;
	public static final int design_fab_background = 2131230912;
	public static final int design_ic_visibility = 2131230913;
	public static final int design_ic_visibility_off = 2131230914;
	public static final int design_password_eye = 2131230915;
	public static final int design_snackbar_background = 2131230916;
	/**
	 * Declared without a value and assigned 2131230918 in the static block, so it is not a
	 * constant expression: it cannot serve as a switch case label or an annotation value, and
	 * readers get it at run time after class initialization.
	 */
	public static final int divider_gray;
	/**
	 * Initialized inline to 2131230919, one above the static-block value of divider_gray, so the
	 * rising order holds across both kinds of field.
	 */
	public static final int divider_gray_offset_36 = 2131230919;
	public static final int googleg_disabled_color_18 = 2131230934;
	public static final int googleg_standard_color_18 = 2131230935;
	public static final int ic_add_16dp = 2131230939;
	public static final int ic_add_24 = 2131230940;
	public static final int ic_add_24_white = 2131230941;
	public static final int ic_add_person_21dp = 2131230942;
	public static final int ic_arrow_drop_down_16 = 2131230945;
	public static final int ic_baseline_insert_photo_24 = 2131230947;
	public static final int ic_cake_24dp = 2131230949;
	public static final int ic_camera_capture_24dp = 2131230952;
	public static final int ic_check_16dp = 2131230953;
	public static final int ic_clear_24dp = 2131230955;
	public static final int ic_clock_black_24dp = 2131230956;
	public static final int ic_close_filled = 2131230959;
	public static final int ic_content_copy = 2131230961;
	/**
	 * This and ic_copy_32dp are filled in by the static block with 2131230962 and 2131230963,
	 * between ic_content_copy at 2131230961 and ic_delete_20dp at 2131230964.
	 */
	public static final int ic_copy_24dp;
	public static final int ic_copy_32dp;
	public static final int ic_delete_20dp = 2131230964;
	/**
	 * Seven blank finals in a row, set to 2131230966 through 2131230972 in the static block; Java
	 * rejects the class at compile time if any of them is left unassigned or assigned twice there.
	 */
	public static final int ic_dl_document_cover_border;
	public static final int ic_dl_document_cover_shape;
	public static final int ic_dl_folder_bg;
	public static final int ic_dl_folder_border;
	public static final int ic_dl_folder_shape;
	public static final int ic_dl_video_cover_border;
	public static final int ic_dl_video_cover_shape;
	/**
	 * An inline constant at 2131230974, sitting between the blank ic_dl run and
	 * ic_done_white_24dp, which the static block sets to 2131230977.
	 */
	public static final int ic_done_16_white = 2131230974;
	public static final int ic_done_white_24dp;
	public static final int ic_empty_folder_placeholder;
	/**
	 * Initialized inline at 2131230990; the blank final just above it gets 2131230979 in the
	 * static block.
	 */
	public static final int ic_folder_spine = 2131230990;
	public static final int ic_info_20dp = 2131230995;
	/**
	 * Blank final set to 2131230996 in the static block; the inline ic_keyboard_black_24dp below
	 * takes 2131230998, and the next blank one takes 2131231002.
	 */
	public static final int ic_instagram;
	public static final int ic_keyboard_black_24dp = 2131230998;
	public static final int ic_language_24dp = 2131231000;
	public static final int ic_linkedin;
	public static final int ic_location_city_24dp = 2131231003;
	public static final int ic_m3_chip_check = 2131231005;
	public static final int ic_m3_chip_checked_circle = 2131231006;
	public static final int ic_m3_chip_close = 2131231007;
	public static final int ic_messenger;
	/**
	 * The five ic_method fields from here are all blank finals, assigned the consecutive values
	 * 2131231010 to 2131231014 in the static block.
	 */
	public static final int ic_method_call_40dp;
	public static final int ic_method_dl_40dp;
	public static final int ic_method_email_40dp;
	public static final int ic_method_script_40dp;
	public static final int ic_method_sms_40dp;
	/**
	 * Inline initialization resumes at 2131231016; no field in this class holds 2131231015.
	 */
	public static final int ic_more_horizontal_20dp = 2131231016;
	public static final int ic_mtrl_checked_circle = 2131231017;
	public static final int ic_mtrl_chip_checked_black = 2131231018;
	public static final int ic_mtrl_chip_checked_circle = 2131231019;
	public static final int ic_mtrl_chip_close_circle = 2131231020;
	public static final int ic_no_todo_180dp = 2131231024;
	public static final int ic_torvefen_nav_contacts_96dp = 2131231026;
	public static final int ic_torvefen_nav_sales_scripts_96dp = 2131231027;
	public static final int ic_torvefen_nav_to_do_96dp = 2131231028;
	/**
	 * Blank final given 2131231029 in the static block, one above ic_torvefen_nav_to_do_96dp just
	 * before it.
	 */
	public static final int ic_outline_email_32;
	public static final int ic_play_video_45dp = 2131231038;
	public static final int ic_public_24dp = 2131231041;
	/**
	 * This and the two ic_sale_script fields after it are blank finals set to 2131231045 through
	 * 2131231047 in the static block, just below ic_search_16dp at 2131231048.
	 */
	public static final int ic_round_subject_20dp;
	public static final int ic_sale_script_border;
	public static final int ic_sale_script_cover_shape;
	public static final int ic_search_16dp = 2131231048;
	public static final int ic_send_to_contact_24dp = 2131231049;
	/**
	 * Blank final set to 2131231051, while ic_share_via_32dp below is inline at 2131231053.
	 */
	public static final int ic_share_32dp;
	public static final int ic_share_via_32dp = 2131231053;
	public static final int ic_smartphone_21dp = 2131231054;
	public static final int ic_switch_camera_24dp = 2131231055;
	/**
	 * Five blank finals in a row: 2131231056 to 2131231058 for the three ic_todo fields, then
	 * 2131231062 and 2131231071 for the next two.
	 */
	public static final int ic_todo_basic_24dp;
	public static final int ic_todo_dl_item_24dp;
	public static final int ic_todo_script_24dp;
	public static final int ic_whatsapp;
	public static final int img_folder_1_back;
	/**
	 * The IDs jump from 2131231071 to 2131231101 here, a gap of 30 with no field in this class
	 * between them.
	 */
	public static final int m3_appbar_background = 2131231101;
	public static final int m3_popupmenu_background_overlay = 2131231102;
	public static final int m3_radiobutton_ripple = 2131231103;
	public static final int m3_selection_control_ripple = 2131231104;
	public static final int m3_tabs_background = 2131231105;
	public static final int m3_tabs_line_indicator = 2131231106;
	public static final int m3_tabs_rounded_line_indicator = 2131231107;
	public static final int m3_tabs_transparent_background = 2131231108;
	public static final int material_cursor_drawable = 2131231110;
	public static final int material_ic_calendar_black_24dp = 2131231111;
	public static final int material_ic_clear_black_24dp = 2131231112;
	public static final int material_ic_edit_black_24dp = 2131231113;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231114;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231115;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231116;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231117;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231118;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231119;
	/**
	 * Another jump, from 2131231119 on the line above to 2131231168.
	 */
	public static final int mtrl_dialog_background = 2131231168;
	public static final int mtrl_dropdown_arrow = 2131231169;
	public static final int mtrl_ic_arrow_drop_down = 2131231170;
	public static final int mtrl_ic_arrow_drop_up = 2131231171;
	public static final int mtrl_ic_cancel = 2131231172;
	public static final int mtrl_ic_error = 2131231173;
	public static final int mtrl_navigation_bar_item_background = 2131231174;
	public static final int mtrl_popupmenu_background = 2131231175;
	public static final int mtrl_popupmenu_background_overlay = 2131231176;
	public static final int mtrl_tabs_default_indicator = 2131231177;
	/**
	 * Set to 2131231179, skipping 2131231178; from here down to notify_panel_notification_icon_bg
	 * the IDs are consecutive up to 2131231191.
	 */
	public static final int navigation_empty_icon = 2131231179;
	public static final int notification_action_background = 2131231180;
	public static final int notification_bg = 2131231181;
	public static final int notification_bg_low = 2131231182;
	public static final int notification_bg_low_normal = 2131231183;
	public static final int notification_bg_low_pressed = 2131231184;
	public static final int notification_bg_normal = 2131231185;
	public static final int notification_bg_normal_pressed = 2131231186;
	public static final int notification_icon_background = 2131231187;
	public static final int notification_template_icon_bg = 2131231188;
	public static final int notification_template_icon_low_bg = 2131231189;
	public static final int notification_tile_bg = 2131231190;
	public static final int notify_panel_notification_icon_bg = 2131231191;
	/**
	 * Blank final paired with torvefen_rb_unselected; the static block gives them 2131231192 and
	 * 2131231193, continuing straight on from notify_panel_notification_icon_bg.
	 */
	public static final int torvefen_rb_selected;
	public static final int torvefen_rb_unselected;
	/**
	 * Inline again at 2131231279, well above the static-block values of the two blank finals
	 * declared just before it.
	 */
	public static final int test_custom_background = 2131231279;
	public static final int test_level_drawable = 2131231280;
	public static final int tooltip_frame_dark = 2131231281;
	/**
	 * Last field and highest ID in the class, 2131231282.
	 */
	public static final int tooltip_frame_light = 2131231282;

	static {
		// The assignments follow declaration order; moving a field between inline and blank form
		// means adding or removing its line here.
		divider_gray = 2131230918;
		ic_copy_24dp = 2131230962;
		ic_copy_32dp = 2131230963;
		ic_dl_document_cover_border = 2131230966;
		ic_dl_document_cover_shape = 2131230967;
		ic_dl_folder_bg = 2131230968;
		ic_dl_folder_border = 2131230969;
		ic_dl_folder_shape = 2131230970;
		ic_dl_video_cover_border = 2131230971;
		ic_dl_video_cover_shape = 2131230972;
		ic_done_white_24dp = 2131230977;
		ic_empty_folder_placeholder = 2131230979;
		ic_instagram = 2131230996;
		ic_linkedin = 2131231002;
		ic_messenger = 2131231009;
		ic_method_call_40dp = 2131231010;
		ic_method_dl_40dp = 2131231011;
		ic_method_email_40dp = 2131231012;
		ic_method_script_40dp = 2131231013;
		ic_method_sms_40dp = 2131231014;
		ic_outline_email_32 = 2131231029;
		ic_round_subject_20dp = 2131231045;
		ic_sale_script_border = 2131231046;
		ic_sale_script_cover_shape = 2131231047;
		ic_share_32dp = 2131231051;
		ic_todo_basic_24dp = 2131231056;
		ic_todo_dl_item_24dp = 2131231057;
		ic_todo_script_24dp = 2131231058;
		ic_whatsapp = 2131231062;
		img_folder_1_back = 2131231071;
		torvefen_rb_selected = 2131231192;
		// This is the last assignment. The block must cover every blank final declared above, from
		// divider_gray to torvefen_rb_unselected.
		torvefen_rb_unselected = 2131231193;
	}
}
