package com.example.bootstrap_im;

public final class R {
    public static final class color {
        public static int actionbar_background_end = 2130968594;
        public static int actionbar_background_start = 2130968593;
        public static int background_selected = 2130968609;
        public static int bootstrap_divider_bottom = 2130968596;
        public static int bootstrap_divider_top = 2130968595;
        public static int button_background_disabled_end = 2130968606;
        public static int button_background_disabled_start = 2130968605;
        public static int button_background_enabled_end = 2130968600;
        public static int button_background_enabled_start = 2130968599;
        public static int button_background_pressed_end = 2130968602;
        public static int button_background_pressed_start = 2130968601;
        public static int edit_text_background_end = 2130968604;
        public static int edit_text_background_start = 2130968603;
        public static int header_background_bottom = 2130968592;
        public static int header_background_end = 2130968590;
        public static int header_background_start = 2130968589;
        public static int header_background_top = 2130968591;
        public static int main_background_end = 2130968598;
        public static int main_background_start = 2130968597;
        public static int nav_background = 2130968614;
        public static int nav_button_disabled = 2130968612;
        public static int nav_button_pressed = 2130968611;
        public static int nav_button_text_disabled = 2130968613;
        public static int nav_button_text_light = 2130968610;
        public static int nav_text_selector = 2130968615;
        public static int pager_background = 2130968582;
        public static int pager_background_alternate = 2130968583;
        public static int pager_footer = 2130968580;
        public static int pager_selected_text = 2130968581;
        public static int table_text = 2130968585;
        public static int table_text_header = 2130968588;
        public static int table_text_inverted = 2130968586;
        public static int table_text_light = 2130968587;
        public static int table_text_light_selector = 2130968616;
        public static int table_text_selector = 2130968617;
        public static int text = 2130968576;
        public static int text_inverted = 2130968578;
        public static int text_light = 2130968577;
        public static int text_light_selector = 2130968618;
        public static int text_link = 2130968584;
        public static int text_selector = 2130968619;
        public static int text_shadow = 2130968607;
        public static int text_title = 2130968579;
        public static int text_title_selector = 2130968620;
        public static int vert_sep_color = 2130968608;
    }

    public static final class drawable {
        public static int actionbar_background = 2130837504;
        public static int bootstrap_divider = 2130837505;
        public static int button_background_disabled = 2130837506;
        public static int button_background_enabled = 2130837507;
        public static int button_background_pressed = 2130837508;
        public static int button_background_states = 2130837509;
        public static int edit_text_background = 2130837516;
        public static int edit_text_cursor = 2130837517;
        public static int gravatar_icon = 2130837518;
        public static int ic_action_refresh = 2130837519;
        public static int ic_action_timer = 2130837520;
        public static int ic_drawer = 2130837521;
        public static int ic_home = 2130837522;
        public static int ic_launcher = 2130837523;
        public static int ic_stat_ab_notification = 2130837524;
        public static int ic_timer = 2130837525;
        public static int icon = 2130837526;
        public static int list_item_background = 2130837527;
        public static int main_background = 2130837528;
        public static int map_header_background = 2130837529;
        public static int nav_menu_button_background_disabled = 2130837530;
        public static int nav_menu_button_background_enabled = 2130837531;
        public static int nav_menu_button_background_pressed = 2130837532;
        public static int nav_menu_button_background_selector = 2130837533;
        public static int spinner = 2130837536;
        public static int spinner_inner = 2130837537;
        public static int spinner_outer = 2130837538;
        public static int stripe = 2130837539;
        public static int stripe_repeat = 2130837540;
        public static int table_background_alternate_selector = 2130837541;
        public static int table_background_selector = 2130837542;
    }

    public static final class layout {
        public static int main = 2130903042;
    }

    public static final class string {
        public static int app_name = 2131034112;
    }

    public static final class style {
        public static int AvatarLarge = 2131099650;
        public static int AvatarMedium = 2131099651;
        public static int AvatarSmall = 2131099652;
        public static int BootstrapButton = 2131099658;
        public static int DNButton = 2131099661;
        public static int DNTitleTextView = 2131099662;
        public static int ListItem = 2131099657;
        public static int ListSpinner = 2131099656;
        public static int ListSubtitleText = 2131099654;
        public static int ListView = 2131099653;
        public static int NavMenuButton = 2131099660;
        public static int ShadowText = 2131099649;
        public static int SignInEditText = 2131099648;
        public static int Spinner = 2131099655;
        public static int TimerChronometer = 2131099659;
    }
}
