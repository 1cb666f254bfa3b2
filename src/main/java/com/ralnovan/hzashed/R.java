package com.ralnovan.hzashed;

/**
 * Wrapper class for all app resource IDs and classes.
 * <p>
 * This class acts as an entry point to access all app resources,
 * including layout files, drawables, strings, colors, and more.
 */
public final class R {

    public static final class anim {
        public static int rotate = 2130772012;
        public static int slide_in_right = 2130772013;
        public static int slide_out_left = 2130772014;

        private anim() {
        }
    }

    public static final class color {
        public static int background = 2131034141;
        public static int black = 2131034146;
        public static int colorPrimary = 2131034161;
        public static int dark_gray = 2131034162;
        public static int header_color = 2131034211;
        public static int header_color1 = 2131034212;
        public static int ic_launcher_background = 2131034215;
        public static int item_text_color = 2131034216;
        public static int light_gray = 2131034217;
        public static int orange = 2131034874;
        public static int primary = 2131034876;
        public static int primaryDark = 2131034877;
        public static int primaryLight = 2131034878;
        public static int purple_200 = 2131034887;
        public static int purple_500 = 2131034888;
        public static int purple_700 = 2131034889;
        public static int red = 2131034890;
        public static int secondary = 2131034893;
        public static int secondaryDark = 2131034894;
        public static int secondaryLight = 2131034895;
        public static int teal_200 = 2131034906;
        public static int teal_700 = 2131034907;
        public static int toolbar_color = 2131034909;
        public static int white = 2131034912;

        private color() {
        }
    }

