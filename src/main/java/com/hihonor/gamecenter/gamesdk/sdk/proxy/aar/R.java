package com.hihonor.gamecenter.gamesdk.sdk.proxy.aar;

public final class R {
    private R() {
    }

    public static final class color {
        public static int btn_panel_text_color_selector = 2131099722;
        public static int btn_text_color_selector = 2131099724;
        public static int colorAccent = 2131099748;
        public static int colorPrimary = 2131099750;
        public static int colorPrimaryDark = 2131099751;
        public static int game_sdk_CS_joint_blue = 2131100289;
        public static int game_sdk_cloud_game_color_countdown = 2131100290;
        public static int game_sdk_cloud_game_color_countdown_bg = 2131100291;
        public static int game_sdk_cloud_game_color_countdown_bg_draggable = 2131100292;
        public static int game_sdk_cloud_game_color_countdown_warn = 2131100293;
        public static int game_sdk_color_blue_256FFF = 2131100294;
        public static int game_sdk_color_dialog_bg = 2131100295;
        public static int game_sdk_color_dialog_positive_button_text = 2131100296;
        public static int game_sdk_color_float_bar = 2131100297;
        public static int game_sdk_color_icon_default = 2131100298;
        public static int game_sdk_color_loading_progressbar_bg = 2131100299;
        public static int game_sdk_color_loading_progressbar_bg_mask = 2131100300;
        public static int game_sdk_color_loading_progressbar_gradient_end = 2131100301;
        public static int game_sdk_color_loading_progressbar_gradient_start = 2131100302;
        public static int game_sdk_legacy_button_normal = 2131100303;
        public static int game_sdk_loading_app_name_mask = 2131100304;
        public static int game_sdk_loading_app_name_shadow = 2131100305;
        public static int game_sdk_loading_app_name_shadow_mask = 2131100306;
        public static int game_sdk_loading_mask_center_color = 2131100307;
        public static int game_sdk_loading_mask_end_color = 2131100308;
        public static int game_sdk_loading_mask_start_color = 2131100309;
        public static int game_sdk_loading_tips_mask = 2131100310;
        public static int game_sdk_loading_tips_shadow = 2131100311;
        public static int game_sdk_loading_tips_shadow_mask = 2131100312;
        public static int game_sdk_magic_button_default = 2131100313;
        public static int game_sdk_magic_color_text_primary = 2131100314;
        public static int game_sdk_magic_color_text_secondary = 2131100315;
        public static int game_sdk_magic_text_secondary_inverse = 2131100316;
        public static int game_sdk_textColorPrimary = 2131100317;
        public static int game_sdk_textColorSecondary = 2131100318;
        public static int switch_text_selector = 2131102836;

        private color() {
        }
    }

