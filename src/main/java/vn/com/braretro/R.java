package vn.com.braretro;

/**
 * Utility class that aggregates all resources in one place.
 */
public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int slide_in = 2130772012;
        public static int slide_out_right = 2130772013;

        private anim() {
        }
    }

    public static final class array {
        public static int bell_type_array = 2130903040;
        public static int call_tab_title_array = 2130903041;
        public static int display_number_array = 2130903042;
        public static int priority_options = 2130903043;
        public static int sound_spinner = 2130903044;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int black_005 = 2131099682;
        public static int black_20 = 2131099683;
        public static int black_30 = 2131099684;
        public static int black_50 = 2131099685;
        public static int blue_50 = 2131099686;
        public static int blue_grey_500 = 2131099687;
        public static int green = 2131099760;
        public static int grey = 2131099761;
        public static int grey_100 = 2131099762;
        public static int grey_200 = 2131099763;
        public static int grey_200_EB = 2131099764;
        public static int grey_300 = 2131099765;
        public static int grey_300_2 = 2131099766;
        public static int grey_500 = 2131099767;
        public static int grey_600 = 2131099768;
        public static int grey_900 = 2131099769;
        public static int grey_900_20 = 2131099770;
        public static int grey_text_300 = 2131099771;
        public static int light_blue_900 = 2131099775;
        public static int light_blue_a200 = 2131099776;
        public static int light_blue_a300 = 2131099777;
        public static int light_green_500 = 2131099778;
        public static int light_green_500_percent20 = 2131099779;
        public static int mercury = 2131100348;
        public static int orange = 2131100406;
        public static int orange_alpha50 = 2131100407;
        public static int purple_200 = 2131100417;
        public static int purple_500 = 2131100418;
        public static int purple_700 = 2131100419;
        public static int red = 2131100420;
        public static int red_alpha10 = 2131100421;
        public static int red_percent70 = 2131100422;
        public static int silver = 2131100429;
        public static int teal_200 = 2131100436;
        public static int teal_600 = 2131100437;
        public static int teal_700 = 2131100438;
        public static int white = 2131100441;
        public static int white_percent50 = 2131100442;

        private color() {
        }
    }

    public static final class dimen {
        public static int size_bg_loading = 2131165965;
        public static int text_size = 2131166012;
        public static int text_size_half_large = 2131166013;
        public static int text_size_large = 2131166014;
        public static int text_size_max = 2131166015;
        public static int text_size_medium = 2131166017;
        public static int text_size_min = 2131166018;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_logo = 2131230842;
        public static int bg_solid_white_round20 = 2131230871;
        public static int bg_splash = 2131230881;
        public static int ic_logo_e_call = 2131230983;
        public static int ic_reset = 2131230999;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto_bold = 2131296256;
        public static int roboto_light = 2131296257;
        public static int roboto_medium = 2131296258;
        public static int roboto_regular = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static int progressBar = 2131362333;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_loading = 2131558449;

        private layout() {
        }
    }

    public static final class string {
        public static int text_error = 2131951874;
        public static int text_ok = 2131951898;

        private string() {
        }
    }

    public static final class style {
        public static int App_ToolbarStyle = 2132017161;
        public static int AppTheme = 2132017162;
        public static int Body1 = 2132017436;
        public static int Body2 = 2132017437;
        public static int Button = 2132017438;
        public static int Caption = 2132017441;
        public static int CustomActivityAnimation = 2132017445;
        public static int CustomPopupMenu = 2132017446;
        public static int Headline1 = 2132017447;
        public static int Headline2 = 2132017448;
        public static int Headline3 = 2132017449;
        public static int Headline4 = 2132017450;
        public static int Headline5 = 2132017451;
        public static int Headline6 = 2132017452;
        public static int MaterialNumberPicker = 2132017473;
        public static int Overline = 2132017475;
        public static int SplashTheme = 2132017597;
        public static int Subtitle1 = 2132017598;
        public static int Subtitle2 = 2132017599;
        public static int itemTextStyle_AppTheme = 2132018308;
        public static int myPopupMenuTextAppearanceLarge = 2132018309;
        public static int myPopupMenuTextAppearanceSmall = 2132018310;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148225;
        public static int provider = 2132148226;

        private xml() {
        }
    }
}