    public static final class drawable {
        public static int border = 2131165305;
        public static int border_black = 2131165306;
        public static int ic_check = 2131165578;
        public static int ic_close = 2131165582;
        public static int ic_dark_mode = 2131165583;
        public static int ic_fuel = 2131165584;
        public static int ic_home = 2131165585;
        public static int ic_launcher_background = 2131165587;
        public static int ic_launcher_foreground = 2131165588;
        public static int ic_mail = 2131165592;
        public static int ic_oil = 2131165597;
        public static int ic_store = 2131165599;
        public static int ic_train = 2131165600;
        public static int loading_img = 2131165602;
        public static int progress = 2131165675;
        public static int progress_bg = 2131165676;
        public static int rounded_bg = 2131165677;
        public static int rounded_button = 2131165678;
        public static int table_border = 2131165679;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_search = 2131230861;
        public static int addEpButton = 2131230866;
        public static int addressInputLayout = 2131230867;
        public static int adsTextView = 2131230868;
        public static int arrivalDate = 2131230879;
        public static int axleButton = 2131230887;
        public static int batteryDate = 2131230890;
        public static int batteryLife = 2131230891;
        public static int btnCancel = 2131230902;
        public static int btnSave = 2131230903;
        public static int btn_reset_password = 2131230904;
        public static int btn_signin = 2131230905;
        public static int btn_signup = 2131230906;
        public static int cThirtyTwoTyButton = 2131230908;
        public static int ccp = 2131230914;
        public static int closeBalanceTextView = 2131230931;
        public static int close_button = 2131230932;
        public static int confirmInputLayout = 2131230936;
        public static int dateTextView = 2131230953;
        public static int departmentInputLayout = 2131230960;
        public static int drawer_layout = 2131230983;
        public static int editLocoNumber = 2131230990;
        public static int editPresentEP = 2131230991;
        public static int editRemark = 2131230992;
        public static int emailForgotInputLayout = 2131230997;
        public static int emailInputLayout = 2131230998;
        public static int epNineTyButton = 2131231004;
        public static int epOneFourTyButton = 2131231005;
        public static int epRecyclerView = 2131231006;
        public static int epTextView = 2131231007;
        public static int et_address = 2131231009;
        public static int et_confirm_password = 2131231010;
        public static int et_department = 2131231011;
        public static int et_email = 2131231012;
        public static int et_forgot_email = 2131231013;
        public static int et_name = 2131231014;
        public static int et_password = 2131231015;
        public static int et_phone_number = 2131231016;
        public static int et_signup_email = 2131231017;
        public static int et_signup_password = 2131231018;
        public static int forgot_close_button = 2131231037;
        public static int fragment_container = 2131231038;
        public static int hrHour = 2131231058;
        public static int hrMile = 2131231059;
        public static int hrOutTurn = 2131231060;
        public static int hrShop = 2131231061;
        public static int hrType = 2131231062;
        public static int hsdTable = 2131231063;
        public static int hsdTextView = 2131231064;
        public static int hzaHsdBalTextView = 2131231065;
        public static int hzaHsdIsTextView = 2131231066;
        public static int hzaHsdPbTextView = 2131231067;
        public static int hzaHsdRecTextView = 2131231068;
        public static int hzaHsdRemarkTextView = 2131231069;
        public static int hzaPttBalTextView = 2131231070;
        public static int hzaPttIsTextView = 2131231071;
        public static int hzaPttPbTextView = 2131231072;
        public static int hzaPttRecTextView = 2131231073;
        public static int hzaPttRemarkTextView = 2131231074;
        public static int hzaTextView = 2131231075;
        public static int idTextView = 2131231078;
        public static int issueTextView = 2131231094;
        public static int itemTextView = 2131231096;
        public static int kkPttBalTextView = 2131231100;
        public static int kkPttIsTextView = 2131231101;
        public static int kkPttPbTextView = 2131231102;
        public static int kkPttRecTextView = 2131231103;
        public static int kkPttRemarkTextView = 2131231104;
        public static int lastMaintenance = 2131231106;
        public static int loadingImageView = 2131231118;
        public static int locNumberTextView = 2131231119;
        public static int locoEpLayout = 2131231120;
        public static int locoNumber = 2131231121;
        public static int logo = 2131231122;
        public static int lubHour = 2131231123;
        public static int maintenanceDate = 2131231125;
        public static int maintenanceHour = 2131231126;
        public static int maintenanceMile = 2131231127;
        public static int nameInputLayout = 2131231187;
        public static int nameTextView = 2131231188;
        public static int nav_fuel = 2131231189;
        public static int nav_header_login_button = 2131231190;
        public static int nav_header_username = 2131231191;
        public static int nav_home = 2131231192;
        public static int nav_loco_data = 2131231193;
        public static int nav_loco_ep = 2131231194;
        public static int nav_lub = 2131231195;
        public static int nav_profile_image = 2131231196;
        public static int nav_store = 2131231197;
        public static int nav_theme_toggle = 2131231198;
        public static int nav_version_name = 2131231199;
        public static int nav_view = 2131231200;
        public static int passInputLayout = 2131231245;
        public static int passwordInputLayout = 2131231246;
        public static int phoneInputLayout = 2131231252;
        public static int phoneLayout = 2131231253;
        public static int phone_valid_icon = 2131231254;
        public static int presentEp = 2131231260;
        public static int presentHour = 2131231261;
        public static int presentMile = 2131231262;
        public static int prevBalanceTextView = 2131231264;
        public static int progressBar = 2131231265;
        public static int ptHsdBalTextView = 2131231268;
        public static int ptHsdIsTextView = 2131231269;
        public static int ptHsdPbTextView = 2131231270;
        public static int ptHsdRecTextView = 2131231271;
        public static int ptHsdRemarkTextView = 2131231272;
        public static int ptPttBalTextView = 2131231273;
        public static int ptPttIsTextView = 2131231274;
        public static int ptPttPbTextView = 2131231275;
        public static int ptPttRecTextView = 2131231276;
        public static int ptPttRemarkTextView = 2131231277;
        public static int ptTextView = 2131231278;
        public static int pttButton = 2131231279;
        public static int pttTextView = 2131231280;
        public static int receiveTextView = 2131231283;
        public static int recyclerView = 2131231285;
        public static int remark = 2131231287;
        public static int remarkTextView = 2131231288;
        public static int residueButton = 2131231290;
        public static int signup_close_button = 2131231330;
        public static int spftGreaseButton = 2131231342;
        public static int swipeRefreshLayout = 2131231364;
        public static int switch_theme = 2131231365;
        public static int titleTextView = 2131231404;
        public static int tmCount = 2131231406;
        public static int tmCountRow = 2131231407;
        public static int toolbar = 2131231409;
        public static int trainTextView = 2131231413;
        public static int tv_forgot_password = 2131231425;
        public static int tv_signup = 2131231426;
        public static int tyHsdBalTextView = 2131231427;
        public static int tyHsdIsTextView = 2131231428;
        public static int tyHsdPbTextView = 2131231429;
        public static int tyHsdRecTextView = 2131231430;
        public static int tyHsdRemarkTextView = 2131231431;
        public static int tyPttBalTextView = 2131231432;
        public static int tyPttIsTextView = 2131231433;
        public static int tyPttPbTextView = 2131231434;
        public static int tyPttRecTextView = 2131231435;
        public static int tyPttRemarkTextView = 2131231436;
        public static int tyTextView = 2131231437;
        public static int tyreThickness = 2131231438;
        public static int yearTextView = 2131231463;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int custom_loading = 2131427358;
        public static int dialog_forgot_password = 2131427374;
        public static int dialog_progress = 2131427375;
        public static int dialog_signin = 2131427376;
        public static int dialog_signup = 2131427377;
        public static int fragment_edit_loco = 2131427379;
        public static int fragment_fuel = 2131427380;
        public static int fragment_home = 2131427381;
        public static int fragment_loco_data = 2131427382;
        public static int fragment_loco_ep = 2131427383;
        public static int fragment_lub = 2131427384;
        public static int fragment_store = 2131427385;
        public static int item_edit_loco = 2131427388;
        public static int item_home = 2131427389;
        public static int item_loco_data = 2131427390;
        public static int item_loco_ep = 2131427391;
        public static int item_store = 2131427392;
        public static int item_year_header = 2131427393;
        public static int nav_header = 2131427449;
        public static int switch_theme_toggle = 2131427460;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_menu = 2131558400;
        public static int nav_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int loading = 2131755053;
        public static int loading_circle = 2131755054;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int close = 2131820592;
        public static int open = 2131820703;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_HZAShed = 2131886169;
        public static int Theme_HZAShed = 2131886632;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {
        }
    }

    private R() {
    }
}
