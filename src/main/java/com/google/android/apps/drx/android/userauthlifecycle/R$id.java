/*
 * Maps id resource names to fixed int identifiers that Android code uses to find views and menu
 * items, for example with findViewById; a few fields named as request codes draw their numbers
 * from the same range. Most fields take a literal initializer and are compile-time constants
 * inlined into the classes that read them. Five are blank finals set in the static initializer
 * instead, so readers fetch them at run time after this class is initialized. The two kinds
 * therefore behave differently when values change or when they appear in constant expressions.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

/**
 * Final and static-only; besides the constants it holds no state, and the static initializer below
 * runs once, when the class is first initialized.
 */
public final class R$id {
    /**
     * From action0 to wrap_content the fields are sorted by name, not by value: action0 is
     * 2131361958, while action_bar_activity_content, two fields later, is 2131361792, the lowest
     * value in the table.
     */
    public static final int action0 = 2131361958;
    public static final int action_bar = 2131361882;
    public static final int action_bar_activity_content = 2131361792;
    public static final int action_bar_container = 2131361881;
    public static final int action_bar_root = 2131361877;
    public static final int action_bar_spinner = 2131361793;
    public static final int action_bar_subtitle = 2131361854;
    public static final int action_bar_title = 2131361853;
    public static final int action_context_bar = 2131361883;
    public static final int action_divider = 2131361962;
    public static final int action_menu_divider = 2131361794;
    public static final int action_menu_presenter = 2131361795;
    public static final int action_mode_bar = 2131361879;
    public static final int action_mode_bar_stub = 2131361878;
    public static final int action_mode_close_button = 2131361855;
    public static final int activity_chooser_view_content = 2131361856;
    public static final int alertTitle = 2131361866;
    public static final int always = 2131361839;
    public static final int beginning = 2131361834;
    public static final int buttonPanel = 2131361872;
    public static final int cancel_action = 2131361959;
    public static final int checkbox = 2131361874;
    public static final int chronometer = 2131361965;
    public static final int collapseActionView = 2131361840;
    public static final int contentPanel = 2131361867;
    public static final int custom = 2131361871;
    public static final int customPanel = 2131361870;
    public static final int decor_content_parent = 2131361880;
    public static final int default_activity_button = 2131361859;
    public static final int dialog = 2131361845;
    public static final int disableHome = 2131361827;
    public static final int dropdown = 2131361846;
    public static final int edit_query = 2131361884;
    public static final int end = 2131361835;
    public static final int expand_activities_button = 2131361857;
    public static final int expanded_menu = 2131361873;
    public static final int home = 2131361800;
    public static final int homeAsUp = 2131361828;
    public static final int icon = 2131361861;
    public static final int ifRoom = 2131361841;
    public static final int image = 2131361858;
    public static final int line1 = 2131361963;
    public static final int line3 = 2131361967;
    public static final int listMode = 2131361824;
    public static final int list_item = 2131361860;
    public static final int media_actions = 2131361961;
    public static final int middle = 2131361836;
    public static final int multiply = 2131361848;
    public static final int never = 2131361842;
    public static final int none = 2131361829;
    public static final int normal = 2131361825;
    public static final int parentPanel = 2131361863;
    public static final int progress_circular = 2131361812;
    public static final int progress_horizontal = 2131361813;
    public static final int radio = 2131361876;
    public static final int screen = 2131361849;
    public static final int scrollView = 2131361868;
    public static final int search_badge = 2131361886;
    public static final int search_bar = 2131361885;
    public static final int search_button = 2131361887;
    public static final int search_close_btn = 2131361892;
    public static final int search_edit_frame = 2131361888;
    public static final int search_go_btn = 2131361894;
    public static final int search_mag_icon = 2131361889;
    public static final int search_plate = 2131361890;
    public static final int search_src_text = 2131361891;
    public static final int search_voice_btn = 2131361895;
    public static final int select_dialog_listview = 2131361896;
    public static final int shortcut = 2131361875;
    public static final int showCustom = 2131361830;
    public static final int showHome = 2131361831;
    public static final int showTitle = 2131361832;
    public static final int split_action_bar = 2131361820;
    public static final int src_atop = 2131361850;
    public static final int src_in = 2131361851;
    public static final int src_over = 2131361852;
    public static final int status_bar_latest_event_content = 2131361960;
    public static final int submit_area = 2131361893;
    public static final int tabMode = 2131361826;
    public static final int text = 2131361968;
    public static final int text2 = 2131361966;
    public static final int textSpacerNoButtons = 2131361869;
    public static final int time = 2131361964;
    public static final int title = 2131361862;
    public static final int title_template = 2131361865;
    public static final int topPanel = 2131361864;
    public static final int up = 2131361822;
    public static final int useLogo = 2131361833;
    public static final int withText = 2131361843;
    public static final int wrap_content = 2131361847;
    /**
     * From manage_accounts_text on, neither names nor values are sorted; for instance scrim at
     * 2131361976 precedes accounts_wrapper at 2131361905, so a free number has to be found by
     * checking every field.
     */
    public static final int manage_accounts_text = 2131361954;
    public static final int scrim = 2131361976;
    public static final int accounts_wrapper = 2131361905;
    public static final int add_account_text = 2131361921;
    public static final int adjust_height = 2131361837;
    public static final int adjust_width = 2131361838;
    public static final int avatar = 2131361897;
    public static final int account_address = 2131361898;
    public static final int avatar_recents_one = 2131361796;
    public static final int nav_container = 2131361903;
    public static final int host = 2131361902;
    public static final int clickable_area = 2131361901;
    public static final int cancel_button = 2131361900;
    public static final int accounts_list = 2131361899;
    public static final int loading_dialog = 2131361936;
    public static final int avatar_recents_two = 2131361925;
    public static final int selected_account_container = 2131361904;
    /**
     * The drawable table has a field with the same name, manage_accounts_icon, at 2130837605. This
     * one, 2131361920, is a different identifier, and the compiler cannot tell the two apart as
     * ints.
     */
    public static final int manage_accounts_icon = 2131361920;
    public static final int drxToolbar = 2131361919;
    public static final int offscreen_account_address = 2131361981;
    public static final int offscreen_account_display_name = 2131361980;
    public static final int offscreen_text = 2131361979;
    public static final int account_display_name = 2131361978;
    public static final int account_text = 2131361977;
    public static final int cover_photo = 2131361975;
    /**
     * sign_in also names a layout, at 2130903111; this view identifier, 2131361983, is separate
     * from it.
     */
    public static final int sign_in = 2131361983;
    public static final int account_list_button = 2131361982;
    public static final int crossfade_avatar_recents_one = 2131361923;
    public static final int crossfade_avatar_recents_two = 2131361924;
    public static final int retryLoadingData = 2131361932;
    public static final int info = 2131361969;
    public static final int offscreen_cover_photo = 2131361974;
    public static final int offscreen_avatar = 2131361922;
    public static final int end_padder = 2131361970;
    public static final int account_switcher_lib_view_wrapper = 2131361973;
    /**
     * Blank final: it gets its value only in the static initializer, which must assign it exactly
     * once. Dropping that assignment or adding a second one is a compile error, and the same holds
     * for the other four blank finals here.
     */
    public static final int networkLoader;
    public static final int requestCodeChooseAccount;
    public static final int requestCodeGetTokenLoadUser;
    public static final int action_change_network;
    /**
     * action_ics, action_refresh and loadingStateNoResults have literal initializers and so are
     * compile-time constants, unlike the blank finals around them. action_change_network,
     * action_refresh and action_ics hold the consecutive values 2131361992, 2131361993 and
     * 2131361994.
     */
    public static final int action_ics =                 2131361994;
    public static final int action_refresh =             2131361993;
    public static final int loadingStateNoResults =      2131361931;
    public static final int requestCodeGetTokenPickNetwork;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Each assignment is a plain literal with no dependency on the others, so their order does
        // not matter. Because these fields are not constant expressions, none of them can serve as
        // a switch case label or an annotation value, while a class reading one picks up a changed
        // value here without being recompiled. networkLoader gets 2131361808, and the three
        // request-code fields get the consecutive values 2131361814 to 2131361816.
        action_change_network = 2131361992;
        networkLoader = 2131361808;
        requestCodeChooseAccount = 2131361814;
        requestCodeGetTokenLoadUser = 2131361815;
        requestCodeGetTokenPickNetwork = 2131361816;
    }
}
