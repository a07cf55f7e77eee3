package com.sky.stream;

public final class R {

    public static final class anim {
        public static final int from_right_amin = 2130771997;
        public static final int to_left_amin = 2130772017;
        public static final int to_right_amin = 2130772018;

        private anim() {
        }
    }

    public static final class array {
        public static final int audio_avaliable = 2130903040;
        public static final int smpt_avaliable = 2130903042;
        public static final int time_adjustments = 2130903043;
        public static final int time_adjustments_delay = 2130903044;

        private array() {
        }
    }

    public static final class color {
        public static final int background_yellow_in_announcement_msg = 2131099681;
        public static final int black = 2131099682;
        public static final int black1 = 2131099683;
        public static final int boderLine = 2131099684;
        public static final int bt_bg_login = 2131099695;
        public static final int bt_boundry_login = 2131099696;
        public static final int bt_text_color = 2131099697;
        public static final int btn_color_blue = 2131099698;
        public static final int colorBlack = 2131099707;
        public static final int colorWhite = 2131099708;
        public static final int color_gray = 2131099709;
        public static final int color_text_list = 2131099710;
        public static final int cue_color = 2131099722;
        public static final int dotted_border_color = 2131099765;
        public static final int fullblack = 2131099778;
        public static final int gray_bg = 2131099779;
        public static final int gray_new = 2131099780;
        public static final int gray_txt = 2131099781;
        public static final int green = 2131099782;
        public static final int ic_launcher_sky_backgroundddd = 2131099785;
        public static final int login_backgound = 2131099786;
        public static final int main_app_color = 2131100222;
        public static final int main_white = 2131100223;
        public static final int pausebtn = 2131100446;
        public static final int purple_200 = 2131100455;
        public static final int purple_500 = 2131100456;
        public static final int purple_700 = 2131100457;
        public static final int recent_text_color = 2131100458;
        public static final int red = 2131100459;
        public static final int shooting_txt = 2131100466;
        public static final int startbtn = 2131100467;
        public static final int stg_btn = 2131100468;
        public static final int stop_btn = 2131100469;
        public static final int stop_false_btn = 2131100470;
        public static final int switchcolor = 2131100477;
        public static final int teal_200 = 2131100478;
        public static final int teal_700 = 2131100479;
        public static final int testing = 2131100480;
        public static final int under_line = 2131100483;
        public static final int vertical_line = 2131100484;
        public static final int white = 2131100485;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165365;
        public static final int activity_vertical_margin = 2131165366;
        public static final int fab_margin = 2131165467;
        public static final int nav_header_height = 2131166109;
        public static final int nav_header_vertical_spacing = 2131166110;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int announcemnt_msg_yellow_gray_dotted_border = 2131230839;
        public static final int audio_btn = 2131230840;
        public static final int audio_firework_btn = 2131230841;
        public static final int baseline_close_24 = 2131230844;
        public static final int bg_enter_code_editext = 2131230845;
        public static final int btn_gray = 2131230850;
        public static final int cardview_btn_stoke = 2131230855;
        public static final int cardview_with_stroke = 2131230856;
        public static final int clear_icon = 2131230857;
        public static final int cmaera_qr_scanner = 2131230858;
        public static final int cross_sign = 2131230878;
        public static final int cursor_color = 2131230879;
        public static final int del_account_bg_skystream = 2131230880;
        public static final int dialog_btn_white_bg_blue_stoke = 2131230886;
        public static final int dialog_no_btn = 2131230887;
        public static final int dialog_yes_btn = 2131230888;
        public static final int dialogue_new = 2131230889;
        public static final int drawer_icon = 2131230890;
        public static final int edit_txt_border_bg = 2131230891;
        public static final int firework_listner_round = 2131230971;
        public static final int google_icon = 2131230972;
        public static final int hyperlink_underline = 2131230975;
        public static final int ic_arrow_back_24 = 2131230976;
        public static final int ic_back = 2131230978;
        public static final int ic_baseline_close_24 = 2131230979;
        public static final int ic_baseline_close_black_24 = 2131230980;
        public static final int ic_menu_camera = 2131230993;
        public static final int ic_menu_gallery = 2131230994;
        public static final int ic_menu_slideshow = 2131230995;
        public static final int icon_copy = 2131231004;
        public static final int img = 2131231005;
        public static final int img_1 = 2131231006;
        public static final int login_button_bg_new = 2131231008;
        public static final int main_icon = 2131231020;
        public static final int msg_txtview_border = 2131231039;
        public static final int mute_volume = 2131231077;
        public static final int relative_email_box = 2131231093;
        public static final int row_menu_audiocast_blue = 2131231094;
        public static final int share_deeplink = 2131231095;
        public static final int side_nav_bar = 2131231096;
        public static final int skystream_logo1 = 2131231097;
        public static final int stoke_border_spinner = 2131231098;
        public static final int switch_thumb_selector = 2131231099;
        public static final int switch_track_selector = 2131231100;
        public static final int termandcondition_corner_round = 2131231101;
        public static final int volume = 2131231105;

