/*
 * Holds a flat table of named int identifiers: one public static final field per name, with no
 * methods and no state that changes. Each initializer is a plain literal, so every field is a
 * compile-time constant. The Java compiler copies its number into any class that reads it, and the
 * field can serve as a case label in a switch. Callers go from a name to a number by reading a
 * field. Nothing in this class maps a number back to a name or lists the names, so any such lookup
 * has to be built by the code that needs it.
 */
package app.resources;

/**
 * Being final, the class cannot be extended, so the set of ids is exactly the fields declared
 * below. Every field is static and is read through the class name, as in ResourceIds.toolbar,
 * which yields 2131363946; no instance is needed to reach any of them.
 */
public final class ResourceIds {
  /**
   * Each value in the table is larger than the one on the line above, from 2131361793 here to
   * 2131364310 for zoom at the end, so no two names share a number and an id matches at most one
   * name. That range covers 2518 numbers but names only 737 of them. For example, 2131361795,
   * between BOTTOM_START and CropOverlayView, belongs to no field, so an id must never be found by
   * adding an offset to another one.
   */
  public static final int BOTTOM_END = 2131361793;
  public static final int BOTTOM_START = 2131361794;
  /**
   * Names here mix naming styles, as CropOverlayView, ImageView_image and NO_DEBUG show. Java
   * names are case sensitive, so callers must spell each name exactly as declared, and renaming a
   * field breaks every source file that refers to it.
   */
  public static final int CropOverlayView = 2131361796;
  public static final int CropProgressBar = 2131361797;
  public static final int ImageView_image = 2131361799;
  public static final int NO_DEBUG = 2131361801;
  public static final int SHOW_ALL = 2131361803;
  public static final int SHOW_PATH = 2131361804;
  public static final int SHOW_PROGRESS = 2131361805;
  public static final int TOP_END = 2131361807;
  public static final int TOP_START = 2131361808;
  /**
   * From aac on, names start with a lower-case letter; the upper-case names all sit above this
   * line. The ordering that holds without exception is by value, not by name: llRenraNex comes
   * before llDecline further down, yet their values still rise.
   */
  public static final int aac = 2131361809;
  public static final int aacEld = 2131361810;
  public static final int aboutContainer = 2131361811;
  public static final int accelerate = 2131361814;
  public static final int accessibility_action_clickable_span = 2131361817;
  /**
   * The numbered suffix is not an offset. Names are placed in text order, so action_1 is
   * 2131361819, action_10 is 2131361820 and action_2 is 2131361830. Computing action_N as action_0
   * plus N gives 2131361820 for N = 2, which is the value of action_10. Code that needs these by
   * index has to list the 32 fields one by one.
   */
  public static final int accessibility_custom_action_0 = 2131361818;
  public static final int accessibility_custom_action_1 = 2131361819;
  public static final int accessibility_custom_action_10 = 2131361820;
  public static final int accessibility_custom_action_11 = 2131361821;
  public static final int accessibility_custom_action_12 = 2131361822;
  public static final int accessibility_custom_action_13 = 2131361823;
  public static final int accessibility_custom_action_14 = 2131361824;
  public static final int accessibility_custom_action_15 = 2131361825;
  public static final int accessibility_custom_action_16 = 2131361826;
  public static final int accessibility_custom_action_17 = 2131361827;
  public static final int accessibility_custom_action_18 = 2131361828;
  public static final int accessibility_custom_action_19 = 2131361829;
  public static final int accessibility_custom_action_2 = 2131361830;
  public static final int accessibility_custom_action_20 = 2131361831;
  public static final int accessibility_custom_action_21 = 2131361832;
  public static final int accessibility_custom_action_22 = 2131361833;
  public static final int accessibility_custom_action_23 = 2131361834;
  public static final int accessibility_custom_action_24 = 2131361835;
  public static final int accessibility_custom_action_25 = 2131361836;
  public static final int accessibility_custom_action_26 = 2131361837;
  public static final int accessibility_custom_action_27 = 2131361838;
  public static final int accessibility_custom_action_28 = 2131361839;
  public static final int accessibility_custom_action_29 = 2131361840;
  public static final int accessibility_custom_action_3 = 2131361841;
  public static final int accessibility_custom_action_30 = 2131361842;
  public static final int accessibility_custom_action_31 = 2131361843;
  public static final int accessibility_custom_action_4 = 2131361844;
  public static final int accessibility_custom_action_5 = 2131361845;
  public static final int accessibility_custom_action_6 = 2131361846;
  public static final int accessibility_custom_action_7 = 2131361847;
  public static final int accessibility_custom_action_8 = 2131361848;
  public static final int accessibility_custom_action_9 = 2131361849;
  /**
   * action0 has no underscore and is a constant of its own. It is 2131361861, 43 above
   * accessibility_custom_action_0 at 2131361818, and it is also distinct from each action_ entry
   * that follows.
   */
  public static final int action0 = 2131361861;
  public static final int actionDown = 2131361862;
  public static final int actionDownUp = 2131361863;
  public static final int actionUp = 2131361864;
  public static final int action_bar = 2131361865;
  public static final int action_bar_activity_content = 2131361866;
  public static final int action_bar_container = 2131361867;
  public static final int action_bar_root = 2131361868;
  public static final int action_bar_spinner = 2131361869;
  public static final int action_bar_subtitle = 2131361870;
  public static final int action_bar_title = 2131361871;
  public static final int action_container = 2131361874;
  public static final int action_context_bar = 2131361875;
  public static final int action_divider = 2131361876;
  public static final int action_image = 2131361877;
  public static final int action_menu_divider = 2131361878;
  public static final int action_menu_presenter = 2131361879;
  public static final int action_mode_bar = 2131361880;
  public static final int action_mode_bar_stub = 2131361881;
  public static final int action_mode_close_button = 2131361882;
  /**
   * The jump from 2131361882 on the line above to 2131361920 here leaves 37 numbers unnamed. A
   * loop over every integer from action_bar to action_text would therefore reach many values that
   * match no field.
   */
  public static final int action_text = 2131361920;
  /**
   * Because this is a compile-time constant, a class that uses it stores 2131361921 itself rather
   * than a link to this field, and keeps that number until it is recompiled. A value here should
   * change only if every class that reads it is rebuilt as well.
   */
  public static final int action_toDoListFragment_to_toDoItemDetailsFragment = 2131361921;
  public static final int action_to_toDoListFragment_inclusive = 2131361922;
  public static final int actions = 2131361923;
  public static final int activity_chooser_view_content = 2131361927;
  public static final int add = 2131361928;
  public static final int adjust_height = 2131361936;
  public static final int adjust_width = 2131361937;
  public static final int alertTitle = 2131361938;
  public static final int aligned = 2131361939;
  public static final int allStates = 2131361941;
  public static final int animateToEnd = 2131361946;
  public static final int animateToStart = 2131361947;
  public static final int antiClockwise = 2131361950;
  public static final int anticipate = 2131361951;
  public static final int app_bar_layout = 2131361955;
  public static final int appbar = 2131361956;
  public static final int arc = 2131361957;
  public static final int asConfigured = 2131361969;
  public static final int async = 2131361970;
  public static final int auto = 2131361986;
  public static final int autoComplete = 2131361987;
  public static final int autoCompleteToEnd = 2131361988;
  public static final int autoCompleteToStart = 2131361989;
  public static final int autoFocus = 2131361990;
  public static final int back = 2131362001;
  public static final int barrier = 2131362029;
  public static final int baseline = 2131362032;
  public static final int basicTodoContainer = 2131362033;
  public static final int bestChoice = 2131362036;
  public static final int blocking = 2131362037;
  public static final int bottom = 2131362039;
  public static final int bottom_to_top = 2131362048;
  public static final int bounce = 2131362049;
  /**
   * The names from here to btnYes share the btn prefix and run from 2131362055 to 2131362074 with
   * gaps. For example, nothing in this table holds 2131362057 or 2131362058, which lie between
   * btnCompleted and btnDeclined.
   */
  public static final int btnAddContact = 2131362055;
  public static final int btnCompleted = 2131362056;
  public static final int btnDeclined = 2131362059;
  public static final int btnImportContacts = 2131362062;
  public static final int btnNext = 2131362065;
  public static final int btnNo = 2131362066;
  public static final int btnNotYet = 2131362067;
  public static final int btnSelectAll = 2131362071;
  public static final int btnSend = 2131362072;
  public static final int btnYes = 2131362074;
  public static final int buttonPanel = 2131362091;
  public static final int callMeasure = 2131362111;
  /**
   * camera1, camera2 and cameraView take three consecutive values, 2131362113 to 2131362115. A
   * switch over ids can list all three as case labels because each is a distinct constant; adding
   * a field with one of these numbers would make such a switch fail to compile with a duplicate
   * label.
   */
  public static final int camera1 = 2131362113;
  public static final int camera2 = 2131362114;
  public static final int cameraView = 2131362115;
  public static final int cancel_action = 2131362116;
  public static final int cancel_button = 2131362117;
  public static final int card = 2131362118;
  public static final int card_cancel = 2131362119;
  public static final int carryVelocity = 2131362122;
  public static final int center = 2131362127;
  public static final int centerCrop = 2131362128;
  public static final int centerInside = 2131362129;
  /**
   * cgContactType, cgLanguage and chFilters are consecutive at 2131362132 to 2131362134, and chain
   * and chain2 follow directly. Two names whose text starts alike need not lie next to each other
   * by value, however; the chip entries below start again at 2131362164.
   */
  public static final int cgContactType = 2131362132;
  public static final int cgLanguage = 2131362133;
  public static final int chFilters = 2131362134;
  public static final int chain = 2131362135;
  public static final int chain2 = 2131362136;
  public static final int checkbox = 2131362158;
  public static final int checked = 2131362161;
  public static final int chip = 2131362164;
  /**
   * chip is 2131362164, and chip1 to chip3 follow as 2131362165 to 2131362167, so here the suffix
   * happens to equal the distance from chip. The accessibility_custom_action_ entries above show
   * that this pattern does not hold in general, so read the field rather than compute the number.
   */
  public static final int chip1 = 2131362165;
  public static final int chip2 = 2131362166;
  public static final int chip3 = 2131362167;
  public static final int chipLabel = 2131362169;
  public static final int chipSortBy = 2131362170;
  public static final int chipThemes = 2131362171;
  public static final int chipType = 2131362172;
  public static final int chip_group = 2131362173;
  public static final int chronometer = 2131362178;
  public static final int circle = 2131362179;
  public static final int circle_center = 2131362180;
  public static final int clCard = 2131362183;
  public static final int clear_text = 2131362193;
  public static final int clockwise = 2131362198;
  public static final int closest = 2131362201;
  public static final int cloudy = 2131362202;
  public static final int column = 2131362205;
  public static final int column_reverse = 2131362207;
  public static final int compress = 2131362239;
  public static final int confirm_button = 2131362240;
  public static final int constraint = 2131362246;
  public static final int contactDetailsFragment = 2131362247;
  public static final int contactList = 2131362248;
  public static final int contactsEmpty = 2131362252;
  public static final int contactsFragment = 2131362253;
  public static final int contactsImport = 2131362254;
  public static final int contacts_navigation = 2131362255;
  public static final int container = 2131362256;
  public static final int content = 2131362257;
  public static final int contentPanel = 2131362258;
  public static final int contiguous = 2131362266;
  public static final int continuousVelocity = 2131362267;
  public static final int contraintLayoutRoot = 2131362268;
  public static final int coordinator = 2131362269;
  public static final int cos = 2131362271;
  public static final int counterclockwise = 2131362274;
  /**
   * cropImageView and the six crop_image_menu_ names take seven consecutive values, 2131362279 to
   * 2131362285, and currentState follows at 2131362286. Inserting a new name in this stretch would
   * need a value that does not collide with any of them.
   */
  public static final int cropImageView = 2131362279;
  public static final int crop_image_menu_crop = 2131362280;
  public static final int crop_image_menu_flip = 2131362281;
  public static final int crop_image_menu_flip_horizontally = 2131362282;
  public static final int crop_image_menu_flip_vertically = 2131362283;
  public static final int crop_image_menu_rotate_left = 2131362284;
  public static final int crop_image_menu_rotate_right = 2131362285;
  public static final int currentState = 2131362286;
  public static final int custom = 2131362304;
  public static final int customPanel = 2131362305;
  public static final int cut = 2131362332;
  /**
   * The cv names are spread out: cvAddValue is 2131362333, cvMessage 2131362336, cvNewLabel
   * 2131362337 and cvSearch 2131362339. The numbers 2131362334, 2131362335 and 2131362338 belong
   * to no field.
   */
  public static final int cvAddValue = 2131362333;
  public static final int cvMessage = 2131362336;
  public static final int cvNewLabel = 2131362337;
  public static final int cvSearch = 2131362339;
  public static final int dark = 2131362343;
  public static final int date_picker_actions = 2131362348;
  public static final int daylight = 2131362350;
  public static final int decelerate = 2131362351;
  public static final int decelerateAndComplete = 2131362352;
  public static final int decor_content_parent = 2131362353;
  public static final int default_activity_button = 2131362354;
  public static final int deltaRelative = 2131362366;
  public static final int design_bottom_sheet = 2131362386;
  public static final int design_menu_item_action_area = 2131362387;
  public static final int design_menu_item_action_area_stub = 2131362388;
  public static final int design_menu_item_text = 2131362389;
  public static final int design_navigation_view = 2131362390;
  public static final int deviceDefault = 2131362392;
  public static final int dialog_button = 2131362393;
  public static final int disjoint = 2131362419;
  /**
   * Five dl names take 2131362424 to 2131362428 in a row, and dng follows at 2131362429. The
   * shared prefix and the consecutive run are a property of these values, not a rule the class
   * enforces.
   */
  public static final int dlFileContainer = 2131362424;
  public static final int dlPickNav = 2131362425;
  public static final int dlRoot = 2131362426;
  public static final int dlRootFragment = 2131362427;
  public static final int dlTodoContainer = 2131362428;
  public static final int dng = 2131362429;
  public static final int dragAnticlockwise = 2131362444;
  public static final int dragClockwise = 2131362445;
  public static final int dragDown = 2131362446;
  public static final int dragEnd = 2131362447;
  public static final int dragLeft = 2131362448;
  public static final int dragRight = 2131362449;
  public static final int dragStart = 2131362450;
  public static final int dragUp = 2131362451;
  public static final int draw3x3 = 2131362452;
  public static final int draw4x4 = 2131362453;
  public static final int drawPhi = 2131362454;
  public static final int dropdown_menu = 2131362461;
  public static final int easeIn = 2131362462;
  public static final int easeInOut = 2131362463;
  public static final int easeOut = 2131362464;
  public static final int east = 2131362465;
  public static final int edit_query = 2131362476;
  public static final int elastic = 2131362484;
  public static final int end = 2131362524;
  public static final int endToStart = 2131362526;
  public static final int end_padder = 2131362527;
  /**
   * The nine et names, etAddress to etValue, fill 2131362533 to 2131362541 with no gap. The til
   * names further down are not a shifted copy of this list: etAddress plus 1366 gives tilAddress
   * at 2131363899, but etValue plus 1366 gives 2131363907, while tilValue is 2131363905.
   */
  public static final int etAddress = 2131362533;
  public static final int etBirthday = 2131362534;
  public static final int etDescription = 2131362535;
  public static final int etEnterNewLabel = 2131362536;
  public static final int etFirstName = 2131362537;
  public static final int etLastName = 2131362538;
  public static final int etNote = 2131362539;
  public static final int etSearch = 2131362540;
  public static final int etValue = 2131362541;
  public static final int expand_activities_button = 2131362544;
  public static final int expanded_menu = 2131362545;
  public static final int exposureCorrection = 2131362546;
  public static final int fabAddContact = 2131362547;
  public static final int fade = 2131362552;
  public static final int fill = 2131362582;
  public static final int filled = 2131362585;
  public static final int filterContainer = 2131362586;
  public static final int filterControl1 = 2131362587;
  public static final int filterControl2 = 2131362588;
  public static final int fitCenter = 2131362622;
  public static final int fixed = 2131362624;
  /**
   * flActions, flDeleteUser and flProgress are consecutive at 2131362625 to 2131362627, then
   * flWebViewFull skips to 2131362629. No field holds 2131362628.
   */
  public static final int flActions = 2131362625;
  public static final int flDeleteUser = 2131362626;
  public static final int flProgress = 2131362627;
  public static final int flWebViewFull = 2131362629;
  public static final int flex_end = 2131362647;
  public static final int flex_start = 2131362648;
  public static final int flip = 2131362649;
  public static final int floating = 2131362650;
  public static final int fluorescent = 2131362652;
  public static final int focusMarkerContainer = 2131362653;
  public static final int focusMarkerFill = 2131362654;
  public static final int forever = 2131362658;
  public static final int fragment_container_view_tag = 2131362690;
  public static final int front = 2131362692;
  public static final int frost = 2131362693;
  public static final int ghost_view = 2131362699;
  public static final int ghost_view_holder = 2131362700;
  /**
   * glSurface is 2131362701 and gl_surface_view is 2131362702. Although the names look alike, they
   * are separate constants, and using one where the other is expected gives a different number.
   */
  public static final int glSurface = 2131362701;
  public static final int gl_surface_view = 2131362702;
  public static final int gone = 2131362704;
  public static final int group_divider = 2131362712;
  public static final int guideline = 2131362721;
  public static final int h263 = 2131362723;
  public static final int h264 = 2131362724;
  public static final int heAac = 2131362726;
  public static final int header_title = 2131362735;
  public static final int home = 2131362745;
  public static final int honorRequest = 2131362747;
  public static final int horizontal_only = 2131362748;
  public static final int icon = 2131362749;
  public static final int icon_group = 2131362760;
  public static final int icon_only = 2131362770;
  public static final int ignore = 2131362779;
  public static final int ignoreRequest = 2131362780;
  public static final int image = 2131362781;
  public static final int immediateStop = 2131362784;
  public static final int incandescent = 2131362785;
  public static final int included = 2131362786;
  public static final int info = 2131362792;
  public static final int infoSwipe = 2131362793;
  public static final int innerCircle = 2131362796;
  public static final int invisible = 2131362799;
  public static final int inward = 2131362800;
  public static final int italic = 2131362801;
  public static final int item_touch_helper_previous_elevation = 2131362807;
  /**
   * The iv names run from 2131362811 for ivAvatar to 2131362856 for ivTodo. That span has 46
   * numbers for 38 names, with gaps such as 2131362813 to 2131362816 between ivBack and ivCheck.
   */
  public static final int ivAvatar = 2131362811;
  public static final int ivBack = 2131362812;
  public static final int ivCheck = 2131362817;
  public static final int ivClear = 2131362818;
  public static final int ivComplete = 2131362820;
  public static final int ivCopy = 2131362821;
  public static final int ivCover = 2131362822;
  public static final int ivDecline = 2131362824;
  public static final int ivDlFile = 2131362826;
  public static final int ivDot = 2131362827;
  public static final int ivDot2 = 2131362828;
  public static final int ivEventCover = 2131362834;
  public static final int ivFile = 2131362836;
  public static final int ivFolder = 2131362837;
  public static final int ivFolderEmpty = 2131362838;
  public static final int ivImage = 2131362840;
  public static final int ivInfo = 2131362841;
  public static final int ivMethod = 2131362843;
  public static final int ivMore = 2131362845;
  public static final int ivPlay = 2131362847;
  public static final int ivPreviewUnavailable = 2131362848;
  public static final int ivRemoveValue = 2131362850;
  public static final int ivSend = 2131362851;
  public static final int ivSwitchCamera = 2131362854;
  public static final int ivTakePhoto = 2131362855;
  public static final int ivTodo = 2131362856;
  public static final int jpeg = 2131362878;
  public static final int jumpToEnd = 2131362879;
  public static final int jumpToStart = 2131362880;
  public static final int labeled = 2131362894;
  public static final int labelsContainer = 2131362895;
  public static final int layout = 2131362904;
  public static final int left = 2131362928;
  /**
   * leftToRight is 2131362929 and left_to_right is 2131362930. The same holds further down for
   * rightToLeft at 2131363423 and right_to_left at 2131363426. Each pair differs only in spelling
   * style but holds two different values, so the names are not interchangeable.
   */
  public static final int leftToRight = 2131362929;
  public static final int left_to_right = 2131362930;
  public static final int light = 2131362937;
  /**
   * line1 and line3 sit on adjacent numbers, 2131362943 and 2131362944, so no line2 field exists
   * and no value lies between them.
   */
  public static final int line1 = 2131362943;
  public static final int line3 = 2131362944;
  public static final int linear = 2131362946;
  public static final int listMode = 2131362950;
  public static final int list_item = 2131362952;
  /**
   * The ll names run from 2131362953 for llAbout to 2131362975 for llTodoContainer. Most are
   * consecutive, with gaps at 2131362961, 2131362962, 2131362965, 2131362968 and 2131362974.
   */
  public static final int llAbout = 2131362953;
  public static final int llActions = 2131362954;
  public static final int llAddress = 2131362955;
  public static final int llBirthday = 2131362956;
  public static final int llBottomContainer = 2131362957;
  public static final int llBottomMenu = 2131362958;
  public static final int llComplete = 2131362959;
  public static final int llContactInfo = 2131362960;
  public static final int llContactsEmpty = 2131362963;
  public static final int llContainer = 2131362964;
  /**
   * This name breaks the text order of the ll list, yet its value 2131362966 still falls between
   * llContainer at 2131362964 and llDecline at 2131362967. A new constant belongs at the place its
   * value dictates, so that the rising order holds.
   */
  public static final int llRenraNex = 2131362966;
  public static final int llDecline = 2131362967;
  public static final int llFilters = 2131362969;
  public static final int llFolderEmpty = 2131362970;
  public static final int llLanguage = 2131362971;
  public static final int llPreviewUnavailable = 2131362972;
  public static final int llSendToContact = 2131362973;
  public static final int llTodoContainer = 2131362975;
  /**
   * The six loading names fill 2131362983 to 2131362988 with no gap. After them the numbers jump
   * to 2131363016 for masked.
   */
  public static final int loadingContacts = 2131362983;
  public static final int loadingDL = 2131362984;
  public static final int loadingFilters = 2131362985;
  public static final int loadingScripts = 2131362986;
  public static final int loadingTodo = 2131362987;
  public static final int loadingTypes = 2131362988;
  /**
   * From masked at 2131363016 to media_actions at 2131363038, the 23 names on these lines take 23
   * consecutive numbers. A value added anywhere in this block would have to fall outside that
   * range to stay unique.
   */
  public static final int masked = 2131363016;
  public static final int match_constraint = 2131363017;
  public static final int match_parent = 2131363018;
  public static final int material_clock_display = 2131363019;
  public static final int material_clock_face = 2131363020;
  public static final int material_clock_hand = 2131363021;
  public static final int material_clock_period_am_button = 2131363022;
  public static final int material_clock_period_pm_button = 2131363023;
  public static final int material_clock_period_toggle = 2131363024;
  public static final int material_hour_text_input = 2131363025;
  public static final int material_hour_tv = 2131363026;
  public static final int material_label = 2131363027;
  public static final int material_minute_text_input = 2131363028;
  public static final int material_minute_tv = 2131363029;
  public static final int material_textinput_timepicker = 2131363030;
  public static final int material_timepicker_cancel_button = 2131363031;
  public static final int material_timepicker_container = 2131363032;
  public static final int material_timepicker_edit_text = 2131363033;
  public static final int material_timepicker_mode_button = 2131363034;
  public static final int material_timepicker_ok_button = 2131363035;
  public static final int material_timepicker_view = 2131363036;
  public static final int material_value_index = 2131363037;
  public static final int media_actions = 2131363038;
  public static final int message = 2131363060;
  public static final int middle = 2131363071;
  public static final int mini = 2131363072;
  public static final int mono = 2131363073;
  public static final int month_grid = 2131363081;
  public static final int month_navigation_bar = 2131363083;
  public static final int month_navigation_fragment_toggle = 2131363084;
  public static final int month_navigation_next = 2131363085;
  public static final int month_navigation_previous = 2131363086;
  public static final int month_title = 2131363094;
  public static final int motion_base = 2131363098;
  /**
   * The 23 mtrl_ names fill 2131363100 to 2131363122 without a gap, and multiply follows at
   * 2131363125.
   */
  public static final int mtrl_anchor_parent = 2131363100;
  public static final int mtrl_calendar_day_selector_frame = 2131363101;
  public static final int mtrl_calendar_days_of_week = 2131363102;
  public static final int mtrl_calendar_frame = 2131363103;
  public static final int mtrl_calendar_main_pane = 2131363104;
  public static final int mtrl_calendar_months = 2131363105;
  public static final int mtrl_calendar_selection_frame = 2131363106;
  public static final int mtrl_calendar_text_input_frame = 2131363107;
  public static final int mtrl_calendar_year_selector_frame = 2131363108;
  public static final int mtrl_card_checked_layer_id = 2131363109;
  public static final int mtrl_child_content_container = 2131363110;
  public static final int mtrl_internal_children_alpha_tag = 2131363111;
  public static final int mtrl_motion_snapshot_view = 2131363112;
  public static final int mtrl_picker_fullscreen = 2131363113;
  public static final int mtrl_picker_header = 2131363114;
  public static final int mtrl_picker_header_selection_text = 2131363115;
  public static final int mtrl_picker_header_title_and_selection = 2131363116;
  public static final int mtrl_picker_header_toggle = 2131363117;
  public static final int mtrl_picker_text_input_date = 2131363118;
  public static final int mtrl_picker_text_input_range_end = 2131363119;
  public static final int mtrl_picker_text_input_range_start = 2131363120;
  public static final int mtrl_picker_title_text = 2131363121;
  public static final int mtrl_view_tag_bottom_padding = 2131363122;
  public static final int multiply = 2131363125;
  /**
   * The twelve names from nav_controller_view_tag to navigation_bar_item_small_label_view are
   * consecutive, 2131363131 to 2131363142. navigation_header_container then skips to 2131363144.
   */
  public static final int nav_controller_view_tag = 2131363131;
  public static final int nav_dl_pick = 2131363132;
  public static final int nav_host_fragment_container = 2131363133;
  public static final int nav_opp_man = 2131363134;
  public static final int nav_sales_script = 2131363135;
  public static final int navigateToContactDetails = 2131363136;
  public static final int navigation_bar_item_active_indicator_view = 2131363137;
  public static final int navigation_bar_item_icon_container = 2131363138;
  public static final int navigation_bar_item_icon_view = 2131363139;
  public static final int navigation_bar_item_labels_group = 2131363140;
  public static final int navigation_bar_item_large_label_view = 2131363141;
  public static final int navigation_bar_item_small_label_view = 2131363142;
  public static final int navigation_header_container = 2131363144;
  public static final int neverCompleteToEnd = 2131363152;
  public static final int neverCompleteToStart = 2131363153;
  public static final int noState = 2131363172;
  public static final int none = 2131363180;
  public static final int normal = 2131363181;
  public static final int north = 2131363182;
  public static final int notification_background = 2131363184;
  public static final int notification_main_column = 2131363187;
  public static final int notification_main_column_container = 2131363188;
  public static final int nowrap = 2131363194;
  public static final int off = 2131363199;
  public static final int on = 2131363202;
  public static final int onTouch = 2131363204;
  public static final int openIxteNiaDetails = 2131363205;
  public static final int outerCircle = 2131363217;
  public static final int outline = 2131363218;
  public static final int outward = 2131363219;
  public static final int oval = 2131363220;
  public static final int overshoot = 2131363221;
  public static final int packed = 2131363222;
  public static final int parallax = 2131363224;
  public static final int parent = 2131363225;
  public static final int parentPanel = 2131363226;
  public static final int parentRelative = 2131363227;
  public static final int parent_matrix = 2131363229;
  public static final int password_toggle = 2131363249;
  public static final int path = 2131363250;
  public static final int pathRelative = 2131363251;
  /**
   * pbProgress at 2131363252 and pdfView at 2131363253 are neighbours in value only. Their names
   * share no meaning that the code here defines.
   */
  public static final int pbProgress = 2131363252;
  public static final int pdfView = 2131363253;
  public static final int percent = 2131363263;
  public static final int picture = 2131363267;
  public static final int pin = 2131363268;
  public static final int position = 2131363279;
  public static final int postLayout = 2131363282;
  public static final int progressBar = 2131363334;
  public static final int progress_circular = 2131363339;
  public static final int progress_horizontal = 2131363342;
  public static final int radial = 2131363358;
  public static final int radio = 2131363359;
  public static final int rectangle = 2131363378;
  public static final int rectangles = 2131363379;
  public static final int restart = 2131363408;
  public static final int reverse = 2131363419;
  public static final int reverseSawtooth = 2131363420;
  public static final int rgSortOptions = 2131363421;
  public static final int right = 2131363422;
  public static final int rightToLeft = 2131363423;
  public static final int right_icon = 2131363424;
  public static final int right_side = 2131363425;
  public static final int right_to_left = 2131363426;
  public static final int root = 2131363432;
  public static final int rootAddNote = 2131363433;
  public static final int rounded = 2131363456;
  public static final int row = 2131363458;
  public static final int row_index_key = 2131363459;
  public static final int row_reverse = 2131363460;
  /**
   * The rv names run from 2131363470 for rvCommunicationMethods to 2131363489 for rvToDo, with
   * gaps such as 2131363471 and 2131363473.
   */
  public static final int rvCommunicationMethods = 2131363470;
  public static final int rvContactDetails = 2131363472;
  public static final int rvContactParams = 2131363474;
  public static final int rvContacts = 2131363475;
  public static final int rvContent = 2131363476;
  public static final int rvDLFiles = 2131363477;
  public static final int rvLabels = 2131363481;
  public static final int rvMethods = 2131363482;
  public static final int rvSalesScripts = 2131363487;
  public static final int rvShareMethods = 2131363488;
  public static final int rvToDo = 2131363489;
  /**
   * This name comes after rvToDo in the list although it would not sort there by text. Its value,
   * 2131363502, is 13 above rvToDo at 2131363489, so the list stays in value order.
   * ixteNiaDetailsFragment follows at 2131363503.
   */
  public static final int ixteNiaCommonFragment = 2131363502;
  public static final int ixteNiaDetailsFragment = 2131363503;
  public static final int salesScriptNav = 2131363504;
  public static final int salesScriptRootFragment = 2131363505;
  public static final int sales_navigation = 2131363506;
  public static final int save_non_transition_alpha = 2131363509;
  public static final int save_overlay_view = 2131363510;
  public static final int sawtooth = 2131363512;
  public static final int scale = 2131363513;
  public static final int screen = 2131363515;
  public static final int scrollContainer = 2131363519;
  public static final int scrollIndicatorDown = 2131363520;
  public static final int scrollIndicatorUp = 2131363521;
  public static final int scrollView = 2131363522;
  public static final int scrollable = 2131363527;
  public static final int searchView = 2131363530;
  public static final int search_badge = 2131363531;
  public static final int search_bar = 2131363532;
  public static final int search_button = 2131363534;
  public static final int search_close_btn = 2131363535;
  public static final int search_edit_frame = 2131363537;
  public static final int search_go_btn = 2131363540;
  public static final int search_mag_icon = 2131363542;
  public static final int search_plate = 2131363543;
  public static final int search_src_text = 2131363547;
  public static final int search_voice_btn = 2131363548;
  public static final int select_dialog_listview = 2131363584;
  public static final int selected = 2131363586;
  public static final int selection_type = 2131363588;
  public static final int sharedValueSet = 2131363603;
  public static final int sharedValueUnset = 2131363604;
  public static final int shortcut = 2131363633;
  public static final int sin = 2131363653;
  public static final int skipped = 2131363657;
  public static final int slide = 2131363658;
  /**
   * sliding_pane_detail_container, sliding_pane_layout, snackbar_action and snackbar_text take
   * 2131363659 to 2131363662 in a row. After them south skips to 2131363686.
   */
  public static final int sliding_pane_detail_container = 2131363659;
  public static final int sliding_pane_layout = 2131363660;
  public static final int snackbar_action = 2131363661;
  public static final int snackbar_text = 2131363662;
  public static final int south = 2131363686;
  public static final int space_around = 2131363689;
  public static final int space_between = 2131363690;
  public static final int space_evenly = 2131363691;
  public static final int spacer = 2131363693;
  public static final int special_effects_controller_view_tag = 2131363694;
  public static final int spline = 2131363696;
  public static final int split_action_bar = 2131363697;
  public static final int spread = 2131363698;
  public static final int spread_inside = 2131363699;
  public static final int spring = 2131363700;
  public static final int square = 2131363701;
  public static final int src_atop = 2131363702;
  public static final int src_in = 2131363703;
  public static final int src_over = 2131363704;
  public static final int ssTodoContainer = 2131363705;
  public static final int standard = 2131363706;
  public static final int start = 2131363709;
  public static final int startHorizontal = 2131363712;
  public static final int startToEnd = 2131363713;
  public static final int startVertical = 2131363714;
  public static final int staticLayout = 2131363715;
  public static final int staticPostLayout = 2131363716;
  public static final int status_bar_latest_event_content = 2131363717;
  public static final int stereo = 2131363732;
  public static final int stop = 2131363733;
  public static final int stretch = 2131363734;
  public static final int stubView = 2131363735;
  public static final int submenuarrow = 2131363741;
  public static final int submit_area = 2131363742;
  /**
   * surface, surface_view and surface_view_root are 2131363754, 2131363755 and 2131363756. Each is
   * its own field, and the ones that follow, svInfoContainer to swipeToast, continue the run up to
   * 2131363763.
   */
  public static final int surface = 2131363754;
  public static final int surface_view = 2131363755;
  public static final int surface_view_root = 2131363756;
  public static final int svInfoContainer = 2131363758;
  public static final int svLanguageContainer = 2131363759;
  public static final int svTodoInfo = 2131363760;
  public static final int svTypeContainer = 2131363761;
  public static final int swipeRefreshLayout = 2131363762;
  public static final int swipeToast = 2131363763;
  public static final int tabMode = 2131363766;
  /**
   * The tag_ names run from 2131363772 to 2131363785 with a single hole: no field holds
   * 2131363776, between tag_accessibility_pane_title and tag_on_apply_window_listener.
   */
  public static final int tag_accessibility_actions = 2131363772;
  public static final int tag_accessibility_clickable_spans = 2131363773;
  public static final int tag_accessibility_heading = 2131363774;
  public static final int tag_accessibility_pane_title = 2131363775;
  public static final int tag_on_apply_window_listener = 2131363777;
  public static final int tag_on_receive_content_listener = 2131363778;
  public static final int tag_on_receive_content_mime_types = 2131363779;
  public static final int tag_screen_reader_focusable = 2131363780;
  public static final int tag_state_description = 2131363781;
  public static final int tag_transition_group = 2131363782;
  public static final int tag_unhandled_key_event_manager = 2131363783;
  public static final int tag_unhandled_key_listeners = 2131363784;
  public static final int tag_window_insets_animation_callback = 2131363785;
  public static final int tagsContainer = 2131363786;
  public static final int takePicture = 2131363794;
  public static final int takePictureSnapshot = 2131363795;
  /**
   * The four test_ names take 2131363842 to 2131363845, and text and text2 follow directly at
   * 2131363846 and 2131363847.
   */
  public static final int test_checkbox_android_button_tint = 2131363842;
  public static final int test_checkbox_app_button_tint = 2131363843;
  public static final int test_radiobutton_android_button_tint = 2131363844;
  public static final int test_radiobutton_app_button_tint = 2131363845;
  public static final int text = 2131363846;
  public static final int text2 = 2131363847;
  public static final int textSpacerNoButtons = 2131363849;
  public static final int textSpacerNoTitle = 2131363850;
  public static final int text_input_end_icon = 2131363857;
  public static final int text_input_error_icon = 2131363858;
  public static final int text_input_start_icon = 2131363860;
  public static final int textinput_counter = 2131363862;
  public static final int textinput_error = 2131363863;
  public static final int textinput_helper_text = 2131363864;
  public static final int textinput_placeholder = 2131363865;
  public static final int textinput_prefix_text = 2131363866;
  public static final int textinput_suffix_text = 2131363867;
  /**
   * texture is 2131363868 and texture_view is 2131363869, a pair like glSurface and
   * gl_surface_view above. The two are separate constants that must not be swapped.
   */
  public static final int texture = 2131363868;
  public static final int texture_view = 2131363869;
  /**
   * The seven til names fill 2131363899 to 2131363905 with no gap. They match the et names only in
   * part: there is no til name for Note or Search, and the new-label entries are spelled
   * tilNewLabel and etEnterNewLabel.
   */
  public static final int tilAddress = 2131363899;
  public static final int tilBirthday = 2131363900;
  public static final int tilDescription = 2131363901;
  public static final int tilFirstName = 2131363902;
  public static final int tilLastName = 2131363903;
  public static final int tilNewLabel = 2131363904;
  public static final int tilValue = 2131363905;
  public static final int time = 2131363906;
  public static final int title = 2131363917;
  public static final int titleDividerNoCustom = 2131363918;
  public static final int title_template = 2131363935;
  public static final int toDoItemDetailsFragment = 2131363940;
  public static final int toDoListFragment = 2131363941;
  public static final int todoEmpty = 2131363943;
  public static final int todo_list_navigation = 2131363944;
  public static final int toolbar = 2131363946;
  public static final int top = 2131363953;
  public static final int topPanel = 2131363954;
  public static final int top_to_bottom = 2131363962;
  public static final int torch = 2131363964;
  public static final int touch_outside = 2131363969;
  public static final int transition_current_scene = 2131363973;
  public static final int transition_layout_save = 2131363974;
  public static final int transition_position = 2131363975;
  public static final int transition_scene_layoutid_cache = 2131363976;
  public static final int transition_transform = 2131363977;
  public static final int triangle = 2131363978;
  /**
   * The tv names form the longest run sharing one prefix: 69 names from tvAbout at 2131363983 to
   * tvType at 2131364101. That range covers 119 numbers, so many values inside it have no tv
   * field.
   */
  public static final int tvAbout = 2131363983;
  public static final int tvAboutTitle = 2131363984;
  public static final int tvActivityHistory = 2131363985;
  public static final int tvAddContact = 2131363986;
  public static final int tvAddNote = 2131363987;
  public static final int tvAddValue = 2131363988;
  public static final int tvAddress = 2131363989;
  public static final int tvAddressHint = 2131363990;
  public static final int tvApplyFilters = 2131363991;
  public static final int tvBack = 2131363993;
  public static final int tvBirthday = 2131363994;
  public static final int tvBirthdayHint = 2131363995;
  public static final int tvCancel = 2131363996;
  public static final int tvComplete = 2131363997;
  public static final int tvContactMethodsTitle = 2131363999;
  public static final int tvContactName = 2131364000;
  public static final int tvContactType = 2131364002;
  public static final int tvContactTypeHint = 2131364003;
  public static final int tvContentMessage = 2131364004;
  public static final int tvContentTitle = 2131364005;
  public static final int tvCreateContact = 2131364009;
  public static final int tvDecline = 2131364012;
  public static final int tvDelete = 2131364013;
  public static final int tvDeleteUser = 2131364014;
  public static final int tvDescription = 2131364015;
  public static final int tvDescriptionHint = 2131364016;
  public static final int tvDisclaimer = 2131364017;
  public static final int tvDone = 2131364018;
  public static final int tvEdit = 2131364023;
  public static final int tvEditAbout = 2131364024;
  public static final int tvEventMessage = 2131364028;
  public static final int tvEventName = 2131364029;
  public static final int tvEventTime = 2131364030;
  public static final int tvFile = 2131364032;
  public static final int tvFirstNameHint = 2131364034;
  public static final int tvFullName = 2131364035;
  public static final int tvHelperText = 2131364037;
  public static final int tvHint = 2131364038;
  public static final int tvImport = 2131364039;
  public static final int tvImportContacts = 2131364040;
  public static final int tvInfoMessage = 2131364042;
  public static final int tvLabelsEdit = 2131364048;
  public static final int tvLabelsEmpty = 2131364049;
  public static final int tvLabelsTitle = 2131364050;
  public static final int tvLanguage = 2131364051;
  public static final int tvLanguageHint = 2131364052;
  public static final int tvLastNameHint = 2131364053;
  public static final int tvMessage = 2131364055;
  public static final int tvMethod = 2131364056;
  public static final int tvName = 2131364057;
  public static final int tvNewLabel = 2131364058;
  public static final int tvNoContactsMessage = 2131364059;
  public static final int tvNoContactsTitle = 2131364060;
  public static final int tvNoItems = 2131364064;
  public static final int tvNoResult = 2131364065;
  public static final int tvNoTodoMessage = 2131364067;
  public static final int tvNoTodoTitle = 2131364068;
  public static final int tvPreviewUnavailable = 2131364079;
  public static final int tvSalesScript = 2131364083;
  public static final int tvSave = 2131364084;
  public static final int tvSeeAll = 2131364085;
  public static final int tvSelectImage = 2131364086;
  public static final int tvSelectLabelHint = 2131364087;
  public static final int tvSendContact = 2131364088;
  public static final int tvSubtitle = 2131364093;
  public static final int tvTakePhoto = 2131364094;
  public static final int tvTitle = 2131364096;
  public static final int tvTitleToolbar = 2131364097;
  public static final int tvType = 2131364101;
  public static final int unchecked = 2131364136;
  public static final int uniform = 2131364137;
  public static final int unlabeled = 2131364142;
  public static final int up = 2131364146;
  /**
   * vDivider, vIcon, vSubtitle and vTitle take 2131364173 to 2131364176 in a row. The next value,
   * vertical_only at 2131364202, is 26 higher.
   */
  public static final int vDivider = 2131364173;
  public static final int vIcon = 2131364174;
  public static final int vSubtitle = 2131364175;
  public static final int vTitle = 2131364176;
  public static final int vertical_only = 2131364202;
  public static final int video = 2131364203;
  /**
   * view_offset_helper is 2131364247, and view_transition jumps to 2131364257. The five view_tree_
   * names then fill 2131364258 to 2131364261 in a row.
   */
  public static final int view_offset_helper = 2131364247;
  public static final int view_transition = 2131364257;
  public static final int view_tree_lifecycle_owner = 2131364258;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364259;
  public static final int view_tree_saved_state_registry_owner = 2131364260;
  public static final int view_tree_view_model_store_owner = 2131364261;
  public static final int visible = 2131364264;
  public static final int visible_removing_fragment_view_tag = 2131364265;
  public static final int west = 2131364279;
  public static final int wide = 2131364281;
  public static final int withinBounds = 2131364288;
  public static final int wrap = 2131364289;
  public static final int wrap_content = 2131364290;
  public static final int wrap_content_constrained = 2131364291;
  public static final int wrap_reverse = 2131364292;
  /**
   * wvDLItem, x_left and x_right are consecutive at 2131364296 to 2131364298. zero_corner_chip
   * then skips to 2131364309.
   */
  public static final int wvDLItem = 2131364296;
  public static final int x_left = 2131364297;
  public static final int x_right = 2131364298;
  public static final int zero_corner_chip = 2131364309;
  /**
   * zoom holds the largest value, 2131364310, only 16119337 below Integer.MAX_VALUE, so sums of
   * ids overflow int. For example, zoom plus BOTTOM_END is 4262726103 in exact terms, which wraps
   * to -32241193. Treat these values as opaque keys, not as numbers for arithmetic.
   */
  public static final int zoom = 2131364310;
}
