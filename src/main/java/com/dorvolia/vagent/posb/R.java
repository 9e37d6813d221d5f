package com.dorvolia.vagent.posb;

/**
 * Wrapper class for application resources. Resources are split into logical
 * groups:
 * <ul>
 * <li>{@link #string string} - all strings</li>
 * <li>{@link #color color} - all colors</li>
 * <li>{@link #dimen dimen} - all dimensions</li>
 * <li>{@link #drawable drawable} - all drawable images, mipmap and vector graphics</li>
 * <li>{@link #layout layout} - layout files</li>
 * <li>{@link #id id} - UI component IDs</li>
 * <li>{@link #style style} - style resources from the resource file styles.xml</li>
 * </ul>
 */
public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034155;
        public static int colorPrimary = 2131034156;
        public static int colorPrimaryDark = 2131034157;
        public static int theme_color_background = 2131034220;
        public static int theme_color_background_button = 2131034221;
        public static int theme_color_background_editor = 2131034222;
        public static int theme_color_primary = 2131034224;
        public static int theme_color_primary_dark = 2131034225;
        public static int theme_text_color_button = 2131034229;
        public static int theme_text_color_editor = 2131034230;
        public static int theme_text_color_primary = 2131034231;
        public static int theme_text_color_secondary = 2131034232;

        private color() {
        }
    }

    public static final class dimen {
        public static int layout_drawer_width = 2131099759;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int baseline_calendar_today_24 = 2131165273;
        public static int baseline_search_24 = 2131165278;
        public static int ic_launcher_background = 2131165320;
        public static int ic_launcher_foreground = 2131165321;
        public static int imageview_home_background = 2131165335;
        public static int imageview_login_logo = 2131165336;
        public static int list = 2131165340;

        private drawable() {
        }
    }

    public static final class id {
        public static int button_login = 2131230804;
        public static int date_edit_text = 2131230831;
        public static int imageview_flow_icon = 2131230881;
        public static int label_login_msisdn = 2131230895;
        public static int label_login_not_registered = 2131230896;
        public static int label_login_pin = 2131230897;
        public static int label_login_pin_format = 2131230898;
        public static int pull_to_refresh = 2131230956;
        public static int search_edit_text = 2131230975;
        public static int textview_flow_title = 2131231022;
        public static int textview_login_msisdn = 2131231024;
        public static int textview_login_pin = 2131231025;
        public static int textview_login_version = 2131231026;
        public static int transaction_amount_text = 2131231038;
        public static int transaction_description_text = 2131231039;
        public static int transaction_result = 2131231040;
        public static int transaction_timestamp_text = 2131231041;
        public static int transactions_list_view = 2131231042;

        private id() {
        }
    }

    public static final class integer {
        public static int http_read_timeout = 2131296261;
        public static int max_login_attempts = 2131296262;
        public static int msisdn_min_length = 2131296263;
        public static int otp_min_length = 2131296264;
        public static int pin_length = 2131296265;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_home = 2131427358;
        public static int activity_login = 2131427359;
        public static int activity_transaction_log = 2131427363;
        public static int adapter_transaction_log = 2131427364;

        private layout() {
        }
    }
    
    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_bar_title = 2131623965;
        public static int app_auth_name = 2131623974;
        public static int app_id = 2131623975;
        public static int app_name = 2131623976;
        public static int back_end_url = 2131623985;
        public static int com_crashlytics_android_build_id = 2131624024;
        public static int default_currency_code = 2131624057;
        public static int default_web_client_id = 2131624058;
        public static int dialog_confirm_enter_otp = 2131624067;
        public static int dialog_message_enter_otp = 2131624072;
        public static int dialog_title_device_validation = 2131624076;
        public static int firebase_database_url = 2131624095;
        public static int gcm_defaultSenderId = 2131624104;
        public static int google_api_key = 2131624116;
        public static int google_app_id = 2131624117;
        public static int google_crash_reporting_api_key = 2131624118;
        public static int google_storage_bucket = 2131624119;
        public static int locale_country_code_phone = 2131624146;
        public static int login_enter_new_pin = 2131624151;
        public static int login_enter_pin_format = 2131624153;
        public static int login_enter_reset_pin_otp = 2131624154;
        public static int project_id = 2131624211;
        public static int simulate = 2131624243;
        public static int transaction_log_date_hint = 2131624275;
        public static int transaction_log_search_hint = 2131624276;
        public static int transaction_log_title = 2131624277;
        public static int user_unhandled_exception = 2131624296;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689479;
        public static int imageView_home = 2131689872;
        public static int imageView_home_logo = 2131689873;
        public static int label_login_format = 2131689890;
        public static int layout_home_logo = 2131689927;
        public static int transactionLogEditText = 2131689972;

        private style() {
        }
    }

}
