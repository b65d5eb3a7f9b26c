/*
 * Holds named int constants in the app.resources package and nothing else: no method, no
 * computation and no mutable state, so callers only read fields. Each field is public static final
 * with a literal initializer, which makes it a compile-time constant that the Java compiler copies
 * into every class that reads it. Editing a value here without recompiling those classes leaves
 * them holding the old number. Constants sit in loose groups by name prefix, and declaration order
 * does not follow numeric order, so code should name a constant rather than compute one from
 * another.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed, and its fields are static, so they are read through
 * the class name, such as StringIds.title_to_do, without creating an instance.
 */
public final class StringIds {
  /**
   * The literal fits in an int because it is below Integer.MAX_VALUE, 2147483647, by 15530946.
   * Being a constant expression, it can also serve as a switch case label.
   */
  public static final int title_to_do = 2131952701;

  /**
   * Neighbouring fields are not numbered in sequence: this one is 2131952100 and the next is
   * 2131952661, so file position says nothing about a value.
   */
  public static final int label_description = 2131952100;

  /**
   * title_complete_todo (2131952661) and title_decline_todo (2131952665) differ by 4, not 1, so
   * one cannot be derived from the other by arithmetic.
   */
  public static final int title_complete_todo = 2131952661;

  public static final int title_decline_todo = 2131952665;

  public static final int label_label = 2131952140;

  /**
   * label_label (2131952140), label_labels (2131952141) and this field (2131952162) hold distinct
   * values, so a switch can list all three as separate cases. Java rejects duplicate case labels
   * at compile time, so two constants sharing a value could not appear in the same switch.
   */
  public static final int label_n_labels = 2131952162;

  public static final int label_phone_number = 2131952212;

  public static final int label_address = 2131952047;

  public static final int label_birthday = 2131952072;

  public static final int title_contacts = 2131952663;

  public static final int button_import_phone_contacts = 2131951720;

  public static final int button_create_contact = 2131951705;

  /**
   * button_decline is 2131951706 and button_declined, further down, is 2131951707. An off-by-one
   * slip between the two selects the other constant without any error.
   */
  public static final int button_decline = 2131951706;

  public static final int button_complete = 2131951696;

  public static final int title_edit_contact = 2131952669;

  public static final int button_cancel = 2131951688;

  public static final int label_save = 2131952230;

  public static final int label_done = 2131952107;

  /**
   * The error_ constants in this class lie between 2131951920 and 2131951927 but are declared far
   * apart. Searching by prefix finds the whole group more reliably than reading top to bottom.
   */
  public static final int error_uploaded_file_too_large = 2131951925;

  public static final int error_something_went_wrong = 2131951923;

  public static final int button_close = 2131951690;

  public static final int label_all_labels = 2131952051;

  public static final int label_labels = 2131952141;

  public static final int label_no_labels = 2131952190;

  /**
   * label_no_label (2131952189) and label_no_labels (2131952190) differ by one letter in name and
   * by one in value, so a typo in either direction still compiles.
   */
  public static final int label_no_label = 2131952189;

  public static final int label_todo_empty_check_later = 2131952285;

  public static final int button_remove_todo = 2131951735;

  public static final int label_you_have_no_to_do = 2131952308;

  public static final int button_add_note = 2131951679;

  public static final int title_create_contact = 2131952664;

  public static final int label_add_contact = 2131952045;

  public static final int label_first_name = 2131952123;

  public static final int label_last_name = 2131952143;

  public static final int label_email_hint = 2131952112;

  public static final int label_select_label_hint = 2131952235;

  public static final int label_please_select = 2131952213;

  public static final int label_about = 2131952040;

  public static final int button_delete_contact = 2131951709;

  public static final int title_contact_methods = 2131952662;

  public static final int label_call = 2131952073;

  public static final int caption_contact_whatsapp_number = 2131951787;

  public static final int label_preferred_language = 2131952216;

