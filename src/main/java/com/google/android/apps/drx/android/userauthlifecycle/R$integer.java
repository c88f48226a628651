/*
 * Maps integer resource names to fixed int identifiers, each a compile-time constant; the field is
 * the handle passed to a lookup such as Resources.getInteger, not the integer itself.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int abc_max_action_buttons = 2131427330;
    public static final int status_bar_notification_info_maxnum = 2131427336;

    public static final int child_position = 2131427332;
    public static final int google_play_services_version = 2131427335;

    public static final int cover_photo_ratio_height =  2131427333;
    public static final int cover_photo_ratio_width =  2131427334;
    public static final int cancel_button_image_alpha = 2131427331;
}
