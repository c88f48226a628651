/*
 * Maps each dimension resource name to a fixed int identifier that code hands to Android resource
 * lookups, such as Resources.getDimensionPixelSize, to get the actual size; the number itself is
 * never a size. Every field is a public static final int with a literal initializer, so each is a
 * compile-time constant that javac copies into the classes that read it. A changed value therefore
 * reaches those classes only when they are rebuilt. There are no methods and no mutable state.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

/**
 * Final, so it cannot be subclassed; it keeps the default public constructor, but an instance
 * carries no data because every member is static.
 */
public final class R$dimen {
    /**
     * The abc_ fields down to abc_text_size_title_material_toolbar are declared in name order with
     * consecutive values, 2131296256 through 2131296315. The next number, 2131296316, already
     * belongs to account_text_area_height further down, so a new entry cannot simply be slotted
     * into this run.
     */
    public static final int abc_action_bar_content_inset_material = 2131296256;
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_default_padding_material = 2131296258;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296259;
    public static final int abc_action_bar_navigation_padding_start_material = 2131296260;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296261;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296262;
    public static final int abc_action_bar_progress_bar_size = 2131296263;
    public static final int abc_action_bar_stacked_max_height = 2131296264;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296265;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296266;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296267;
    public static final int abc_action_button_min_height_material = 2131296268;
    public static final int abc_action_button_min_width_material = 2131296269;
    public static final int abc_action_button_min_width_overflow_material = 2131296270;
    public static final int abc_alert_dialog_button_bar_height = 2131296271;
    public static final int abc_button_inset_horizontal_material = 2131296272;
    public static final int abc_button_inset_vertical_material = 2131296273;
    public static final int abc_button_padding_horizontal_material = 2131296274;
    public static final int abc_button_padding_vertical_material = 2131296275;
    public static final int abc_config_prefDialogWidth = 2131296276;
    public static final int abc_control_corner_material = 2131296277;
    public static final int abc_control_inset_material = 2131296278;
    public static final int abc_control_padding_material = 2131296279;
    public static final int abc_dialog_list_padding_vertical_material = 2131296280;
    public static final int abc_dialog_min_width_major = 2131296281;
    public static final int abc_dialog_min_width_minor = 2131296282;
    public static final int abc_dialog_padding_material = 2131296283;
    public static final int abc_dialog_padding_top_material = 2131296284;
    /**
     * Like every field in this table, this holds an identifier, not an alpha or a size; reading
     * the number as a value instead of resolving it gives a meaningless result.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296285;
    public static final int abc_disabled_alpha_material_light = 2131296286;
    public static final int abc_dropdownitem_icon_width = 2131296287;
    public static final int abc_dropdownitem_text_padding_left = 2131296288;
    public static final int abc_dropdownitem_text_padding_right = 2131296289;
    public static final int abc_edit_text_inset_bottom_material = 2131296290;
    public static final int abc_edit_text_inset_horizontal_material = 2131296291;
    public static final int abc_edit_text_inset_top_material = 2131296292;
    public static final int abc_floating_window_z = 2131296293;
    public static final int abc_list_item_padding_horizontal_material = 2131296294;
    public static final int abc_panel_menu_list_width = 2131296295;
    public static final int abc_search_view_preferred_width = 2131296296;
    public static final int abc_search_view_text_min_width = 2131296297;
    public static final int abc_switch_padding = 2131296298;
    public static final int abc_text_size_body_1_material = 2131296299;
    public static final int abc_text_size_body_2_material = 2131296300;
    public static final int abc_text_size_button_material = 2131296301;
    public static final int abc_text_size_caption_material = 2131296302;
    public static final int abc_text_size_display_1_material = 2131296303;
    public static final int abc_text_size_display_2_material = 2131296304;
    public static final int abc_text_size_display_3_material = 2131296305;
    public static final int abc_text_size_display_4_material = 2131296306;
    public static final int abc_text_size_headline_material = 2131296307;
    public static final int abc_text_size_large_material = 2131296308;
    public static final int abc_text_size_medium_material = 2131296309;
    public static final int abc_text_size_menu_material = 2131296310;
    public static final int abc_text_size_small_material = 2131296311;
    public static final int abc_text_size_subhead_material = 2131296312;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296313;
    public static final int abc_text_size_title_material = 2131296314;
    public static final int abc_text_size_title_material_toolbar = 2131296315;
    /**
     * Values jump here from 2131296315 to 2131296336; the numbers in between are held by fields
     * declared lower down, for example account_text_area_height at 2131296316 and the
     * dialog_fixed_ fields at 2131296332 to 2131296335.
     */
    public static final int disabled_alpha_material_dark = 2131296336;
    public static final int disabled_alpha_material_light = 2131296337;
    public static final int notification_large_icon_height = 2131296355;
    public static final int notification_large_icon_width = 2131296356;
    public static final int notification_subtext_size = 2131296357;
    /**
     * toolbar_elevation, at 2131296381, is among the highest values here; the top one is
     * total_text_size at 2131296384.
     */
    public static final int toolbar_elevation = 2131296381;

    /**
     * From this field on, declaration order no longer follows value order: start_horiz_padding is
     * 2131296379 while the next field is 2131296365. Finding a free number therefore means
     * checking every field rather than adding one to the last.
     */
    public static final int start_horiz_padding = 2131296379;
    public static final int recent_account_avatar_size = 2131296365;
    public static final int selected_account_avatar_size = 2131296376;
    public static final int sign_in_height = 2131296378;
    public static final int total_series_color_line = 2131296383;
    /**
     * Width is declared before height, but the values run the other way: errorHeight is
     * 2131296339, one below errorWidth at 2131296340, and likewise logoHeight at 2131296352 sits
     * below logoWidth at 2131296353; always refer to these by name.
     */
    public static final int errorWidth = 2131296340;
    public static final int errorHeight = 2131296339;
    public static final int logoWidth = 2131296353;
    public static final int logoHeight = 2131296352;
    public static final int imageMarginBottom = 2131296345;
    public static final int account_text_area_height = 2131296316;
    public static final int activity_start_margin = 2131296318;
    public static final int activity_end_margin = 2131296317;
    public static final int report_card_title_text_size = 2131296368;
    public static final int total_text_size = 2131296384;
    public static final int chart_height = 2131296329;
    public static final int left_drawer_width = 2131296351;
    public static final int right_drawer_width = 2131296369;
    public static final int recents_start_horiz_padding = 2131296367;
    public static final int recents_end_horiz_padding = 2131296366;
    public static final int offscreen_cover_photo_offset = 2131296358;
    public static final int avatar_margin_top = 2131296319;
    public static final int total_margin_top = 2131296382;
    public static final int saved_filter_max_column_width = 2131296375;
    public static final int saved_filter_cell_padding = 2131296373;
    public static final int saved_filter_header_elevation = 2131296374;
    public static final int expander_icon_width = 2131296341;
    public static final int selected_account_height = 2131296377;
    /**
     * The four dialog_fixed_ fields take 2131296332 to 2131296335, with heights below widths:
     * height_major 2131296332, height_minor 2131296333, width_major 2131296334, width_minor
     * 2131296335. All are plain ints, so passing a width where a height is wanted still compiles
     * and silently resolves the other dimension.
     */
    public static final int dialog_fixed_width_major = 2131296334;
    public static final int dialog_fixed_height_major = 2131296332;
    public static final int dialog_fixed_width_minor = 2131296335;
    public static final int dialog_fixed_height_minor = 2131296333;
}