    public static final class dimen {
        public static int game_sdk_button_start_padding = 2131165739;
        public static int game_sdk_compat_margin_padding_6dp = 2131165740;
        public static int game_sdk_compat_width_height_44dp = 2131165741;
        public static int game_sdk_countdown_bg_radius = 2131165742;
        public static int game_sdk_countdown_height = 2131165743;
        public static int game_sdk_countdown_padding = 2131165744;
        public static int game_sdk_countdown_padding_horizontal = 2131165745;
        public static int game_sdk_countdown_padding_vertical = 2131165746;
        public static int game_sdk_countdown_width = 2131165747;
        public static int game_sdk_dialog_corner_radius = 2131165748;
        public static int game_sdk_dp_1 = 2131165749;
        public static int game_sdk_dp_10 = 2131165750;
        public static int game_sdk_dp_20 = 2131165751;
        public static int game_sdk_dp_30 = 2131165752;
        public static int game_sdk_dp_6 = 2131165753;
        public static int game_sdk_loading_app_icon_radius = 2131165754;
        public static int game_sdk_loading_app_icon_size = 2131165755;
        public static int game_sdk_loading_game_icon_size = 2131165756;
        public static int game_sdk_magic_corner_radius_button_large = 2131165757;
        public static int game_sdk_magic_corner_radius_floatingcapsule_large = 2131165758;
        public static int game_sdk_magic_corner_radius_large = 2131165759;
        public static int game_sdk_magic_dimens_element_horizontal_middle = 2131165760;
        public static int game_sdk_magic_text_size_body1 = 2131165761;
        public static int game_sdk_magic_text_size_min = 2131165762;
        public static int game_sdk_progressbar_horizontal_loading_corner_radius = 2131165763;
        public static int game_sdk_progressbar_horizontal_loading_height = 2131165764;
        public static int game_sdk_textSizeHeadline7 = 2131165765;
        public static int magic_corner_radius_mediums = 2131166822;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int game_sdk_app_bgc = 2131231289;
        public static int game_sdk_bg_cloud_play_loading = 2131231290;
        public static int game_sdk_countdown_bg = 2131231291;
        public static int game_sdk_countdown_bg_draggable = 2131231292;
        public static int game_sdk_dialog_bg = 2131231293;
        public static int game_sdk_gamecenter_icon = 2131231294;
        public static int game_sdk_loading_app_icon_shape = 2131231295;
        public static int game_sdk_loading_game_bg_gradation = 2131231296;
        public static int game_sdk_loading_game_icon_default = 2131231297;
        public static int game_sdk_loading_game_icon_shape = 2131231298;
        public static int game_sdk_progressbar_horizontal_loading = 2131231299;
        public static int game_sdk_progressbar_horizontal_loading_mask = 2131231300;
        public static int game_sdk_shape_dialog_custom_button_cancel = 2131231301;
        public static int game_sdk_shape_dialog_custom_button_magic_accent = 2131231302;
        public static int game_sdk_shape_dialog_custom_button_normal = 2131231303;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomLinearLayout = 2131362042;
        public static int bottom_guideline = 2131362047;
        public static int bt_remain_pop = 2131362063;
        public static int btnNegative = 2131362067;
        public static int btnNeutral = 2131362068;
        public static int btnPositive = 2131362070;
        public static int countdownView = 2131362380;
        public static int countdown_container = 2131362381;
        public static int end_guideline = 2131362562;
        public static int gameLoadingView = 2131362801;
        public static int gamePluginContainer = 2131362802;
        public static int image = 2131363218;
        public static int iv_app_logo = 2131363391;
        public static int ll_app_information = 2131363804;
        public static int ll_game_tips = 2131363839;
        public static int ll_remain_countdown = 2131363879;
        public static int loading_progress_bar = 2131363933;
        public static int mask_guideline = 2131363992;
        public static int middleScrollView = 2131364034;
        public static int rl_activity_proxy = 2131364441;
        public static int rl_content_view = 2131364456;
        public static int start_guideline = 2131364800;
        public static int title = 2131365012;
        public static int top_guideline = 2131365061;
        public static int tv_app_name = 2131365164;
        public static int tv_game_tips = 2131365352;
        public static int tv_remain_countdown = 2131365567;
        public static int tv_remain_pop = 2131365568;
        public static int view_mask = 2131365867;
        public static int view_pager_banner = 2131365877;

        private id() {
        }
    }

    public static final class layout {
        public static int game_sdk_activity_proxy = 2131558719;
        public static int game_sdk_load_resource_dialog_layout_land = 2131558720;
        public static int game_sdk_load_resource_dialog_layout_portrait = 2131558721;
        public static int game_sdk_loading_image_item = 2131558722;
        public static int game_sdk_loading_layout = 2131558723;
        public static int game_sdk_pop_layout = 2131558724;
        public static int plugin_layout = 2131559432;

        private layout() {
        }
    }

