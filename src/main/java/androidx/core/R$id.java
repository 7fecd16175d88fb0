/*
 * Integer resource IDs, one per name, all distinct and strictly increasing in the string order of
 * the names, which Android code passes where an int ID is expected.
 */
package androidx.core;

/**
 * The fields are static but not final, so they are not constant expressions: they cannot be switch
 * case labels, and javac reads them at run time instead of inlining them into callers.
 */
public final class R$id {
    public static int accessibility_action_clickable_span = 2131296262;
    /**
     * Custom actions 0 through 31 fill 32 consecutive values, 2131296263 through 2131296294, but
     * ordered by name as strings, not by their number.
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
    /**
     * Suffix 2 follows 19 because the names sort as strings: action_0 is 2131296263, action_1 is
     * 2131296264, action_10 is 2131296265, action_2 is 2131296275, so an index cannot be turned
     * into an ID by addition.
     */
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
     * The values jump from 2131296294 to 2131296303 here, so IDs are not contiguous across the
     * class and none may be derived from a neighbour by an offset.
     */
    public static int action_container = 2131296303;
    public static int action_divider = 2131296305;
    public static int action_image = 2131296306;
    public static int action_text = 2131296312;
    public static int actions = 2131296313;
    public static int async = 2131296318;
    public static int blocking = 2131296320;
    public static int chronometer = 2131296327;
    public static int dialog_button = 2131296335;
    public static int edit_text_id = 2131296338;
    public static int forever = 2131296343;
    public static int hide_ime_id = 2131296346;
    public static int icon = 2131296349;
    public static int icon_group = 2131296350;
    public static int info = 2131296353;
    public static int italic = 2131296355;
    public static int line1 = 2131296357;
    public static int line3 = 2131296358;
    /**
     * Another jump, from 2131296358 to 2131296431, between line3 and normal.
     */
    public static int normal = 2131296431;
    public static int notification_background = 2131296432;
    public static int notification_main_column = 2131296433;
    public static int notification_main_column_container = 2131296434;
    public static int right_icon = 2131296443;
    public static int right_side = 2131296444;
    /**
     * The tag_ entries form one consecutive run of 15 values, 2131296474 through 2131296488.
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
    public static int text = 2131296489;
    public static int text2 = 2131296490;
    /**
     * Values skip from text2 at 2131296490 to time at 2131296493; title, at 2131296494, is the
     * largest value in the class.
     */
    public static int time = 2131296493;
    public static int title = 2131296494;
}
