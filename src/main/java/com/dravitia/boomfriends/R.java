package com.dravitia.boomfriends;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int img_loading=0x7f020001;
        public static final int push=0x7f020002;
    }
    public static final class id {
        public static final int app_logo=0x7f050010;
        public static final int app_logo_province=0x7f050011;
        public static final int app_name=0x7f050012;
        public static final int app_name_title=0x7f05000f;
        public static final int app_need_size=0x7f050015;
        public static final int app_progress=0x7f050016;
        public static final int app_size=0x7f050014;
        public static final int app_version=0x7f050013;
        public static final int click_down=0x7f050022;
        public static final int click_down_img=0x7f050023;
        public static final int click_upload=0x7f050017;
        public static final int close=0x7f05003e;
        public static final int down_click_linearLayout=0x7f05001d;
        public static final int downlaod_progress_horizontal=0x7f050052;
        public static final int download_app_name=0x7f050050;
        public static final int download_app_version=0x7f050051;
        public static final int download_layout=0x7f05004c;
        public static final int getui_notification__style2_title=0x7f050008;
        public static final int getui_notification_bg=0x7f050000;
        public static final int getui_notification_date=0x7f050002;
        public static final int getui_notification_download_content=0x7f05000c;
        public static final int getui_notification_download_progressbar=0x7f05000d;
        public static final int getui_notification_icon=0x7f050001;
        public static final int getui_notification_icon2=0x7f050003;
        public static final int getui_notification_style1=0x7f050004;
        public static final int getui_notification_style1_content=0x7f050006;
        public static final int getui_notification_style1_title=0x7f050005;
        public static final int getui_notification_style2=0x7f050007;
        public static final int getui_notification_style3=0x7f050009;
        public static final int getui_notification_style3_content=0x7f05000a;
        public static final int getui_notification_style4=0x7f05000b;
        public static final int m_background=0x7f05000e;
        public static final int manage_app=0x7f05001f;
        public static final int maybe=0x7f050024;
        public static final int maybe_list=0x7f050025;
        public static final int next_time=0x7f050021;
        public static final int notification_background=0x7f05003f;
        public static final int notification_diffsize=0x7f050049;
        public static final int notification_fullsize=0x7f050048;
        public static final int notification_icon=0x7f050041;
        public static final int notification_layout=0x7f050040;
        public static final int notification_name=0x7f050045;
        public static final int notification_right=0x7f050042;
        public static final int notification_right_left=0x7f050043;
        public static final int notification_right_top_left=0x7f050044;
        public static final int notification_right_under_left=0x7f050047;
        public static final int notification_update_icon=0x7f05004a;
        public static final int notification_update_text=0x7f05004b;
        public static final int notification_version=0x7f050046;
        public static final int other_operation=0x7f05001e;
        public static final int rec_install1=0x7f050028;
        public static final int rec_install2=0x7f05002e;
        public static final int rec_install3=0x7f050034;
        public static final int rec_install4=0x7f05003a;
        public static final int recommend1=0x7f05002b;
        public static final int recommend2=0x7f050031;
        public static final int recommend3=0x7f050037;
        public static final int recommend4=0x7f05003d;
        public static final int recommend_lin1=0x7f050026;
        public static final int recommend_lin2=0x7f05002c;
        public static final int recommend_lin3=0x7f050032;
        public static final int recommend_lin4=0x7f050038;
        public static final int recommend_logo1=0x7f050027;
        public static final int recommend_logo2=0x7f05002d;
        public static final int recommend_logo3=0x7f050033;
        public static final int recommend_logo4=0x7f050039;
        public static final int recommend_pro1=0x7f050029;
        public static final int recommend_pro2=0x7f05002f;
        public static final int recommend_pro3=0x7f050035;
        public static final int recommend_pro4=0x7f05003b;
        public static final int setup_app_name=0x7f050054;
        public static final int setup_app_version=0x7f050055;
        public static final int setup_icon=0x7f050057;
        public static final int setup_layout=0x7f050053;
        public static final int setup_message=0x7f050056;
        public static final int setup_text=0x7f050058;
        public static final int status=0x7f05004d;
        public static final int status1=0x7f05002a;
        public static final int status2=0x7f050030;
        public static final int status3=0x7f050036;
        public static final int status4=0x7f05003c;
        public static final int status_img=0x7f05004e;
        public static final int status_txt=0x7f05004f;
        public static final int update=0x7f050019;
        public static final int update_msg=0x7f05001a;
        public static final int update_msg1=0x7f05001b;
        public static final int update_msg2=0x7f05001c;
        public static final int upload_status=0x7f050018;
        public static final int wifi_download=0x7f050020;
    }
    public static final class layout {
        public static final int getui_notification=0x7f030000;
        public static final int increment_popup_dialog=0x7f030001;
        public static final int notification_inc=0x7f030002;
    }
    public static final class string {
        public static final int account_permission_tip=0x7f04000b;
        public static final int app_name=0x7f040000;
        public static final int boacompra_pay_finish=0x7f040008;
        public static final int cancel_btn_text=0x7f040005;
        public static final int check_version_error=0x7f040006;
        public static final int exit_dialog_title=0x7f040003;
        public static final int fb_app_id=0x7f040001;
        public static final int gcm_defaultSenderId=0x7f040002;
        public static final int notification_error_ssl_cert_invalid=0x7f04000c;
        public static final int ok_btn_text=0x7f040004;
        public static final int phone_permission_tip=0x7f04000a;
        public static final int sdcard_eject_error=0x7f040007;
        public static final int store_permission_tip=0x7f040009;
        public static final int text_button_cancel=0x7f040016;
        public static final int text_button_cancel_verify=0x7f040017;
        public static final int text_button_pause=0x7f040014;
        public static final int text_button_resume=0x7f040015;
        public static final int text_button_resume_cellular=0x7f04000f;
        public static final int text_button_wifi_settings=0x7f040010;
        public static final int text_paused_cellular=0x7f04000d;
        public static final int text_paused_cellular_2=0x7f04000e;
        public static final int text_validation_complete=0x7f040012;
        public static final int text_validation_failed=0x7f040013;
        public static final int text_verifying_download=0x7f040011;
    }
}