    public static final class plurals {
        public static int game_sdk_cloud_game_no_operation_timeout_message = 2131820564;
        public static int game_sdk_cloud_game_unit_hour = 2131820565;
        public static int game_sdk_cloud_game_unit_minute = 2131820566;
        public static int game_sdk_cloud_game_unit_second = 2131820567;

        private plurals() {
        }
    }

    public static final class string {
        public static int game_sdk_bangcle_host = 2131952331;
        public static int game_sdk_cloud_game = 2131952332;
        public static int game_sdk_cloud_game_cancel = 2131952333;
        public static int game_sdk_cloud_game_change_message = 2131952334;
        public static int game_sdk_cloud_game_change_ok = 2131952335;
        public static int game_sdk_cloud_game_change_title = 2131952336;
        public static int game_sdk_cloud_game_continue_game = 2131952337;
        public static int game_sdk_cloud_game_error_message = 2131952338;
        public static int game_sdk_cloud_game_error_title = 2131952339;
        public static int game_sdk_cloud_game_install_game = 2131952340;
        public static int game_sdk_cloud_game_install_ok_message = 2131952341;
        public static int game_sdk_cloud_game_no_operation_timeout_title = 2131952342;
        public static int game_sdk_cloud_game_open_game = 2131952343;
        public static int game_sdk_cloud_game_play_key = 2131952344;
        public static int game_sdk_cloud_game_play_timeout_message_install = 2131952345;
        public static int game_sdk_cloud_game_play_timeout_message_open = 2131952346;
        public static int game_sdk_cloud_game_play_timeout_title = 2131952347;
        public static int game_sdk_cloud_game_play_timeout_unit_day = 2131952348;
        public static int game_sdk_cloud_game_play_timeout_unit_month = 2131952349;
        public static int game_sdk_cloud_game_quit = 2131952350;
        public static int game_sdk_cloud_game_quit_game = 2131952351;
        public static int game_sdk_cloud_game_quit_message = 2131952352;
        public static int game_sdk_cloud_game_quit_message_installed = 2131952353;
        public static int game_sdk_cloud_game_quit_queue_message = 2131952354;
        public static int game_sdk_cloud_game_quit_queue_title = 2131952355;
        public static int game_sdk_cloud_game_quit_title = 2131952356;
        public static int game_sdk_cloud_game_remain_countdown = 2131952357;
        public static int game_sdk_cloud_game_time_left_message = 2131952358;
        public static int game_sdk_cloud_game_timeout_remain_message = 2131952359;
        public static int game_sdk_cloud_game_wait = 2131952360;
        public static int game_sdk_experience_now = 2131952361;
        public static int game_sdk_gamecenter_app_name = 2131952362;
        public static int game_sdk_got_it = 2131952363;
        public static int game_sdk_load_resource_dialog_button = 2131952364;
        public static int game_sdk_load_resource_dialog_main_content = 2131952365;
        public static int game_sdk_load_resource_dialog_sub_title = 2131952366;
        public static int game_sdk_load_resource_dialog_title = 2131952367;
        public static int game_sdk_update_plugin_tip = 2131952368;
        public static int plugin_name = 2131952885;

        private string() {
        }
    }

    public static final class style {
        public static int GCSDK_Activity_Theme = 2132017484;
        public static int GameSDKLoading_HwProgressBar_Horizontal = 2132017487;
        public static int Theme_Hihonor = 2132017809;
        public static int Theme_Hihonor_Dialog = 2132017810;
        public static int Theme_Hihonor_Dialog_GameSdk = 2132017811;
        public static int Theme_Hihonor_Dialog_GameSdk_CustomDialog = 2132017812;
        public static int Theme_Hihonor_Dialog_GameSdk_Transparent = 2132017813;
        public static int Theme_Hihonor_GameSdkTranslucent = 2132017814;
        public static int Theme_Hihonor_GameSdkTranslucent_Translucent = 2132017815;
        public static int Theme_Hihonor_GameSdkTranslucent_TransparentActivity = 2132017816;

        private style() {
        }
    }
}