  public static final int label_method_email = 2131952158;

  public static final int label_new = 2131952170;

  public static final int button_edit = 2131951713;

  public static final int label_contact_type = 2131952088;

  public static final int label_types = 2131952291;

  public static final int label_n_types = 2131952168;

  public static final int label_all_types = 2131952057;

  public static final int label_no_type = 2131952196;

  public static final int title_sales_scripts = 2131952695;

  /**
   * The sort group declares label_sort (2131952249), then newest_first (2131952251), expire_first
   * (2131952250) and oldest_first (2131952252). Sorting these by value gives expire, newest,
   * oldest, not the declared order, so ordering logic should not rest on the numbers.
   */
  public static final int label_sort = 2131952249;

  public static final int label_sort_newest_first = 2131952251;

  public static final int label_sort_expire_first = 2131952250;

  public static final int label_sort_oldest_first = 2131952252;

  public static final int folder_details_count_files = 2131951966;

  public static final int folder_details_empty_title = 2131951967;

  public static final int digital_library_type_folder = 2131951893;

  public static final int label_themes = 2131952282;

  public static final int digital_library_type_brasavik = 2131951894;

  public static final int label_n_themes = 2131952167;

  public static final int label_all_themes = 2131952056;

  public static final int label_share_sheet_detail_description = 2131952243;

  /**
   * error_field_is_required (2131951921) is one above error_field_is_invalid (2131951920), the
   * reverse of their declaration order.
   */
  public static final int error_field_is_required = 2131951921;

  public static final int error_field_is_invalid = 2131951920;

  public static final int button_back = 2131951684;

  public static final int title_navigation_digital_library = 2131952677;

  public static final int label_search = 2131952232;

  /**
   * search_no_results is 2131952623, and search_menu_title near the end of the class is
   * 2131952624. The two are numerically adjacent even though many fields sit between their
   * declarations.
   */
  public static final int search_no_results = 2131952623;

  public static final int label_activity_history = 2131952044;

  public static final int label_send_sales_script = 2131952240;

  public static final int label_contact_viewed_item = 2131952092;

  public static final int label_share_via = 2131952244;

  public static final int title_did_send_event_to_contact = 2131952667;

  public static final int label_sms = 2131952248;

  public static final int label_instagram = 2131952139;

  public static final int label_whats_app = 2131952301;

  public static final int label_send_file_from_dl = 2131952239;

  public static final int label_you_sent_event_name = 2131952309;

  public static final int button_import = 2131951719;

  public static final int button_delete = 2131951708;

  public static final int label_added_contact_note = 2131952046;

  public static final int label_contact_added = 2131952087;

  public static final int label_import_contacts = 2131952136;

  public static final int label_import_contacts_message = 2131952137;

  public static final int label_importing_contacts = 2131952138;

  public static final int label_no_contacts = 2131952185;

  public static final int label_no_contacts_message = 2131952186;

  public static final int message_cloud_image_error = 2131952395;

  public static final int title_select_image = 2131952696;

  public static final int title_take_photo = 2131952699;

  public static final int button_send_message = 2131951746;

  public static final int button_confirm_sending_message = 2131951699;

  public static final int button_send_to_contact = 2131951747;

  public static final int label_copy_message = 2131952093;

  public static final int label_message_will_be_copied = 2131952156;

  public static final int label_message_copied = 2131952155;

  public static final int label_send = 2131952236;

  public static final int title_message_preview = 2131952672;

  public static final int message_preview_unavailable = 2131952409;

  public static final int label_facebook_messenger = 2131952119;

  public static final int label_linkedin = 2131952151;

  public static final int label_messenger = 2131952157;

  public static final int label_new_todo_available = 2131952179;

  public static final int label_open_settings_message = 2131952205;

  public static final int caption_exempli_gratia = 2131951788;

  public static final int button_go_to_setting = 2131951715;

  public static final int title_opportunities = 2131952690;

  public static final int button_see_all = 2131951740;

