/*
 * Maps string resource names to the integer IDs that Android resource lookups take, as one flat
 * table of static final int fields. Most fields get their value inline, while a few are declared
 * without a value and set in the static initializer at the end. Either way, each value is fixed
 * once the class is initialized. All IDs share the same upper half, and the lower half runs
 * without a gap from 0x0000 to 0x0091 across the declarations, so each of the 146 names has its
 * own ID.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

/**
 * Holds only static fields and no methods, so callers read the IDs directly, for example
 * R$string.app_name, and pass them to resource lookups.
 */
public final class R$string {
    /**
     * Starts the sequence: this low half is 0x0000, and each later declaration is one higher, so
     * the position in the list equals the low half of the ID.
     */
    public static final int abc_action_bar_home_description = 0x7f0c0000;
    public static final int abc_action_bar_home_description_format = 0x7f0c0001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0c0002;
    public static final int abc_action_bar_up_description = 0x7f0c0003;
    public static final int abc_action_menu_overflow_description = 0x7f0c0004;
    public static final int abc_action_mode_done = 0x7f0c0005;
    public static final int abc_activity_chooser_view_see_all = 0x7f0c0006;
    public static final int abc_activitychooserview_choose_application = 0x7f0c0007;
    public static final int abc_search_hint = 0x7f0c0008;
    public static final int abc_searchview_description_clear = 0x7f0c0009;
    public static final int abc_searchview_description_query = 0x7f0c000a;
    public static final int abc_searchview_description_search = 0x7f0c000b;
    public static final int abc_searchview_description_submit = 0x7f0c000c;
    public static final int abc_searchview_description_voice = 0x7f0c000d;
    public static final int abc_shareactionprovider_share_with = 0x7f0c000e;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0c000f;
    public static final int abc_toolbar_collapse_description = 0x7f0c0010;
    public static final int accessibility_close_drawer = 0x7f0c0011;
    public static final int accessibility_open_drawer = 0x7f0c0012;
    public static final int account_item = 0x7f0c0013;
    public static final int account_list = 0x7f0c0014;
    public static final int action_change_network = 0x7f0c0015;
    public static final int action_ics = 0x7f0c0016;
    public static final int action_refresh = 0x7f0c0017;
    public static final int adUnitName = 0x7f0c0018;
    public static final int addCard = 0x7f0c0019;
    public static final int addFavoriteQueriesCard = 0x7f0c001a;
    public static final int addLeaderboardCard = 0x7f0c001b;
    public static final int addNetworkSnapshotCard = 0x7f0c001c;
    public static final int addSavedFilterCard = 0x7f0c001d;
    public static final int addTutorialCard = 0x7f0c001e;
    public static final int add_account = 0x7f0c001f;
    public static final int advertiserName = 0x7f0c0020;
    public static final int app_name = 0x7f0c0021;
    public static final int applyIcsSettings = 0x7f0c0022;
    public static final int cancelButton = 0x7f0c0023;
    public static final int cardFooterArrowContentDescription = 0x7f0c0024;
    public static final int cardNotReady = 0x7f0c0025;
    /**
     * These three are blank finals, so they are not compile-time constants. Code in other classes
     * reads their value at run time instead of having the number copied in. They also cannot serve
     * as switch case labels. Their values, 0x26 to 0x28, fill the gap between cardNotReady (0x25)
     * and chooseSavedFilter (0x29).
     */
    public static final int chooseNetworkNegativeButtonText;
    public static final int chooseNetworkPositiveButtonText;
    public static final int chooseNetworkTitle;
    /**
     * Picks up the count again after the three statically assigned IDs: 0x0029 follows
     * chooseNetworkTitle's 0x0028.
     */
    public static final int chooseSavedFilter = 0x7f0c0029;
    public static final int common_android_wear_notification_needs_update_text = 0x7f0c002a;
    public static final int common_android_wear_update_text = 0x7f0c002b;
    public static final int common_android_wear_update_title = 0x7f0c002c;
    public static final int common_google_play_services_enable_button = 0x7f0c002d;
    public static final int common_google_play_services_enable_text = 0x7f0c002e;
    public static final int common_google_play_services_enable_title = 0x7f0c002f;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0c0030;
    public static final int common_google_play_services_install_button = 0x7f0c0031;
    public static final int common_google_play_services_install_text_phone = 0x7f0c0032;
    public static final int common_google_play_services_install_text_tablet = 0x7f0c0033;
    public static final int common_google_play_services_install_title = 0x7f0c0034;
    public static final int common_google_play_services_invalid_account_text = 0x7f0c0035;
    public static final int common_google_play_services_invalid_account_title = 0x7f0c0036;
    public static final int common_google_play_services_needs_enabling_title = 0x7f0c0037;
    public static final int common_google_play_services_network_error_text = 0x7f0c0038;
    public static final int common_google_play_services_network_error_title = 0x7f0c0039;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f0c003a;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f0c003b;
    public static final int common_google_play_services_notification_ticker = 0x7f0c003c;
    public static final int common_google_play_services_unknown_issue = 0x7f0c003d;
    public static final int common_google_play_services_unsupported_text = 0x7f0c003e;
    public static final int common_google_play_services_unsupported_title = 0x7f0c003f;
    public static final int common_google_play_services_update_button = 0x7f0c0040;
    public static final int common_google_play_services_update_text = 0x7f0c0041;
    public static final int common_google_play_services_update_title = 0x7f0c0042;
    public static final int common_open_on_phone = 0x7f0c0043;
    public static final int common_signin_button_text = 0x7f0c0044;
    public static final int common_signin_button_text_long = 0x7f0c0045;
    public static final int countryName = 0x7f0c0046;
    public static final int deleteCard = 0x7f0c0047;
    public static final int deleteCardFailed = 0x7f0c0048;
    public static final int emptyDataMessage = 0x7f0c0049;
    public static final int emptyImageContentDescription = 0x7f0c004a;
    public static final int enableIcs = 0x7f0c004b;
    public static final int enteringLoadingState = 0x7f0c004c;
    public static final int errorImageContentDescription = 0x7f0c004d;
    public static final int errorLoadingData = 0x7f0c004e;
    public static final int failedToAddCard = 0x7f0c004f;
    public static final int failedToLoadSavedFilters = 0x7f0c0050;
    public static final int favoriteQueriesFabText = 0x7f0c0051;
    public static final int help_and_feedback_navigation = 0x7f0c0052;
    public static final int hide_account_list = 0x7f0c0053;
    public static final int icsDisclaimer = 0x7f0c0054;
    public static final int icsNetwork = 0x7f0c0055;
    public static final int icsSettings = 0x7f0c0056;
    public static final int impersonateUserEmail = 0x7f0c0057;
    public static final int lastUpdated = 0x7f0c0058;
    public static final int leaderboardFabText = 0x7f0c0059;
    /**
     * Set in the static block to 0x5a, which sits between leaderboardFabText (0x59) and
     * loadingSavedFilters (0x5b). Like the other blank finals, it is read at run time rather than
     * inlined.
     */
    public static final int loadingNetworks;
    public static final int loadingSavedFilters = 0x7f0c005b;
    public static final int mainActivityName = 0x7f0c005c;
    public static final int manage_accounts = 0x7f0c005d;
    public static final int metric = 0x7f0c005e;
    /**
     * A separate ID (0x5f) from networkLoadFailure just below (0x60). Both names exist, so code
     * that means one of them cannot switch to the other without showing different text.
     */
    public static final int networkLoadFailed;
    public static final int networkLoadFailure = 0x7f0c0060;
    public static final int networkSnapshotFabText = 0x7f0c0061;
    public static final int newLeaderboardCard = 0x7f0c0062;
    /**
     * Five blank finals assigned 0x63 through 0x67 in order, filling the gap between
     * newLeaderboardCard (0x62) and noSavedFilterResults (0x68).
     */
    public static final int noNetworkExplanation;
    public static final int noNetworks;
    public static final int noNetworksLearnMore;
    public static final int noNetworksSwitchAccount;
    public static final int noNetworksTitle;
    public static final int noSavedFilterResults = 0x7f0c0068;
    public static final int noSavedFilters = 0x7f0c0069;
    /**
     * Three blank finals assigned 0x6a, 0x6b and 0x6c, which fall between noSavedFilters (0x69)
     * and okButton (0x6d).
     */
    public static final int noUsersAlertAddAccount;
    public static final int noUsersAlertCancel;
    public static final int noUsersAlertDialogText;
    public static final int okButton = 0x7f0c006d;
    public static final int openReportOnTheWeb = 0x7f0c006e;
    public static final int open_source_licenses_activity_title = 0x7f0c006f;
    public static final int open_source_licenses_menu_entry = 0x7f0c0070;
    /**
     * The four outOfDateVersion IDs run 0x71 to 0x74, and soonOutOfDateVersionDialogMessage
     * further down is a separate ID (0x89).
     */
    public static final int outOfDateVersionDialogMessage = 0x7f0c0071;
    public static final int outOfDateVersionDialogTitle = 0x7f0c0072;
    public static final int outOfDateVersionNegativeButtonText = 0x7f0c0073;
    public static final int outOfDateVersionPositiveButtonText = 0x7f0c0074;
    /**
     * Blank final set to 0x75 in the static block, between outOfDateVersionPositiveButtonText
     * (0x74) and pickNetwork (0x76).
     */
    public static final int permanentAuthFailure;
    public static final int pickNetwork = 0x7f0c0076;
    public static final int playTutorial = 0x7f0c0077;
    public static final int privacy_policy_menu_entry = 0x7f0c0078;
    public static final int retryLoadingData = 0x7f0c0079;
    public static final int savedFilterFabText = 0x7f0c007a;
    public static final int saved_filter_entity_activity_label = 0x7f0c007b;
    public static final int seeAllSavedFilterEntities = 0x7f0c007c;
    public static final int selected_account = 0x7f0c007d;
    public static final int settings_activity_name = 0x7f0c007e;
    public static final int settings_cards_to_display = 0x7f0c007f;
    public static final int settings_favorite_queries_cards = 0x7f0c0080;
    public static final int settings_leaderboard_cards = 0x7f0c0081;
    public static final int settings_navigation = 0x7f0c0082;
    public static final int settings_network_snapshot_cards = 0x7f0c0083;
    public static final int settings_saved_filter_cards = 0x7f0c0084;
    public static final int settings_tutorial_cards = 0x7f0c0085;
    /**
     * The totals and metric names keep the same single-step rise, up to totalImpressions at 0x8f.
     */
    public static final int showTop5 = 0x7f0c0086;
    public static final int show_account_list = 0x7f0c0087;
    public static final int sign_in = 0x7f0c0088;
    public static final int soonOutOfDateVersionDialogMessage = 0x7f0c0089;
    public static final int status_bar_notification_info_overflow = 0x7f0c008a;
    public static final int targeting = 0x7f0c008b;
    public static final int totalClicks = 0x7f0c008c;
    public static final int totalCpmAndCpcRevenue = 0x7f0c008d;
    public static final int totalCtr = 0x7f0c008e;
    public static final int totalImpressions = 0x7f0c008f;
    public static final int tutorialFabText = 0x7f0c0090;
    /**
     * Last ID in the table at 0x0091. A new entry must take a value not used above, or two names
     * would resolve to the same resource.
     */
    public static final int tutorialImageContentDescription = 0x7f0c0091;

