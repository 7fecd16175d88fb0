/*
 * Maps each listed name to a distinct integer identifier, in the style of an Android R class, so
 * that other code can refer to an id by name rather than by its number. The class has no methods
 * or logic; every member is a public static int set in its own declaration when the class is
 * loaded. The values run consecutively from 2131296256 to 2131296512 in the order the names are
 * declared. That order is character order, so uppercase names come first and digits sort as text.
 * Callers read the fields directly, so each value must stay distinct from every other value here.
 */
package com.google.android.pixelsystemservice;

/**
 * The fields are not final, so the Java compiler cannot fold them into calling classes as
 * compile-time constants, and each use reads the field at run time. No constructor is declared, so
 * Java supplies a default public one, though every member is static and nothing here needs an
 * instance.
 */
public final class R$id {
    /**
     * Each value can be read as an offset from this first value, 2131296256. These six uppercase
     * names sort ahead of every lowercase name because uppercase letters come before lowercase in
     * character order, so they take offsets 0 through 5. For example, SHIFT is 2131296260, which
     * is offset 4, and SYM is 2131296261, which is offset 5.
     */
    public static int ALT = 2131296256;
    public static int CTRL = 2131296257;
    public static int FUNCTION = 2131296258;
    public static int META = 2131296259;
    public static int SHIFT = 2131296260;
    public static int SYM = 2131296261;
    /**
     * This name takes offset 6, directly after SYM. "accessibility_action" comes before
     * "accessibility_custom" because at the first differing character a comes before c.
     */
    public static int accessibility_action_clickable_span = 2131296262;
    /**
     * The 32 accessibility_custom_action entries, with suffixes 0 through 31, fill 2131296263 to
     * 2131296294. The suffixes compare as text, not as numbers, so _1 is followed by _10 to _19
     * and only then by _2. As a result, the value for action n cannot be found by adding n to the
     * value of _0. For example, _2 is 2131296275, which is twelve above _0, not two; _9 is
     * 2131296294, the last of the group.
     */
    public static int accessibility_custom_action_0 = 2131296263;
    public static int accessibility_custom_action_1 = 2131296264;
    public static int accessibility_custom_action_10 = 2131296265;
    public static int accessibility_custom_action_11 = 2131296266;
    public static int accessibility_custom_action_12 = 2131296267;
    public static int accessibility_custom_action_13 = 2131296268;
    public static int accessibility_custom_action_14 = 2131296269;
    public static int accessibility_custom_action_15 = 2131296270;
    public static int accessibility_custom_action_16 = 2131296271;
    public static int accessibility_custom_action_17 = 2131296272;
    public static int accessibility_custom_action_18 = 2131296273;
    public static int accessibility_custom_action_19 = 2131296274;
    public static int accessibility_custom_action_2 = 2131296275;
    public static int accessibility_custom_action_20 = 2131296276;
    public static int accessibility_custom_action_21 = 2131296277;
    public static int accessibility_custom_action_22 = 2131296278;
    public static int accessibility_custom_action_23 = 2131296279;
    public static int accessibility_custom_action_24 = 2131296280;
    public static int accessibility_custom_action_25 = 2131296281;
    public static int accessibility_custom_action_26 = 2131296282;
    public static int accessibility_custom_action_27 = 2131296283;
    public static int accessibility_custom_action_28 = 2131296284;
    public static int accessibility_custom_action_29 = 2131296285;
    public static int accessibility_custom_action_3 = 2131296286;
    public static int accessibility_custom_action_30 = 2131296287;
    public static int accessibility_custom_action_31 = 2131296288;
    public static int accessibility_custom_action_4 = 2131296289;
    public static int accessibility_custom_action_5 = 2131296290;
    public static int accessibility_custom_action_6 = 2131296291;
    public static int accessibility_custom_action_7 = 2131296292;
    public static int accessibility_custom_action_8 = 2131296293;
    public static int accessibility_custom_action_9 = 2131296294;
    /**
     * action0 sorts before action_bar because the digit 0 has a lower character code (48) than the
     * underscore (95). The action group then continues down to actions at 2131296313. actions
     * follows action_text because the underscore sorts before s.
     */
    public static int action0 = 2131296295;
    public static int action_bar = 2131296296;
    public static int action_bar_activity_content = 2131296297;
    public static int action_bar_container = 2131296298;
    public static int action_bar_root = 2131296299;
    public static int action_bar_spinner = 2131296300;
    public static int action_bar_subtitle = 2131296301;
    public static int action_bar_title = 2131296302;
    public static int action_container = 2131296303;
    public static int action_context_bar = 2131296304;
    public static int action_divider = 2131296305;
    public static int action_image = 2131296306;
    public static int action_menu_divider = 2131296307;
    public static int action_menu_presenter = 2131296308;
    public static int action_mode_bar = 2131296309;
    public static int action_mode_bar_stub = 2131296310;
    public static int action_mode_close_button = 2131296311;
    public static int action_text = 2131296312;
    public static int actions = 2131296313;
    public static int activity_chooser_view_content = 2131296314;
    public static int add = 2131296315;
    /**
     * Names keep their own letter case, and camelCase and underscore names are sorted together
     * purely by character. alertTitle follows add because l comes after d, and it stays between
     * names that use underscores.
     */
    public static int alertTitle = 2131296316;
    public static int always = 2131296317;
    public static int async = 2131296318;
    public static int beginning = 2131296319;
    public static int blocking = 2131296320;
    public static int bottom = 2131296321;
    public static int buttonPanel = 2131296322;
    public static int cancel_action = 2131296323;
    public static int center_vertical = 2131296324;
    public static int checkbox = 2131296325;
    public static int checked = 2131296326;
    public static int chronometer = 2131296327;
    public static int collapseActionView = 2131296328;
    public static int content = 2131296329;
    public static int contentPanel = 2131296330;
    public static int custom = 2131296331;
    public static int customPanel = 2131296332;
    public static int decor_content_parent = 2131296333;
    public static int default_activity_button = 2131296334;
    public static int dialog_button = 2131296335;
    public static int disableHome = 2131296336;
    public static int edit_query = 2131296337;
    public static int edit_text_id = 2131296338;
    public static int end = 2131296339;
    public static int end_padder = 2131296340;
    public static int expand_activities_button = 2131296341;
    public static int expanded_menu = 2131296342;
    public static int forever = 2131296343;
    public static int fragment_container_view_tag = 2131296344;
    public static int group_divider = 2131296345;
    public static int hide_ime_id = 2131296346;
    public static int home = 2131296347;
    public static int homeAsUp = 2131296348;
    public static int icon = 2131296349;
    public static int icon_group = 2131296350;
    public static int ifRoom = 2131296351;
    public static int image = 2131296352;
    public static int info = 2131296353;
    public static int is_pooling_container_tag = 2131296354;
    public static int italic = 2131296355;
    public static int item_touch_helper_previous_elevation = 2131296356;
    /**
     * line1 at 2131296357 is followed directly by line3 at 2131296358. No number is held back for
     * any name that is not listed, so the sequence has no gaps anywhere in the class.
     */
    public static int line1 = 2131296357;
    public static int line3 = 2131296358;
    public static int listMode = 2131296359;
    public static int list_item = 2131296360;
    public static int media_actions = 2131296361;
    public static int media_controller_compat_view_tag = 2131296362;
    public static int message = 2131296363;
    public static int middle = 2131296364;
    /**
     * The 63 names beginning mr_ occupy 2131296365 to 2131296427, offsets 109 to 171 from ALT.
     * Within them the ordering is again by text: every mr_cast_ name comes before every
     * mr_chooser_ name, and mr_volume_slider is last at 2131296427.
     */
    public static int mr_art = 2131296365;
    public static int mr_cast_checkbox = 2131296366;
    public static int mr_cast_close_button = 2131296367;
    public static int mr_cast_divider = 2131296368;
    public static int mr_cast_group_icon = 2131296369;
    public static int mr_cast_group_name = 2131296370;
    public static int mr_cast_group_progress_bar = 2131296371;
    public static int mr_cast_header_name = 2131296372;
    public static int mr_cast_list = 2131296373;
    public static int mr_cast_meta_art = 2131296374;
    public static int mr_cast_meta_background = 2131296375;
    public static int mr_cast_meta_black_scrim = 2131296376;
    public static int mr_cast_meta_subtitle = 2131296377;
    public static int mr_cast_meta_title = 2131296378;
    public static int mr_cast_mute_button = 2131296379;
    public static int mr_cast_route_icon = 2131296380;
    public static int mr_cast_route_name = 2131296381;
    public static int mr_cast_route_progress_bar = 2131296382;
    public static int mr_cast_stop_button = 2131296383;
    public static int mr_cast_volume_layout = 2131296384;
    public static int mr_cast_volume_slider = 2131296385;
    public static int mr_chooser_done_button = 2131296386;
    public static int mr_chooser_footer = 2131296387;
    public static int mr_chooser_list = 2131296388;
    public static int mr_chooser_no_routes = 2131296389;
    public static int mr_chooser_route_desc = 2131296390;
    public static int mr_chooser_route_icon = 2131296391;
    public static int mr_chooser_route_name = 2131296392;
    public static int mr_chooser_route_progress_bar = 2131296393;
    public static int mr_chooser_search_progress_bar = 2131296394;
    public static int mr_chooser_search_status = 2131296395;
    public static int mr_chooser_searching = 2131296396;
    public static int mr_chooser_title = 2131296397;
    public static int mr_chooser_wifi_warning = 2131296398;
    public static int mr_chooser_wifi_warning_description = 2131296399;
    public static int mr_chooser_zero_routes_description = 2131296400;
    public static int mr_close = 2131296401;
    public static int mr_control_divider = 2131296402;
    public static int mr_control_playback_ctrl = 2131296403;
    public static int mr_control_subtitle = 2131296404;
    public static int mr_control_title = 2131296405;
    public static int mr_control_title_container = 2131296406;
    public static int mr_custom_control = 2131296407;
    public static int mr_default_control = 2131296408;
    public static int mr_dialog_area = 2131296409;
    public static int mr_empty_view = 2131296410;
    public static int mr_expandable_area = 2131296411;
    public static int mr_group_expand_collapse = 2131296412;
    public static int mr_group_volume_route_name = 2131296413;
    public static int mr_media_main_control = 2131296414;
    public static int mr_name = 2131296415;
    public static int mr_picker_close_button = 2131296416;
    public static int mr_picker_header_name = 2131296417;
    public static int mr_picker_list = 2131296418;
    public static int mr_picker_route_icon = 2131296419;
    public static int mr_picker_route_name = 2131296420;
    public static int mr_picker_route_progress_bar = 2131296421;
    public static int mr_playback_control = 2131296422;
    public static int mr_title_bar = 2131296423;
    public static int mr_volume_control = 2131296424;
    public static int mr_volume_group_list = 2131296425;
    public static int mr_volume_item_icon = 2131296426;
    public static int mr_volume_slider = 2131296427;
    /**
     * multiply follows the mr_ block because u comes after r. The single-word names that follow,
     * such as never, none, normal, off and on, each take the next value in turn.
     */
    public static int multiply = 2131296428;
    public static int never = 2131296429;
    public static int none = 2131296430;
    public static int normal = 2131296431;
    public static int notification_background = 2131296432;
    public static int notification_main_column = 2131296433;
    public static int notification_main_column_container = 2131296434;
    public static int off = 2131296435;
    public static int on = 2131296436;
    public static int parentPanel = 2131296437;
    public static int pooling_container_listener_holder_tag = 2131296438;
    public static int progress_circular = 2131296439;
    public static int progress_horizontal = 2131296440;
    public static int radio = 2131296441;
    public static int report_drawn = 2131296442;
    public static int right_icon = 2131296443;
    public static int right_side = 2131296444;
    public static int screen = 2131296445;
    public static int scrollIndicatorDown = 2131296446;
    public static int scrollIndicatorUp = 2131296447;
    public static int scrollView = 2131296448;
    public static int search_badge = 2131296449;
    public static int search_bar = 2131296450;
    public static int search_button = 2131296451;
    public static int search_close_btn = 2131296452;
    public static int search_edit_frame = 2131296453;
    public static int search_go_btn = 2131296454;
    public static int search_mag_icon = 2131296455;
    public static int search_plate = 2131296456;
    public static int search_src_text = 2131296457;
    public static int search_voice_btn = 2131296458;
    public static int select_dialog_listview = 2131296459;
    public static int shortcut = 2131296460;
    public static int showCustom = 2131296461;
    public static int showHome = 2131296462;
    public static int showTitle = 2131296463;
    public static int spacer = 2131296464;
    public static int special_effects_controller_view_tag = 2131296465;
    public static int split_action_bar = 2131296466;
    public static int src_atop = 2131296467;
    public static int src_in = 2131296468;
    public static int src_over = 2131296469;
    public static int status_bar_latest_event_content = 2131296470;
    public static int submenuarrow = 2131296471;
    public static int submit_area = 2131296472;
    public static int tabMode = 2131296473;
    /**
     * The 15 names beginning tag_ run without a break from 2131296474 to 2131296488, offsets 218
     * to 232 from ALT.
     */
    public static int tag_accessibility_actions = 2131296474;
    public static int tag_accessibility_clickable_spans = 2131296475;
    public static int tag_accessibility_heading = 2131296476;
    public static int tag_accessibility_pane_title = 2131296477;
    public static int tag_compat_insets_dispatch = 2131296478;
    public static int tag_on_apply_window_listener = 2131296479;
    public static int tag_on_receive_content_listener = 2131296480;
    public static int tag_on_receive_content_mime_types = 2131296481;
    public static int tag_screen_reader_focusable = 2131296482;
    public static int tag_state_description = 2131296483;
    public static int tag_system_bar_state_monitor = 2131296484;
    public static int tag_transition_group = 2131296485;
    public static int tag_unhandled_key_event_manager = 2131296486;
    public static int tag_unhandled_key_listeners = 2131296487;
    public static int tag_window_insets_animation_callback = 2131296488;
    /**
     * text, text2 and textSpacerNoButtons show two further rules. A name that is a prefix of a
     * longer one sorts first. The digit 2 (code 50) sorts before uppercase S (code 83), so text2
     * sits between them at 2131296490.
     */
    public static int text = 2131296489;
    public static int text2 = 2131296490;
    public static int textSpacerNoButtons = 2131296491;
    public static int textSpacerNoTitle = 2131296492;
    public static int time = 2131296493;
    public static int title = 2131296494;
    public static int titleDividerNoCustom = 2131296495;
    public static int title_template = 2131296496;
    public static int top = 2131296497;
    public static int topPanel = 2131296498;
    public static int unchecked = 2131296499;
    public static int uniform = 2131296500;
    public static int up = 2131296501;
    public static int useLogo = 2131296502;
    /**
     * The six names beginning view_tree_ take 2131296503 to 2131296508, offsets 247 to 252.
     * view_tree_disjoint_parent is first because d comes before l, n, o, s and v.
     */
    public static int view_tree_disjoint_parent = 2131296503;
    public static int view_tree_lifecycle_owner = 2131296504;
    public static int view_tree_navigation_event_dispatcher_owner = 2131296505;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131296506;
    public static int view_tree_saved_state_registry_owner = 2131296507;
    public static int view_tree_view_model_store_owner = 2131296508;
    public static int visible_removing_fragment_view_tag = 2131296509;
    public static int volume_item_container = 2131296510;
    public static int withText = 2131296511;
    /**
     * wrap_content is the last and highest value, 2131296512, exactly 256 above ALT, so the class
     * holds 257 fields. Any number outside 2131296256 to 2131296512 matches no field here.
     */
    public static int wrap_content = 2131296512;
}