  public static final int label_about_empty_state = 2131952041;

  public static final int button_not_yet = 2131951728;

  public static final int button_yes_mark_completed = 2131951760;

  public static final int button_no_take_back = 2131951727;

  public static final int button_completed = 2131951697;

  public static final int button_declined = 2131951707;

  public static final int error_this_to_do_item_is_already_expired = 2131951924;

  public static final int label_send_dl_file = 2131952238;

  public static final int search_menu_title = 2131952624;

  public static final int status_bar_notification_info_overflow = 2131952642;

  /**
   * The five m3_ref_typeface fields use 2131952339 through 2131952343. brand_display_regular is
   * the lowest and plain_regular the highest, while the declaration order lists brand_regular
   * first.
   */
  public static final int m3_ref_typeface_brand_regular = 2131952341;

  public static final int m3_ref_typeface_plain_regular = 2131952343;

  public static final int m3_ref_typeface_plain_medium = 2131952342;

  public static final int m3_ref_typeface_brand_medium = 2131952340;

  public static final int m3_ref_typeface_brand_display_regular = 2131952339;

  /**
   * The fifteen m3_sys_typescale fields fill 2131952349 through 2131952363 with no gap and no
   * repeat. The body trio (49 to 51) is numerically first although declared fourth, and the title
   * trio (61 to 63) is numerically last although declared third.
   */
  public static final int m3_sys_typescale_display_large_font = 2131952352;

  public static final int m3_sys_typescale_display_medium_font = 2131952353;

  public static final int m3_sys_typescale_display_small_font = 2131952354;

  public static final int m3_sys_typescale_headline_large_font = 2131952355;

  public static final int m3_sys_typescale_headline_medium_font = 2131952356;

  public static final int m3_sys_typescale_headline_small_font = 2131952357;

  public static final int m3_sys_typescale_title_large_font = 2131952361;

  public static final int m3_sys_typescale_title_medium_font = 2131952362;

  public static final int m3_sys_typescale_title_small_font = 2131952363;

  public static final int m3_sys_typescale_body_large_font = 2131952349;

  public static final int m3_sys_typescale_body_medium_font = 2131952350;

  public static final int m3_sys_typescale_body_small_font = 2131952351;

  public static final int m3_sys_typescale_label_large_font = 2131952358;

  public static final int m3_sys_typescale_label_medium_font = 2131952359;

  public static final int m3_sys_typescale_label_small_font = 2131952360;

  /**
   * The m3_sys_motion_easing fields occupy 2131952344 through 2131952348. accelerated is lowest,
   * then decelerated, emphasized, linear and standard. The material_motion_easing group below
   * keeps the same relative offsets from its own base of 2131952372.
   */
  public static final int m3_sys_motion_easing_standard = 2131952348;

  public static final int m3_sys_motion_easing_emphasized = 2131952346;

  public static final int m3_sys_motion_easing_accelerated = 2131952344;

  public static final int m3_sys_motion_easing_decelerated = 2131952345;

  public static final int m3_sys_motion_easing_linear = 2131952347;

  public static final int material_motion_easing_standard = 2131952376;

  public static final int material_motion_easing_emphasized = 2131952374;

  public static final int material_motion_easing_accelerated = 2131952372;

  public static final int material_motion_easing_decelerated = 2131952373;

  public static final int material_motion_easing_linear = 2131952375;

  /**
   * appbar_scrolling_view_behavior (2131951653) is one of several fields whose names end in
   * _behavior; they are spread across the class with values that are not adjacent.
   */
  public static final int appbar_scrolling_view_behavior = 2131951653;

  public static final int bottomsheet_action_expand_halfway = 2131951674;

  public static final int character_counter_content_description = 2131951793;

  public static final int character_counter_overflowed_content_description = 2131951794;

  public static final int character_counter_pattern = 2131951795;

  public static final int chip_text = 2131951797;

