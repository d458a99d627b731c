package com.dorsanex.softcalendar;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static int alpha_fadeout = 0x7f01000c;
        public static int alpha_fadeout_l = 0x7f01000d;
        public static int alpha_fadeout_l2 = 0x7f01000e;
        public static int alpha_fadeout_r = 0x7f01000f;
        public static int alpha_fadeout_r2 = 0x7f010010;
        public static int fadein = 0x7f01001d;
    }
    public static final class color {
        private color() {}
        public static int colorAccent = 0x7f05002d;
        public static int colorPrimary = 0x7f05002e;
        public static int colorPrimaryDark = 0x7f05002f;
        public static int ic_launcher_background = 0x7f050045;
        public static int ic_launcher_icon24_background = 0x7f050046;
        public static int ic_launcher_icon_background = 0x7f050047;
        public static int ic_main25_background = 0x7f050048;
    }
    public static final class dimen {
        private dimen() {}
        public static int widget_margin = 0x7f06007a;
    }
    public static final class drawable {
        private drawable() {}
        public static int ac_00 = 0x7f070050;
        public static int ac_01 = 0x7f070051;
        public static int ac_02 = 0x7f070052;
        public static int ac_03 = 0x7f070053;
        public static int ac_04 = 0x7f070054;
        public static int ac_05 = 0x7f070055;
        public static int ac_06 = 0x7f070056;
        public static int ac_10 = 0x7f070057;
        public static int ac_11 = 0x7f070058;
        public static int ac_12 = 0x7f070059;
        public static int ac_13 = 0x7f07005a;
        public static int ac_14 = 0x7f07005b;
        public static int ac_15 = 0x7f07005c;
        public static int ac_16 = 0x7f07005d;
        public static int ac_20 = 0x7f07005e;
        public static int ac_21 = 0x7f07005f;
        public static int ac_22 = 0x7f070060;
        public static int ac_23 = 0x7f070061;
        public static int ac_24 = 0x7f070062;
        public static int ac_25 = 0x7f070063;
        public static int ac_26 = 0x7f070064;
        public static int ac_30 = 0x7f070065;
        public static int ac_31 = 0x7f070066;
        public static int ac_32 = 0x7f070067;
        public static int ac_33 = 0x7f070068;
        public static int ac_34 = 0x7f070069;
        public static int ac_35 = 0x7f07006a;
        public static int ac_36 = 0x7f07006b;
        public static int ac_40 = 0x7f07006c;
        public static int ac_41 = 0x7f07006d;
        public static int ac_42 = 0x7f07006e;
        public static int ac_43 = 0x7f07006f;
        public static int ac_44 = 0x7f070070;
        public static int ac_45 = 0x7f070071;
        public static int ac_46 = 0x7f070072;
        public static int ac_50 = 0x7f070073;
        public static int ac_51 = 0x7f070074;
        public static int ac_52 = 0x7f070075;
        public static int ac_53 = 0x7f070076;
        public static int ac_54 = 0x7f070077;
        public static int ac_55 = 0x7f070078;
        public static int ac_56 = 0x7f070079;
        public static int base_bg = 0x7f07007c;
        public static int btn_gray = 0x7f070081;
        public static int cal_1 = 0x7f070086;
        public static int cal_10 = 0x7f070087;
        public static int cal_11 = 0x7f070088;
        public static int cal_12 = 0x7f070089;
        public static int cal_12o = 0x7f07008a;
        public static int cal_1n = 0x7f07008b;
        public static int cal_2 = 0x7f07008c;
        public static int cal_3 = 0x7f07008d;
        public static int cal_4 = 0x7f07008e;
        public static int cal_5 = 0x7f07008f;
        public static int cal_6 = 0x7f070090;
        public static int cal_7 = 0x7f070091;
        public static int cal_8 = 0x7f070092;
        public static int cal_9 = 0x7f070093;
        public static int cal_bg = 0x7f070094;
        public static int cal_btn_gray = 0x7f070095;
        public static int cal_btn_gray_b = 0x7f070096;
        public static int cal_mid = 0x7f070097;
        public static int cal_n1 = 0x7f070098;
        public static int circle = 0x7f070099;
        public static int example_appwidget_preview = 0x7f0700ad;
        public static int ic_launcher = 0x7f0700b0;
        public static int ic_launcher_background = 0x7f0700b1;
        public static int ic_launcher_ex = 0x7f0700b2;
        public static int ic_launcher_foreground = 0x7f0700b3;
        public static int icon_setting = 0x7f0700b4;
        public static int j_cal_1 = 0x7f0700b5;
        public static int j_cal_10 = 0x7f0700b6;
        public static int j_cal_10o = 0x7f0700b7;
        public static int j_cal_11 = 0x7f0700b8;
        public static int j_cal_11o = 0x7f0700b9;
        public static int j_cal_12 = 0x7f0700ba;
        public static int j_cal_12o = 0x7f0700bb;
        public static int j_cal_1n = 0x7f0700bc;
        public static int j_cal_2 = 0x7f0700bd;
        public static int j_cal_3 = 0x7f0700be;
        public static int j_cal_4 = 0x7f0700bf;
        public static int j_cal_5 = 0x7f0700c0;
        public static int j_cal_6 = 0x7f0700c1;
        public static int j_cal_7 = 0x7f0700c2;
        public static int j_cal_8 = 0x7f0700c3;
        public static int j_cal_8o = 0x7f0700c4;
        public static int j_cal_9 = 0x7f0700c5;
        public static int j_cal_9o = 0x7f0700c6;
        public static int widget2x2 = 0x7f0700d6;
        public static int widget3x3 = 0x7f0700d7;
        public static int widget4x3 = 0x7f0700d8;
        public static int widget5x4 = 0x7f0700d9;
    }
    public static final class id {
        private id() {}
        public static int adView = 0x7f080042;
        public static int btn_1 = 0x7f080064;
        public static int btn_10 = 0x7f080065;
        public static int btn_11 = 0x7f080066;
        public static int btn_12 = 0x7f080067;
        public static int btn_2 = 0x7f080068;
        public static int btn_3 = 0x7f080069;
        public static int btn_4 = 0x7f08006a;
        public static int btn_5 = 0x7f08006b;
        public static int btn_6 = 0x7f08006c;
        public static int btn_7 = 0x7f08006d;
        public static int btn_8 = 0x7f08006e;
        public static int btn_9 = 0x7f08006f;
        public static int btn_cancel = 0x7f080070;
        public static int btn_goleft = 0x7f080071;
        public static int btn_goright = 0x7f080072;
        public static int btn_gotoday = 0x7f080073;
        public static int btn_n1 = 0x7f080074;
        public static int btn_o12 = 0x7f080075;
        public static int btn_ok = 0x7f080076;
        public static int ibtn_setting = 0x7f0800bb;
        public static int img_cal = 0x7f0800c3;
        public static int img_circle = 0x7f0800c4;
        public static int img_mid = 0x7f0800c5;
        public static int lb_now = 0x7f0800ce;
        public static int ly_setting = 0x7f0800d7;
        public static int rlay_btmbtn = 0x7f0800fe;
        public static int rlay_cal_root = 0x7f0800ff;
        public static int rlay_month = 0x7f080100;
        public static int rlay_root = 0x7f080101;
        public static int rlay_top = 0x7f080102;
        public static int rlay_topfilm = 0x7f080103;
        public static int spn_lang = 0x7f080121;
    }
    public static final class layout {
        private layout() {}
        public static int activity_main = 0x7f0b001c;
        public static int activity_main2560 = 0x7f0b001d;
        public static int activity_main_tablet = 0x7f0b001e;
        public static int activity_pop_setting = 0x7f0b001f;
        public static int calendar2x2 = 0x7f0b0023;
        public static int calendar3x3 = 0x7f0b0024;
        public static int calendar4x3 = 0x7f0b0025;
        public static int calendar5x4 = 0x7f0b0026;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher_icon = 0x7f0c0000;
        public static int ic_launcher_icon24 = 0x7f0c0001;
        public static int ic_launcher_icon24_round = 0x7f0c0002;
        public static int ic_launcher_icon_foreground = 0x7f0c0003;
        public static int ic_launcher_icon_foreground24 = 0x7f0c0004;
        public static int ic_launcher_icon_round = 0x7f0c0005;
        public static int ic_main25 = 0x7f0c0006;
        public static int ic_main25_foreground = 0x7f0c0007;
        public static int ic_main25_round = 0x7f0c0008;
    }
    public static final class string {
        private string() {}
        public static int add_widget = 0x7f0d001b;
        public static int already_noad = 0x7f0d001c;
        public static int app_name = 0x7f0d001e;
        public static int appwidget_text = 0x7f0d001f;
        public static int btn_cancel = 0x7f0d0020;
        public static int btn_noad = 0x7f0d0021;
        public static int btn_ok = 0x7f0d0022;
        public static int btn_today = 0x7f0d0023;
        public static int close = 0x7f0d0024;
        public static int givestar = 0x7f0d003b;
        public static int star_txt1 = 0x7f0d0051;
        public static int star_txt2 = 0x7f0d0052;
        public static int txt_day = 0x7f0d0054;
        public static int txt_lang = 0x7f0d0055;
        public static int txt_month = 0x7f0d0056;
        public static int txt_week = 0x7f0d0057;
        public static int txt_year = 0x7f0d0058;
    }
    public static final class style {
        private style() {}
        public static int AppTheme = 0x7f0e0005;
        public static int s_dialogTheme = 0x7f0e0160;
    }
    public static final class xml {
        private xml() {}
        public static int calendar2x2_info = 0x7f100000;
        public static int calendar3x3_info = 0x7f100001;
        public static int calendar4x3_info = 0x7f100002;
        public static int calendar5x4_info = 0x7f100003;
    }
}