        private drawable() {
        }
    }

    public static final class font {
        public static final int avenirnext_bold = 2131296256;
        public static final int avenirnext_demibold = 2131296257;
        public static final int avenirnext_medium = 2131296258;
        public static final int avenirnext_regular = 2131296259;
        public static final int avenirnext_ultralight = 2131296260;
        public static final int avenirnextltproregular = 2131296261;
        public static final int bebas_neue = 2131296262;
        public static final int calibri_regular = 2131296263;
        public static final int caveat = 2131296264;
        public static final int dancing_script = 2131296265;
        public static final int dosis = 2131296266;
        public static final int fjalla_one = 2131296267;
        public static final int futura_bold = 2131296268;
        public static final int helvetica_bold = 2131296269;
        public static final int helvetica_regular = 2131296270;
        public static final int impact = 2131296271;
        public static final int josefin_sans = 2131296272;
        public static final int karla = 2131296273;
        public static final int lato = 2131296274;
        public static final int libre_franklin = 2131296275;
        public static final int lobster = 2131296276;
        public static final int montserrat = 2131296277;
        public static final int mukta = 2131296278;
        public static final int news_cycle = 2131296279;
        public static final int noto_sans = 2131296280;
        public static final int nunito = 2131296281;
        public static final int open_sans = 2131296282;
        public static final int oswald = 2131296283;
        public static final int playfair_display = 2131296284;
        public static final int poppins = 2131296285;
        public static final int prompt = 2131296286;
        public static final int pt_mono = 2131296287;
        public static final int raleway = 2131296288;
        public static final int roboto = 2131296289;
        public static final int roboto_mono = 2131296291;
        public static final int roboto_slab = 2131296292;
        public static final int roboto_thin = 2131296293;
        public static final int secular_one = 2131296294;
        public static final int shadows_into_light = 2131296295;
        public static final int source_code_pro = 2131296296;
        public static final int spectral = 2131296297;
        public static final int ubuntu = 2131296298;

        private font() {
        }
    }

    public static final class layout {
        public static final int activity_login = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_splach_screen = 2131558430;
        public static final int activity_test_deep_link = 2131558431;
        public static final int admin_access_feedback = 2131558432;
        public static final int admin_pin_dialog = 2131558433;
        public static final int app_bar_main = 2131558434;
        public static final int audio_starting_dialog = 2131558435;
        public static final int barcode_dialog = 2131558436;
        public static final int clear_all_recent_show = 2131558439;
        public static final int content_main = 2131558440;
        public static final int delete_account_dialog = 2131558442;
        public static final int dialog_firework_on_listener = 2131558458;
        public static final int dialog_unable_edit = 2131558459;
        public static final int feed_back_dialog = 2131558472;
        public static final int feedback_announcement_dialog = 2131558473;
        public static final int fragment_about = 2131558474;
        public static final int fragment_announcement = 2131558475;
        public static final int fragment_audio_listener_admin = 2131558476;
        public static final int fragment_audio_listener_screen = 2131558477;
        public static final int fragment_brand_showing = 2131558478;
        public static final int fragment_fire_works = 2131558479;
        public static final int fragment_home = 2131558480;
        public static final int fragment_login_page = 2131558481;
        public static final int fragment_setting = 2131558482;
        public static final int fragment_show_controls = 2131558483;
        public static final int fragment_sposer_video = 2131558484;
        public static final int main_drawer = 2131558492;
        public static final int nav_header_main = 2131558540;
        public static final int owner_dialog = 2131558556;
        public static final int row_menu = 2131558557;
        public static final int row_menu_last = 2131558558;
        public static final int shooting_time_describe = 2131558562;
        public static final int single_show_row = 2131558563;
        public static final int spinner_items = 2131558565;
        public static final int termdialog = 2131558568;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131689472;

        private menu() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int silent_audio_file = 2131886083;

        private raw() {
        }
    }