  public static final int clear_text_end_icon_content_description = 2131951801;

  public static final int error_icon_content_description = 2131951927;

  public static final int exposed_dropdown_menu_content_description = 2131951931;

  public static final int icon_content_description = 2131952007;

  public static final int item_view_role_description = 2131952017;

  public static final int mtrl_chip_close_icon_content_description = 2131952439;

  /**
   * material_slider_range_start (2131952378) is numerically greater than material_slider_range_end
   * (2131952377), so range order cannot be inferred from value order.
   */
  public static final int material_slider_range_start = 2131952378;

  public static final int material_slider_range_end = 2131952377;

  public static final int password_toggle_content_description = 2131952567;

  /**
   * The path_password_ fields take 2131952568 through 2131952571. mask_strike_through (2131952569)
   * falls between eye and mask_visible, although it is declared last.
   */
  public static final int path_password_eye = 2131952568;

  public static final int path_password_eye_mask_visible = 2131952570;

  public static final int path_password_strike_through = 2131952571;

  public static final int path_password_eye_mask_strike_through = 2131952569;

  /**
   * The abc_ fields run from 2131951618 to 2131951644. Most are declared in rising order, but the
   * searchview descriptions interleave: clear 2131951637, query 2131951638, search 2131951639,
   * submit 2131951640 and voice 2131951641.
   */
  public static final int abc_action_bar_home_description = 2131951618;

  public static final int abc_action_bar_up_description = 2131951619;

  public static final int abc_action_menu_overflow_description = 2131951620;

  public static final int abc_action_mode_done = 2131951621;

  public static final int abc_activity_chooser_view_see_all = 2131951622;

  public static final int abc_activitychooserview_choose_application = 2131951623;

  public static final int abc_capital_off = 2131951624;

  public static final int abc_capital_on = 2131951625;

  public static final int abc_menu_alt_shortcut_label = 2131951626;

  public static final int abc_menu_ctrl_shortcut_label = 2131951627;

  public static final int abc_menu_delete_shortcut_label = 2131951628;

  public static final int abc_menu_enter_shortcut_label = 2131951629;

  public static final int abc_menu_function_shortcut_label = 2131951630;

  public static final int abc_menu_meta_shortcut_label = 2131951631;

  public static final int abc_menu_shift_shortcut_label = 2131951632;

  public static final int abc_menu_space_shortcut_label = 2131951633;

  public static final int abc_menu_sym_shortcut_label = 2131951634;

  public static final int abc_prepend_shortcut_label = 2131951635;

  public static final int abc_search_hint = 2131951636;

  public static final int abc_searchview_description_search = 2131951639;

  public static final int abc_searchview_description_query = 2131951638;

  public static final int abc_searchview_description_clear = 2131951637;

  public static final int abc_searchview_description_submit = 2131951640;

  public static final int abc_searchview_description_voice = 2131951641;

  public static final int abc_shareactionprovider_share_with = 2131951642;

  public static final int abc_shareactionprovider_share_with_application = 2131951643;

  public static final int abc_toolbar_collapse_description = 2131951644;

  public static final int mtrl_picker_a11y_next_month = 2131952442;

  public static final int mtrl_picker_a11y_prev_month = 2131952443;

  public static final int mtrl_picker_announce_current_selection = 2131952444;

  public static final int mtrl_picker_cancel = 2131952445;

  public static final int mtrl_picker_confirm = 2131952446;

  public static final int mtrl_picker_date_header_selected = 2131952447;

  public static final int mtrl_picker_date_header_title = 2131952448;

  public static final int mtrl_picker_date_header_unselected = 2131952449;

  public static final int mtrl_picker_day_of_week_column_header = 2131952450;

  public static final int mtrl_picker_invalid_format = 2131952451;

  public static final int mtrl_picker_invalid_format_example = 2131952452;

  public static final int mtrl_picker_invalid_format_use = 2131952453;

  public static final int mtrl_picker_invalid_range = 2131952454;

