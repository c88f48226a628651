/*
 * Maps layout resource names to fixed int identifiers that code passes to layout inflation, such
 * as setContentView or LayoutInflater.inflate; the field is the handle, not the layout. Values
 * start at 2130903040, and every field is a compile-time constant copied into the classes that
 * read it.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

public final class R$layout {
    /**
     * The abc_ fields take consecutive values 2130903040 to 2130903064 in name order; the run
     * continues at 2130903065 with account_details_with_avatar, declared further down.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    public static final int activity_toolbar = 2130903074;
    public static final int fragment_loading_dialog = 2130903083;
    public static final int select_dialog_item_material = 2130903106;
    public static final int select_dialog_multichoice_material = 2130903107;
    public static final int select_dialog_singlechoice_material = 2130903108;
    public static final int support_simple_spinner_dropdown_item = 2130903112;
    /**
     * From here the order is neither by name nor by value; account_dialog at 2130903066 is
     * declared after account_item_view at 2130903067, so always look numbers up by name.
     */
    public static final int add_account = 2130903075;
    public static final int avatars = 2130903076;
    public static final int selected_account = 2130903109;
    public static final int sign_in = 2130903111;
    public static final int manage_accounts = 2130903091;
    public static final int account_details_with_avatar = 2130903065;
    public static final int account_item_view = 2130903067;
    public static final int account_dialog = 2130903066;
    public static final int account_switcher = 2130903068;
    /**
     * The drawable table has its own error field, at 2130837594; since both are ints, passing this
     * layout identifier, 2130903081, to a drawable lookup still compiles.
     */
    public static final int error = 2130903081;
    public static final int empty = 2130903080;
    public static final int loading = 2130903090;
    /**
     * The notification_ fields run from 2130903095 to 2130903102 in name order, one apart.
     */
    public static final int notification_media_action = 2130903095;
    public static final int notification_media_cancel_action = 2130903096;
    public static final int notification_template_big_media = 2130903097;
    public static final int notification_template_big_media_narrow = 2130903098;
    public static final int notification_template_lines = 2130903099;
    public static final int notification_template_media = 2130903100;
    public static final int notification_template_part_chronometer = 2130903101;
    public static final int notification_template_part_time = 2130903102;

    /**
     * selected_account_short, at 2130903110, falls between selected_account at 2130903109 and
     * sign_in at 2130903111 in value, though it is declared apart from both.
     */
    public static final int selected_account_short = 2130903110;
}