    public static final class string {
        public static final int Login_Activity_Failed_Login_Google = 2131951616;
        public static final int _0_0 = 2131951617;
        public static final int action_settings = 2131951645;
        public static final int allow_audio_alignment = 2131951646;
        public static final int any_recommendations = 2131951650;
        public static final int app_name = 2131951651;
        public static final int app_package = 2131951652;
        public static final int audio_dosent_exists = 2131951655;
        public static final int back_to_menu = 2131951656;
        public static final int bluetooth_guiding = 2131951657;
        public static final int by_enabling_this_feature_you_can_manually_align_the_audio_by_0_1s_in_either_direction_up_to_a_10_second_maximum = 2131951664;
        public static final int cancel = 2131951672;
        public static final int channelcode = 2131951673;
        public static final int checking_show_status = 2131951677;
        public static final int checking_updates = 2131951678;
        public static final int clear_all = 2131951679;
        public static final int clearrr = 2131951681;
        public static final int clint_Id = 2131951682;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951683;
        public static final int control_the_show = 2131951702;
        public static final int crash_text = 2131951704;
        public static final int deeplink_domain = 2131951705;
        public static final int deeplink_link = 2131951706;
        public static final int default_web_client_id = 2131951707;
        public static final int delay = 2131951709;
        public static final int delete_text = 2131951710;
        public static final int description = 2131951711;
        public static final int disablemsgshow = 2131951713;
        public static final int download_audio = 2131951714;
        public static final int download_timecode_audio = 2131951715;
        public static final int downloading_show_SMPT_complete = 2131951716;
        public static final int downloading_show_audio_complete = 2131951717;
        public static final int downloading_show_events = 2131951718;
        public static final int downloading_timecode_show_audio_complete = 2131951719;
        public static final int dubbuging_saved = 2131951720;
        public static final int enable_logs = 2131951721;
        public static final int enter_4_digit_code = 2131951722;
        public static final int enter_an_announcement_below_to_display_on_the_pyrocast_audience_app_this_message_is_sent_in_real_time_and_displayed_immediately_to_everyone = 2131951723;
        public static final int firebase_database_url = 2131951785;
        public static final int gcm_defaultSenderId = 2131951786;
        public static final int google_api_key = 2131951787;
        public static final int google_app_id = 2131951788;
        public static final int google_crash_reporting_api_key = 2131951789;
        public static final int google_storage_bucket = 2131951790;
        public static final int hello_blank_fragment = 2131951791;
        public static final int ios_package = 2131951797;
        public static final int ios_store_id = 2131951798;
        public static final int listen_to_Show = 2131951809;
        public static final int loading_images = 2131951810;
        public static final int login_with_google = 2131951811;
        public static final int logmsg = 2131951812;
        public static final int main_node = 2131951829;
        public static final int map_directions = 2131951830;
        public static final int max_characters = 2131951853;
        public static final int menu_about_text_outofdate = 2131951854;
        public static final int menu_about_text_uptodate = 2131951855;
        public static final int menu_gallery = 2131951856;
        public static final int menu_home = 2131951857;
        public static final int menu_slideshow = 2131951858;
        public static final int music_too_early_or_late = 2131951921;
        public static final int nav_Menu = 2131951922;
        public static final int nav_header_desc = 2131951925;
        public static final int nav_header_title = 2131951926;
        public static final int navigation_drawer_close = 2131951927;
        public static final int navigation_drawer_open = 2131951928;
        public static final int no = 2131951929;
        public static final int ok = 2131951930;
        public static final int once_the_show_starts_we_ll_display_which_fireworks_are_shooting_here = 2131951931;
        public static final int opening_Show_please_wait = 2131951932;
        public static final int pause_btn_txt = 2131951938;
        public static final int percentage_sign = 2131951939;
        public static final int play_store_link = 2131951940;
        public static final int project_id = 2131951942;
        public static final int rate_your_experience = 2131951943;
        public static final int recent_showss = 2131951944;
        public static final int resume_btn_txt = 2131951945;
        public static final int save_btn = 2131951947;
        public static final int send_announcement = 2131951952;
        public static final int set_start_time = 2131951953;
        public static final int setting_delaysave = 2131951954;
        public static final int settings_debugging_logs = 2131951955;
        public static final int settings_user_id = 2131951956;
        public static final int settings_view_console_logs = 2131951957;
        public static final int show_id_not_exist = 2131951958;
        public static final int sign_in_as_guest = 2131951961;
        public static final int skip = 2131951962;
        public static final int sky_announcement_removed = 2131951963;
        public static final int sky_announcement_sent = 2131951964;
        public static final int sky_announcement_unable_produce = 2131951965;
        public static final int sposor_video = 2131951966;
        public static final int start_beginning_message = 2131951967;
        public static final int start_btn_txt = 2131951968;
        public static final int stop_btn_txt = 2131951970;
        public static final int submit = 2131951971;
        public static final int terms_and_conditions = 2131951972;
        public static final int time_ = 2131951973;
        public static final int too_early = 2131951974;
        public static final int too_late = 2131951975;
        public static final int trouble_connecting_internet = 2131951976;
        public static final int try_again = 2131951977;
        public static final int unable_to_calculate_server_timing = 2131951978;
        public static final int update_app_version = 2131951979;
        public static final int uploaded_failed = 2131951980;
        public static final int volume_control = 2131951981;
        public static final int warning_text = 2131951982;
        public static final int was_audio_aligned_with_show = 2131951983;
        public static final int what_s_currently_shooting = 2131951984;
        public static final int what_s_shooting_next = 2131951985;
        public static final int yes = 2131951986;