  public static final int mtrl_picker_navigate_to_year_description = 2131952455;

  public static final int mtrl_picker_out_of_range = 2131952456;

  public static final int mtrl_picker_range_header_only_end_selected = 2131952457;

  public static final int mtrl_picker_range_header_only_start_selected = 2131952458;

  public static final int mtrl_picker_range_header_selected = 2131952459;

  public static final int mtrl_picker_range_header_title = 2131952460;

  public static final int mtrl_picker_range_header_unselected = 2131952461;

  public static final int mtrl_picker_save = 2131952462;

  public static final int mtrl_picker_text_input_date_hint = 2131952463;

  /**
   * The range start hint (2131952465) is one above the range end hint (2131952464), again the
   * reverse of declaration order.
   */
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131952465;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131952464;

  /**
   * The abbreviation fields rise as day (2131952466), month (2131952467), year (2131952468), the
   * opposite of their declared year, month, day order.
   */
  public static final int mtrl_picker_text_input_year_abbr = 2131952468;

  public static final int mtrl_picker_text_input_month_abbr = 2131952467;

  public static final int mtrl_picker_text_input_day_abbr = 2131952466;

  /**
   * The four toggle fields use 2131952469 through 2131952472. day_selection (2131952470) is
   * declared last but sits second by value.
   */
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952469;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131952471;

  public static final int mtrl_picker_toggle_to_year_selection = 2131952472;

  public static final int mtrl_picker_toggle_to_day_selection = 2131952470;

  public static final int fab_transformation_scrim_behavior = 2131951947;

  public static final int fab_transformation_sheet_behavior = 2131951948;

  public static final int hide_bottom_view_on_scroll_behavior = 2131951998;

  public static final int bottom_sheet_behavior = 2131951673;

  /**
   * The badge fields are 2131952438, 2131952440 and 2131952441. The skipped 2131952439 belongs to
   * mtrl_chip_close_icon_content_description, declared earlier.
   */
  public static final int mtrl_badge_numberless_content_description = 2131952438;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131952440;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131952441;

  /**
   * The eighteen common_ fields fill 2131951804 through 2131951821 without a gap and are declared
   * in rising order, unlike most groups here.
   */
  public static final int common_google_play_services_enable_button = 2131951804;

  public static final int common_google_play_services_enable_text = 2131951805;

  public static final int common_google_play_services_enable_title = 2131951806;

  public static final int common_google_play_services_install_button = 2131951807;

  public static final int common_google_play_services_install_text = 2131951808;

  public static final int common_google_play_services_install_title = 2131951809;

  public static final int common_google_play_services_notification_channel_name = 2131951810;

  public static final int common_google_play_services_notification_ticker = 2131951811;

  public static final int common_google_play_services_unknown_issue = 2131951812;

  public static final int common_google_play_services_unsupported_text = 2131951813;

  public static final int common_google_play_services_update_button = 2131951814;

  public static final int common_google_play_services_update_text = 2131951815;

  public static final int common_google_play_services_update_title = 2131951816;

  public static final int common_google_play_services_updating_text = 2131951817;

  public static final int common_google_play_services_wear_update_text = 2131951818;

  public static final int common_open_on_phone = 2131951819;

  public static final int common_signin_button_text = 2131951820;

  public static final int common_signin_button_text_long = 2131951821;

  /**
   * button_select_all (2131951744) and button_deselect_all (2131951710) are declared together but
   * lie 34 apart, so paired actions cannot be found by offset.
   */
  public static final int button_select_all = 2131951744;

  public static final int button_deselect_all = 2131951710;

  public static final int button_apply = 2131951681;

  public static final int button_apply_filters = 2131951682;

  public static final int button_next = 2131951726;

  public static final int fcm_fallback_notification_channel_label = 2131951951;

