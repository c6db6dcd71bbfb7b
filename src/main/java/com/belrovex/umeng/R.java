package com.belrovex.umeng;

public final class R {
    public static final class drawable {
        public static int umeng_common_gradient_green = 2130837543;
        public static int umeng_common_gradient_orange = 2130837544;
        public static int umeng_common_gradient_red = 2130837545;
        public static int umeng_update_button_cancel_bg_focused = 2130837546;
        public static int umeng_update_button_cancel_bg_normal = 2130837547;
        public static int umeng_update_button_cancel_bg_selector = 2130837548;
        public static int umeng_update_button_cancel_bg_tap = 2130837549;
        public static int umeng_update_button_close_bg_selector = 2130837550;
        public static int umeng_update_button_ok_bg_focused = 2130837551;
        public static int umeng_update_button_ok_bg_normal = 2130837552;
        public static int umeng_update_button_ok_bg_selector = 2130837553;
        public static int umeng_update_button_ok_bg_tap = 2130837554;
        public static int umeng_update_close_bg_normal = 2130837555;
        public static int umeng_update_close_bg_tap = 2130837556;
        public static int umeng_update_dialog_bg = 2130837557;
        public static int umeng_update_title_bg = 2130837558;
        public static int umeng_update_wifi_disable = 2130837559;
    }

    public static final class id {
        public static int umeng_common_notification = 2131165196;
        public static int umeng_common_notification_controller = 2131165193;
        public static int umeng_common_progress_bar = 2131165198;
        public static int umeng_common_progress_text = 2131165192;
        public static int umeng_common_rich_notification_cancel = 2131165195;
        public static int umeng_common_rich_notification_continue = 2131165194;
        public static int umeng_common_title = 2131165197;
        public static int umeng_update_content = 2131165201;
        public static int umeng_update_id_cancel = 2131165203;
        public static int umeng_update_id_close = 2131165200;
        public static int umeng_update_id_ignore = 2131165204;
        public static int umeng_update_id_ok = 2131165202;
        public static int umeng_update_wifi_indicator = 2131165199;
    }

    public static final class layout {
        public static int main = 2130903042;
        public static int umeng_common_download_notification = 2130903044;
        public static int umeng_update_dialog = 2130903045;
    }

    public static final class string {
        public static int UMAppUpdate = 2131034133;
        public static int UMBreak_Network = 2131034125;
        public static int UMDialog_InstallAPK = 2131034137;
        public static int UMGprsCondition = 2131034131;
        public static int UMIgnore = 2131034135;
        public static int UMNewVersion = 2131034127;
        public static int UMNotNow = 2131034134;
        public static int UMTargetSize = 2131034130;
        public static int UMToast_IsUpdating = 2131034136;
        public static int UMUpdateContent = 2131034128;
        public static int UMUpdateNow = 2131034132;
        public static int UMUpdateSize = 2131034129;
        public static int UMUpdateTitle = 2131034126;
        public static int app_name = 2131034112;
        public static int umeng_common_action_cancel = 2131034117;
        public static int umeng_common_action_continue = 2131034116;
        public static int umeng_common_action_info_exist = 2131034113;
        public static int umeng_common_action_pause = 2131034115;
        public static int umeng_common_download_failed = 2131034122;
        public static int umeng_common_download_finish = 2131034123;
        public static int umeng_common_download_notification_prefix = 2131034118;
        public static int umeng_common_info_interrupt = 2131034114;
        public static int umeng_common_network_break_alert = 2131034121;
        public static int umeng_common_patch_finish = 2131034124;
        public static int umeng_common_start_download_notification = 2131034119;
        public static int umeng_common_start_patch_notification = 2131034120;
    }
}