    static {
        // Runs once, when the class is first initialized and before any other class can read these
        // fields. Java requires each blank final to be assigned exactly once on every path through
        // this block. Dropping a line here, or assigning a field twice, fails compilation rather
        // than leaving the field at 0.
        chooseNetworkNegativeButtonText = 0x7f0c0026;
        chooseNetworkPositiveButtonText = 0x7f0c0027;
        chooseNetworkTitle = 0x7f0c0028;
        // Assignment order here does not affect the result. Each line writes a different field,
        // and no field reads another, so the values match their declared positions whatever the
        // sequence.
        loadingNetworks = 0x7f0c005a;
        networkLoadFailed = 0x7f0c005f;
        noNetworkExplanation = 0x7f0c0063;
        noNetworks = 0x7f0c0064;
        noNetworksLearnMore = 0x7f0c0065;
        noNetworksSwitchAccount = 0x7f0c0066;
        noNetworksTitle = 0x7f0c0067;
        // The three noUsersAlert IDs are consecutive, 0x6a to 0x6c. Keeping them distinct from
        // noSavedFilters (0x69) and okButton (0x6d) preserves the one-ID-per-name rule.
        noUsersAlertAddAccount = 0x7f0c006a;
        noUsersAlertCancel = 0x7f0c006b;
        noUsersAlertDialogText = 0x7f0c006c;
        // Final assignment in the block. After it, all 14 blank finals hold values that fill every
        // gap in the inline sequence, making 0x0000 to 0x0091 complete.
        permanentAuthFailure = 0x7f0c0075;
    }
}