  /**
   * The crop_image_ fields use 2131951845 through 2131951852. no_permissions is lowest,
   * activity_title next, then menu_crop, flip, flip_horizontally, flip_vertically, rotate_left and
   * rotate_right.
   */
  public static final int crop_image_activity_title = 2131951846;

  public static final int crop_image_activity_no_permissions = 2131951845;

  public static final int pick_image_intent_chooser_title = 2131952574;

  public static final int crop_image_menu_crop = 2131951847;

  public static final int crop_image_menu_rotate_left = 2131951851;

  public static final int crop_image_menu_rotate_right = 2131951852;

  public static final int crop_image_menu_flip = 2131951848;

  public static final int crop_image_menu_flip_horizontally = 2131951849;

  public static final int crop_image_menu_flip_vertically = 2131951850;

  /**
   * The 23 cameraview_ fields fill 2131951764 through 2131951786. filter_none is declared first,
   * yet its value 2131951779 lies between filter_lomoish (2131951778) and filter_posterize
   * (2131951780), while default_autofocus_marker holds the lowest value.
   */
  public static final int cameraview_filter_none = 2131951779;

  public static final int cameraview_default_autofocus_marker = 2131951764;

  public static final int cameraview_filter_autofix = 2131951765;

  public static final int cameraview_filter_black_and_white = 2131951766;

  public static final int cameraview_filter_brightness = 2131951767;

  public static final int cameraview_filter_contrast = 2131951768;

  public static final int cameraview_filter_cross_process = 2131951769;

  public static final int cameraview_filter_documentary = 2131951770;

  public static final int cameraview_filter_duotone = 2131951771;

  public static final int cameraview_filter_fill_light = 2131951772;

  public static final int cameraview_filter_gamma = 2131951773;

  public static final int cameraview_filter_grain = 2131951774;

  public static final int cameraview_filter_grayscale = 2131951775;

  public static final int cameraview_filter_hue = 2131951776;

  public static final int cameraview_filter_invert_colors = 2131951777;

  public static final int cameraview_filter_lomoish = 2131951778;

  public static final int cameraview_filter_posterize = 2131951780;

  public static final int cameraview_filter_saturation = 2131951781;

  public static final int cameraview_filter_sepia = 2131951782;

  public static final int cameraview_filter_sharpness = 2131951783;

  public static final int cameraview_filter_temperature = 2131951784;

  public static final int cameraview_filter_tint = 2131951785;

  public static final int cameraview_filter_vignette = 2131951786;

  public static final int material_clock_display_divider = 2131952366;

  public static final int material_clock_toggle_content_description = 2131952367;

  public static final int material_hour_selection = 2131952368;

  public static final int material_minute_selection = 2131952370;

  public static final int material_hour_suffix = 2131952369;

  public static final int material_minute_suffix = 2131952371;

  /**
   * The material_timepicker_ fields span 2131952379 through 2131952385. am is lowest, pm is
   * 2131952383 and text_input_mode_description is highest, so declaration order again differs from
   * numeric order.
   */
  public static final int material_timepicker_clock_mode_description = 2131952380;

  public static final int material_timepicker_text_input_mode_description = 2131952385;

  public static final int material_timepicker_am = 2131952379;

  public static final int material_timepicker_pm = 2131952383;

  public static final int material_timepicker_minute = 2131952382;

  public static final int material_timepicker_hour = 2131952381;

  public static final int material_timepicker_select_time = 2131952384;

  /**
   * mtrl_timepicker_confirm (2131952473) follows mtrl_picker_toggle_to_year_selection (2131952472)
   * by value, although they are declared far apart.
   */
  public static final int mtrl_timepicker_confirm = 2131952473;

  /**
   * nav_app_bar_open_drawer_description (2131952481) is declared before
   * nav_app_bar_navigate_up_description (2131952480) yet is one higher. As everywhere in this
   * class, code should refer to these by name only.
   */
  public static final int nav_app_bar_open_drawer_description = 2131952481;

  public static final int nav_app_bar_navigate_up_description = 2131952480;
}
