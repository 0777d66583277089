package mx.com.quavito.sdk_3ds;

public final class R {

    private R() {
    }

    public static final class color {
        public static int blue = 2131034150;
        public static int colorAccent = 2131034207;
        public static int colorBlack = 2131034208;
        public static int colorPrimary = 2131034209;
        public static int colorPrimaryDark = 2131034210;
        public static int colorWhite = 2131034211;
        public static int edit_text_border_selected = 2131034267;
        public static int edit_text_border_unselected = 2131034268;
        public static int edit_text_default_color = 2131034269;
        public static int grey = 2131034278;
        public static int lightGrey = 2131034281;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int alpha = 2131099731;
        public static int edit_text_border_padding = 2131099824;
        public static int edit_text_border_radius = 2131099825;
        public static int edit_text_border_width = 2131099826;
        public static int edit_text_padding = 2131099827;
        public static int fab_margin = 2131099828;
        public static int fab_margin_16 = 2131099829;
        public static int fab_margin_2 = 2131099830;
        public static int landscape_padding = 2131099844;
        public static int marginBottom = 2131100233;
        public static int marginBottom_10 = 2131100234;
        public static int marginTop = 2131100235;
        public static int marginTop_20 = 2131100236;
        public static int margin_16 = 2131100237;
        public static int margin_30 = 2131100238;
        public static int margin_40 = 2131100239;
        public static int progressbar_height = 2131100494;
        public static int progressbar_width = 2131100495;
        public static int text_size_16 = 2131100625;
        public static int text_size_22 = 2131100626;
        public static int text_size_24 = 2131100627;
        public static int warningInddims = 2131100636;
        public static int width_0 = 2131100637;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int card_network = 2131165390;
        public static int color_cursor = 2131165401;
        public static int edit_text_border = 2131165431;
        public static int ic_check_circle = 2131165470;
        public static int ic_checked_box = 2131165471;
        public static int ic_radio_button_unchecked = 2131165498;
        public static int ic_uncheck_box = 2131165509;
        public static int minus = 2131165570;
        public static int plus = 2131165637;
        public static int warning = 2131165808;

        private drawable() {
        }
    }

    public static final class id {
        public static int challengeInfoHeaderTextView = 2131296412;
        public static int challengeInfoLabelTextView = 2131296413;
        public static int challengeInfoTextView = 2131296414;
        public static int codeEditTextField = 2131296427;
        public static int dividerLine = 2131296490;
        public static int helpDecTextview = 2131296578;
        public static int helpLabelTextView = 2131296579;
        public static int imageView = 2131296598;
        public static int issuerImageView = 2131296607;
        public static int multiSelectgroup = 2131296695;
        public static int pbHeaderProgress = 2131296751;
        public static int psImageView = 2131296769;
        public static int resendInfoButton = 2131296774;
        public static int selectradiogroup = 2131296815;
        public static int ss_submitAuthenticationButton = 2131296845;
        public static int submitAuthenticationButton = 2131296866;
        public static int textbody = 2131296900;
        public static int toolbar = 2131296923;
        public static int toolbarButton = 2131296924;
        public static int warningIndicator = 2131296954;
        public static int webviewUi = 2131296958;
        public static int whiteListCheckboxHolder = 2131296960;
        public static int whyInfoDecTextview = 2131296961;
        public static int whyInfoLableTextview = 2131296962;

        private id() {
        }
    }

    public static final class integer {
        public static int landscape_initial_ratio = 2131361807;
        public static int landscape_secondary_ratio = 2131361808;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_html_ui_view = 2131492892;
        public static int activity_multi_select_challenge_view = 2131492893;
        public static int activity_oob_challenge_view = 2131492894;
        public static int activity_otp_challenge_view = 2131492895;
        public static int activity_single_select_challenge_view = 2131492896;
        public static int challege_footer = 2131492899;
        public static int challenge_labelview_cf = 2131492900;
        public static int challenge_multiselect_body_view = 2131492901;
        public static int challenge_oob_body_view = 2131492902;
        public static int challenge_otp_body_view = 2131492903;
        public static int challenge_single_selectbody = 2131492904;
        public static int challenge_toolbar_cf = 2131492905;
        public static int progress_view_2 = 2131492993;
        public static int text_info_body_view = 2131493044;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131886132;
        public static int cancel = 2131886219;
        public static int card_network = 2131886231;
        public static int challInfoText = 2131886239;
        public static int code = 2131886265;
        public static int continueText = 2131886356;
        public static int issuer_image = 2131886561;
        public static int learn_more_about_auth = 2131886601;
        public static int need_some_help = 2131886902;
        public static int next = 2131886908;
        public static int payment_security = 2131886967;
        public static int processing = 2131887008;
        public static int ps_image = 2131887052;
        public static int resend_code = 2131887109;
        public static int secured_checkout = 2131887131;
        public static int singe_select_challenge_info = 2131887236;
        public static int ss_challengeinfo_lable = 2131887242;
        public static int textview = 2131887672;
        public static int toolbar_title = 2131887716;
        public static int verify = 2131887759;
        public static int verify_by_phone = 2131887760;

        private string() {
        }
    }

    public static final class style {
        public static int CardinalSDKTheme = 2131951911;
        public static int CardinalSDKTheme_ActionBar = 2131951912;
        public static int ChallengeToolbar_LabelText = 2131951913;
        public static int TextAppearance_Widget_Event_Toolbar_Title = 2131952208;
        public static int ToolBarStyle = 2131952431;
        public static int ToolBarStyle_Base = 2131952432;
        public static int ToolBarStyle_Event = 2131952433;
        public static int Toolbar_TitleText = 2131952434;
        public static int challengeLabelText = 2131952823;
        public static int otpBodyText = 2131952824;
        public static int otpbody_resendBtn = 2131952825;
        public static int otpbody_verfyBtn = 2131952826;

        private style() {
        }
    }
}