        private string() {
        }
    }

    public static final class style {
        public static final int AppCompatAlertDialogStyle = 2132017163;
        public static final int AppTheme_Button_backevent = 2132017164;
        public static final int Hyperlink = 2132017476;
        public static final int MineCustomTabText = 2132017497;
        public static final int MineCustomTabText600 = 2132017498;
        public static final int RatingBar = 2132017515;
        public static final int SeekBarColor = 2132017533;
        public static final int Theme_MyApplication = 2132017827;
        public static final int Theme_MyApplication_AppBarOverlay = 2132017828;
        public static final int Theme_MyApplication_NoActionBar = 2132017829;
        public static final int Theme_MyApplication_PopupOverlay = 2132017830;
        public static final int progrssloader = 2132018334;
        public static final int spinnerItemStyle = 2132018335;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int remote_config_defaults = 2132148228;

        private xml() {
        }
    }

    private R() {
    }

    public static final class id {
        public static final int Appbar = 2131361793;
        public static final int AudioType = 2131361794;
        public static final int Channel = 2131361798;
        public static final int Console_ui = 2131361799;
        public static final int Control_the_show = 2131361800;
        public static final int Enable_Switch = 2131361801;
        public static final int Enable_ui = 2131361802;
        public static final int GoogleLogin = 2131361804;
        public static final int GuestLogin = 2131361805;
        public static final int Qr_scanner = 2131361808;
        public static final int UserUi = 2131361816;
        public static final int about = 2131361817;
        public static final int action_about_to_loginPage = 2131361857;
        public static final int action_about_to_nav_home = 2131361858;
        public static final int action_about_to_setting = 2131361859;
        public static final int action_brand_showing_to_audioListenerAdmin = 2131361867;
        public static final int action_brand_showing_to_audioListenerScreen = 2131361868;
        public static final int action_brand_showing_to_sposer_video = 2131361869;
        public static final int action_loginPage_to_about = 2131361874;
        public static final int action_loginPage_to_nav_home = 2131361875;
        public static final int action_loginPage_to_setting = 2131361876;
        public static final int action_nav_home_to_about = 2131361882;
        public static final int action_nav_home_to_audioListenerAdmin = 2131361883;
        public static final int action_nav_home_to_audioListenerScreen = 2131361884;
        public static final int action_nav_home_to_brand_showing = 2131361885;
        public static final int action_nav_home_to_loginPage = 2131361886;
        public static final int action_nav_home_to_setting = 2131361887;
        public static final int action_nav_home_to_sposer_video = 2131361888;
        public static final int action_setting_to_about = 2131361889;
        public static final int action_setting_to_loginPage = 2131361890;
        public static final int action_setting_to_nav_home = 2131361891;
        public static final int action_sposer_video_to_audioListenerScreen = 2131361892;
        public static final int address1 = 2131361897;
        public static final int address2 = 2131361898;
        public static final int allow_audio_alignment_Switch = 2131361905;
        public static final int allow_audio_alignment_ui = 2131361906;
        public static final int announcment_layout = 2131361911;
        public static final int audioListenerAdmin = 2131361917;
        public static final int audioListenerScreen = 2131361918;
        public static final int audio_main = 2131361919;
        public static final int audio_starting = 2131361920;
        public static final int audio_type_dropdown_ui = 2131361921;
        public static final int back_btn = 2131361927;
        public static final int back_to_menu_horizontal = 2131361928;
        public static final int back_to_menu_vertical = 2131361929;
        public static final int bcktToEvent = 2131361932;
        public static final int bluetoothaudioDelaywithoutEmail = 2131361938;
        public static final int bluetoothaudiotxt = 2131361939;
        public static final int bottom = 2131361940;
        public static final int brand_bg = 2131361945;
        public static final int brand_description = 2131361946;
        public static final int brand_link = 2131361947;
        public static final int brand_name = 2131361948;
        public static final int brand_showing = 2131361949;
        public static final int btnCancel = 2131361955;
        public static final int btn_Control_the_show = 2131361956;
        public static final int btn_Qr = 2131361957;
        public static final int btn_announcement = 2131361958;
        public static final int btn_audio_type = 2131361959;
        public static final int btn_back_to_menu = 2131361960;
        public static final int btn_back_to_menu_horizontal = 2131361961;
        public static final int btn_back_to_menu_vertical = 2131361962;
        public static final int btn_cancel_delete_dialog = 2131361963;
        public static final int btn_close = 2131361964;
        public static final int btn_close_feedback = 2131361965;
        public static final int btn_color = 2131361966;
        public static final int btn_copy_Id = 2131361967;
        public static final int btn_delete = 2131361968;
        public static final int btn_edit_time = 2131361969;
        public static final int btn_extra_btn = 2131361970;
        public static final int btn_hardOffSet = 2131361971;
        public static final int btn_listen_to_show = 2131361972;
        public static final int btn_map_direction = 2131361973;
        public static final int btn_ok = 2131361974;
        public static final int btn_save = 2131361975;
        public static final int btn_save_delay = 2131361976;
        public static final int btn_skip = 2131361977;
        public static final int btn_sposer_video = 2131361978;
        public static final int btn_start_pause_resume = 2131361979;
        public static final int btn_stop = 2131361980;
        public static final int btn_submit = 2131361981;
        public static final int btn_time_cancel = 2131361982;
        public static final int btn_time_save = 2131361983;
        public static final int btn_upload = 2131361984;
        public static final int btnlayout1 = 2131361985;
        public static final int btnlayout2 = 2131361986;
        public static final int btnok = 2131361987;
        public static final int btntooearly = 2131361988;
        public static final int btntoolate = 2131361989;
        public static final int button_recall = 2131361991;
        public static final int cam_logo = 2131361994;
        public static final int cardbg = 2131361997;
        public static final int city_state = 2131362011;
        public static final int clearAll = 2131362012;
        public static final int cn_layout = 2131362018;
        public static final int confirm_delete = 2131362022;
        public static final int cons_layout_end = 2131362023;
        public static final int console_Switch = 2131362024;
        public static final int constarintlayou = 2131362025;
        public static final int constraintLayout = 2131362027;
        public static final int constraintLayout2 = 2131362028;
        public static final int control_show = 2131362034;
        public static final int controlleremail = 2131362035;
        public static final int countDownShow = 2131362038;
        public static final int crossa = 2131362041;
        public static final int cursortime = 2131362043;
        public static final int dbg_txt = 2131362049;
        public static final int debugUi = 2131362050;
        public static final int delay_layout = 2131362055;
        public static final int delay_ui = 2131362056;
        public static final int delaytxt = 2131362057;
        public static final int delete_txt = 2131362058;
        public static final int describe_text = 2131362061;
        public static final int descrip_name = 2131362062;
        public static final int disable_msg = 2131362076;
        public static final int drawList = 2131362086;
        public static final int drawer_act = 2131362087;
        public static final int drawer_layout = 2131362088;
        public static final int drawer_toggle = 2131362089;
        public static final int dropdown = 2131362090;
        public static final int edit_clear = 2131362097;
        public static final int edit_msg = 2131362098;
        public static final int edit_msg_feedback = 2131362099;
        public static final int extra_btn = 2131362162;
        public static final int fire_bg = 2131362169;
        public static final int firework_btn = 2131362170;
        public static final int firstPinView = 2131362171;
        public static final int first_line = 2131362172;
        public static final int footer_image = 2131362184;
        public static final int goback = 2131362196;
        public static final int googleimage = 2131362198;
        public static final int guideline = 2131362204;
        public static final int guideline2 = 2131362205;
        public static final int hardOffSetEdit = 2131362206;
        public static final int hardOffSetUi = 2131362207;
        public static final int hardOffSettxt = 2131362208;
        public static final int header = 2131362209;
        public static final int header_image = 2131362210;
        public static final int img = 2131362226;
        public static final int infootooltip = 2131362231;
        public static final int line = 2131362246;
        public static final int listen_only = 2131362252;
        public static final int listen_to_show = 2131362253;
        public static final int loginPage = 2131362255;
        public static final int loginwithgoogle = 2131362256;
        public static final int logo = 2131362257;
        public static final int main = 2131362260;
        public static final int main_bg = 2131362261;
        public static final int map_direction = 2131362262;
        public static final int max_char = 2131362288;
        public static final int maxvol = 2131362289;
        public static final int mobile_navigation = 2131362295;
        public static final int musictoearly = 2131362327;
        public static final int mutevol = 2131362328;
        public static final int nav_gallerys = 2131362330;
        public static final int nav_home = 2131362331;
        public static final int nav_homes = 2131362332;
        public static final int nav_host_fragment_content_main = 2131362334;
        public static final int nav_slideshows = 2131362335;
        public static final int next_descrip_name = 2131362346;
        public static final int openQR = 2131362359;
        public static final int pin = 2131362388;
        public static final int qr_text = 2131362398;
        public static final int recenttext = 2131362401;
        public static final int recyclerDrawrer = 2131362404;
        public static final int recycleviewLayout = 2131362405;
        public static final int relative = 2131362406;
        public static final int scanner = 2131362420;
        public static final int scrollView2 = 2131362426;
        public static final int seek_bar = 2131362438;
        public static final int seekbarlayout = 2131362439;
        public static final int seekbarvol = 2131362440;
        public static final int serverTimeoff = 2131362444;
        public static final int setting = 2131362445;
        public static final int share_deeplink = 2131362446;
        public static final int shooting_recycleview = 2131362449;
        public static final int shooting_txt = 2131362450;
        public static final int showText = 2131362454;
        public static final int show_edit_time = 2131362456;
        public static final int show_feedback = 2131362457;
        public static final int showcode = 2131362458;
        public static final int showname = 2131362459;
        public static final int showslistRecylerview = 2131362460;
        public static final int simple_rating_bar = 2131362461;
        public static final int simple_rating_bar_2 = 2131362462;
        public static final int skyStreamLogo = 2131362466;
        public static final int sp_hr = 2131362475;
        public static final int sp_min = 2131362476;
        public static final int sp_sec = 2131362477;
        public static final int sposer_video = 2131362483;
        public static final int sposer_video_play = 2131362484;
        public static final int start = 2131362493;
        public static final int stop = 2131362500;
        public static final int subhead = 2131362502;
        public static final int systemTimeoff = 2131362507;
        public static final int tabLayout = 2131362508;
        public static final int termAndCondition = 2131362523;
        public static final int termtxt = 2131362524;
        public static final int text = 2131362525;
        public static final int textView = 2131362532;
        public static final int textView2 = 2131362533;
        public static final int textView3 = 2131362534;
        public static final int textView4 = 2131362535;
        public static final int textView5 = 2131362536;
        public static final int text_shooting = 2131362540;
        public static final int textdeep = 2131362541;
        public static final int time_spinner = 2131362550;
        public static final int timedifference = 2131362551;
        public static final int timezone = 2131362552;
        public static final int timing_lap = 2131362553;
        public static final int title = 2131362554;
        public static final int toolbar = 2131362558;
        public static final int top = 2131362559;
        public static final int tvSelectColor = 2131362573;
        public static final int tv_syn_val = 2131362574;
        public static final int txtAnnouncement = 2131362576;
        public static final int txtClear = 2131362577;
        public static final int txtTitle = 2131362578;
        public static final int txt_heading = 2131362579;
        public static final int txt_heading_1 = 2131362580;
        public static final int txt_rate_exp = 2131362581;
        public static final int txtcolor = 2131362582;
        public static final int txtupdate = 2131362583;
        public static final int unableServerTime = 2131362584;
        public static final int update_app_versions = 2131362589;
        public static final int user_Id = 2131362591;
        public static final int user_Id_txt = 2131362592;
        public static final int versiondescribe = 2131362593;
        public static final int view = 2131362597;
        public static final int view1 = 2131362598;
        public static final int viewpage = 2131362605;
        public static final int views = 2131362606;
        public static final int volume_ctrl = 2131362609;

        private id() {
        }
    }
}
