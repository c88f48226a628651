/*
 * Maps each drawable resource name to a fixed int identifier for Android resource lookups such as
 * Resources.getDrawable; the field holds the handle, not an image. All values fall in a range
 * starting at 2130837504, apart from the dimension, layout and id tables. Java types every table's
 * fields as plain int, though, so the compiler cannot stop a dimension or layout identifier from
 * being passed where a drawable one is expected. Each field is a compile-time constant copied into
 * the classes that read it, so changes here need those classes rebuilt.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

/**
 * Holds only static constants; being final it cannot be subclassed, and its default constructor
 * yields an instance with no data.
 */
public final class R$drawable {
    /**
     * The abc_ fields run in name order with consecutive values from 2130837504 to 2130837562. The
     * sequence carries on into account_switcher_blue at 2130837563 and avatar_placeholder at
     * 2130837564.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    public static final int account_switcher_blue = 2130837563;
    public static final int avatar_placeholder = 2130837564;
    /**
     * common_full_open_on_phone is 2130837566, so 2130837565 is not held by any field in this
     * table; a lookup of that number has no name here to map back to.
     */
    public static final int common_full_open_on_phone = 2130837566;
    public static final int common_ic_googleplayservices = 2130837567;
    /**
     * The twenty-four common_signin_btn_ fields are sorted by name and take consecutive values,
     * from 2130837568 for this one through 2130837591 for common_signin_btn_text_pressed_light.
     * Any addition to this group therefore needs a number outside that run.
     */
    public static final int common_signin_btn_icon_dark = 2130837568;
    public static final int common_signin_btn_icon_disabled_dark = 2130837569;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837570;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837571;
    public static final int common_signin_btn_icon_disabled_light = 2130837572;
    public static final int common_signin_btn_icon_focus_dark = 2130837573;
    public static final int common_signin_btn_icon_focus_light = 2130837574;
    public static final int common_signin_btn_icon_light = 2130837575;
    public static final int common_signin_btn_icon_normal_dark = 2130837576;
    public static final int common_signin_btn_icon_normal_light = 2130837577;
    public static final int common_signin_btn_icon_pressed_dark = 2130837578;
    public static final int common_signin_btn_icon_pressed_light = 2130837579;
    public static final int common_signin_btn_text_dark = 2130837580;
    public static final int common_signin_btn_text_disabled_dark = 2130837581;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837582;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837583;
    public static final int common_signin_btn_text_disabled_light = 2130837584;
    public static final int common_signin_btn_text_focus_dark = 2130837585;
    public static final int common_signin_btn_text_focus_light = 2130837586;
    public static final int common_signin_btn_text_light = 2130837587;
    public static final int common_signin_btn_text_normal_dark = 2130837588;
    public static final int common_signin_btn_text_normal_light = 2130837589;
    public static final int common_signin_btn_text_pressed_dark = 2130837590;
    public static final int common_signin_btn_text_pressed_light = 2130837591;
    /**
     * dclk through expander_open_dark continue the run at 2130837592 to 2130837597; ic_add then
     * starts at 2130837599, and no field here holds 2130837598.
     */
    public static final int dclk = 2130837592;
    public static final int divider_holo_light = 2130837593;
    /**
     * The layout table has its own field named error, at 2130903081; the two identifiers are
     * unrelated and not interchangeable.
     */
    public static final int error = 2130837594;
    public static final int expander_close_dark = 2130837595;
    public static final int expander_group = 2130837596;
    public static final int expander_open_dark = 2130837597;
    /**
     * ic_add through manage_accounts_icon take 2130837599 to 2130837605 in order. Nothing here
     * holds 2130837606 to 2130837612, and the numbering resumes with selectable_item_background at
     * 2130837613.
     */
    public static final int ic_add = 2130837599;
    public static final int ic_launcher = 2130837600;
    public static final int ic_plusone_medium_off_client = 2130837601;
    public static final int ic_plusone_small_off_client = 2130837602;
    public static final int ic_plusone_standard_off_client = 2130837603;
    public static final int ic_plusone_tall_off_client = 2130837604;
    /**
     * The id table also has a field named manage_accounts_icon, with the different value
     * 2131361920; both are ints, so using the wrong class compiles and yields the other number.
     */
    public static final int manage_accounts_icon = 2130837605;
    /**
     * notification_template_icon_bg is declared before the last three fields yet holds the highest
     * value in this table, 2130837617, and no field holds 2130837616. The final three fields take
     * 2130837613 to 2130837615.
     */
    public static final int notification_template_icon_bg = 2130837617;
    public static final int selectable_item_background = 2130837613;
    public static final int selected = 2130837614;
    public static final int transparent = 2130837615;
}
