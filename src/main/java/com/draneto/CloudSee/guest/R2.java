/*
 * Holds Android resource numbers as compile-time int constants, one nested class per resource
 * kind: string, integer, id, color, dimen, attr, bool and array. Each number packs three fields:
 * the top byte 0x7f, a type byte shared by every entry of one nested class (0x15 string, 0x0d
 * integer, 0x0c id, 0x06 color, 0x08 dimen, 0x04 attr, 0x05 bool, 0x03 array), and an entry index
 * in the low 16 bits. Each field is static final with a literal initializer, so javac treats it as
 * a constant expression usable in annotation arguments and copies the number into every class that
 * reads it. Hex and decimal literals both appear, and both spell the same int.
 */
package com.draneto.CloudSee.guest;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * ButterKnife's constant copy of R: one nested class per resource type. Nothing reads it at run
 * time; its names list the resources that the app had.
 */
public final class R2 {

    public static final class string {

        /**
         * 0x7f15028e is 2132083342 in decimal: the type base 0x7f150000 (2132082688) plus entry
         * 654. A value here only works if it equals the number the build's resource table gives
         * the same name. A different number reaches another string, or makes Resources.getString
         * throw Resources.NotFoundException when no resource has that number.
         */
        @StringRes
        public static final int helper_feedback_tip_phone_empty = 0x7f15028e;

        /**
         * Names that differ only in their last word, such as the _phone_empty and _phone_error
         * pair, still get separate entries one apart (0x28e and 0x28f). Constants are never shared
         * or aliased between names, so each name needs its own lookup.
         */
        @StringRes
        public static final int helper_feedback_tip_phone_error = 0x7f15028f;

        @StringRes
        public static final int helper_feedback_tip_reason_empty = 0x7f150290;

        /**
         * The order follows the bytes of the names. "helper_..." comes before "hide_..." because
         * at the second character 'e' (0x65) is lower than 'i' (0x69), so this entry is 0x291 and
         * the helper_ entries sit just below it.
         */
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 0x7f150291;

        @StringRes
        public static final int hot_topic = 0x7f150292;

        @StringRes
        public static final int i_known = 0x7f150293;

        /**
         * A short name like i_ok is an ordinary Java identifier. In decimal this value is
         * 2132082688 plus 0x294 (660), which is 2132083348, and either spelling can replace the
         * other in source with no change to the compiled class.
         */
        @StringRes
        public static final int i_ok = 0x7f150294;

        @StringRes
        public static final int ignore_this_version = 0x7f150295;

        /**
         * Mixed-case names keep their case: inputAPname and inputOSDname are two distinct Java
         * identifiers. Renaming one compiles only when every reference is changed at the same
         * time, including annotation arguments that hold this number.
         */
        @StringRes
        public static final int inputAPname = 0x7f150296;

        @StringRes
        public static final int inputOSDname = 0x7f150297;

        /**
         * input_device_num comes after inputOSDname even though both start with "input". At the
         * sixth character '_' (0x5f) is compared with 'A' and 'O', and capital letters have lower
         * codes, so the underscored name lands at 0x298, after 0x296 and 0x297.
         */
        @StringRes
        public static final int input_device_num = 0x7f150298;

        @StringRes
        public static final int interlocution_problem = 0x7f150299;

        /**
         * Because the initializer is a literal, the compiler folds it. A class that reads
         * R2.string.ip_add_notallow stores 0x7f15029a in its own compiled form and keeps that
         * number after this file changes, until that class is compiled again.
         */
        @StringRes
        public static final int ip_add_notallow = 0x7f15029a;

        @StringRes
        public static final int isloading = 0x7f15029b;

        /**
         * The entry half of this value, 0x029c, is 668 in decimal. Subtracting the first entry of
         * the class (654) gives 14, the number of string constants declared above this one.
         */
        @StringRes
        public static final int jv_news_dynamic = 0x7f15029c;

        @StringRes
        public static final int lan_device_not_support_this_func = 0x7f15029d;

        /**
         * With a long shared prefix, comparison stops at the first byte that differs. After
         * "lan_device" the two names compare '_' with 's', and '_' (0x5f) is lower than 's'
         * (0x73), which gives 0x29d and 0x29e in that order.
         */
        @StringRes
        public static final int lan_devices_no_data_selected = 0x7f15029e;

        @StringRes
        public static final int later_on = 0x7f15029f;

        /**
         * The low 16 bits allow up to 0xffff (65535) entries per type. This class stays far below
         * that limit and ends at entry 0x59e (1438), so adding names cannot spill into the type
         * byte.
         */
        @StringRes
        public static final int latest_image = 0x7f1502a0;

        @StringRes
        public static final int link_all = 0x7f1502a1;

        /**
         * load_failed, load_failed_error and load_failed_nodata take entries 0x2a2, 0x2a3 and
         * 0x2a4. In byte order a name that is a prefix of another comes first, because the shorter
         * string compares lower once its bytes run out.
         */
        @StringRes
        public static final int load_failed = 0x7f1502a2;

        @StringRes
        public static final int load_failed_error = 0x7f1502a3;

        @StringRes
        public static final int load_failed_nodata = 0x7f1502a4;

        /**
         * In decimal this is 2132083365 (2132082688 + 0x2a5, which is 677). Every value is a
         * positive Java int because the top byte 0x7f leaves bit 31 clear. A resource number whose
         * top byte were 0x80 or higher would read as negative when declared as int.
         */
        @StringRes
        public static final int load_finish = 0x7f1502a5;

        @StringRes
        public static final int loading = 0x7f1502a6;

        /**
         * The name login also appears in the color class as 0x7f06013d. The two values differ in
         * the type byte (0x15 against 0x06), so using R2.color.login where R2.string.login belongs
         * reaches a resource of the wrong kind.
         */
        @StringRes
        public static final int login = 0x7f1502a7;

        /**
         * The login prefix covers a long run of consecutive entries, from 0x2a7 (login) to 0x2f6
         * (login_visitor). The resource system does not group by prefix; it sees only the full
         * name and its number.
         */
        @StringRes
        public static final int login_error_name_not_empty = 0x7f1502a8;

        @StringRes
        public static final int login_error_pwd_illegal = 0x7f1502a9;

        @StringRes
        public static final int login_error_pwd_not_empty = 0x7f1502aa;

        /**
         * The login_find_ names start at 0x2ab and end at 0x2bc (login_find_verity_title). 0x2bc
         * minus 0x2ab plus one gives 18 names, and the same count of declarations appears in that
         * span.
         */
        @StringRes
        public static final int login_find_account_cannot_null = 0x7f1502ab;

        @StringRes
        public static final int login_find_account_check = 0x7f1502ac;

        @StringRes
        public static final int login_find_account_not_exist = 0x7f1502ad;

        @StringRes
        public static final int login_find_commiting = 0x7f1502ae;

        @StringRes
        public static final int login_find_find_pwd = 0x7f1502af;

        /**
         * Digits in a suffix are compared as characters, not as numbers. login_find_find_pwd
         * (0x2af) comes before its _1 and _2 forms (0x2b0, 0x2b1). The color class shows the
         * effect with more numbers: more_fragment_color1, then color10 and color11, then color2.
         */
        @StringRes
        public static final int login_find_find_pwd_1 = 0x7f1502b0;

        @StringRes
        public static final int login_find_find_pwd_2 = 0x7f1502b1;

        @StringRes
        public static final int login_find_find_pwd_info = 0x7f1502b2;

        /**
         * 0x7f1502b3 is 2132083379 in decimal. To match a decimal number seen at run time to a
         * name, convert it to hex and read the last four digits; 0x02b3 finds this entry in the
         * list.
         */
        @StringRes
        public static final int login_find_find_title = 0x7f1502b3;

        @StringRes
        public static final int login_find_find_verity = 0x7f1502b4;

        @StringRes
        public static final int login_find_success = 0x7f1502b5;

        /**
         * login_find_title (0x2b6) sits between login_find_success (0x2b5) and
         * login_find_title_new (0x2b7). An entry index identifies a name only together with its
         * type byte, because the same low half under another type byte names an unrelated
         * resource.
         */
        @StringRes
        public static final int login_find_title = 0x7f1502b6;

        @StringRes
        public static final int login_find_title_new = 0x7f1502b7;

        @StringRes
        public static final int login_find_verity_send = 0x7f1502b8;

        /**
         * A Java field name here must match the resource name exactly. If login_find_verity_sent
         * is renamed here but the resource keeps its name, the code compiles against a constant
         * that the resource table does not list under that name.
         */
        @StringRes
        public static final int login_find_verity_sent = 0x7f1502b9;

        @StringRes
        public static final int login_find_verity_sent_fail = 0x7f1502ba;

        @StringRes
        public static final int login_find_verity_sent_success = 0x7f1502bb;

        @StringRes
        public static final int login_find_verity_title = 0x7f1502bc;

        /**
         * 0x2bd is 701, so the decimal form of this constant is 2132083389. Both forms are the
         * same int to the compiler; the two spellings differ only in how they read.
         */
        @StringRes
        public static final int login_guest = 0x7f1502bd;

        @StringRes
        public static final int login_hint_password = 0x7f1502be;

        @StringRes
        public static final int login_hint_username = 0x7f1502bf;

        /**
         * Entry 0x2c0 is 704. With the first string entry at 654, this is the 51st string constant
         * in the class (704 − 654 + 1), and counting the declarations above confirms it.
         */
        @StringRes
        public static final int login_other_error = 0x7f1502c0;

        @StringRes
        public static final int login_pwd_error = 0x7f1502c1;

        @StringRes
        public static final int login_quick = 0x7f1502c2;

        /**
         * The login_register_ names span 0x2c3 to 0x2e0 (login_register_wrong_phone), 30
         * consecutive entries. login_register_account_hint_oem comes straight after its shorter
         * prefix, at 0x2c4.
         */
        @StringRes
        public static final int login_register_account_hint = 0x7f1502c3;

        @StringRes
        public static final int login_register_account_hint_oem = 0x7f1502c4;

        @StringRes
        public static final int login_register_check = 0x7f1502c5;

        @StringRes
        public static final int login_register_login = 0x7f1502c6;

        /**
         * Three names extend login_register_login: _agree, _had and _policy, at 0x2c7, 0x2c8 and
         * 0x2c9. They follow the base name at 0x2c6 in the byte order of their last word.
         */
        @StringRes
        public static final int login_register_login_agree = 0x7f1502c7;

        @StringRes
        public static final int login_register_login_had = 0x7f1502c8;

        @StringRes
        public static final int login_register_login_policy = 0x7f1502c9;

        @StringRes
        public static final int login_register_more = 0x7f1502ca;

        /**
         * login_register_next (0x2cb) follows login_register_more (0x2ca) because 'n' is greater
         * than 'm'. Within a run of contiguous entries, each step down the list adds exactly one
         * to the value.
         */
        @StringRes
        public static final int login_register_next = 0x7f1502cb;

        @StringRes
        public static final int login_register_regist = 0x7f1502cc;

        /**
         * When entries are contiguous, the distance between two names in the list equals the
         * difference of their values. 0x2cd (this constant) minus 0x2c5 (login_register_check) is
         * 8, and eight declarations separate them.
         */
        @StringRes
        public static final int login_register_register_confirm = 0x7f1502cd;

        @StringRes
        public static final int login_register_register_deal = 0x7f1502ce;

        @StringRes
        public static final int login_register_register_deal_1 = 0x7f1502cf;

        @StringRes
        public static final int login_register_register_deal_2 = 0x7f1502d0;

        /**
         * login_register_register_error_deal (0x2d1) comes after login_register_register_deal_2
         * (0x2d0). After the shared prefix the names differ at 'd' against 'e', and 'd' is lower,
         * so the _deal forms come first.
         */
        @StringRes
        public static final int login_register_register_error_deal = 0x7f1502d1;

        @StringRes
        public static final int login_register_register_error_pwd2 = 0x7f1502d2;

        @StringRes
        public static final int login_register_register_info = 0x7f1502d3;

        @StringRes
        public static final int login_register_register_pwd_1 = 0x7f1502d4;

        /**
         * login_register_register_pwd_1 and _pwd_2 take 0x2d4 and 0x2d5. The digit at the end of
         * each name has no link to its entry number; only the name ties a constant to its
         * resource.
         */
        @StringRes
        public static final int login_register_register_pwd_2 = 0x7f1502d5;

        @StringRes
        public static final int login_register_register_success = 0x7f1502d6;

        @StringRes
        public static final int login_register_register_title = 0x7f1502d7;

        /**
         * 0x2d8 is 728, so the decimal form is 2132083416. The _type_mail and _type_phone pair
         * (0x2d8, 0x2d9) ends in "mail" and "phone", and 'm' sorts before 'p'.
         */
        @StringRes
        public static final int login_register_register_type_mail = 0x7f1502d8;

        @StringRes
        public static final int login_register_register_type_phone = 0x7f1502d9;

        @StringRes
        public static final int login_register_register_verity = 0x7f1502da;

        @StringRes
        public static final int login_register_register_verity_get = 0x7f1502db;

        /**
         * login_register_right sorts after every login_register_register_ name. After
         * "login_register_r" the next bytes are 'e' (0x65) against 'i' (0x69), so "right" follows.
         */
        @StringRes
        public static final int login_register_right = 0x7f1502dc;

        @StringRes
        public static final int login_register_title = 0x7f1502dd;

        @StringRes
        public static final int login_register_wrong_email = 0x7f1502de;

        @StringRes
        public static final int login_register_wrong_exist = 0x7f1502df;

        @StringRes
        public static final int login_register_wrong_phone = 0x7f1502e0;

        /**
         * The login_str_ names run from 0x2e1 to 0x2f3 (login_str_user_pass), 19 entries. That
         * matches the 19 declarations between this line and login_str_user_pass.
         */
        @StringRes
        public static final int login_str_close = 0x7f1502e1;

        @StringRes
        public static final int login_str_device_account_error = 0x7f1502e2;

        @StringRes
        public static final int login_str_device_account_notnull = 0x7f1502e3;

        @StringRes
        public static final int login_str_device_add_failed = 0x7f1502e4;

        @StringRes
        public static final int login_str_device_add_success = 0x7f1502e5;

        @StringRes
        public static final int login_str_device_devicename_notnull = 0x7f1502e6;

        @StringRes
        public static final int login_str_device_pass_error = 0x7f1502e7;

        @StringRes
        public static final int login_str_device_pass_notnull = 0x7f1502e8;

        /**
         * login_str_domain_format_err (0x2e9) follows the login_str_device_ names, whose last
         * entry is 0x2e8. At the first differing letter, 'e' in "device" is lower than 'o' in
         * "domain".
         */
        @StringRes
        public static final int login_str_domain_format_err = 0x7f1502e9;

        @StringRes
        public static final int login_str_ip_adress_notnull = 0x7f1502ea;

        /**
         * The three ip names sort by byte. "login_str_ip_" comes before "login_str_ipa" because
         * '_' (0x5f) is lower than 'a' (0x61). The next name, login_str_ipadress_format_err at
         * 0x2ec, comes after this one because 'd' is lower than 'r' where "ipadd" and "ipadr"
         * differ.
         */
        @StringRes
        public static final int login_str_ipaddressdevice = 0x7f1502eb;

        @StringRes
        public static final int login_str_ipadress_format_err = 0x7f1502ec;

        @StringRes
        public static final int login_str_nike_name_order = 0x7f1502ed;

        @StringRes
        public static final int login_str_port = 0x7f1502ee;

        /**
         * login_str_port (0x2ee) comes before login_str_port_format_err and login_str_port_notnull
         * (0x2ef, 0x2f0). The suffixes "format" and "notnull" then sort by their first letters,
         * 'f' before 'n'.
         */
        @StringRes
        public static final int login_str_port_format_err = 0x7f1502ef;

        @StringRes
        public static final int login_str_port_notnull = 0x7f1502f0;

        @StringRes
        public static final int login_str_save = 0x7f1502f1;

        @StringRes
        public static final int login_str_user_name_2 = 0x7f1502f2;

        @StringRes
        public static final int login_str_user_pass = 0x7f1502f3;

        /**
         * 0x2f4 is 756, so this constant is 2132083444 in decimal. The login_ run ends two entries
         * later, at 0x2f6.
         */
        @StringRes
        public static final int login_tips_old_account = 0x7f1502f4;

        @StringRes
        public static final int login_user_not_exist = 0x7f1502f5;

        @StringRes
        public static final int login_visitor = 0x7f1502f6;

        /**
         * logout (0x2f7) comes after login_visitor because the fourth character is 'o' (0x6f)
         * against 'i' (0x69), which ends the login run. logout_out follows at 0x2f8.
         */
        @StringRes
        public static final int logout = 0x7f1502f7;

        @StringRes
        public static final int logout_out = 0x7f1502f8;

        @StringRes
        public static final int lookup_devices = 0x7f1502f9;

        /**
         * lose_to_close and lose_to_stop (0x2fa, 0x2fb) differ at 'c' against 's'. Between
         * lookup_devices at 0x2f9 and mail at 0x2fc the entries step by one with no skipped index.
         */
        @StringRes
        public static final int lose_to_close = 0x7f1502fa;

        @StringRes
        public static final int lose_to_stop = 0x7f1502fb;

        @StringRes
        public static final int mail = 0x7f1502fc;

        /**
         * main_back, main_cancel and main_confirm take 0x2fd to 0x2ff, and mixline_tips follows at
         * 0x300. The entry index carries from 0x2ff to 0x300 like any 16-bit counter, and the
         * upper bytes stay 0x7f15.
         */
        @StringRes
        public static final int main_back = 0x7f1502fd;

        @StringRes
        public static final int main_cancel = 0x7f1502fe;

        @StringRes
        public static final int main_confirm = 0x7f1502ff;

        @StringRes
        public static final int mixline_tips = 0x7f150300;

        /**
         * mobile_net_tip is 0x7f150301 (decimal 2132083457, entry 769). It comes before
         * modeifyAPname because "mob" sorts before "mod".
         */
        @StringRes
        public static final int mobile_net_tip = 0x7f150301;

        /**
         * modeifyAPname and modeifyOSDname (0x302, 0x303) come before modify_channel because
         * "mode" sorts before "modi". The Java fields keep the resource spelling, and every
         * reference must use it exactly.
         */
        @StringRes
        public static final int modeifyAPname = 0x7f150302;

        @StringRes
        public static final int modeifyOSDname = 0x7f150303;

        @StringRes
        public static final int modify_channel = 0x7f150304;

        @StringRes
        public static final int modify_pwd = 0x7f150305;

        /**
         * Nothing in a value marks where a name came from. 0x7f150306 has the same package byte
         * 0x7f and type byte 0x15 as its neighbors, and it sits in the same alphabetical run.
         */
        @StringRes
        public static final int mtrl_chip_close_icon_content_description = 0x7f150306;

        @StringRes
        public static final int my_music = 0x7f150307;

        @StringRes
        public static final int mydevice = 0x7f150308;

        /**
         * 0x309 is 777, so the decimal form is 2132083465. network_error_tips follows at 0x30a
         * because "net_" sorts before "netw" ('_' 0x5f is lower than 'w' 0x77).
         */
        @StringRes
        public static final int net_errors = 0x7f150309;

        @StringRes
        public static final int network_error_tips = 0x7f15030a;

        @StringRes
        public static final int news = 0x7f15030b;

        @StringRes
        public static final int next_step = 0x7f15030c;

        @StringRes
        public static final int next_tip = 0x7f15030d;

        /**
         * nickname, nicknamechose and nikename take 0x30e, 0x30f and 0x310 as three separate
         * resources. The type system cannot tell them apart: all are plain ints with the same
         * annotation, so choosing the wrong one still compiles.
         */
        @StringRes
        public static final int nickname = 0x7f15030e;

        @StringRes
        public static final int nicknamechose = 0x7f15030f;

        @StringRes
        public static final int nikename = 0x7f150310;

        @StringRes
        public static final int no_alert = 0x7f150311;

        @StringRes
        public static final int no_music = 0x7f150312;

        /**
         * no_alert, no_music and no_video (0x311 to 0x313) run in order of their third word. The
         * no_ prefix does not group them in the resource table.
         */
        @StringRes
        public static final int no_video = 0x7f150313;

        @StringRes
        public static final int not_dratelor_dev = 0x7f150314;

        @StringRes
        public static final int not_logged_in = 0x7f150315;

        @StringRes
        public static final int not_logged_in_message = 0x7f150316;

        /**
         * not_support_c, not_support_this_func and not_supportx86 take 0x317, 0x318 and 0x319.
         * After "not_support" the next byte is '_' (0x5f) for the first two and 'x' (0x78) for the
         * third, so the underscored names come first.
         */
        @StringRes
        public static final int not_support_c = 0x7f150317;

        @StringRes
        public static final int not_support_this_func = 0x7f150318;

        @StringRes
        public static final int not_supportx86 = 0x7f150319;

        @StringRes
        public static final int notwifi_forbid_func = 0x7f15031a;

        /**
         * 0x31b is 795, so this is 2132083483 in decimal. o_ok follows notwifi_forbid_func (0x31a)
         * because 'n' sorts below 'o'.
         */
        @StringRes
        public static final int o_ok = 0x7f15031b;

        @StringRes
        public static final int offline = 0x7f15031c;

        @StringRes
        public static final int offline_alarm_msg = 0x7f15031d;

        /**
         * offline (0x31c) and offline_alarm_msg (0x31d) sit before online (0x31e), since "of"
         * precedes "on" ('f' is lower than 'n').
         */
        @StringRes
        public static final int online = 0x7f15031e;

        @StringRes
        public static final int open_ap_model = 0x7f15031f;

        @StringRes
        public static final int open_sta_model = 0x7f150320;

        /**
         * openning_call (0x321) follows open_sta_model (0x320). After "open" the fifth byte is '_'
         * in the model names and 'n' here, and '_' (0x5f) is lower than 'n' (0x6e).
         */
        @StringRes
        public static final int openning_call = 0x7f150321;

        @StringRes
        public static final int operate_finish = 0x7f150322;

        @StringRes
        public static final int out_of_time = 0x7f150323;

        @StringRes
        public static final int overflow = 0x7f150324;

        /**
         * password (0x325) and password_toggle_content_description (0x326) precede the
         * path_password_ entries (0x327 to 0x32a), because "pas" sorts below "pat".
         */
        @StringRes
        public static final int password = 0x7f150325;

        @StringRes
        public static final int password_toggle_content_description = 0x7f150326;

        /**
         * The four path_password_ names take 0x327 to 0x32a. path_password_eye comes first because
         * it is a prefix of the two _eye_mask_ names, and _strike_through follows them because 'e'
         * sorts below 's'.
         */
        @StringRes
        public static final int path_password_eye = 0x7f150327;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f150328;

        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f150329;

        @StringRes
        public static final int path_password_strike_through = 0x7f15032a;

        /**
         * The permission_ names take nine consecutive entries, 0x32b to 0x333, in the byte order
         * of their suffix. permission_miss_install (0x32f) follows permission_miss (0x32e)
         * directly.
         */
        @StringRes
        public static final int permission_audio = 0x7f15032b;

        @StringRes
        public static final int permission_contacts = 0x7f15032c;

        @StringRes
        public static final int permission_location = 0x7f15032d;

        @StringRes
        public static final int permission_miss = 0x7f15032e;

        @StringRes
        public static final int permission_miss_install = 0x7f15032f;

        @StringRes
        public static final int permission_request = 0x7f150330;

        /**
         * permission_storage (0x331) comes before permission_to_succeed (0x332) and
         * permission_write_external_storage (0x333), ordered 's', 't', 'w'.
         */
        @StringRes
        public static final int permission_storage = 0x7f150331;

        @StringRes
        public static final int permission_to_succeed = 0x7f150332;

        @StringRes
        public static final int permission_write_external_storage = 0x7f150333;

        @StringRes
        public static final int phone = 0x7f150334;

        @StringRes
        public static final int photo_album = 0x7f150335;

        /**
         * 0x336 is 822, so the decimal form is 2132083510. The play_ names run from here to
         * play_timeout at 0x33d.
         */
        @StringRes
        public static final int play_accelerate = 0x7f150336;

        @StringRes
        public static final int play_activity_tips_not_support = 0x7f150337;

        @StringRes
        public static final int play_decelerate = 0x7f150338;

        @StringRes
        public static final int play_failed = 0x7f150339;

        @StringRes
        public static final int play_over = 0x7f15033a;

        @StringRes
        public static final int play_restore = 0x7f15033b;

        @StringRes
        public static final int play_stop = 0x7f15033c;

        /**
         * play_timeout (0x33d) is the last play_ name. playhelp_cloud follows at 0x33e because
         * after "play" the byte '_' (0x5f) sorts below 'h' (0x68).
         */
        @StringRes
        public static final int play_timeout = 0x7f15033d;

        @StringRes
        public static final int playhelp_cloud = 0x7f15033e;

        @StringRes
        public static final int playhelp_zoom = 0x7f15033f;

        /**
         * prepare_step3 and prepare_step6 are neighboring entries (0x340, 0x341). Entry numbers
         * count declared names in order; they do not follow the digits inside the names.
         */
        @StringRes
        public static final int prepare_step3 = 0x7f150340;

        @StringRes
        public static final int prepare_step6 = 0x7f150341;

        @StringRes
        public static final int press_to_open = 0x7f150342;

        @StringRes
        public static final int press_to_talk = 0x7f150343;

        @StringRes
        public static final int pressback_exit = 0x7f150344;

        /**
         * prompt_cancel (0x345) follows pressback_exit (0x344) because "pre" sorts before "pro".
         * ptz comes next at 0x346.
         */
        @StringRes
        public static final int prompt_cancel = 0x7f150345;

        @StringRes
        public static final int ptz = 0x7f150346;

        @StringRes
        public static final int pull_from_time = 0x7f150347;

        /**
         * Eight pull_to_refresh_ names take 0x348 to 0x34f. Each base name is followed by its
         * _label form: pull, refreshing, release and tap.
         */
        @StringRes
        public static final int pull_to_refresh_pull = 0x7f150348;

        @StringRes
        public static final int pull_to_refresh_pull_label = 0x7f150349;

        @StringRes
        public static final int pull_to_refresh_refreshing = 0x7f15034a;

        @StringRes
        public static final int pull_to_refresh_refreshing_label = 0x7f15034b;

        @StringRes
        public static final int pull_to_refresh_release = 0x7f15034c;

        @StringRes
        public static final int pull_to_refresh_release_label = 0x7f15034d;

        @StringRes
        public static final int pull_to_refresh_tap = 0x7f15034e;

        @StringRes
        public static final int pull_to_refresh_tap_label = 0x7f15034f;

        /**
         * The quick_setting_ names take 0x350 to 0x352 (connecting, exiting, searching).
         * quick_update follows at 0x353 because '_' sorts below 'u'.
         */
        @StringRes
        public static final int quick_setting_connecting = 0x7f150350;

        @StringRes
        public static final int quick_setting_exiting = 0x7f150351;

        @StringRes
        public static final int quick_setting_searching = 0x7f150352;

        @StringRes
        public static final int quick_update = 0x7f150353;

        /**
         * 0x354 is 852, so the decimal form is 2132083540. rationale_ask_again sorts before
         * recommend_me because 'a' is lower than 'e' at the second character.
         */
        @StringRes
        public static final int rationale_ask_again = 0x7f150354;

        @StringRes
        public static final int recommend_me = 0x7f150355;

        @StringRes
        public static final int record = 0x7f150356;

        @StringRes
        public static final int record_short_failed = 0x7f150357;

        @StringRes
        public static final int region_tips = 0x7f150358;

        /**
         * register also appears in the color class as 2131100138, which is 0x7f0601ea. The shared
         * name does not link the two: each nested class gives the name its own number, with its
         * own type byte.
         */
        @StringRes
        public static final int register = 0x7f150359;

        @StringRes
        public static final int register_quick = 0x7f15035a;

        @StringRes
        public static final int remote_failed = 0x7f15035b;

        @StringRes
        public static final int remote_link_failed = 0x7f15035c;

        @StringRes
        public static final int remote_no_video = 0x7f15035d;

        @StringRes
        public static final int remote_operate_unable = 0x7f15035e;

        @StringRes
        public static final int remote_play = 0x7f15035f;

        /**
         * The remote_playBack_ names come after remote_play because remote_play is a prefix of
         * them. The capital 'B' stays in the Java identifier exactly as in the resource name.
         */
        @StringRes
        public static final int remote_playBack_tips_click = 0x7f150360;

        @StringRes
        public static final int remote_playBack_tips_get_it = 0x7f150361;

        @StringRes
        public static final int remote_playBack_tips_progress = 0x7f150362;

        @StringRes
        public static final int restart = 0x7f150363;

        @StringRes
        public static final int restart_dev = 0x7f150364;

        /**
         * resume_connecting starts a run of resume_ and resuming names, 0x365 to 0x36e.
         * resume_failed, resume_failed1 and resume_failed2 follow it in prefix-then-digit order.
         */
        @StringRes
        public static final int resume_connecting = 0x7f150365;

        @StringRes
        public static final int resume_failed = 0x7f150366;

        @StringRes
        public static final int resume_failed1 = 0x7f150367;

        @StringRes
        public static final int resume_failed2 = 0x7f150368;

        /**
         * resuming (0x369) comes before resuming1 to resuming5 (0x36a to 0x36e). A bare name sorts
         * ahead of its digit forms because it is their prefix.
         */
        @StringRes
        public static final int resuming = 0x7f150369;

        @StringRes
        public static final int resuming1 = 0x7f15036a;

        @StringRes
        public static final int resuming2 = 0x7f15036b;

        @StringRes
        public static final int resuming3 = 0x7f15036c;

        @StringRes
        public static final int resuming4 = 0x7f15036d;

        @StringRes
        public static final int resuming5 = 0x7f15036e;

        @StringRes
        public static final int retry = 0x7f15036f;

        /**
         * retry_take_photo (0x370) follows retry (0x36f) as its extension. ring_all_name comes
         * next at 0x371.
         */
        @StringRes
        public static final int retry_take_photo = 0x7f150370;

        @StringRes
        public static final int ring_all_name = 0x7f150371;

        @StringRes
        public static final int save = 0x7f150372;

        @StringRes
        public static final int save_photo = 0x7f150373;

        /**
         * The scan_camera_ names start here at 0x374. The numbered error names (0x375 to 0x377)
         * sort before error_btn because the digits 1 to 3 (0x31 to 0x33) are lower than '_'
         * (0x5f).
         */
        @StringRes
        public static final int scan_camera_add_manual = 0x7f150374;

        @StringRes
        public static final int scan_camera_error1 = 0x7f150375;

        @StringRes
        public static final int scan_camera_error2 = 0x7f150376;

        @StringRes
        public static final int scan_camera_error3 = 0x7f150377;

        @StringRes
        public static final int scan_camera_error_btn = 0x7f150378;

        @StringRes
        public static final int scan_camera_error_msg = 0x7f150379;

        /**
         * scan_camera_error_title (0x37a) closes the scan_camera_ run. _btn, _msg and _title sort
         * in the order 'b', 'm', 't'.
         */
        @StringRes
        public static final int scan_camera_error_title = 0x7f15037a;

        @StringRes
        public static final int scan_device_qrCode = 0x7f15037b;

        @StringRes
        public static final int scan_qr_failed = 0x7f15037c;

        @StringRes
        public static final int scan_result_http = 0x7f15037d;

        @StringRes
        public static final int scan_result_positive_btn = 0x7f15037e;

        @StringRes
        public static final int scan_result_positive_btn2 = 0x7f15037f;

        @StringRes
        public static final int scan_result_title = 0x7f150380;

        @StringRes
        public static final int scan_result_warning = 0x7f150381;

        @StringRes
        public static final int scan_share_device_qr = 0x7f150382;

        /**
         * screen_1, screen_16, screen_4 and screen_9 take 0x383 to 0x386 in character order, so
         * screen_16 falls between screen_1 and screen_4. Code that walks these constants by value
         * gets the names in the order 1, 16, 4, 9.
         */
        @StringRes
        public static final int screen_1 = 0x7f150383;

        @StringRes
        public static final int screen_16 = 0x7f150384;

        @StringRes
        public static final int screen_4 = 0x7f150385;

        @StringRes
        public static final int screen_9 = 0x7f150386;

        /**
         * sdcard_notenough and sdcard_out_memery (0x387, 0x388) sort by 'n' against 'o'.
         * search_menu_title follows at 0x389.
         */
        @StringRes
        public static final int sdcard_notenough = 0x7f150387;

        @StringRes
        public static final int sdcard_out_memery = 0x7f150388;

        @StringRes
        public static final int search_menu_title = 0x7f150389;

        @StringRes
        public static final int search_time = 0x7f15038a;

        @StringRes
        public static final int search_time_s = 0x7f15038b;

        /**
         * 0x38c is 908, so the decimal form is 2132083596. secret_title sorts after search_time_s
         * because 'c' (0x63) is lower than 'r' (0x72) at the fourth character.
         */
        @StringRes
        public static final int secret_title = 0x7f15038c;

        @StringRes
        public static final int select_album = 0x7f15038d;

        @StringRes
        public static final int select_channel = 0x7f15038e;

        @StringRes
        public static final int select_image = 0x7f15038f;

        @StringRes
        public static final int service_center_call = 0x7f150390;

        @StringRes
        public static final int service_center_copy = 0x7f150391;

        @StringRes
        public static final int service_center_phone = 0x7f150392;

        @StringRes
        public static final int service_center_tips = 0x7f150393;

        /**
         * set (0x394) is the prefix of set_dynamic_on and the set_error_ names, so it sorts ahead
         * of them. setting (0x3a1) comes after every set_ name because '_' (0x5f) is lower than
         * 't' (0x74).
         */
        @StringRes
        public static final int set = 0x7f150394;

        @StringRes
        public static final int set_dynamic_on = 0x7f150395;

        /**
         * set_error_1000 to set_error_1007 are eight consecutive entries, 0x396 to 0x39d. The
         * digits in the names and the entry numbers they get are unrelated; only the name ties a
         * constant to its text.
         */
        @StringRes
        public static final int set_error_1000 = 0x7f150396;

        @StringRes
        public static final int set_error_1001 = 0x7f150397;

        @StringRes
        public static final int set_error_1002 = 0x7f150398;

        @StringRes
        public static final int set_error_1003 = 0x7f150399;

        @StringRes
        public static final int set_error_1004 = 0x7f15039a;

        @StringRes
        public static final int set_error_1005 = 0x7f15039b;

        @StringRes
        public static final int set_error_1006 = 0x7f15039c;

        @StringRes
        public static final int set_error_1007 = 0x7f15039d;

        @StringRes
        public static final int set_nick_rulse = 0x7f15039e;

        @StringRes
        public static final int set_permissions_prompt = 0x7f15039f;

        @StringRes
        public static final int set_screen_on = 0x7f1503a0;

        /**
         * setting, setting_finish and setting_reset take 0x3a1 to 0x3a3. share_cancel follows at
         * 0x3a4 because "set" sorts before "sha".
         */
        @StringRes
        public static final int setting = 0x7f1503a1;

        @StringRes
        public static final int setting_finish = 0x7f1503a2;

        @StringRes
        public static final int setting_reset = 0x7f1503a3;

        /**
         * The share_ names run from 0x3a4 to 0x3ad. share_wechat_circle (0x3ac) directly follows
         * share_wechat (0x3ab) as its extension.
         */
        @StringRes
        public static final int share_cancel = 0x7f1503a4;

        @StringRes
        public static final int share_collection_success = 0x7f1503a5;

        @StringRes
        public static final int share_failed = 0x7f1503a6;

        @StringRes
        public static final int share_friend = 0x7f1503a7;

        /**
         * share_qq (0x3a8) precedes share_qqzone (0x3a9) because it is a prefix of it.
         * share_success follows at 0x3aa because 'q' sorts below 's'.
         */
        @StringRes
        public static final int share_qq = 0x7f1503a8;

        @StringRes
        public static final int share_qqzone = 0x7f1503a9;

        @StringRes
        public static final int share_success = 0x7f1503aa;

        @StringRes
        public static final int share_wechat = 0x7f1503ab;

        @StringRes
        public static final int share_wechat_circle = 0x7f1503ac;

        @StringRes
        public static final int share_weibo = 0x7f1503ad;

        @StringRes
        public static final int shop = 0x7f1503ae;

        /**
         * single_call (0x3af) follows shop (0x3ae) because 'h' sorts below 'i'. The smart_ names
         * begin at the next entry.
         */
        @StringRes
        public static final int single_call = 0x7f1503af;

        /**
         * 0x3b0 is 944, so the decimal form is 2132083632. The smart_analysis_ names take 0x3b0 to
         * 0x3b6 and come before smart_conn, because "a" sorts below "c".
         */
        @StringRes
        public static final int smart_analysis_clear = 0x7f1503b0;

        @StringRes
        public static final int smart_analysis_confirm = 0x7f1503b1;

        @StringRes
        public static final int smart_analysis_fresh = 0x7f1503b2;

        @StringRes
        public static final int smart_analysis_max = 0x7f1503b3;

        @StringRes
        public static final int smart_analysis_save = 0x7f1503b4;

        @StringRes
        public static final int smart_analysis_save_failed = 0x7f1503b5;

        @StringRes
        public static final int smart_analysis_save_ok = 0x7f1503b6;

        /**
         * smart_conn_guide_1 (0x3b7) and the two smart_conn_indicator_help names (0x3b8, 0x3b9)
         * come before smart_connection (0x3ba). After "smart_conn" the byte '_' (0x5f) is lower
         * than 'e' (0x65).
         */
        @StringRes
        public static final int smart_conn_guide_1 = 0x7f1503b7;

        @StringRes
        public static final int smart_conn_indicator_help = 0x7f1503b8;

        @StringRes
        public static final int smart_conn_indicator_help1 = 0x7f1503b9;

        @StringRes
        public static final int smart_connection = 0x7f1503ba;

        @StringRes
        public static final int smart_connection2 = 0x7f1503bb;

        /**
         * sound and sound_forbidden (0x3bc, 0x3bd) come before speak_now (0x3be) because 'o' sorts
         * below 'p'.
         */
        @StringRes
        public static final int sound = 0x7f1503bc;

        @StringRes
        public static final int sound_forbidden = 0x7f1503bd;

        @StringRes
        public static final int speak_now = 0x7f1503be;

        @StringRes
        public static final int speed = 0x7f1503bf;

        @StringRes
        public static final int start_see = 0x7f1503c0;

        /**
         * status_bar_notification_info_overflow (0x3c1) follows start_see (0x3c0) because "star"
         * sorts before "stat". It shares its type byte with the app names around it, with no
         * separate range.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f1503c1;

        @StringRes
        public static final int stop_video_first = 0x7f1503c2;

        @StringRes
        public static final int storage_details_describe = 0x7f1503c3;

        @StringRes
        public static final int storage_jurisdiction_title = 0x7f1503c4;

        /**
         * The str_alarm_ names run from 0x3c5 to 0x3dd, 25 entries. This is the last hex-written
         * run of the string class.
         */
        @StringRes
        public static final int str_alarm_binddev_delete = 0x7f1503c5;

        @StringRes
        public static final int str_alarm_binddev_max = 0x7f1503c6;

        @StringRes
        public static final int str_alarm_binddev_repeat_error = 0x7f1503c7;

        @StringRes
        public static final int str_alarm_binddev_setnickname_failed = 0x7f1503c8;

        @StringRes
        public static final int str_alarm_binddev_success = 0x7f1503c9;

        @StringRes
        public static final int str_alarm_binddev_timeout = 0x7f1503ca;

        @StringRes
        public static final int str_alarm_clear_ainfo_sure = 0x7f1503cb;

        /**
         * str_alarm_connect_failed_1 (0x3cc) and str_alarm_connect_success (0x3cd) sort by 'f'
         * against 's'. The trailing _1 does not add another entry.
         */
        @StringRes
        public static final int str_alarm_connect_failed_1 = 0x7f1503cc;

        @StringRes
        public static final int str_alarm_connect_success = 0x7f1503cd;

        @StringRes
        public static final int str_alarm_delete_device_failed = 0x7f1503ce;

        @StringRes
        public static final int str_alarm_download_alarmimg_failed = 0x7f1503cf;

        @StringRes
        public static final int str_alarm_download_alarmimg_stopped = 0x7f1503d0;

        @StringRes
        public static final int str_alarm_download_alarmimg_timeout = 0x7f1503d1;

        @StringRes
        public static final int str_alarm_info = 0x7f1503d2;

        @StringRes
        public static final int str_alarm_no_alarm_info = 0x7f1503d3;

        /**
         * str_alarm_pushinfo_obj_null is 0x7f1503d4 (decimal 2132083668, entry 980). It sits
         * between the no_alarm_info and query_thirddev names in byte order.
         */
        @StringRes
        public static final int str_alarm_pushinfo_obj_null = 0x7f1503d4;

        @StringRes
        public static final int str_alarm_query_thirddev_timeout = 0x7f1503d5;

        @StringRes
        public static final int str_alarm_query_thirddev_zero = 0x7f1503d6;

        @StringRes
        public static final int str_alarm_setdevalarm_switch_error = 0x7f1503d7;

        @StringRes
        public static final int str_alarm_textdata_req_over = 0x7f1503d8;

        /**
         * str_alarm_thirddev_cancel and str_alarm_thirddev_delete (0x3d9, 0x3da) come after the
         * textdata name (0x3d8), because 'e' is lower than 'h' where "te" and "th" differ.
         */
        @StringRes
        public static final int str_alarm_thirddev_cancel = 0x7f1503d9;

        @StringRes
        public static final int str_alarm_thirddev_delete = 0x7f1503da;

        @StringRes
        public static final int str_alarm_type_ivp = 0x7f1503db;

        @StringRes
        public static final int str_alarm_type_loss = 0x7f1503dc;

        /**
         * 0x7f1503dd (decimal 2132083677) is the last hex-written string constant. The next
         * declaration switches to decimal literals and resumes at entry 0x50c.
         */
        @StringRes
        public static final int str_alarm_wait_textresp_timeout = 0x7f1503dd;
        /**
         * The decimal literal 2132083980 is 0x7f15050c. Subtracting the type base 2132082688
         * leaves 1292, entry 0x50c. The step from 0x3dd to 0x50c means neighboring constants in
         * this class are not always one apart, and no code here relies on the values being
         * consecutive.
         */
        @StringRes
        public static final int usercenter_nickname_change_fali = 2132083980;
        @StringRes
        public static final int usercenter_nickname_fail = 2132083981;
        @StringRes
        public static final int usercenter_nickname_hint = 2132083982;
        @StringRes
        public static final int usercenter_reset_commit = 2132083983;
        /**
         * 2132083984 is the type base plus 1296, which is entry 0x510, so this constant is
         * 0x7f150510. From 0x50c onward the decimal values again rise by one per declaration.
         */
        @StringRes
        public static final int usercenter_reset_new_ilegal = 2132083984;
        @StringRes
        public static final int usercenter_reset_pwd_ilegal = 2132083985;
        @StringRes
        public static final int usercenter_reset_pwd_notmatch = 2132083986;
        @StringRes
        public static final int usercenter_reset_success = 2132083987;
        /**
         * 2132083988 is 0x7f150514. usercenter_reset_success (0x513) comes before this name
         * because after "usercenter_reset" the byte '_' (0x5f) is lower than 'p' (0x70).
         */
        @StringRes
        public static final int usercenter_resetpwd_new = 2132083988;
        @StringRes
        public static final int usercenter_resetpwd_newagain = 2132083989;
        @StringRes
        public static final int usercenter_resetpwd_old = 2132083990;
        @StringRes
        public static final int usercenter_set_dev = 2132083991;
        @StringRes
        public static final int usercenter_set_devmode_multi = 2132083992;
        @StringRes
        public static final int usercenter_set_devmode_single = 2132083993;
        /**
         * 2132083994 minus 2132082688 is 1306, so usercenter_set_mtu is 0x7f15051a. Its _title and
         * _value_ forms follow at 0x51b to 0x51d.
         */
        @StringRes
        public static final int usercenter_set_mtu = 2132083994;
        @StringRes
        public static final int usercenter_set_mtu_title = 2132083995;
        @StringRes
        public static final int usercenter_set_mtu_value_1 = 2132083996;
        @StringRes
        public static final int usercenter_set_mtu_value_2 = 2132083997;
        /**
         * 2132083998 is 0x7f15051e. The usercenter_set_push_ names run from here to _vibrate at
         * 0x524, seven entries.
         */
        @StringRes
        public static final int usercenter_set_push_msg = 2132083998;
        @StringRes
        public static final int usercenter_set_push_msg_switch = 2132083999;
        @StringRes
        public static final int usercenter_set_push_sound = 2132084000;
        @StringRes
        public static final int usercenter_set_push_sound_tip = 2132084001;
        @StringRes
        public static final int usercenter_set_push_sound_voice = 2132084002;
        @StringRes
        public static final int usercenter_set_push_title = 2132084003;
        /**
         * 2132084004 is the type base plus 1316, which is 0x7f150524. usercenter_set_scene_title
         * follows at 0x525 because 'p' sorts below 's'.
         */
        @StringRes
        public static final int usercenter_set_push_vibrate = 2132084004;
        @StringRes
        public static final int usercenter_set_scene_title = 2132084005;
        @StringRes
        public static final int usercenter_set_screen = 2132084006;
        @StringRes
        public static final int usercenter_set_slide = 2132084007;
        @StringRes
        public static final int usercenter_set_title = 2132084008;
        @StringRes
        public static final int usercenter_sure_change = 2132084009;
        /**
         * 2132084010 is 0x7f15052a. username comes after every usercenter_ name because at the
         * fifth character 'c' (0x63) is lower than 'n' (0x6e).
         */
        @StringRes
        public static final int username = 2132084010;
        @StringRes
        public static final int video_alarm = 2132084011;
        @StringRes
        public static final int video_change = 2132084012;
        /**
         * 2132084013 is 0x7f15052d. The video_ names start at video_alarm (0x52b) and run in byte
         * order of their suffix.
         */
        @StringRes
        public static final int video_check = 2132084013;
        @StringRes
        public static final int video_download = 2132084014;
        @StringRes
        public static final int video_download_failed = 2132084015;
        @StringRes
        public static final int video_download_success = 2132084016;
        @StringRes
        public static final int video_kind = 2132084017;
        /**
         * 2132084018 minus 2132082688 is 1330, which is 0x532, so this constant is 0x7f150532.
         * video_load_failed comes after video_kind because 'k' sorts below 'l'.
         */
        @StringRes
        public static final int video_load_failed = 2132084018;
        @StringRes
        public static final int video_motion = 2132084019;
        @StringRes
        public static final int video_nodata_failed = 2132084020;
        @StringRes
        public static final int video_normal = 2132084021;
        @StringRes
        public static final int video_path = 2132084022;
        @StringRes
        public static final int video_play = 2132084023;
        /**
         * 2132084024 is 0x7f150538. video_start_time and video_time follow at 0x539 and 0x53a,
         * because 's' sorts below 't'.
         */
        @StringRes
        public static final int video_searching = 2132084024;
        @StringRes
        public static final int video_start_time = 2132084025;
        @StringRes
        public static final int video_time = 2132084026;
        /**
         * 2132084027 is 0x7f15053b, and voice_call_ap_tips follows at 0x53c as its extension. The
         * v names end here, before wait_change_one_screen.
         */
        @StringRes
        public static final int voice_call_ap = 2132084027;
        @StringRes
        public static final int voice_call_ap_tips = 2132084028;
        @StringRes
        public static final int wait_change_one_screen = 2132084029;
        @StringRes
        public static final int wait_connect = 2132084030;
        @StringRes
        public static final int wait_restart = 2132084031;
        /**
         * 2132084032 is the type base plus 1344, which is 0x7f150540. waiting follows wait_restart
         * because after "wait" the byte '_' (0x5f) is lower than 'i' (0x69).
         */
        @StringRes
        public static final int waiting = 2132084032;
        @StringRes
        public static final int wave_config_first_highlight = 2132084033;
        @StringRes
        public static final int wave_config_first_tips1 = 2132084034;
        @StringRes
        public static final int wave_config_first_tips2 = 2132084035;
        /**
         * 2132084036 is 0x7f150544. The uppercase SSID stays part of the Java identifier; case
         * differences make separate names, so wave_config_hint_ssid would be another field.
         */
        @StringRes
        public static final int wave_config_hint_SSID = 2132084036;
        @StringRes
        public static final int wave_config_last_tips1 = 2132084037;
        @StringRes
        public static final int wave_config_last_tips1_1 = 2132084038;
        @StringRes
        public static final int wave_config_last_tips2 = 2132084039;
        @StringRes
        public static final int wave_config_last_tips2_1 = 2132084040;
        /**
         * 2132084041 is 0x7f150549. The search_tips1, search_tips1_1 and search_tips2 names show
         * prefix order again: a name ends before its _1 extension, and that extension sorts before
         * the next digit.
         */
        @StringRes
        public static final int wave_config_search_tips1 = 2132084041;
        @StringRes
        public static final int wave_config_search_tips1_1 = 2132084042;
        @StringRes
        public static final int wave_config_search_tips2 = 2132084043;
        @StringRes
        public static final int wave_config_second_tips1 = 2132084044;
        @StringRes
        public static final int wave_config_second_tips2 = 2132084045;
        @StringRes
        public static final int wave_config_start_text = 2132084046;
        @StringRes
        public static final int wave_config_success = 2132084047;
        /**
         * 2132084048 minus 2132082688 is 1360, which is 0x550, so this constant is 0x7f150550. The
         * _third_ names come after _success because 's' sorts below 't'.
         */
        @StringRes
        public static final int wave_config_third_tips1 = 2132084048;
        @StringRes
        public static final int wave_config_third_tips1_1 = 2132084049;
        @StringRes
        public static final int wave_config_third_tips2 = 2132084050;
        @StringRes
        public static final int wave_config_third_tips2_1 = 2132084051;
        /**
         * 2132084052 is 0x7f150554. wave_first sorts after every wave_config_ name because 'c' is
         * lower than 'f' after "wave_".
         */
        @StringRes
        public static final int wave_first = 2132084052;
        @StringRes
        public static final int wave_firstdescrione = 2132084053;
        @StringRes
        public static final int wave_second = 2132084054;
        @StringRes
        public static final int wave_seconddescri = 2132084055;
        @StringRes
        public static final int wave_send_btn_text = 2132084056;
        @StringRes
        public static final int wave_show = 2132084057;
        @StringRes
        public static final int wave_wifi_pwd_hint = 2132084058;
        /**
         * 2132084059 is 0x7f15055b. The wealth_ names run from here to wealth_total_score at
         * 2132084110 (0x58e), 52 entries.
         */
        @StringRes
        public static final int wealth_btn_refresh_score = 2132084059;
        @StringRes
        public static final int wealth_cash_alipay = 2132084060;
        /**
         * wealth_cash_alipay_100, _20, _200 and _50 take 2132084061 to 2132084064 (0x55d to
         * 0x560). Because digits compare as characters, 100 sorts below 20, 20 below 200, and 200
         * below 50.
         */
        @StringRes
        public static final int wealth_cash_alipay_100 = 2132084061;
        @StringRes
        public static final int wealth_cash_alipay_20 = 2132084062;
        @StringRes
        public static final int wealth_cash_alipay_200 = 2132084063;
        @StringRes
        public static final int wealth_cash_alipay_50 = 2132084064;
        @StringRes
        public static final int wealth_consume_alipay = 2132084065;
        @StringRes
        public static final int wealth_consume_exchange_socre = 2132084066;
        /**
         * 2132084067 is 0x7f150563. wealth_consume_phone precedes its numbered forms and
         * wealth_consume_phone_exchange_score, because the digits 1, 2 and 5 sort below 'e'.
         */
        @StringRes
        public static final int wealth_consume_phone = 2132084067;
        @StringRes
        public static final int wealth_consume_phone_100 = 2132084068;
        @StringRes
        public static final int wealth_consume_phone_20 = 2132084069;
        @StringRes
        public static final int wealth_consume_phone_50 = 2132084070;
        @StringRes
        public static final int wealth_consume_phone_exchange_score = 2132084071;
        @StringRes
        public static final int wealth_consume_self_support = 2132084072;
        @StringRes
        public static final int wealth_consume_self_support_coupon = 2132084073;
        @StringRes
        public static final int wealth_consume_tmall_coupon = 2132084074;
        /**
         * 2132084075 is the type base plus 1387, which is 0x7f15056b. The wealth_function_ names
         * take seven entries, up to _withdraws_cash at 0x571.
         */
        @StringRes
        public static final int wealth_function_active = 2132084075;
        @StringRes
        public static final int wealth_function_more = 2132084076;
        @StringRes
        public static final int wealth_function_more_tips = 2132084077;
        @StringRes
        public static final int wealth_function_shop = 2132084078;
        @StringRes
        public static final int wealth_function_sign_on = 2132084079;
        @StringRes
        public static final int wealth_function_task = 2132084080;
        @StringRes
        public static final int wealth_function_withdraws_cash = 2132084081;
        @StringRes
        public static final int wealth_not_login_tips = 2132084082;
        @StringRes
        public static final int wealth_point = 2132084083;
        /**
         * 2132084084 is 0x7f150574. It directly follows wealth_point (0x573) as its extension, and
         * wealth_point_text follows at 0x575.
         */
        @StringRes
        public static final int wealth_point_exchange_record = 2132084084;
        @StringRes
        public static final int wealth_point_text = 2132084085;
        @StringRes
        public static final int wealth_receive_score_success = 2132084086;
        @StringRes
        public static final int wealth_sign_on = 2132084087;
        @StringRes
        public static final int wealth_sign_on_failed = 2132084088;
        @StringRes
        public static final int wealth_sign_on_failed_btn = 2132084089;
        /**
         * 2132084090 is 0x7f15057a. wealth_sign_on_failed and its _btn form come before _success
         * and its _btn form, since 'f' sorts below 's'.
         */
        @StringRes
        public static final int wealth_sign_on_success = 2132084090;
        @StringRes
        public static final int wealth_sign_on_success_btn = 2132084091;
        @StringRes
        public static final int wealth_sign_on_title_ng = 2132084092;
        @StringRes
        public static final int wealth_sign_on_title_ok = 2132084093;
        /**
         * 2132084094 is 0x7f15057e. wealth_task_1 to wealth_task_5 take 0x57e to 0x582, and the
         * wealth_task_des_ forms follow because every digit sorts below 'd'.
         */
        @StringRes
        public static final int wealth_task_1 = 2132084094;
        @StringRes
        public static final int wealth_task_2 = 2132084095;
        @StringRes
        public static final int wealth_task_3 = 2132084096;
        @StringRes
        public static final int wealth_task_4 = 2132084097;
        @StringRes
        public static final int wealth_task_5 = 2132084098;
        /**
         * 2132084099 minus 2132082688 is 1411, which is 0x583. wealth_task_des_1 to _5 take 0x583
         * to 0x587.
         */
        @StringRes
        public static final int wealth_task_des_1 = 2132084099;
        @StringRes
        public static final int wealth_task_des_2 = 2132084100;
        @StringRes
        public static final int wealth_task_des_3 = 2132084101;
        @StringRes
        public static final int wealth_task_des_4 = 2132084102;
        @StringRes
        public static final int wealth_task_des_5 = 2132084103;
        /**
         * 2132084104 is 0x7f150588. wealth_task_detail_ names come after wealth_task_des_5 because
         * after "wealth_task_de" the byte 's' is lower than 't'.
         */
        @StringRes
        public static final int wealth_task_detail_has_receive = 2132084104;
        @StringRes
        public static final int wealth_task_detail_not_satisfy = 2132084105;
        @StringRes
        public static final int wealth_task_detail_not_sign = 2132084106;
        @StringRes
        public static final int wealth_task_detail_receive = 2132084107;
        @StringRes
        public static final int wealth_task_detail_score = 2132084108;
        @StringRes
        public static final int wealth_tips_local_login = 2132084109;
        @StringRes
        public static final int wealth_total_score = 2132084110;
        /**
         * 2132084111 is 0x7f15058f. The web_error_ names take 0x58f to 0x594, in character order
         * of their digits.
         */
        @StringRes
        public static final int web_error_000 = 2132084111;
        @StringRes
        public static final int web_error_407 = 2132084112;
        @StringRes
        public static final int web_error_601 = 2132084113;
        @StringRes
        public static final int web_error_602 = 2132084114;
        @StringRes
        public static final int web_error_603 = 2132084115;
        @StringRes
        public static final int web_error_604 = 2132084116;
        /**
         * 2132084117 is 0x7f150595. week follows web_error_604 because "web" sorts before "wee".
         */
        @StringRes
        public static final int week = 2132084117;
        @StringRes
        public static final int welcome_tips = 2132084118;
        @StringRes
        public static final int wifi_config = 2132084119;
        @StringRes
        public static final int wifi_details_describe = 2132084120;
        @StringRes
        public static final int wifi_info = 2132084121;
        @StringRes
        public static final int wifi_jurisdiction_title = 2132084122;
        /**
         * 2132084123 is 0x7f15059b. The wifi_ names take 0x597 to 0x59b, ordered config, details,
         * info, jurisdiction, reset.
         */
        @StringRes
        public static final int wifi_reset_failed = 2132084123;
        @StringRes
        public static final int x86_not_support_smart_connection = 2132084124;
        @StringRes
        public static final int yesterday = 2132084125;
        /**
         * 2132084126 is 0x7f15059e, entry 1438, the last string constant. The decimal run from
         * 0x50c to 0x59e holds 147 consecutive entries.
         */
        @StringRes
        public static final int yst_id = 2132084126;
    }

    public static final class integer {
        /**
         * 2131558401 is 0x7f0d0001, entry 1 of this type. Using the constant itself as a count or
         * a time gives a number near 2.13 billion; reading the configured value needs getInteger.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558403;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558404;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;
        /**
         * 2131558406 is 0x7f0d0006. config_tooltipAnimTime follows cancel_button_image_alpha
         * because 'a' sorts below 'o' after the shared "c".
         */
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558407;
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 2131558408;
        /**
         * 2131558409 is 0x7f0d0009. hide_password_duration and show_password_duration (0x0e) are
         * two separate entries, and each needs its own getInteger call.
         */
        @IntegerRes
        public static final int hide_password_duration = 2131558409;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 2131558410;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 2131558411;
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 2131558412;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 2131558413;
        /**
         * 2131558414 minus the type base 2131558400 is 14, so this constant is 0x7f0d000e.
         */
        @IntegerRes
        public static final int show_password_duration = 2131558414;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558415;
        @IntegerRes
        public static final int viewfinder_border_length = 2131558416;
        /**
         * 2131558417 is 0x7f0d0011, entry 17 and the last integer constant. The class covers
         * entries 1 to 17 with none skipped.
         */
        @IntegerRes
        public static final int viewfinder_border_width = 2131558417;
    }

    /**
     * Type byte 0x0c. These are view ids, used with View.findViewById(int) or ButterKnife
     * bindings, whose annotation arguments need the constant form these fields have. The first 162
     * are written in decimal (2131492865 = 0x7f0c0001 to 2131493026 = 0x7f0c00a2), and the rest in
     * hex from 0x7f0c00a3 to 0x7f0c0209, one unbroken run of 521 entries.
     */
    public static final class id {
        /**
         * 2131492865 is 0x7f0c0000 (2131492864) plus 1, the first id entry. Names starting with a
         * capital letter come first, because uppercase codes (0x41 to 0x5a) are lower than
         * lowercase ones.
         */
        @IdRes
        public static final int LL_imageViews = 2131492865;
        @IdRes
        public static final int LinearLayout_ = 2131492866;
        @IdRes
        public static final int LinearLayout_view = 2131492867;
        @IdRes
        public static final int RelativeLayout_1 = 2131492868;
        @IdRes
        public static final int RelativeLayout_2 = 2131492869;
        /**
         * 2131492870 is entry 6. Relevant comes after RelativeLayout_2 because "Rela" sorts before
         * "Rele".
         */
        @IdRes
        public static final int Relevant = 2131492870;
        /**
         * 2131492871 is entry 7, the first id with a lowercase name. Every capitalized id name
         * sorts above it.
         */
        @IdRes
        public static final int about_base_deal = 2131492871;
        @IdRes
        public static final int about_base_homepage = 2131492872;
        @IdRes
        public static final int about_base_homepic = 2131492873;
        @IdRes
        public static final int about_base_more = 2131492874;
        @IdRes
        public static final int about_base_service = 2131492875;
        @IdRes
        public static final int about_base_share = 2131492876;
        @IdRes
        public static final int about_base_spitslop = 2131492877;
        @IdRes
        public static final int about_base_statement = 2131492878;
        /**
         * 2131492879 is entry 15 (0x0f). This name sorts before about_base_update (entry 16)
         * because the digit '2' (0x32) is lower than 'e' at the position where they differ.
         */
        @IdRes
        public static final int about_base_updat2e = 2131492879;
        @IdRes
        public static final int about_base_update = 2131492880;
        @IdRes
        public static final int about_base_version = 2131492881;
        @IdRes
        public static final int about_mail = 2131492882;
        @IdRes
        public static final int about_phone = 2131492883;
        @IdRes
        public static final int about_qq = 2131492884;
        @IdRes
        public static final int about_share_pop_pop = 2131492885;
        @IdRes
        public static final int about_spit_contact = 2131492886;
        @IdRes
        public static final int about_spit_count = 2131492887;
        @IdRes
        public static final int about_spit_info = 2131492888;
        /**
         * 2131492889 minus 2131492864 is 25, so acceptbtn is 0x7f0c0019.
         */
        @IdRes
        public static final int acceptbtn = 2131492889;
        @IdRes
        public static final int account_about_us = 2131492890;
        @IdRes
        public static final int account_friend_recommendation = 2131492891;
        @IdRes
        public static final int account_neophyty_operation = 2131492892;
        @IdRes
        public static final int account_software_settings = 2131492893;
        /**
         * 2131492894 is entry 30 (0x1e). action0 comes before action_bar because '0' (0x30) is
         * lower than '_' (0x5f).
         */
        @IdRes
        public static final int action0 = 2131492894;
        @IdRes
        public static final int action_bar = 2131492895;
        @IdRes
        public static final int action_bar_activity_content = 2131492896;
        @IdRes
        public static final int action_bar_container = 2131492897;
        @IdRes
        public static final int action_bar_root = 2131492898;
        @IdRes
        public static final int action_bar_spinner = 2131492899;
        @IdRes
        public static final int action_bar_subtitle = 2131492900;
        /**
         * 2131492901 is entry 37 (0x25). The action_bar_ names take entries 31 to 37 and end
         * before action_container.
         */
        @IdRes
        public static final int action_bar_title = 2131492901;
        @IdRes
        public static final int action_container = 2131492902;
        @IdRes
        public static final int action_context_bar = 2131492903;
        @IdRes
        public static final int action_divider = 2131492904;
        @IdRes
        public static final int action_image = 2131492905;
        @IdRes
        public static final int action_menu_divider = 2131492906;
        @IdRes
        public static final int action_menu_presenter = 2131492907;
        @IdRes
        public static final int action_mode_bar = 2131492908;
        @IdRes
        public static final int action_mode_bar_stub = 2131492909;
        @IdRes
        public static final int action_mode_close_button = 2131492910;
        @IdRes
        public static final int action_text = 2131492911;
        @IdRes
        public static final int actions = 2131492912;
        /**
         * 2131492913 is entry 49 (0x31). activity_answer_title sorts after actions because "acti"
         * is followed by 'v' here and 'o' there, and 'o' is lower.
         */
        @IdRes
        public static final int activity_answer_title = 2131492913;
        @IdRes
        public static final int activity_chooser_view_content = 2131492914;
        @IdRes
        public static final int activity_new_add_wifi_device = 2131492915;
        /**
         * 2131492916 is entry 52 (0x34). add is the prefix of add_answer_richText and the other
         * add_ names, so it sorts ahead of them.
         */
        @IdRes
        public static final int add = 2131492916;
        @IdRes
        public static final int add_answer_richText = 2131492917;
        @IdRes
        public static final int add_by_wave = 2131492918;
        @IdRes
        public static final int add_describe_LL = 2131492919;
        @IdRes
        public static final int add_describe_album = 2131492920;
        @IdRes
        public static final int add_describe_keyboard = 2131492921;
        @IdRes
        public static final int add_describe_richText = 2131492922;
        @IdRes
        public static final int add_device_btn = 2131492923;
        @IdRes
        public static final int add_new_dev_layout = 2131492924;
        @IdRes
        public static final int add_your_view_here = 2131492925;
        /**
         * 2131492926 is entry 62 (0x3e). adddevice_layout follows add_your_view_here because '_'
         * (0x5f) is lower than 'd' (0x64) at the fourth character.
         */
        @IdRes
        public static final int adddevice_layout = 2131492926;
        @IdRes
        public static final int adddevice_webview = 2131492927;
        @IdRes
        public static final int alarm_checkbox = 2131492928;
        @IdRes
        public static final int alarm_switch = 2131492929;
        @IdRes
        public static final int alarm_time = 2131492930;
        @IdRes
        public static final int alarmnet = 2131492931;
        /**
         * 2131492932 is entry 68 (0x44). The album_capture_ names take entries 68 to 72.
         */
        @IdRes
        public static final int album_capture_capture = 2131492932;
        @IdRes
        public static final int album_capture_check = 2131492933;
        @IdRes
        public static final int album_capture_check_flag = 2131492934;
        @IdRes
        public static final int album_capture_delete = 2131492935;
        @IdRes
        public static final int album_capture_show = 2131492936;
        @IdRes
        public static final int album_menu_file_info = 2131492937;
        @IdRes
        public static final int album_menu_info = 2131492938;
        /**
         * 2131492939 is entry 75 (0x4b). album_menu_file_info and album_menu_info sit just above
         * it; after "album_menu_" the letters sort f, i, l, n, p.
         */
        @IdRes
        public static final int album_menu_listview = 2131492939;
        /**
         * 2131492940 is entry 76 (0x4c). The array class also has album_menu_name, as 0x7f030001.
         * The two share a name but differ in type byte, so a view lookup with the array number
         * finds no view.
         */
        @IdRes
        public static final int album_menu_name = 2131492940;
        @IdRes
        public static final int album_menu_pic = 2131492941;
        @IdRes
        public static final int album_nofile = 2131492942;
        @IdRes
        public static final int album_nofile_info = 2131492943;
        @IdRes
        public static final int album_video_flag = 2131492944;
        @IdRes
        public static final int album_viewpager = 2131492945;
        /**
         * 2131492946 minus the base 2131492864 is 82, so alertTitle is 0x7f0c0052. The capital T
         * sorts below 'i', but "alertT" is compared with the names around it only after "ale".
         */
        @IdRes
        public static final int alertTitle = 2131492946;
        @IdRes
        public static final int always = 2131492947;
        @IdRes
        public static final int answer_LL_1 = 2131492948;
        @IdRes
        public static final int answer_LL_2 = 2131492949;
        @IdRes
        public static final int answer_collection = 2131492950;
        @IdRes
        public static final int answer_comment = 2131492951;
        @IdRes
        public static final int answer_comment_count = 2131492952;
        @IdRes
        public static final int answer_head_comment = 2131492953;
        /**
         * 2131492954 is entry 90 (0x5a). The answer_head_ names take entries 89 to 95.
         */
        @IdRes
        public static final int answer_head_tiem = 2131492954;
        @IdRes
        public static final int answer_head_username = 2131492955;
        @IdRes
        public static final int answer_head_username_1 = 2131492956;
        @IdRes
        public static final int answer_head_username_2 = 2131492957;
        @IdRes
        public static final int answer_head_username_3 = 2131492958;
        @IdRes
        public static final int answer_head_webview = 2131492959;
        @IdRes
        public static final int answer_item_content = 2131492960;
        @IdRes
        public static final int answer_item_content_1 = 2131492961;
        @IdRes
        public static final int answer_item_content_2 = 2131492962;
        @IdRes
        public static final int answer_item_content_3 = 2131492963;
        @IdRes
        public static final int answer_item_fabulous = 2131492964;
        @IdRes
        public static final int answer_item_fabulous_count = 2131492965;
        @IdRes
        public static final int answer_item_imageView = 2131492966;
        @IdRes
        public static final int answer_item_recyclerView = 2131492967;
        /**
         * 2131492968 is entry 104 (0x68). It comes after answer_item_recyclerView because after
         * "answer_" the byte 'i' is lower than 'r'.
         */
        @IdRes
        public static final int answer_recyclerView = 2131492968;
        @IdRes
        public static final int answer_reply_total = 2131492969;
        @IdRes
        public static final int answer_tiem_1 = 2131492970;
        @IdRes
        public static final int answer_tiem_2 = 2131492971;
        @IdRes
        public static final int answer_tiem_3 = 2131492972;
        @IdRes
        public static final int answer_time = 2131492973;
        @IdRes
        public static final int answer_zan = 2131492974;
        /**
         * 2131492975 is entry 111 (0x6f). answer_zan, answer_zan_ and answer_zan_count take
         * entries 110 to 112. Each is a prefix of the next, so that order holds.
         */
        @IdRes
        public static final int answer_zan_ = 2131492975;
        @IdRes
        public static final int answer_zan_count = 2131492976;
        @IdRes
        public static final int ap_next = 2131492977;
        @IdRes
        public static final int arrow_img = 2131492978;
        @IdRes
        public static final int async = 2131492979;
        @IdRes
        public static final int auto = 2131492980;
        @IdRes
        public static final int auto_focus = 2131492981;
        @IdRes
        public static final int auto_img = 2131492982;
        /**
         * 2131492983 is entry 119 (0x77). autoselect follows auto_img because '_' (0x5f) is lower
         * than 's'.
         */
        @IdRes
        public static final int autoselect = 2131492983;
        @IdRes
        public static final int autotest_infos = 2131492984;
        @IdRes
        public static final int autotest_scrollview = 2131492985;
        @IdRes
        public static final int autotest_sure = 2131492986;
        @IdRes
        public static final int bannerContainer = 2131492987;
        @IdRes
        public static final int bb_layout = 2131492988;
        @IdRes
        public static final int bbd_img = 2131492989;
        @IdRes
        public static final int bbx_img = 2131492990;
        /**
         * 2131492991 minus 2131492864 is 127, so beginning is 0x7f0c007f. Its low byte equals the
         * package byte, which is only a coincidence of position.
         */
        @IdRes
        public static final int beginning = 2131492991;
        @IdRes
        public static final int bg_wave = 2131492992;
        @IdRes
        public static final int bind_phone_divider = 2131492993;
        @IdRes
        public static final int bj_bb_layout = 2131492994;
        @IdRes
        public static final int bj_layout = 2131492995;
        @IdRes
        public static final int bjd_img = 2131492996;
        @IdRes
        public static final int bjx_img = 2131492997;
        @IdRes
        public static final int blocking = 2131492998;
        /**
         * 2131492999 is entry 135 (0x87). bottom is the prefix of the bottom_ names and precedes
         * them.
         */
        @IdRes
        public static final int bottom = 2131492999;
        @IdRes
        public static final int bottom_answer_layout = 2131493000;
        @IdRes
        public static final int bottom_func_layout = 2131493001;
        @IdRes
        public static final int bottom_layout = 2131493002;
        @IdRes
        public static final int bottom_layout_view = 2131493003;
        @IdRes
        public static final int bottom_ll = 2131493004;
        @IdRes
        public static final int bottom_longline_img = 2131493005;
        @IdRes
        public static final int bottom_operate = 2131493006;
        @IdRes
        public static final int bottom_v = 2131493007;
        @IdRes
        public static final int bottom_view = 2131493008;
        @IdRes
        public static final int bt_setting_manualconnect = 2131493009;
        /**
         * 2131493010 is entry 146 (0x92). btn_add precedes btn_addAll as its prefix.
         */
        @IdRes
        public static final int btn_add = 2131493010;
        @IdRes
        public static final int btn_addAll = 2131493011;
        @IdRes
        public static final int btn_cancel = 2131493012;
        @IdRes
        public static final int btn_clear = 2131493013;
        @IdRes
        public static final int btn_click = 2131493014;
        @IdRes
        public static final int btn_close = 2131493015;
        @IdRes
        public static final int btn_collection = 2131493016;
        @IdRes
        public static final int btn_conn = 2131493017;
        @IdRes
        public static final int btn_del = 2131493018;
        @IdRes
        public static final int btn_delete = 2131493019;
        @IdRes
        public static final int btn_door = 2131493020;
        @IdRes
        public static final int btn_finish = 2131493021;
        @IdRes
        public static final int btn_guest = 2131493022;
        @IdRes
        public static final int btn_jump_wifi = 2131493023;
        @IdRes
        public static final int btn_login = 2131493024;
        @IdRes
        public static final int btn_look = 2131493025;
        /**
         * 2131493026 is 0x7f0c00a2, entry 162, the last decimal-written id. The next line, in hex,
         * continues at 0x7f0c00a3, which is 2131493027.
         */
        @IdRes
        public static final int btn_look_devices = 2131493026;
        /**
         * 0x7f0c00a3 is 2131493027 in decimal, exactly one more than the line above. Switching
         * literal style here does not break the numbering.
         */
        @IdRes
        public static final int btn_look_video = 0x7f0c00a3;
        @IdRes
        public static final int btn_mixline = 0x7f0c00a4;
        @IdRes
        public static final int btn_move = 0x7f0c00a5;
        @IdRes
        public static final int btn_negative = 0x7f0c00a6;
        @IdRes
        public static final int btn_next = 0x7f0c00a7;
        @IdRes
        public static final int btn_next_for_checkview = 0x7f0c00a8;
        @IdRes
        public static final int btn_ok = 0x7f0c00a9;
        /**
         * btn_positive (0x7f0c00aa) follows btn_ok (0x7f0c00a9) because 'o' sorts below 'p'.
         * btn_negative at 0x7f0c00a6 is a separate entry.
         */
        @IdRes
        public static final int btn_positive = 0x7f0c00aa;
        @IdRes
        public static final int btn_refresh = 0x7f0c00ab;
        @IdRes
        public static final int btn_region = 0x7f0c00ac;
        @IdRes
        public static final int btn_register = 0x7f0c00ad;
        @IdRes
        public static final int btn_research = 0x7f0c00ae;
        @IdRes
        public static final int btn_reset = 0x7f0c00af;
        @IdRes
        public static final int btn_result = 0x7f0c00b0;
        @IdRes
        public static final int btn_save = 0x7f0c00b1;
        @IdRes
        public static final int btn_search = 0x7f0c00b2;
        @IdRes
        public static final int btn_share = 0x7f0c00b3;
        @IdRes
        public static final int btn_start = 0x7f0c00b4;
        @IdRes
        public static final int btn_submit = 0x7f0c00b5;
        @IdRes
        public static final int btn_sure = 0x7f0c00b6;
        @IdRes
        public static final int btn_switch_net = 0x7f0c00b7;
        @IdRes
        public static final int btn_wifi_save = 0x7f0c00b8;
        /**
         * buttonPanel (0x7f0c00b9) comes before button_jump (0x7f0c00ba) because the capital 'P'
         * (0x50) is lower than '_' (0x5f).
         */
        @IdRes
        public static final int buttonPanel = 0x7f0c00b9;
        @IdRes
        public static final int button_jump = 0x7f0c00ba;
        @IdRes
        public static final int calendarViewPager = 0x7f0c00bb;
        @IdRes
        public static final int calendar_layout = 0x7f0c00bc;
        @IdRes
        public static final int call_himg = 0x7f0c00bd;
        @IdRes
        public static final int call_movebtn = 0x7f0c00be;
        @IdRes
        public static final int cancel_action = 0x7f0c00bf;
        @IdRes
        public static final int capture_himg = 0x7f0c00c0;
        @IdRes
        public static final int capture_img = 0x7f0c00c1;
        @IdRes
        public static final int card = 0x7f0c00c2;
        /**
         * center, centerCrop, centerInside, center_crop and center_inside take 0x7f0c00c3 to
         * 0x7f0c00c7. Names that differ only by case or underscore are still separate ids.
         */
        @IdRes
        public static final int center = 0x7f0c00c3;
        @IdRes
        public static final int centerCrop = 0x7f0c00c4;
        @IdRes
        public static final int centerInside = 0x7f0c00c5;
        @IdRes
        public static final int center_crop = 0x7f0c00c6;
        @IdRes
        public static final int center_inside = 0x7f0c00c7;
        @IdRes
        public static final int center_title = 0x7f0c00c8;
        @IdRes
        public static final int change_bg = 0x7f0c00c9;
        @IdRes
        public static final int changestream_close_img = 0x7f0c00ca;
        @IdRes
        public static final int changestream_gridview = 0x7f0c00cb;
        @IdRes
        public static final int changestream_himg = 0x7f0c00cc;
        @IdRes
        public static final int changingstream_textview = 0x7f0c00cd;
        @IdRes
        public static final int channel_gridView = 0x7f0c00ce;
        @IdRes
        public static final int channel_name = 0x7f0c00cf;
        @IdRes
        public static final int check_video_gridview = 0x7f0c00d0;
        @IdRes
        public static final int check_video_layout = 0x7f0c00d1;
        /**
         * checkbox (0x7f0c00d2) and checked (0x7f0c00d3) differ at the sixth character, 'b'
         * against 'e'. Their numbers differ by one only because they are neighbors in order.
         */
        @IdRes
        public static final int checkbox = 0x7f0c00d2;
        @IdRes
        public static final int checked = 0x7f0c00d3;
        @IdRes
        public static final int chronometer = 0x7f0c00d4;
        @IdRes
        public static final int ci_user_photo = 0x7f0c00d5;
        @IdRes
        public static final int ci_user_photo_ = 0x7f0c00d6;
        @IdRes
        public static final int circle = 0x7f0c00d7;
        @IdRes
        public static final int ck_all = 0x7f0c00d8;
        @IdRes
        public static final int ck_del_switch = 0x7f0c00d9;
        @IdRes
        public static final int ck_ip_conn = 0x7f0c00da;
        @IdRes
        public static final int ck_not_prompt = 0x7f0c00db;
        @IdRes
        public static final int ck_selected = 0x7f0c00dc;
        @IdRes
        public static final int clickFollow = 0x7f0c00dd;
        @IdRes
        public static final int cloud_protocol = 0x7f0c00de;
        @IdRes
        public static final int cloud_protocol_dropdown = 0x7f0c00df;
        @IdRes
        public static final int cloud_protocol_layout = 0x7f0c00e0;
        /**
         * cloudseeidet (0x7f0c00e1) sorts after cloud_protocol_layout because '_' (0x5f) is lower
         * than 's' (0x73) after "cloud".
         */
        @IdRes
        public static final int cloudseeidet = 0x7f0c00e1;
        @IdRes
        public static final int collapseActionView = 0x7f0c00e2;
        @IdRes
        public static final int collection_img = 0x7f0c00e3;
        @IdRes
        public static final int collection_img_fullScreen = 0x7f0c00e4;
        @IdRes
        public static final int collection_recyclerView = 0x7f0c00e5;
        @IdRes
        public static final int container = 0x7f0c00e6;
        @IdRes
        public static final int container_top_id = 0x7f0c00e7;
        /**
         * content (0x7f0c00e8) precedes contentPanel (0x7f0c00e9) and the content_ names, because
         * it is their prefix. contentPanel sorts before content_icon because 'P' is lower than
         * '_'.
         */
        @IdRes
        public static final int content = 0x7f0c00e8;
        @IdRes
        public static final int contentPanel = 0x7f0c00e9;
        @IdRes
        public static final int content_icon = 0x7f0c00ea;
        @IdRes
        public static final int content_icon_r = 0x7f0c00eb;
        @IdRes
        public static final int content_layout = 0x7f0c00ec;
        @IdRes
        public static final int content_lyt = 0x7f0c00ed;
        @IdRes
        public static final int content_text = 0x7f0c00ee;
        @IdRes
        public static final int content_text_r = 0x7f0c00ef;
        @IdRes
        public static final int coordinator = 0x7f0c00f0;
        @IdRes
        public static final int crop_activity = 0x7f0c00f1;
        @IdRes
        public static final int crop_close = 0x7f0c00f2;
        @IdRes
        public static final int crop_sure = 0x7f0c00f3;
        @IdRes
        public static final int currentimage = 0x7f0c00f4;
        @IdRes
        public static final int cursor = 0x7f0c00f5;
        @IdRes
        public static final int custom = 0x7f0c00f6;
        @IdRes
        public static final int customPanel = 0x7f0c00f7;
        @IdRes
        public static final int custom_alarm_layout = 0x7f0c00f8;
        @IdRes
        public static final int customize_switch = 0x7f0c00f9;
        @IdRes
        public static final int datepicker = 0x7f0c00fa;
        @IdRes
        public static final int daywheel = 0x7f0c00fb;
        /**
         * decode, decode_failed and decode_succeeded take 0x7f0c00fc to 0x7f0c00fe. The encode_
         * pair later in the list follows the same prefix rule.
         */
        @IdRes
        public static final int decode = 0x7f0c00fc;
        @IdRes
        public static final int decode_failed = 0x7f0c00fd;
        @IdRes
        public static final int decode_succeeded = 0x7f0c00fe;
        @IdRes
        public static final int decor_content_parent = 0x7f0c00ff;
        /**
         * 0x7f0c0100 is 2131493120, entry 256. The entry index passes 0xff without touching the
         * type byte, because the entry field is 16 bits wide.
         */
        @IdRes
        public static final int default_activity_button = 0x7f0c0100;
        @IdRes
        public static final int delete_img = 0x7f0c0101;
        @IdRes
        public static final int delete_img_fullScreen = 0x7f0c0102;
        @IdRes
        public static final int deset_btn_neg = 0x7f0c0103;
        @IdRes
        public static final int deset_btn_pos = 0x7f0c0104;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c0105;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c0106;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c0107;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c0108;
        @IdRes
        public static final int design_navigation_view = 0x7f0c0109;
        @IdRes
        public static final int deswifieye = 0x7f0c010a;
        @IdRes
        public static final int deswifiname = 0x7f0c010b;
        @IdRes
        public static final int deswifipwd = 0x7f0c010c;
        @IdRes
        public static final int deswifistate = 0x7f0c010d;
        /**
         * details_Fabulous (0x7f0c010e) sorts before details_Title (0x7f0c0110) because 'F' is
         * lower than 'T'. Both capitals sort ahead of details_comment_content, since capitals are
         * lower than lowercase letters.
         */
        @IdRes
        public static final int details_Fabulous = 0x7f0c010e;
        @IdRes
        public static final int details_Fabulous_Number = 0x7f0c010f;
        @IdRes
        public static final int details_Title = 0x7f0c0110;
        @IdRes
        public static final int details_comment_content = 0x7f0c0111;
        @IdRes
        public static final int details_content_webView = 0x7f0c0112;
        @IdRes
        public static final int details_head_answer = 0x7f0c0113;
        @IdRes
        public static final int details_head_follow = 0x7f0c0114;
        @IdRes
        public static final int details_head_tiem_1 = 0x7f0c0115;
        @IdRes
        public static final int details_head_tiem_2 = 0x7f0c0116;
        @IdRes
        public static final int details_head_tiem_3 = 0x7f0c0117;
        @IdRes
        public static final int details_head_type_1 = 0x7f0c0118;
        @IdRes
        public static final int details_head_type_2 = 0x7f0c0119;
        @IdRes
        public static final int details_head_type_3 = 0x7f0c011a;
        @IdRes
        public static final int details_recyclerView = 0x7f0c011b;
        @IdRes
        public static final int details_time = 0x7f0c011c;
        @IdRes
        public static final int details_userName = 0x7f0c011d;
        @IdRes
        public static final int details_userName_photo = 0x7f0c011e;
        @IdRes
        public static final int details_userName_photo_1 = 0x7f0c011f;
        @IdRes
        public static final int details_userName_photo_2 = 0x7f0c0120;
        @IdRes
        public static final int details_userName_photo_3 = 0x7f0c0121;
        @IdRes
        public static final int details_userName_photo_follow = 0x7f0c0122;
        @IdRes
        public static final int details_view_1 = 0x7f0c0123;
        @IdRes
        public static final int details_view_2 = 0x7f0c0124;
        @IdRes
        public static final int dev_type_icon = 0x7f0c0125;
        @IdRes
        public static final int devlist_layout = 0x7f0c0126;
        /**
         * devset_checkbox (0x7f0c0127) starts a run of devset_ ids up to devset_zone_top
         * (0x7f0c013f). devsetname_textview then follows, because after "devset" the byte '_' is
         * lower than 'n'.
         */
        @IdRes
        public static final int devset_checkbox = 0x7f0c0127;
        @IdRes
        public static final int devset_checkbox_bottom = 0x7f0c0128;
        @IdRes
        public static final int devset_divider_bottom = 0x7f0c0129;
        @IdRes
        public static final int devset_divider_bottom_bottom = 0x7f0c012a;
        @IdRes
        public static final int devset_img = 0x7f0c012b;
        @IdRes
        public static final int devset_img_bottom = 0x7f0c012c;
        @IdRes
        public static final int devset_rec_alarm = 0x7f0c012d;
        @IdRes
        public static final int devset_rec_alarm_check = 0x7f0c012e;
        @IdRes
        public static final int devset_rec_alarm_tv = 0x7f0c012f;
        @IdRes
        public static final int devset_rec_allday = 0x7f0c0130;
        @IdRes
        public static final int devset_rec_allday_check = 0x7f0c0131;
        @IdRes
        public static final int devset_rec_allday_tv = 0x7f0c0132;
        @IdRes
        public static final int devset_rec_stop = 0x7f0c0133;
        @IdRes
        public static final int devset_rec_stop_check = 0x7f0c0134;
        @IdRes
        public static final int devset_rec_stop_tv = 0x7f0c0135;
        @IdRes
        public static final int devset_resetpwd_eye = 0x7f0c0136;
        @IdRes
        public static final int devset_resetpwd_pwd = 0x7f0c0137;
        @IdRes
        public static final int devset_resetpwd_user = 0x7f0c0138;
        @IdRes
        public static final int devset_sensity_progress = 0x7f0c0139;
        @IdRes
        public static final int devset_sensity_seek = 0x7f0c013a;
        @IdRes
        public static final int devset_system_resetpwd_pwd = 0x7f0c013b;
        @IdRes
        public static final int devset_system_resetpwd_user = 0x7f0c013c;
        @IdRes
        public static final int devset_zone_checkbox = 0x7f0c013d;
        @IdRes
        public static final int devset_zone_textview = 0x7f0c013e;
        @IdRes
        public static final int devset_zone_top = 0x7f0c013f;
        @IdRes
        public static final int devsetname_textview = 0x7f0c0140;
        @IdRes
        public static final int devsetname_textview_bottom = 0x7f0c0141;
        @IdRes
        public static final int devsetright_img = 0x7f0c0142;
        @IdRes
        public static final int devsetright_img_bottom = 0x7f0c0143;
        @IdRes
        public static final int devsetright_text = 0x7f0c0144;
        @IdRes
        public static final int devsetright_text_bottom = 0x7f0c0145;
        @IdRes
        public static final int devsettings_alarm_listview = 0x7f0c0146;
        @IdRes
        public static final int devsettings_main_listview = 0x7f0c0147;
        @IdRes
        public static final int devsetvalue_textview = 0x7f0c0148;
        @IdRes
        public static final int devsetvalue_textview_bottom = 0x7f0c0149;
        /**
         * dialog_cancel (0x7f0c014a) begins five dialog_ ids ending at dialog_view (0x7f0c014e).
         * The color class has names dialog_divider and dialog_view too, under type byte 0x06.
         */
        @IdRes
        public static final int dialog_cancel = 0x7f0c014a;
        @IdRes
        public static final int dialog_divider = 0x7f0c014b;
        @IdRes
        public static final int dialog_select = 0x7f0c014c;
        @IdRes
        public static final int dialog_title = 0x7f0c014d;
        /**
         * dialog_view is 0x7f0c014e here and 0x7f0600b5 in the color class. findViewById with the
         * color number finds no view, because no view id equals it.
         */
        @IdRes
        public static final int dialog_view = 0x7f0c014e;
        @IdRes
        public static final int disableHome = 0x7f0c014f;
        @IdRes
        public static final int divider = 0x7f0c0150;
        @IdRes
        public static final int divider_bottom_long = 0x7f0c0151;
        @IdRes
        public static final int divider_bottom_short = 0x7f0c0152;
        @IdRes
        public static final int divider_feedback = 0x7f0c0153;
        @IdRes
        public static final int divider_short_0 = 0x7f0c0154;
        @IdRes
        public static final int divider_short_1 = 0x7f0c0155;
        @IdRes
        public static final int divider_top = 0x7f0c0156;
        @IdRes
        public static final int divider_vertical = 0x7f0c0157;
        @IdRes
        public static final int dnset = 0x7f0c0158;
        @IdRes
        public static final int do_logout = 0x7f0c0159;
        @IdRes
        public static final int doorbell_switch = 0x7f0c015a;
        @IdRes
        public static final int doublecall_close_img = 0x7f0c015b;
        @IdRes
        public static final int doublecall_layout = 0x7f0c015c;
        @IdRes
        public static final int doublecall_ver_btn = 0x7f0c015d;
        @IdRes
        public static final int doublecall_ver_tv = 0x7f0c015e;
        @IdRes
        public static final int down_img = 0x7f0c015f;
        @IdRes
        public static final int down_line = 0x7f0c0160;
        @IdRes
        public static final int drag_content_view = 0x7f0c0161;
        @IdRes
        public static final int drag_view = 0x7f0c0162;
        @IdRes
        public static final int duiba_image_id = 0x7f0c0163;
        @IdRes
        public static final int dynamic_recyclerView = 0x7f0c0164;
        @IdRes
        public static final int edit_imageView = 0x7f0c0165;
        @IdRes
        public static final int edit_query = 0x7f0c0166;
        @IdRes
        public static final int editview_ssid = 0x7f0c0167;
        @IdRes
        public static final int editview_ssid_pwd = 0x7f0c0168;
        @IdRes
        public static final int empty = 0x7f0c0169;
        /**
         * encode_failed (0x7f0c016a) and encode_succeeded (0x7f0c016b) sort by 'f' against 's',
         * like the decode_ pair.
         */
        @IdRes
        public static final int encode_failed = 0x7f0c016a;
        @IdRes
        public static final int encode_succeeded = 0x7f0c016b;
        @IdRes
        public static final int end = 0x7f0c016c;
        @IdRes
        public static final int end_padder = 0x7f0c016d;
        @IdRes
        public static final int end_time = 0x7f0c016e;
        @IdRes
        public static final int entery_interlocution = 0x7f0c016f;
        /**
         * error (0x7f0c0170) is an id. The string class has different error-related names and no
         * entry called error, so this number is only good for view lookups.
         */
        @IdRes
        public static final int error = 0x7f0c0170;
        @IdRes
        public static final int et_add_device = 0x7f0c0171;
        @IdRes
        public static final int et_channel = 0x7f0c0172;
        @IdRes
        public static final int et_channel_nickname = 0x7f0c0173;
        @IdRes
        public static final int et_comment = 0x7f0c0174;
        @IdRes
        public static final int et_company = 0x7f0c0175;
        @IdRes
        public static final int et_fb_name = 0x7f0c0176;
        @IdRes
        public static final int et_guid = 0x7f0c0177;
        @IdRes
        public static final int et_ip = 0x7f0c0178;
        @IdRes
        public static final int et_keywords = 0x7f0c0179;
        @IdRes
        public static final int et_name = 0x7f0c017a;
        @IdRes
        public static final int et_new_id = 0x7f0c017b;
        @IdRes
        public static final int et_new_pwd = 0x7f0c017c;
        @IdRes
        public static final int et_nickname = 0x7f0c017d;
        @IdRes
        public static final int et_number = 0x7f0c017e;
        @IdRes
        public static final int et_osd = 0x7f0c017f;
        /**
         * 0x7f0c0180 is 2131493248, entry 384. The et_ names run from et_add_device (0x7f0c0171)
         * to et_wifi_pwd (0x7f0c018a), 26 entries.
         */
        @IdRes
        public static final int et_password = 0x7f0c0180;
        @IdRes
        public static final int et_phone = 0x7f0c0181;
        @IdRes
        public static final int et_port = 0x7f0c0182;
        @IdRes
        public static final int et_pwd = 0x7f0c0183;
        @IdRes
        public static final int et_reason = 0x7f0c0184;
        @IdRes
        public static final int et_ssid = 0x7f0c0185;
        @IdRes
        public static final int et_ssid_pwd = 0x7f0c0186;
        @IdRes
        public static final int et_user = 0x7f0c0187;
        @IdRes
        public static final int et_username = 0x7f0c0188;
        @IdRes
        public static final int et_wifi = 0x7f0c0189;
        @IdRes
        public static final int et_wifi_pwd = 0x7f0c018a;
        @IdRes
        public static final int expand_activities_button = 0x7f0c018b;
        @IdRes
        public static final int expanded_menu = 0x7f0c018c;
        @IdRes
        public static final int express_ad_container = 0x7f0c018d;
        @IdRes
        public static final int fabulous_recyclerView = 0x7f0c018e;
        @IdRes
        public static final int fileCollection = 0x7f0c018f;
        @IdRes
        public static final int file_bottom = 0x7f0c0190;
        @IdRes
        public static final int file_cancel = 0x7f0c0191;
        @IdRes
        public static final int file_completed = 0x7f0c0192;
        @IdRes
        public static final int file_number = 0x7f0c0193;
        @IdRes
        public static final int file_select = 0x7f0c0194;
        @IdRes
        public static final int file_selectall = 0x7f0c0195;
        @IdRes
        public static final int file_selectnum = 0x7f0c0196;
        @IdRes
        public static final int filegridview = 0x7f0c0197;
        @IdRes
        public static final int fileimage = 0x7f0c0198;
        @IdRes
        public static final int filelayout = 0x7f0c0199;
        @IdRes
        public static final int filelistview = 0x7f0c019a;
        @IdRes
        public static final int filename = 0x7f0c019b;
        @IdRes
        public static final int fileqr = 0x7f0c019c;
        @IdRes
        public static final int fileselect = 0x7f0c019d;
        /**
         * fill (0x7f0c019e) precedes fillRipple (0x7f0c019f) and filled (0x7f0c01a0). 'R' (0x52)
         * is lower than 'e' (0x65), so the capitalized form comes before filled.
         */
        @IdRes
        public static final int fill = 0x7f0c019e;
        @IdRes
        public static final int fillRipple = 0x7f0c019f;
        @IdRes
        public static final int filled = 0x7f0c01a0;
        @IdRes
        public static final int find_account_wrong = 0x7f0c01a1;
        @IdRes
        public static final int find_divider_1 = 0x7f0c01a2;
        @IdRes
        public static final int find_divider_2 = 0x7f0c01a3;
        @IdRes
        public static final int find_input_account = 0x7f0c01a4;
        @IdRes
        public static final int find_next_btn = 0x7f0c01a5;
        @IdRes
        public static final int finish = 0x7f0c01a6;
        @IdRes
        public static final int first_layer = 0x7f0c01a7;
        @IdRes
        public static final int firstlayout = 0x7f0c01a8;
        /**
         * fitCenter (0x7f0c01a9) and fit_center (0x7f0c01ad) are separate ids four entries apart.
         * The camel-case names come first because capitals and lowercase letters (after "fit")
         * sort below '_'.
         */
        @IdRes
        public static final int fitCenter = 0x7f0c01a9;
        @IdRes
        public static final int fitEnd = 0x7f0c01aa;
        @IdRes
        public static final int fitStart = 0x7f0c01ab;
        @IdRes
        public static final int fitXY = 0x7f0c01ac;
        @IdRes
        public static final int fit_center = 0x7f0c01ad;
        @IdRes
        public static final int fit_end = 0x7f0c01ae;
        @IdRes
        public static final int fit_start = 0x7f0c01af;
        @IdRes
        public static final int fit_xy = 0x7f0c01b0;
        /**
         * fixed (0x7f0c01b1) follows fit_xy (0x7f0c01b0) because 't' is lower than 'x' at the
         * third character.
         */
        @IdRes
        public static final int fixed = 0x7f0c01b1;
        @IdRes
        public static final int fl = 0x7f0c01b2;
        @IdRes
        public static final int fl_comment = 0x7f0c01b3;
        @IdRes
        public static final int fl_qrcode = 0x7f0c01b4;
        @IdRes
        public static final int flash = 0x7f0c01b5;
        @IdRes
        public static final int flashbt_new = 0x7f0c01b6;
        @IdRes
        public static final int flyt_add = 0x7f0c01b7;
        @IdRes
        public static final int flyt_banner = 0x7f0c01b8;
        @IdRes
        public static final int flyt_content = 0x7f0c01b9;
        @IdRes
        public static final int flyt_del_shade = 0x7f0c01ba;
        @IdRes
        public static final int flyt_right = 0x7f0c01bb;
        /**
         * focusCrop (0x7f0c01bc) sorts after the flyt_ names because "fo" follows "fl". It is
         * independent of the fitCenter and fit_ ids.
         */
        @IdRes
        public static final int focusCrop = 0x7f0c01bc;
        @IdRes
        public static final int foldername = 0x7f0c01bd;
        @IdRes
        public static final int footer = 0x7f0c01be;
        @IdRes
        public static final int forever = 0x7f0c01bf;
        @IdRes
        public static final int frame = 0x7f0c01c0;
        @IdRes
        public static final int frame_entry = 0x7f0c01c1;
        @IdRes
        public static final int full_img = 0x7f0c01c2;
        @IdRes
        public static final int full_img_checkVideo = 0x7f0c01c3;
        @IdRes
        public static final int fullscreen = 0x7f0c01c4;
        @IdRes
        public static final int func_img = 0x7f0c01c5;
        @IdRes
        public static final int func_img_gif = 0x7f0c01c6;
        @IdRes
        public static final int func_layout = 0x7f0c01c7;
        @IdRes
        public static final int func_name = 0x7f0c01c8;
        @IdRes
        public static final int gatewayet = 0x7f0c01c9;
        @IdRes
        public static final int ghost_view = 0x7f0c01ca;
        @IdRes
        public static final int gif_load_qr = 0x7f0c01cb;
        @IdRes
        public static final int gif_loading_bitmap = 0x7f0c01cc;
        /**
         * gone (0x7f0c01cd) is an id like any other in this class. Its number is a view id and not
         * the visibility constant of View, so it must not be passed to setVisibility.
         */
        @IdRes
        public static final int gone = 0x7f0c01cd;
        @IdRes
        public static final int gozhilian_tips = 0x7f0c01ce;
        @IdRes
        public static final int grid_content = 0x7f0c01cf;
        @IdRes
        public static final int grid_img = 0x7f0c01d0;
        @IdRes
        public static final int group_divider = 0x7f0c01d1;
        @IdRes
        public static final int guid_name_checkVideo = 0x7f0c01d2;
        @IdRes
        public static final int gv_ad = 0x7f0c01d3;
        @IdRes
        public static final int gv_channels = 0x7f0c01d4;
        @IdRes
        public static final int gv_device = 0x7f0c01d5;
        @IdRes
        public static final int gv_layout = 0x7f0c01d6;
        @IdRes
        public static final int gv_order = 0x7f0c01d7;
        @IdRes
        public static final int helpimg = 0x7f0c01d8;
        @IdRes
        public static final int helplayout = 0x7f0c01d9;
        /**
         * home (0x7f0c01da) precedes homeAsUp (0x7f0c01db) as its prefix. horplayhelp follows
         * because "hom" sorts before "hor".
         */
        @IdRes
        public static final int home = 0x7f0c01da;
        @IdRes
        public static final int homeAsUp = 0x7f0c01db;
        @IdRes
        public static final int horplayhelp = 0x7f0c01dc;
        @IdRes
        public static final int horplayhelp_viewpager = 0x7f0c01dd;
        @IdRes
        public static final int hot_recommend = 0x7f0c01de;
        @IdRes
        public static final int hot_recyclerView = 0x7f0c01df;
        @IdRes
        public static final int hourwheel = 0x7f0c01e0;
        @IdRes
        public static final int ib_collection = 0x7f0c01e1;
        @IdRes
        public static final int ib_comment = 0x7f0c01e2;
        @IdRes
        public static final int ib_fabulous = 0x7f0c01e3;
        @IdRes
        public static final int ib_like = 0x7f0c01e4;
        @IdRes
        public static final int icon = 0x7f0c01e5;
        @IdRes
        public static final int icon_group = 0x7f0c01e6;
        @IdRes
        public static final int ifRoom = 0x7f0c01e7;
        /**
         * image (0x7f0c01e8) begins imageView, imageView_1 to _3, image_close, image_content,
         * imagepager and imageview. 'V' (0x56) is lower than '_' (0x5f), which is lower than 'p'
         * and 'v'.
         */
        @IdRes
        public static final int image = 0x7f0c01e8;
        @IdRes
        public static final int imageView = 0x7f0c01e9;
        @IdRes
        public static final int imageView_1 = 0x7f0c01ea;
        @IdRes
        public static final int imageView_2 = 0x7f0c01eb;
        @IdRes
        public static final int imageView_3 = 0x7f0c01ec;
        @IdRes
        public static final int image_close = 0x7f0c01ed;
        @IdRes
        public static final int image_content = 0x7f0c01ee;
        @IdRes
        public static final int imagepager = 0x7f0c01ef;
        /**
         * imageview (0x7f0c01f0) and imageView (0x7f0c01e9) are distinct Java fields and distinct
         * ids. Mixing them up compiles and silently binds a different view or none.
         */
        @IdRes
        public static final int imageview = 0x7f0c01f0;
        @IdRes
        public static final int imageview_4 = 0x7f0c01f1;
        @IdRes
        public static final int imageview_5 = 0x7f0c01f2;
        @IdRes
        public static final int img = 0x7f0c01f3;
        @IdRes
        public static final int in_result = 0x7f0c01f4;
        @IdRes
        public static final int in_search = 0x7f0c01f5;
        @IdRes
        public static final int indicator = 0x7f0c01f6;
        @IdRes
        public static final int info = 0x7f0c01f7;
        @IdRes
        public static final int information_comment_total = 0x7f0c01f8;
        @IdRes
        public static final int information_details_Title_1 = 0x7f0c01f9;
        @IdRes
        public static final int information_details_Title_2 = 0x7f0c01fa;
        @IdRes
        public static final int information_details_Title_3 = 0x7f0c01fb;
        @IdRes
        public static final int information_item_content = 0x7f0c01fc;
        @IdRes
        public static final int information_item_fabulous = 0x7f0c01fd;
        @IdRes
        public static final int information_recyclerView = 0x7f0c01fe;
        @IdRes
        public static final int information_tiem = 0x7f0c01ff;
        @IdRes
        public static final int information_userName_photo = 0x7f0c0200;
        @IdRes
        public static final int information_username = 0x7f0c0201;
        /**
         * invisible (0x7f0c0202), like gone, is a view id, not a View visibility constant. The two
         * can be told apart only by the class they are declared in.
         */
        @IdRes
        public static final int invisible = 0x7f0c0202;
        @IdRes
        public static final int ipcwifilayout = 0x7f0c0203;
        @IdRes
        public static final int ipcwifilistview = 0x7f0c0204;
        @IdRes
        public static final int ipet = 0x7f0c0205;
        @IdRes
        public static final int italic = 0x7f0c0206;
        @IdRes
        public static final int item_height_140 = 0x7f0c0207;
        @IdRes
        public static final int item_layout = 0x7f0c0208;
        /**
         * 0x7f0c0209 is 2131493385, entry 521, the last id. Entries 1 to 521 appear once each, in
         * rising order.
         */
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0209;
    }

    public static final class color {
        /**
         * 0x7f060001 is 2131099649, the first color entry. The abc_ names take entries 1 to 25 and
         * sort first because 'a' then 'b' is the lowest start here.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;
        /**
         * abc_search_url_text (0x7f06000d) precedes its _normal, _pressed and _selected forms
         * (0x0e to 0x10) as their prefix.
         */
        @ColorRes
        public static final int abc_search_url_text = 0x7f06000d;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000e;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f06000f;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060010;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060011;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060012;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060013;
        @ColorRes
        public static final int abc_tint_default = 0x7f060014;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f060015;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060016;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f060017;
        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060018;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060019;
        /**
         * accent_material_dark (0x7f06001a) follows the abc_ names because "abc" sorts before
         * "acc". The _dark and _light pair sorts by 'd' against 'l'.
         */
        @ColorRes
        public static final int accent_material_dark = 0x7f06001a;
        @ColorRes
        public static final int accent_material_light = 0x7f06001b;
        @ColorRes
        public static final int account_error = 0x7f06001c;
        @ColorRes
        public static final int account_error_bg = 0x7f06001d;
        @ColorRes
        public static final int addview_space_bg = 0x7f06001e;
        @ColorRes
        public static final int agreementcolor = 0x7f06001f;
        /**
         * 0x7f060020 is 2131099680, entry 32. alarm precedes the alarm_ names as their prefix, and
         * the run ends at alarm_text (0x29).
         */
        @ColorRes
        public static final int alarm = 0x7f060020;
        @ColorRes
        public static final int alarm_content_bg = 0x7f060021;
        @ColorRes
        public static final int alarm_content_grey = 0x7f060022;
        @ColorRes
        public static final int alarm_kind1 = 0x7f060023;
        @ColorRes
        public static final int alarm_kind2 = 0x7f060024;
        @ColorRes
        public static final int alarm_kind3 = 0x7f060025;
        @ColorRes
        public static final int alarm_kind4 = 0x7f060026;
        @ColorRes
        public static final int alarm_kind5 = 0x7f060027;
        @ColorRes
        public static final int alarm_nofile = 0x7f060028;
        @ColorRes
        public static final int alarm_text = 0x7f060029;
        /**
         * aliceblue (0x7f06002a) begins the names that read as web color words, spread
         * alphabetically among the app's own names rather than in a block of their own.
         */
        @ColorRes
        public static final int aliceblue = 0x7f06002a;
        @ColorRes
        public static final int antiquewhite = 0x7f06002b;
        @ColorRes
        public static final int apset_button_bg = 0x7f06002c;
        @ColorRes
        public static final int aqua = 0x7f06002d;
        @ColorRes
        public static final int aquamarine = 0x7f06002e;
        @ColorRes
        public static final int azure = 0x7f06002f;
        @ColorRes
        public static final int back_color_click = 0x7f060030;
        @ColorRes
        public static final int back_color_noclick = 0x7f060031;
        /**
         * background_floating_material_dark (0x7f060032) follows back_color_noclick because after
         * "back" the byte '_' is lower than 'g'.
         */
        @ColorRes
        public static final int background_floating_material_dark = 0x7f060032;
        @ColorRes
        public static final int background_floating_material_light = 0x7f060033;
        @ColorRes
        public static final int background_material_dark = 0x7f060034;
        @ColorRes
        public static final int background_material_light = 0x7f060035;
        @ColorRes
        public static final int beige = 0x7f060036;
        @ColorRes
        public static final int bg_color = 0x7f060037;
        /**
         * bg_layout, 0x7f060038 (entry 56), is the last constant in the two-line style. From the
         * next line each declaration sits on one line, and the numbering goes on without a break.
         */
        @ColorRes
        public static final int bg_layout = 0x7f060038;
        /**
         * 0x7f060039 is 2131099705, entry 57. The one-line form with no spaces around '=' compiles
         * the same as the two-line form above.
         */
        @ColorRes public static final int bg_not_dratelor_dev=0x7f060039;
        @ColorRes public static final int bg_playlayout=0x7f06003a;
        @ColorRes public static final int bg_remoteplaylayout=0x7f06003b;
        @ColorRes public static final int bg_slidemenu_choose=0x7f06003c;
        @ColorRes public static final int bg_third_ad=0x7f06003d;
        @ColorRes public static final int bg_toast=0x7f06003e;
        @ColorRes public static final int bisque=0x7f06003f;
        @ColorRes public static final int black=0x7f060040;
        @ColorRes public static final int blanchedalmond=0x7f060041;
        @ColorRes public static final int blue=0x7f060042;
        @ColorRes public static final int blueviolet=0x7f060043;
        @ColorRes public static final int border_color=0x7f060044;
        @ColorRes public static final int bottom_layout_bg=0x7f060045;
        @ColorRes public static final int bright_foreground_disabled_material_dark=0x7f060046;
        @ColorRes public static final int bright_foreground_disabled_material_light=0x7f060047;
        @ColorRes public static final int bright_foreground_inverse_material_dark=0x7f060048;
        @ColorRes public static final int bright_foreground_inverse_material_light=0x7f060049;
        @ColorRes public static final int bright_foreground_material_dark=0x7f06004a;
        @ColorRes public static final int bright_foreground_material_light=0x7f06004b;
        @ColorRes public static final int brown=0x7f06004c;
        @ColorRes public static final int burlywood=0x7f06004d;
        @ColorRes public static final int button_color_bg=0x7f06004e;
        /**
         * button_fontstyl11 (0x7f06004f) comes before button_fontstyle (0x7f060050) because at the
         * sixteenth character '1' (0x31) is lower than 'e' (0x65).
         */
        @ColorRes public static final int button_fontstyl11=0x7f06004f;
        @ColorRes public static final int button_fontstyle=0x7f060050;
        @ColorRes public static final int button_fontstyle2=0x7f060051;
        @ColorRes public static final int button_material_dark=0x7f060052;
        @ColorRes public static final int button_material_light=0x7f060053;
        @ColorRes public static final int button_select_textcolor=0x7f060054;
        @ColorRes public static final int cadetblue=0x7f060055;
        @ColorRes public static final int cardview_dark_background=0x7f060056;
        @ColorRes public static final int cardview_light_background=0x7f060057;
        @ColorRes public static final int cardview_shadow_end_color=0x7f060058;
        @ColorRes public static final int cardview_shadow_start_color=0x7f060059;
        /**
         * channel_color_1, _10, _2, _3, _4 and _9 take 0x5a to 0x5f. _10 sits second because
         * digits are compared as characters.
         */
        @ColorRes public static final int channel_color_1=0x7f06005a;
        @ColorRes public static final int channel_color_10=0x7f06005b;
        @ColorRes public static final int channel_color_2=0x7f06005c;
        @ColorRes public static final int channel_color_3=0x7f06005d;
        @ColorRes public static final int channel_color_4=0x7f06005e;
        @ColorRes public static final int channel_color_9=0x7f06005f;
        @ColorRes public static final int channel_item_bg=0x7f060060;
        @ColorRes public static final int chartreuse=0x7f060061;
        @ColorRes public static final int chocolate=0x7f060062;
        @ColorRes public static final int cloud_color=0x7f060063;
        @ColorRes public static final int cloud_traffic_circle_fill=0x7f060064;
        @ColorRes public static final int cloud_traffic_color_1=0x7f060065;
        @ColorRes public static final int cloud_traffic_color_2=0x7f060066;
        @ColorRes public static final int cloud_traffic_divider=0x7f060067;
        @ColorRes public static final int cloud_traffic_title=0x7f060068;
        @ColorRes public static final int cloud_traffic_value=0x7f060069;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark take 0x6a to 0x6c. colorPrimary precedes
         * colorPrimaryDark as its prefix.
         */
        @ColorRes public static final int colorAccent=0x7f06006a;
        @ColorRes public static final int colorPrimary=0x7f06006b;
        @ColorRes public static final int colorPrimaryDark=0x7f06006c;
        @ColorRes public static final int comment_son_text=0x7f06006d;
        @ColorRes public static final int comment_son_text_hint=0x7f06006e;
        @ColorRes public static final int content_bg=0x7f06006f;
        @ColorRes public static final int contents_text=0x7f060070;
        @ColorRes public static final int coral=0x7f060071;
        @ColorRes public static final int cornflowerblue=0x7f060072;
        @ColorRes public static final int cornsilk=0x7f060073;
        @ColorRes public static final int crimson=0x7f060074;
        @ColorRes public static final int customize_item_text_color=0x7f060075;
        @ColorRes public static final int cyan=0x7f060076;
        @ColorRes public static final int d1=0x7f060077;
        @ColorRes public static final int d2=0x7f060078;
        @ColorRes public static final int d3=0x7f060079;
        @ColorRes public static final int dark_white=0x7f06007a;
        @ColorRes public static final int darkblue=0x7f06007b;
        @ColorRes public static final int darkcyan=0x7f06007c;
        @ColorRes public static final int darkgoldenrod=0x7f06007d;
        @ColorRes public static final int darkgray=0x7f06007e;
        @ColorRes public static final int darkgreen=0x7f06007f;
        @ColorRes public static final int darkkhaki=0x7f060080;
        @ColorRes public static final int darkmagenta=0x7f060081;
        @ColorRes public static final int darkolivegreen=0x7f060082;
        @ColorRes public static final int darkorange=0x7f060083;
        @ColorRes public static final int darkorchid=0x7f060084;
        @ColorRes public static final int darkred=0x7f060085;
        @ColorRes public static final int darksalmon=0x7f060086;
        @ColorRes public static final int darkseagreen=0x7f060087;
        @ColorRes public static final int darkslateblue=0x7f060088;
        @ColorRes public static final int darkslategray=0x7f060089;
        @ColorRes public static final int darkslategrey=0x7f06008a;
        @ColorRes public static final int darkturquoise=0x7f06008b;
        @ColorRes public static final int darkviolet=0x7f06008c;
        /**
         * dash (0x7f06008d) sits between darkviolet (0x8c) and deeppink (0x8e). The 's' in "das"
         * sorts after the 'r' in "dar".
         */
        @ColorRes public static final int dash=0x7f06008d;
        @ColorRes public static final int deeppink=0x7f06008e;
        @ColorRes public static final int deepskyblue=0x7f06008f;
        @ColorRes public static final int design_bottom_navigation_shadow_color=0x7f060090;
        @ColorRes public static final int design_default_color_primary=0x7f060091;
        @ColorRes public static final int design_default_color_primary_dark=0x7f060092;
        @ColorRes public static final int design_error=0x7f060093;
        @ColorRes public static final int design_fab_shadow_end_color=0x7f060094;
        @ColorRes public static final int design_fab_shadow_mid_color=0x7f060095;
        @ColorRes public static final int design_fab_shadow_start_color=0x7f060096;
        @ColorRes public static final int design_fab_stroke_end_inner_color=0x7f060097;
        @ColorRes public static final int design_fab_stroke_end_outer_color=0x7f060098;
        @ColorRes public static final int design_fab_stroke_top_inner_color=0x7f060099;
        @ColorRes public static final int design_fab_stroke_top_outer_color=0x7f06009a;
        @ColorRes public static final int design_snackbar_background_color=0x7f06009b;
        @ColorRes public static final int design_tint_password_toggle=0x7f06009c;
        @ColorRes public static final int dev_list_shade=0x7f06009d;
        @ColorRes public static final int dev_setting=0x7f06009e;
        /**
         * device_admin (0x7f06009f) begins the device_ color names through device_yt (0xab).
         * deviceinfocolor follows at 0xac because '_' is lower than 'i'.
         */
        @ColorRes public static final int device_admin=0x7f06009f;
        @ColorRes public static final int device_color_1=0x7f0600a0;
        @ColorRes public static final int device_color_2=0x7f0600a1;
        @ColorRes public static final int device_color_3=0x7f0600a2;
        @ColorRes public static final int device_color_4=0x7f0600a3;
        @ColorRes public static final int device_list_color=0x7f0600a4;
        @ColorRes public static final int device_remoteplay=0x7f0600a5;
        @ColorRes public static final int device_setting=0x7f0600a6;
        @ColorRes public static final int device_share_link=0x7f0600a7;
        @ColorRes public static final int device_talk=0x7f0600a8;
        @ColorRes public static final int device_talk_press=0x7f0600a9;
        @ColorRes public static final int device_voicealerm=0x7f0600aa;
        @ColorRes public static final int device_yt=0x7f0600ab;
        @ColorRes public static final int deviceinfocolor=0x7f0600ac;
        @ColorRes public static final int deviceitembgcolor=0x7f0600ad;
        @ColorRes public static final int deviceitembgcolor_longclick=0x7f0600ae;
        @ColorRes public static final int devicemanagename=0x7f0600af;
        @ColorRes public static final int devicetransparent=0x7f0600b0;
        /**
         * dialog_bg_color is 0x7f0600b1 (2131099825). The space before '=' has no effect on the
         * value.
         */
        @ColorRes public static final int dialog_bg_color =0x7f0600b1;
        /**
         * dialog_divider is 0x7f0600b2 here and 0x7f0c014b in the id class. A color lookup with
         * the id value throws Resources.NotFoundException unless some color has that number, and
         * none here does.
         */
        @ColorRes public static final int dialog_divider =0x7f0600b2;
        @ColorRes public static final int dialog_positive_disable=0x7f0600b3;
        @ColorRes public static final int dialog_text=0x7f0600b4;
        @ColorRes public static final int dialog_view=0x7f0600b5;
        @ColorRes public static final int dialog_wavebg_color=0x7f0600b6;
        @ColorRes public static final int dialogcapture=0x7f0600b7;
        @ColorRes public static final int dialogchannal=0x7f0600b8;
        @ColorRes public static final int dialogchannaltext=0x7f0600b9;
        @ColorRes public static final int dialognamecolor=0x7f0600ba;
        @ColorRes public static final int dialognum=0x7f0600bb;
        @ColorRes public static final int dim_foreground_disabled_material_dark=0x7f0600bc;
        @ColorRes public static final int dim_foreground_disabled_material_light=0x7f0600bd;
        @ColorRes public static final int dim_foreground_material_dark=0x7f0600be;
        @ColorRes public static final int dim_foreground_material_light=0x7f0600bf;
        @ColorRes public static final int dimgray=0x7f0600c0;
        @ColorRes public static final int dimgrey=0x7f0600c1;
        @ColorRes public static final int divider_line=0x7f0600c2;
        @ColorRes public static final int divider_line_dialog=0x7f0600c3;
        @ColorRes public static final int dodgerblue=0x7f0600c4;
        @ColorRes public static final int dot_orange=0x7f0600c5;
        @ColorRes public static final int download_bg_color =0x7f0600c6;
        @ColorRes public static final int encode_view=0x7f0600c7;
        @ColorRes public static final int error_color_material_dark=0x7f0600c8;
        @ColorRes public static final int error_color_material_light=0x7f0600c9;
        /**
         * feedback (0x7f0600ca) precedes the find_ names (0xcb to 0xd9) because "fe" sorts before
         * "fi".
         */
        @ColorRes public static final int feedback=0x7f0600ca;
        @ColorRes public static final int find_bg=0x7f0600cb;
        @ColorRes public static final int find_content=0x7f0600cc;
        @ColorRes public static final int find_divider=0x7f0600cd;
        @ColorRes public static final int find_indicator_color=0x7f0600ce;
        @ColorRes public static final int find_memo=0x7f0600cf;
        @ColorRes public static final int find_sign_failed_normal_end=0x7f0600d0;
        @ColorRes public static final int find_sign_failed_normal_start=0x7f0600d1;
        @ColorRes public static final int find_sign_failed_pressed_end=0x7f0600d2;
        @ColorRes public static final int find_sign_failed_pressed_start=0x7f0600d3;
        @ColorRes public static final int find_sign_success_normal=0x7f0600d4;
        @ColorRes public static final int find_sign_success_pressed=0x7f0600d5;
        @ColorRes public static final int find_tab_text=0x7f0600d6;
        @ColorRes public static final int find_task_btn_disable=0x7f0600d7;
        @ColorRes public static final int find_text=0x7f0600d8;
        @ColorRes public static final int find_underline_color=0x7f0600d9;
        /**
         * firebrick (0x7f0600da) follows find_underline_color because after "fi" the byte 'n' is
         * lower than 'r'.
         */
        @ColorRes public static final int firebrick=0x7f0600da;
        @ColorRes public static final int floralwhite=0x7f0600db;
        @ColorRes public static final int foreground_material_dark=0x7f0600dc;
        @ColorRes public static final int foreground_material_light=0x7f0600dd;
        @ColorRes public static final int forestgreen=0x7f0600de;
        @ColorRes public static final int form=0x7f0600df;
        @ColorRes public static final int fuchsia=0x7f0600e0;
        @ColorRes public static final int func_divider =0x7f0600e1;
        @ColorRes public static final int functionbgcolor=0x7f0600e2;
        @ColorRes public static final int functionbtncolor1=0x7f0600e3;
        @ColorRes public static final int functionbtncolor2=0x7f0600e4;
        @ColorRes public static final int gainsboro=0x7f0600e5;
        @ColorRes public static final int ghostwhite=0x7f0600e6;
        @ColorRes public static final int gold=0x7f0600e7;
        @ColorRes public static final int goldenrod=0x7f0600e8;
        /**
         * gray (0x7f0600e9), gray1 (0xea) and gray_bg (0xeb) keep
         * prefix-then-digit-then-underscore order: '1' (0x31) is lower than '_' (0x5f).
         */
        @ColorRes public static final int gray=0x7f0600e9;
        @ColorRes public static final int gray1=0x7f0600ea;
        @ColorRes public static final int gray_bg=0x7f0600eb;
        @ColorRes public static final int gray_bg_nofile =0x7f0600ec;
        @ColorRes public static final int gray_dark=0x7f0600ed;
        @ColorRes public static final int gray_dark_bg=0x7f0600ee;
        @ColorRes public static final int gray_text=0x7f0600ef;
        @ColorRes public static final int green=0x7f0600f0;
        @ColorRes public static final int greenyellow=0x7f0600f1;
        @ColorRes public static final int grey=0x7f0600f2;
        @ColorRes public static final int greypoint=0x7f0600f3;
        @ColorRes public static final int grgray=0x7f0600f4;
        @ColorRes public static final int guid1=0x7f0600f5;
        @ColorRes public static final int guid2=0x7f0600f6;
        @ColorRes public static final int guid3=0x7f0600f7;
        @ColorRes public static final int guid_selected=0x7f0600f8;
        @ColorRes public static final int guid_unselected=0x7f0600f9;
        /**
         * half_transparent, halfstransparent and halftransparent take 0xfa to 0xfc. After "half"
         * the bytes '_', 's' and 't' rise in that order.
         */
        @ColorRes public static final int half_transparent =0x7f0600fa;
        @ColorRes public static final int halfstransparent=0x7f0600fb;
        @ColorRes public static final int halftransparent=0x7f0600fc;
        @ColorRes public static final int header=0x7f0600fd;
        @ColorRes public static final int help_button_view=0x7f0600fe;
        @ColorRes public static final int help_transparent=0x7f0600ff;
        @ColorRes public static final int help_view=0x7f060100;
        @ColorRes public static final int helptransparent=0x7f060101;
        @ColorRes public static final int highlighted_text_material_dark=0x7f060102;
        @ColorRes public static final int highlighted_text_material_light=0x7f060103;
        /**
         * 0x7f060104 is 2131099908, entry 260. hint follows highlighted_text_material_light
         * because after "hi" the byte 'g' is lower than 'n'.
         */
        @ColorRes public static final int hint=0x7f060104;
        @ColorRes public static final int honeydew=0x7f060105;
        @ColorRes public static final int hotpink=0x7f060106;
        @ColorRes public static final int image_checked_bg =0x7f060107;
        @ColorRes public static final int indianred=0x7f060108;
        @ColorRes public static final int indigo=0x7f060109;
        @ColorRes public static final int info_content=0x7f06010a;
        @ColorRes public static final int info_divider=0x7f06010b;
        @ColorRes public static final int info_time=0x7f06010c;
        @ColorRes public static final int ip_dns_btn_bg=0x7f06010d;
        @ColorRes public static final int ivory=0x7f06010e;
        @ColorRes public static final int khaki=0x7f06010f;
        /**
         * lan_add_failed and lan_add_success (0x110, 0x111) have the same names as nothing in the
         * string class. Color and string names do not need to pair up.
         */
        @ColorRes public static final int lan_add_failed=0x7f060110;
        @ColorRes public static final int lan_add_success=0x7f060111;
        @ColorRes public static final int lavender=0x7f060112;
        @ColorRes public static final int lavenderblush=0x7f060113;
        @ColorRes public static final int lawngreen=0x7f060114;
        @ColorRes public static final int layout_bg =0x7f060115;
        @ColorRes public static final int leftdevicecolor=0x7f060116;
        @ColorRes public static final int leftdevicecolor2 =0x7f060117;
        @ColorRes public static final int leftpointcolor=0x7f060118;
        @ColorRes public static final int leftpointcolor2 =0x7f060119;
        @ColorRes public static final int lemonchiffon=0x7f06011a;
        @ColorRes public static final int lightblue=0x7f06011b;
        @ColorRes public static final int lightcoral=0x7f06011c;
        @ColorRes public static final int lightcyan=0x7f06011d;
        @ColorRes public static final int lightgoldenrodyellow=0x7f06011e;
        @ColorRes public static final int lightgray=0x7f06011f;
        @ColorRes public static final int lightgreen=0x7f060120;
        @ColorRes public static final int lightgrey=0x7f060121;
        @ColorRes public static final int lightpink=0x7f060122;
        @ColorRes public static final int lightsalmon=0x7f060123;
        @ColorRes public static final int lightseagreen=0x7f060124;
        @ColorRes public static final int lightskyblue=0x7f060125;
        @ColorRes public static final int lightslategray=0x7f060126;
        @ColorRes public static final int lightslategrey=0x7f060127;
        @ColorRes public static final int lightsteelblue=0x7f060128;
        @ColorRes public static final int lightyellow=0x7f060129;
        @ColorRes public static final int lime=0x7f06012a;
        @ColorRes public static final int limegreen=0x7f06012b;
        /**
         * line (0x7f06012c) precedes line_function_grid and line_gap_color as their prefix. linen
         * follows at 0x12f because '_' is lower than 'n'.
         */
        @ColorRes public static final int line=0x7f06012c;
        @ColorRes public static final int line_function_grid=0x7f06012d;
        @ColorRes public static final int line_gap_color=0x7f06012e;
        @ColorRes public static final int linen=0x7f06012f;
        @ColorRes public static final int link_color=0x7f060130;
        @ColorRes public static final int link_color_pressed=0x7f060131;
        @ColorRes public static final int list_item_font_color=0x7f060132;
        @ColorRes public static final int list_item_icon_bbs=0x7f060133;
        @ColorRes public static final int list_item_icon_discuss=0x7f060134;
        @ColorRes public static final int list_item_icon_money=0x7f060135;
        @ColorRes public static final int list_item_icon_msg=0x7f060136;
        @ColorRes public static final int list_item_icon_note=0x7f060137;
        @ColorRes public static final int list_item_pressed=0x7f060138;
        @ColorRes public static final int listtextcolor=0x7f060139;
        @ColorRes public static final int listtitlecolor=0x7f06013a;
        @ColorRes public static final int little_transparent =0x7f06013b;
        @ColorRes public static final int local_network_btn_bg=0x7f06013c;
        /**
         * login is 0x7f06013d here, entry 317, and 0x7f1502a7 in the string class. A string lookup
         * with this color number fails or reaches another string, depending on which numbers
         * exist.
         */
        @ColorRes public static final int login=0x7f06013d;
        @ColorRes public static final int login_bg =0x7f06013e;
        @ColorRes public static final int login_hover=0x7f06013f;
        @ColorRes public static final int login_more_cancle=0x7f060140;
        @ColorRes public static final int login_more_canclepre=0x7f060141;
        @ColorRes public static final int login_normal=0x7f060142;
        @ColorRes public static final int login_pop_bg=0x7f060143;
        @ColorRes public static final int login_text=0x7f060144;
        @ColorRes public static final int logintextcolor1=0x7f060145;
        @ColorRes public static final int loginvictor_hover=0x7f060146;
        @ColorRes public static final int loginvictor_normal=0x7f060147;
        @ColorRes public static final int logout_text=0x7f060148;
        @ColorRes public static final int magenta=0x7f060149;
        /**
         * main1 (0x14a), main1_alpha (0x14b), main2 (0x14c) show digit order combined with prefix
         * order: each base name is followed by its _alpha forms before the next digit.
         */
        @ColorRes public static final int main1=0x7f06014a;
        @ColorRes public static final int main1_alpha =0x7f06014b;
        @ColorRes public static final int main2=0x7f06014c;
        @ColorRes public static final int main2_alpha=0x7f06014d;
        @ColorRes public static final int main2_alpha_1=0x7f06014e;
        @ColorRes public static final int main3=0x7f06014f;
        @ColorRes public static final int main4=0x7f060150;
        @ColorRes public static final int main_alpha_20_color=0x7f060151;
        @ColorRes public static final int main_color=0x7f060152;
        @ColorRes public static final int main_hint_color=0x7f060153;
        @ColorRes public static final int main_pressed_color=0x7f060154;
        /**
         * manage_color_1 to _7 take 0x155 to 0x15b, and manage_color_pre1 to pre7 follow at 0x15c
         * to 0x162, because every digit sorts below 'p'.
         */
        @ColorRes public static final int manage_color_1=0x7f060155;
        @ColorRes public static final int manage_color_2=0x7f060156;
        @ColorRes public static final int manage_color_3=0x7f060157;
        @ColorRes public static final int manage_color_4=0x7f060158;
        @ColorRes public static final int manage_color_5=0x7f060159;
        @ColorRes public static final int manage_color_6=0x7f06015a;
        @ColorRes public static final int manage_color_7=0x7f06015b;
        @ColorRes public static final int manage_color_pre1=0x7f06015c;
        @ColorRes public static final int manage_color_pre2=0x7f06015d;
        @ColorRes public static final int manage_color_pre3=0x7f06015e;
        @ColorRes public static final int manage_color_pre4=0x7f06015f;
        @ColorRes public static final int manage_color_pre5=0x7f060160;
        @ColorRes public static final int manage_color_pre6=0x7f060161;
        @ColorRes public static final int manage_color_pre7=0x7f060162;
        @ColorRes public static final int manage_device_text=0x7f060163;
        @ColorRes public static final int mapblue=0x7f060164;
        @ColorRes public static final int maroon=0x7f060165;
        /**
         * material_blue_grey_800 (0x166) begins the material_ names. The digit groups sort as
         * characters, so material_grey_50 (0x16d) comes after material_grey_300 (0x16c).
         */
        @ColorRes public static final int material_blue_grey_800=0x7f060166;
        @ColorRes public static final int material_blue_grey_900=0x7f060167;
        @ColorRes public static final int material_blue_grey_950=0x7f060168;
        @ColorRes public static final int material_deep_teal_200=0x7f060169;
        @ColorRes public static final int material_deep_teal_500=0x7f06016a;
        @ColorRes public static final int material_grey_100=0x7f06016b;
        @ColorRes public static final int material_grey_300=0x7f06016c;
        @ColorRes public static final int material_grey_50=0x7f06016d;
        @ColorRes public static final int material_grey_600=0x7f06016e;
        @ColorRes public static final int material_grey_800=0x7f06016f;
        @ColorRes public static final int material_grey_850=0x7f060170;
        @ColorRes public static final int material_grey_900=0x7f060171;
        @ColorRes public static final int mediumaquamarine=0x7f060172;
        @ColorRes public static final int mediumblue=0x7f060173;
        @ColorRes public static final int mediumorchid=0x7f060174;
        @ColorRes public static final int mediumpurple=0x7f060175;
        @ColorRes public static final int mediumseagreen=0x7f060176;
        @ColorRes public static final int mediumslateblue=0x7f060177;
        @ColorRes public static final int mediumspringgreen=0x7f060178;
        @ColorRes public static final int mediumturquoise=0x7f060179;
        @ColorRes public static final int mediumvioletred=0x7f06017a;
        @ColorRes public static final int midnightblue=0x7f06017b;
        @ColorRes public static final int mintcream=0x7f06017c;
        @ColorRes public static final int mistyrose=0x7f06017d;
        @ColorRes public static final int moccasin=0x7f06017e;
        /**
         * more_canclepre (0x17f) and more_canclepres (0x180) differ only by a trailing 's', and
         * the shorter one comes first.
         */
        @ColorRes public static final int more_canclepre=0x7f06017f;
        @ColorRes public static final int more_canclepres=0x7f060180;
        @ColorRes public static final int more_devicename=0x7f060181;
        @ColorRes public static final int more_fragment_color=0x7f060182;
        @ColorRes public static final int more_fragment_color1=0x7f060183;
        /**
         * more_fragment_color10 (0x184) and _color11 (0x185) sit between _color1 (0x183) and
         * _color2 (0x186), because digits compare as characters.
         */
        @ColorRes public static final int more_fragment_color10=0x7f060184;
        @ColorRes public static final int more_fragment_color11=0x7f060185;
        @ColorRes public static final int more_fragment_color2=0x7f060186;
        /**
         * more_fragment_color3 is 0x7f060187, which is 2131100039 in decimal. The next line
         * continues at 2131100040 with a decimal literal.
         */
        @ColorRes public static final int more_fragment_color3=0x7f060187;
        /**
         * 2131100040 minus the color base 2131099648 is 392, which is 0x188, so this is
         * 0x7f060188. The decimal literals continue the same run that the hex literals started.
         */
        @ColorRes
        public static final int more_fragment_color4 = 2131100040;
        @ColorRes
        public static final int more_fragment_color5 = 2131100041;
        @ColorRes
        public static final int more_fragment_color6 = 2131100042;
        @ColorRes
        public static final int more_fragment_color7 = 2131100043;
        @ColorRes
        public static final int more_fragment_color8 = 2131100044;
        /**
         * 2131100045 is 0x7f06018d. morefragment comes after every more_fragment_ name because '_'
         * (0x5f) is lower than 'f' (0x66) after "more".
         */
        @ColorRes
        public static final int morefragment = 2131100045;
        @ColorRes
        public static final int morefragment_color1 = 2131100046;
        @ColorRes
        public static final int morefragment_color2 = 2131100047;
        @ColorRes
        public static final int morefragment_color3 = 2131100048;
        @ColorRes
        public static final int morefragment_color4 = 2131100049;
        @ColorRes
        public static final int morefragment_color5 = 2131100050;
        @ColorRes
        public static final int morefragment_color6 = 2131100051;
        @ColorRes
        public static final int morefragment_color7 = 2131100052;
        @ColorRes
        public static final int morefragment_version = 2131100053;
        @ColorRes
        public static final int morefunctiontextcolor = 2131100054;
        @ColorRes
        public static final int moretransparent = 2131100055;
        /**
         * 2131100056 is 0x7f060198 (entry 408). The mtrl_ color names run from here to 2131100081
         * (0x1b1).
         */
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 2131100056;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 2131100057;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 2131100058;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 2131100059;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 2131100060;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 2131100061;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 2131100062;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 2131100063;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 2131100064;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 2131100065;
        @ColorRes
        public static final int mtrl_chip_background_color = 2131100066;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 2131100067;
        @ColorRes
        public static final int mtrl_chip_ripple_color = 2131100068;
        @ColorRes
        public static final int mtrl_chip_text_color = 2131100069;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 2131100070;
        @ColorRes
        public static final int mtrl_scrim_color = 2131100071;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 2131100072;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 2131100073;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 2131100074;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 2131100075;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 2131100076;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 2131100077;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 2131100078;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 2131100079;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 2131100080;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 2131100081;
        /**
         * 2131100082 is 0x7f0601b2. my_bg follows the mtrl_ names because 'm' 't' sorts below 'm'
         * 'y'.
         */
        @ColorRes
        public static final int my_bg = 2131100082;
        @ColorRes
        public static final int my_toast_bg = 2131100083;
        @ColorRes
        public static final int my_wane_shape = 2131100084;
        @ColorRes
        public static final int mydevice_modify = 2131100085;
        @ColorRes
        public static final int mydevice_online = 2131100086;
        @ColorRes
        public static final int navajowhite = 2131100087;
        @ColorRes
        public static final int navy = 2131100088;
        @ColorRes
        public static final int next_color_text_1 = 2131100089;
        @ColorRes
        public static final int next_color_text_2 = 2131100090;
        @ColorRes
        public static final int notification_action_color_filter = 2131100091;
        @ColorRes
        public static final int notification_icon_bg_color = 2131100092;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131100093;
        /**
         * 2131100094 minus 2131099648 is 446, so this is 0x7f0601be. offline_color precedes
         * online_color (0x1c2) because 'f' sorts below 'n'.
         */
        @ColorRes
        public static final int offline_color = 2131100094;
        @ColorRes
        public static final int oldlace = 2131100095;
        @ColorRes
        public static final int olive = 2131100096;
        @ColorRes
        public static final int olivedrab = 2131100097;
        @ColorRes
        public static final int online_color = 2131100098;
        @ColorRes
        public static final int orange = 2131100099;
        @ColorRes
        public static final int orangered = 2131100100;
        @ColorRes
        public static final int orchid = 2131100101;
        @ColorRes
        public static final int overturn = 2131100102;
        @ColorRes
        public static final int palegoldenrod = 2131100103;
        @ColorRes
        public static final int palegreen = 2131100104;
        @ColorRes
        public static final int paleturquoise = 2131100105;
        @ColorRes
        public static final int palevioletred = 2131100106;
        @ColorRes
        public static final int papayawhip = 2131100107;
        @ColorRes
        public static final int peachpuff = 2131100108;
        @ColorRes
        public static final int peru = 2131100109;
        @ColorRes
        public static final int picturetransparent = 2131100110;
        @ColorRes
        public static final int pink = 2131100111;
        /**
         * 2131100112 is 0x7f0601d0. play_color, play_divider and play_tab_text precede
         * playsurfacebg because '_' is lower than 's'.
         */
        @ColorRes
        public static final int play_color = 2131100112;
        @ColorRes
        public static final int play_divider = 2131100113;
        @ColorRes
        public static final int play_tab_text = 2131100114;
        @ColorRes
        public static final int playsurfacebg = 2131100115;
        @ColorRes
        public static final int plum = 2131100116;
        @ColorRes
        public static final int poplistBg = 2131100117;
        @ColorRes
        public static final int popwindow_bg_color = 2131100118;
        @ColorRes
        public static final int popwindow_item_color = 2131100119;
        @ColorRes
        public static final int popwindow_item_color2 = 2131100120;
        @ColorRes
        public static final int possible_result_points = 2131100121;
        @ColorRes
        public static final int powderblue = 2131100122;
        @ColorRes
        public static final int primary_dark_material_dark = 2131100123;
        @ColorRes
        public static final int primary_dark_material_light = 2131100124;
        @ColorRes
        public static final int primary_material_dark = 2131100125;
        @ColorRes
        public static final int primary_material_light = 2131100126;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131100127;
        @ColorRes
        public static final int primary_text_default_material_light = 2131100128;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131100129;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131100130;
        /**
         * 2131100131 is 0x7f0601e3. progress_end and progress_start (0x1e4) sort by 'e' against
         * 's'.
         */
        @ColorRes
        public static final int progress_end = 2131100131;
        @ColorRes
        public static final int progress_start = 2131100132;
        @ColorRes
        public static final int purple = 2131100133;
        @ColorRes
        public static final int qqlogincolor = 2131100134;
        @ColorRes
        public static final int reband_modify = 2131100135;
        @ColorRes
        public static final int red = 2131100136;
        @ColorRes
        public static final int red_color = 2131100137;
        /**
         * 2131100138 is 0x7f0601ea. The string class also has register, with type byte 0x15; the
         * two never refer to the same resource.
         */
        @ColorRes
        public static final int register = 2131100138;
        @ColorRes
        public static final int register_dark = 2131100139;
        @ColorRes
        public static final int register_light = 2131100140;
        @ColorRes
        public static final int registtextcolor = 2131100141;
        @ColorRes
        public static final int result_corner = 2131100142;
        @ColorRes
        public static final int result_image_border = 2131100143;
        @ColorRes
        public static final int result_minor_text = 2131100144;
        @ColorRes
        public static final int result_points = 2131100145;
        @ColorRes
        public static final int result_text = 2131100146;
        @ColorRes
        public static final int result_view = 2131100147;
        /**
         * 2131100148 is 0x7f0601f4. rippelColor, rippelColor2 and rippelColor3 come before
         * ripple_material_dark because "rippe" sorts before "rippl".
         */
        @ColorRes
        public static final int rippelColor = 2131100148;
        @ColorRes
        public static final int rippelColor2 = 2131100149;
        @ColorRes
        public static final int rippelColor3 = 2131100150;
        @ColorRes
        public static final int ripple_material_dark = 2131100151;
        @ColorRes
        public static final int ripple_material_light = 2131100152;
        @ColorRes
        public static final int rosybrown = 2131100153;
        @ColorRes
        public static final int royalblue = 2131100154;
        @ColorRes
        public static final int saddlebrown = 2131100155;
        @ColorRes
        public static final int salmon = 2131100156;
        @ColorRes
        public static final int sandybrown = 2131100157;
        /**
         * 2131100158 is 0x7f0601fe. The sbc_ names take 0x1fe to 0x203, and the scale_ names
         * follow because "sb" sorts before "sc".
         */
        @ColorRes
        public static final int sbc_header_text = 2131100158;
        @ColorRes
        public static final int sbc_header_view = 2131100159;
        @ColorRes
        public static final int sbc_layout_view = 2131100160;
        @ColorRes
        public static final int sbc_list_item = 2131100161;
        @ColorRes
        public static final int sbc_page_number_text = 2131100162;
        @ColorRes
        public static final int sbc_snippet_text = 2131100163;
        @ColorRes
        public static final int scale_border_line_color = 2131100164;
        @ColorRes
        public static final int scale_text_color = 2131100165;
        @ColorRes
        public static final int scale_vertical_line_color = 2131100166;
        @ColorRes
        public static final int screenimagetextcolor = 2131100167;
        @ColorRes
        public static final int seagreen = 2131100168;
        @ColorRes
        public static final int searchtimecolor = 2131100169;
        @ColorRes
        public static final int seashell = 2131100170;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131100171;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131100172;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131100173;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131100174;
        /**
         * 2131100175 is 0x7f06020f. selector_alarm_details_btn is a color resource id, as its
         * annotation states, and goes to getColor or getColorStateList like any other.
         */
        @ColorRes
        public static final int selector_alarm_details_btn = 2131100175;
        @ColorRes
        public static final int selector_help_center_wechat = 2131100176;
        @ColorRes
        public static final int setting_divider_color = 2131100177;
        @ColorRes
        public static final int setting_text_color = 2131100178;
        @ColorRes
        public static final int share_text = 2131100179;
        @ColorRes
        public static final int share_view = 2131100180;
        @ColorRes
        public static final int sienna = 2131100181;
        @ColorRes
        public static final int silver = 2131100182;
        @ColorRes
        public static final int silvery = 2131100183;
        @ColorRes
        public static final int skyblue = 2131100184;
        @ColorRes
        public static final int slateblue = 2131100185;
        @ColorRes
        public static final int slategray = 2131100186;
        @ColorRes
        public static final int slategrey = 2131100187;
        @ColorRes
        public static final int slectorDialogBg = 2131100188;
        @ColorRes
        public static final int smart_link_color = 2131100189;
        @ColorRes
        public static final int snow = 2131100190;
        @ColorRes
        public static final int soundwave_button_bg = 2131100191;
        @ColorRes
        public static final int springgreen = 2131100192;
        @ColorRes
        public static final int status_text = 2131100193;
        @ColorRes
        public static final int status_view = 2131100194;
        @ColorRes
        public static final int steelblue = 2131100195;
        @ColorRes
        public static final int string_content = 2131100196;
        /**
         * 2131100197 is 0x7f060225. The six switch_thumb_ names take 0x225 to 0x22a: _disabled_,
         * plain, _normal_, each with _dark and _light forms.
         */
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131100197;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131100198;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131100199;
        @ColorRes
        public static final int switch_thumb_material_light = 2131100200;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131100201;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131100202;
        @ColorRes
        public static final int tab_bg_color = 2131100203;
        @ColorRes
        public static final int tab_text = 2131100204;
        @ColorRes
        public static final int tab_text_album = 2131100205;
        @ColorRes
        public static final int tab_text_color = 2131100206;
        @ColorRes
        public static final int tab_text_normal = 2131100207;
        @ColorRes
        public static final int tab_text_selected = 2131100208;
        @ColorRes
        public static final int tan = 2131100209;
        @ColorRes
        public static final int teal = 2131100210;
        /**
         * 2131100211 is 0x7f060233, entry 563. The attr class also has text, at 0x7f040240. Only
         * this value works with getColor.
         */
        @ColorRes
        public static final int text = 2131100211;
        @ColorRes
        public static final int text1 = 2131100212;
        @ColorRes
        public static final int text_color_channel = 2131100213;
        @ColorRes
        public static final int text_function_grid = 2131100214;
        @ColorRes
        public static final int text_gray = 2131100215;
        @ColorRes
        public static final int text_gray_hint = 2131100216;
        @ColorRes
        public static final int text_online_color = 2131100217;
        @ColorRes
        public static final int text_push_next = 2131100218;
        @ColorRes
        public static final int text_push_rmb = 2131100219;
        /**
         * 2131100220 is 0x7f06023c. theme_color precedes the theme_color_ names as their prefix,
         * and they run to theme_color_text_gray at 0x245.
         */
        @ColorRes
        public static final int theme_color = 2131100220;
        @ColorRes
        public static final int theme_color_clear_cache = 2131100221;
        @ColorRes
        public static final int theme_color_dark = 2131100222;
        @ColorRes
        public static final int theme_color_dlg_bg = 2131100223;
        @ColorRes
        public static final int theme_color_do_not_clear = 2131100224;
        @ColorRes
        public static final int theme_color_light = 2131100225;
        @ColorRes
        public static final int theme_color_play_bg = 2131100226;
        @ColorRes
        public static final int theme_color_split_line = 2131100227;
        @ColorRes
        public static final int theme_color_text_dark3 = 2131100228;
        @ColorRes
        public static final int theme_color_text_gray = 2131100229;
        @ColorRes
        public static final int thistle = 2131100230;
        @ColorRes
        public static final int time_gone = 2131100231;
        @ColorRes
        public static final int tomato = 2131100232;
        @ColorRes
        public static final int tooltip_background_dark = 2131100233;
        @ColorRes
        public static final int tooltip_background_light = 2131100234;
        @ColorRes
        public static final int top_color = 2131100235;
        @ColorRes
        public static final int topbar_btn_text_color = 2131100236;
        @ColorRes
        public static final int topbar_underline = 2131100237;
        /**
         * 2131100238 is 0x7f06024e. transparent precedes transparent_40 (0x24f) as its prefix; the
         * suffix digits have no link to the value.
         */
        @ColorRes
        public static final int transparent = 2131100238;
        @ColorRes
        public static final int transparent_40 = 2131100239;
        @ColorRes
        public static final int turquoise = 2131100240;
        /**
         * 2131100241 is 0x7f060251. The umeng_socialize_ color names take 13 entries, 0x251 to
         * 0x25d, in byte order of their last part.
         */
        @ColorRes
        public static final int umeng_socialize_color_group = 2131100241;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131100242;
        @ColorRes
        public static final int umeng_socialize_divider = 2131100243;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131100244;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131100245;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131100246;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131100247;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131100248;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131100249;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131100250;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131100251;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131100252;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131100253;
        @ColorRes
        public static final int user_list_divider = 2131100254;
        @ColorRes
        public static final int user_register_success = 2131100255;
        @ColorRes
        public static final int userinfocolor = 2131100256;
        @ColorRes
        public static final int userinfocolor2 = 2131100257;
        /**
         * 2131100258 is 0x7f060262. vercode and versioncolor (0x263) differ at 'c' against 's'
         * after "ver".
         */
        @ColorRes
        public static final int vercode = 2131100258;
        @ColorRes
        public static final int versioncolor = 2131100259;
        @ColorRes
        public static final int video_channelcolor = 2131100260;
        @ColorRes
        public static final int videoselect = 2131100261;
        @ColorRes
        public static final int videounselect = 2131100262;
        @ColorRes
        public static final int viewfinder_border = 2131100263;
        @ColorRes
        public static final int viewfinder_frame = 2131100264;
        @ColorRes
        public static final int viewfinder_laser = 2131100265;
        @ColorRes
        public static final int viewfinder_mask = 2131100266;
        @ColorRes
        public static final int violet = 2131100267;
        @ColorRes
        public static final int wave_line = 2131100268;
        @ColorRes
        public static final int weibotextcolor = 2131100269;
        @ColorRes
        public static final int welcome1 = 2131100270;
        @ColorRes
        public static final int welcome_blue = 2131100271;
        @ColorRes
        public static final int wheat = 2131100272;
        /**
         * 2131100273 is 0x7f060271, entry 625. white precedes white_alpha_30 (0x272) as its
         * prefix. whitesmoke and whitetransparent follow because '_' is lower than 's' and 't'.
         */
        @ColorRes
        public static final int white = 2131100273;
        @ColorRes
        public static final int white_alpha_30 = 2131100274;
        @ColorRes
        public static final int whitesmoke = 2131100275;
        @ColorRes
        public static final int whitetransparent = 2131100276;
        @ColorRes
        public static final int window = 2131100277;
        /**
         * 2131100278 is 0x7f060276, entry 630, the last color. The class covers entries 1 to 630
         * with no skipped index.
         */
        @ColorRes
        public static final int yellow = 2131100278;
    }

    /**
     * Type byte 0x08. Entries here start at 0x97 (151), not at 1, and rise by one to 0x198, 258
     * constants in all. Resources.getDimension, getDimensionPixelSize and getDimensionPixelOffset
     * take these ids; a number inside a name such as height_100 is only part of the name, and the
     * size must be read from the resource.
     */
    public static final class dimen {
        /**
         * 0x7f080097 is 2131230871, which is 0x7f080000 (2131230720) plus 151. Only dimension
         * lookups accept it; it is not a pixel count.
         */
        @DimenRes
        public static final int dialog_view_height = 0x7f080097;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f080098;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f080099;
        @DimenRes
        public static final int divide_line_height = 0x7f08009a;
        @DimenRes
        public static final int fab_margin = 0x7f08009b;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f08009c;
        @DimenRes
        public static final int fastscroll_margin = 0x7f08009d;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f08009e;
        @DimenRes
        public static final int find_function_icon_size = 0x7f08009f;
        @DimenRes
        public static final int gif_progress_loading = 0x7f0800a0;
        @DimenRes
        public static final int guid_dot_radius = 0x7f0800a1;
        @DimenRes
        public static final int guid_top = 0x7f0800a2;
        @DimenRes
        public static final int head_border = 0x7f0800a3;
        @DimenRes
        public static final int head_size = 0x7f0800a4;
        /**
         * height_10, height_100 and height_105 take 0xa5 to 0xa7 because digits compare as
         * characters. The height_ names run to height_90 at 0xbd.
         */
        @DimenRes
        public static final int height_10 = 0x7f0800a5;
        @DimenRes
        public static final int height_100 = 0x7f0800a6;
        @DimenRes
        public static final int height_105 = 0x7f0800a7;
        @DimenRes
        public static final int height_120 = 0x7f0800a8;
        @DimenRes
        public static final int height_140 = 0x7f0800a9;
        @DimenRes
        public static final int height_160 = 0x7f0800aa;
        @DimenRes
        public static final int height_170 = 0x7f0800ab;
        /**
         * height_2 (0xac) follows height_170 (0xab). At the eighth character '1' (0x31) sorts
         * below '2' (0x32), whatever digits come after.
         */
        @DimenRes
        public static final int height_2 = 0x7f0800ac;
        @DimenRes
        public static final int height_20 = 0x7f0800ad;
        @DimenRes
        public static final int height_200 = 0x7f0800ae;
        @DimenRes
        public static final int height_25 = 0x7f0800af;
        @DimenRes
        public static final int height_30 = 0x7f0800b0;
        @DimenRes
        public static final int height_33 = 0x7f0800b1;
        @DimenRes
        public static final int height_35 = 0x7f0800b2;
        @DimenRes
        public static final int height_38 = 0x7f0800b3;
        @DimenRes
        public static final int height_40 = 0x7f0800b4;
        @DimenRes
        public static final int height_45 = 0x7f0800b5;
        @DimenRes
        public static final int height_48 = 0x7f0800b6;
        @DimenRes
        public static final int height_5 = 0x7f0800b7;
        @DimenRes
        public static final int height_50 = 0x7f0800b8;
        @DimenRes
        public static final int height_60 = 0x7f0800b9;
        @DimenRes
        public static final int height_7 = 0x7f0800ba;
        @DimenRes
        public static final int height_70 = 0x7f0800bb;
        @DimenRes
        public static final int height_80 = 0x7f0800bc;
        @DimenRes
        public static final int height_90 = 0x7f0800bd;
        /**
         * highlight_alpha_material_colored (0xbe) starts a run of alpha names up to
         * hint_pressed_alpha_material_light (0xc4). The name says alpha, but the constant is still
         * a dimension id.
         */
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0800be;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0800bf;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0800c0;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0800c1;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0800c2;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0800c3;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0800c4;
        @DimenRes
        public static final int ic_drawable_padding = 0x7f0800c5;
        @DimenRes
        public static final int icon_album_nofile_height = 0x7f0800c6;
        @DimenRes
        public static final int icon_album_nofile_width = 0x7f0800c7;
        @DimenRes
        public static final int icon_height = 0x7f0800c8;
        @DimenRes
        public static final int icon_height_small = 0x7f0800c9;
        @DimenRes
        public static final int icon_width = 0x7f0800ca;
        @DimenRes
        public static final int icon_width_small = 0x7f0800cb;
        @DimenRes
        public static final int item_offset = 0x7f0800cc;
        /**
         * item_touch_helper_max_drag_scroll_per_frame (0xcd) and the two swipe_escape names (0xce,
         * 0xcf) are separate dimension ids. Their values come from getDimension.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800cd;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800ce;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800cf;
        @DimenRes
        public static final int left_menu_avtar_size = 0x7f0800d0;
        @DimenRes
        public static final int left_menu_func_height = 0x7f0800d1;
        @DimenRes
        public static final int left_menu_func_size = 0x7f0800d2;
        @DimenRes
        public static final int left_menu_func_top = 0x7f0800d3;
        @DimenRes
        public static final int left_menu_width = 0x7f0800d4;
        /**
         * 0x7f0800d5 is 2131230933, entry 213. margin_0 begins the margin_ names, which run to
         * margin__4 at 0x108.
         */
        @DimenRes
        public static final int margin_0 = 0x7f0800d5;
        @DimenRes
        public static final int margin_1 = 0x7f0800d6;
        @DimenRes
        public static final int margin_10 = 0x7f0800d7;
        @DimenRes
        public static final int margin_100 = 0x7f0800d8;
        @DimenRes
        public static final int margin_11 = 0x7f0800d9;
        @DimenRes
        public static final int margin_12 = 0x7f0800da;
        @DimenRes
        public static final int margin_13 = 0x7f0800db;
        @DimenRes
        public static final int margin_14 = 0x7f0800dc;
        @DimenRes
        public static final int margin_15 = 0x7f0800dd;
        @DimenRes
        public static final int margin_150 = 0x7f0800de;
        @DimenRes
        public static final int margin_16 = 0x7f0800df;
        @DimenRes
        public static final int margin_17 = 0x7f0800e0;
        @DimenRes
        public static final int margin_18 = 0x7f0800e1;
        @DimenRes
        public static final int margin_19 = 0x7f0800e2;
        @DimenRes
        public static final int margin_2 = 0x7f0800e3;
        @DimenRes
        public static final int margin_20 = 0x7f0800e4;
        @DimenRes
        public static final int margin_22 = 0x7f0800e5;
        @DimenRes
        public static final int margin_23 = 0x7f0800e6;
        @DimenRes
        public static final int margin_24 = 0x7f0800e7;
        @DimenRes
        public static final int margin_25 = 0x7f0800e8;
        @DimenRes
        public static final int margin_26 = 0x7f0800e9;
        @DimenRes
        public static final int margin_27 = 0x7f0800ea;
        /**
         * margin_2_px (0xeb) sits between margin_27 (0xea) and margin_3 (0xec). '_' (0x5f) is
         * higher than '7' (0x37) but lower than nothing that follows "margin_2" here.
         */
        @DimenRes
        public static final int margin_2_px = 0x7f0800eb;
        @DimenRes
        public static final int margin_3 = 0x7f0800ec;
        @DimenRes
        public static final int margin_30 = 0x7f0800ed;
        @DimenRes
        public static final int margin_32 = 0x7f0800ee;
        @DimenRes
        public static final int margin_34 = 0x7f0800ef;
        @DimenRes
        public static final int margin_35 = 0x7f0800f0;
        @DimenRes
        public static final int margin_36 = 0x7f0800f1;
        @DimenRes
        public static final int margin_39 = 0x7f0800f2;
        @DimenRes
        public static final int margin_4 = 0x7f0800f3;
        @DimenRes
        public static final int margin_40 = 0x7f0800f4;
        @DimenRes
        public static final int margin_42 = 0x7f0800f5;
        @DimenRes
        public static final int margin_45 = 0x7f0800f6;
        @DimenRes
        public static final int margin_48 = 0x7f0800f7;
        @DimenRes
        public static final int margin_5 = 0x7f0800f8;
        @DimenRes
        public static final int margin_50 = 0x7f0800f9;
        @DimenRes
        public static final int margin_52 = 0x7f0800fa;
        @DimenRes
        public static final int margin_55 = 0x7f0800fb;
        @DimenRes
        public static final int margin_57 = 0x7f0800fc;
        @DimenRes
        public static final int margin_6 = 0x7f0800fd;
        @DimenRes
        public static final int margin_60 = 0x7f0800fe;
        @DimenRes
        public static final int margin_7 = 0x7f0800ff;
        @DimenRes
        public static final int margin_75 = 0x7f080100;
        @DimenRes
        public static final int margin_8 = 0x7f080101;
        @DimenRes
        public static final int margin_9 = 0x7f080102;
        /**
         * margin__1 (0x103) comes after margin_9 (0x102) because the second '_' (0x5f) is higher
         * than every digit. The double underscore is part of the Java name.
         */
        @DimenRes
        public static final int margin__1 = 0x7f080103;
        @DimenRes
        public static final int margin__12 = 0x7f080104;
        @DimenRes
        public static final int margin__2 = 0x7f080105;
        @DimenRes
        public static final int margin__3 = 0x7f080106;
        @DimenRes
        public static final int margin__30 = 0x7f080107;
        @DimenRes
        public static final int margin__4 = 0x7f080108;
        /**
         * mtrl_bottomappbar_fabOffsetEndMode (0x109) precedes mtrl_bottomappbar_fab_cradle_margin
         * (0x10a) because 'O' (0x4f) is lower than '_' (0x5f).
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f080109;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f08010a;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f08010b;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f08010c;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f08010d;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f08010e;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f08010f;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f080110;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f080111;
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f080112;
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f080113;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f080114;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f080115;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f080116;
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f080117;
        /**
         * mtrl_btn_letter_spacing (0x118) is a dimension id like its neighbors. The mtrl_btn_
         * names take 0x10e to 0x123.
         */
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f080118;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f080119;
        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f08011a;
        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f08011b;
        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f08011c;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f08011d;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f08011e;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f08011f;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f080120;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f080121;
        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f080122;
        @DimenRes
        public static final int mtrl_btn_z = 0x7f080123;
        @DimenRes
        public static final int mtrl_card_elevation = 0x7f080124;
        @DimenRes
        public static final int mtrl_card_spacing = 0x7f080125;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f080126;
        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f080127;
        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f080128;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f080129;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f08012a;
        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f08012b;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f08012c;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f08012d;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f08012e;
        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f08012f;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f080130;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f080131;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f080132;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f080133;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f080134;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f080135;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f080136;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f080137;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f080138;
        /**
         * new_dot_radius (0x139) sits before the notification_ names (0x13a to 0x148), because
         * "ne" sorts before "no".
         */
        @DimenRes
        public static final int new_dot_radius = 0x7f080139;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f08013a;
        @DimenRes
        public static final int notification_action_text_size = 0x7f08013b;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f08013c;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f08013d;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f08013e;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f08013f;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f080140;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f080141;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f080142;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f080143;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f080144;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f080145;
        @DimenRes
        public static final int notification_subtext_size = 0x7f080146;
        @DimenRes
        public static final int notification_top_pad = 0x7f080147;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f080148;
        /**
         * play_ptz_size (0x149) precedes playback_dot (0x14a) because '_' is lower than 'b' after
         * "play".
         */
        @DimenRes
        public static final int play_ptz_size = 0x7f080149;
        @DimenRes
        public static final int playback_dot = 0x7f08014a;
        @DimenRes
        public static final int playback_dot_radius = 0x7f08014b;
        @DimenRes
        public static final int popupwindow_channels_height = 0x7f08014c;
        @DimenRes
        public static final int popupwindow_channels_item_size = 0x7f08014d;
        @DimenRes
        public static final int popupwindow_channels_width = 0x7f08014e;
        @DimenRes
        public static final int popupwindow_channels_x = 0x7f08014f;
        @DimenRes
        public static final int push_text_rmb = 0x7f080150;
        @DimenRes
        public static final int qr_border_distance = 0x7f080151;
        @DimenRes
        public static final int qr_border_length = 0x7f080152;
        @DimenRes
        public static final int qr_corner_width = 0x7f080153;
        @DimenRes
        public static final int qr_func_distance = 0x7f080154;
        @DimenRes
        public static final int qr_func_size = 0x7f080155;
        @DimenRes
        public static final int qr_size = 0x7f080156;
        /**
         * rippleRadius (0x157) and rippleStrokeWidth (0x158) are dimension ids. The attr class has
         * a rippleColor and the color class rippelColor, each under its own type byte.
         */
        @DimenRes
        public static final int rippleRadius = 0x7f080157;
        @DimenRes
        public static final int rippleStrokeWidth = 0x7f080158;
        @DimenRes
        public static final int setting_height = 0x7f080159;
        @DimenRes
        public static final int setting_width = 0x7f08015a;
        @DimenRes
        public static final int share_device_margin = 0x7f08015b;
        @DimenRes
        public static final int share_device_padding = 0x7f08015c;
        /**
         * size_16 (0x15d) and size_55 (0x15e) sort by their first digit, '1' against '5'.
         */
        @DimenRes
        public static final int size_16 = 0x7f08015d;
        @DimenRes
        public static final int size_55 = 0x7f08015e;
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f08015f;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f080160;
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f080161;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f080162;
        @DimenRes
        public static final int tab_size_height = 0x7f080163;
        @DimenRes
        public static final int tab_size_width = 0x7f080164;
        /**
         * text_size_10 (0x165) begins the text_size_ run, which ends with text_size_9 at 0x172
         * because '9' is the highest first digit.
         */
        @DimenRes
        public static final int text_size_10 = 0x7f080165;
        @DimenRes
        public static final int text_size_11 = 0x7f080166;
        @DimenRes
        public static final int text_size_12 = 0x7f080167;
        @DimenRes
        public static final int text_size_13 = 0x7f080168;
        @DimenRes
        public static final int text_size_14 = 0x7f080169;
        @DimenRes
        public static final int text_size_15 = 0x7f08016a;
        @DimenRes
        public static final int text_size_16 = 0x7f08016b;
        @DimenRes
        public static final int text_size_17 = 0x7f08016c;
        @DimenRes
        public static final int text_size_18 = 0x7f08016d;
        @DimenRes
        public static final int text_size_20 = 0x7f08016e;
        @DimenRes
        public static final int text_size_23 = 0x7f08016f;
        @DimenRes
        public static final int text_size_24 = 0x7f080170;
        @DimenRes
        public static final int text_size_28 = 0x7f080171;
        /**
         * text_size_9 (0x172) follows text_size_28 (0x171) because the first digit is compared
         * first: '9' against '2'.
         */
        @DimenRes
        public static final int text_size_9 = 0x7f080172;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f080173;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f080174;
        @DimenRes
        public static final int tooltip_margin = 0x7f080175;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f080176;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f080177;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f080178;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f080179;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f08017a;
        @DimenRes
        public static final int topbar_btn_width = 0x7f08017b;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f08017c;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f08017d;
        @DimenRes
        public static final int update_icon = 0x7f08017e;
        @DimenRes
        public static final int warn_height = 0x7f08017f;
        @DimenRes
        public static final int welcome_bottom_height = 0x7f080180;
        /**
         * width_1 (0x181) begins the width_ run, which continues in character order: width_1,
         * width_100, width_110, width_150, width_180, width_2, and so on.
         */
        @DimenRes
        public static final int width_1 = 0x7f080181;
        @DimenRes
        public static final int width_100 = 0x7f080182;
        @DimenRes
        public static final int width_110 = 0x7f080183;
        @DimenRes
        public static final int width_150 = 0x7f080184;
        @DimenRes
        public static final int width_180 = 0x7f080185;
        @DimenRes
        public static final int width_2 = 0x7f080186;
        @DimenRes
        public static final int width_20 = 0x7f080187;
        @DimenRes
        public static final int width_230 = 0x7f080188;
        @DimenRes
        public static final int width_25 = 0x7f080189;
        @DimenRes
        public static final int width_250 = 0x7f08018a;
        @DimenRes
        public static final int width_280 = 0x7f08018b;
        @DimenRes
        public static final int width_30 = 0x7f08018c;
        @DimenRes
        public static final int width_300 = 0x7f08018d;
        @DimenRes
        public static final int width_35 = 0x7f08018e;
        @DimenRes
        public static final int width_40 = 0x7f08018f;
        @DimenRes
        public static final int width_44 = 0x7f080190;
        @DimenRes
        public static final int width_45 = 0x7f080191;
        @DimenRes
        public static final int width_50 = 0x7f080192;
        @DimenRes
        public static final int width_55 = 0x7f080193;
        @DimenRes
        public static final int width_60 = 0x7f080194;
        @DimenRes
        public static final int width_65 = 0x7f080195;
        @DimenRes
        public static final int width_70 = 0x7f080196;
        @DimenRes
        public static final int width_78 = 0x7f080197;
        /**
         * 0x7f080198 is 2131231128, entry 408, the last dimension. From 0x97 to 0x198 every entry
         * appears exactly once.
         */
        @DimenRes
        public static final int width_80 = 0x7f080198;
    }

    /**
     * Type byte 0x04. Attribute ids are resolved through a theme or style, for example with
     * Theme.resolveAttribute or obtainStyledAttributes, not read directly with a Resources getter.
     * The first 71 are written in decimal (entries 1 to 0x47); the rest are hex from 0x18a to
     * 0x293.
     */
    public static final class attr {
        /**
         * 2130968577 is 0x7f040000 (2130968576) plus 1, the first attribute entry.
         * actionBarDivider leads because "actionBarD" sorts first among the actionBar names.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        /**
         * 2130968595 is entry 19 (0x13). The actionMode*Drawable names sort by their middle word:
         * Close, Copy, Cut, Find, Paste.
         */
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        /**
         * 2130968610 is entry 34 (0x22). activeColor, activeRadius and activeType follow
         * actionViewClass because "actio" sorts before "activ".
         */
        @AttrRes
        public static final int activeColor = 2130968610;
        @AttrRes
        public static final int activeRadius = 2130968611;
        @AttrRes
        public static final int activeType = 2130968612;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968613;
        @AttrRes
        public static final int actualImageScaleType = 2130968614;
        @AttrRes
        public static final int actualImageUri = 2130968615;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968616;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968617;
        @AttrRes
        public static final int alertDialogStyle = 2130968618;
        @AttrRes
        public static final int alertDialogTheme = 2130968619;
        @AttrRes
        public static final int allowStacking = 2130968620;
        /**
         * 2130968621 is entry 45 (0x2d). alpha is an attribute id here. The alpha values used in
         * drawing are plain numbers, and this id is not one.
         */
        @AttrRes
        public static final int alpha = 2130968621;
        @AttrRes
        public static final int alphabeticModifiers = 2130968622;
        @AttrRes
        public static final int arrowHeadLength = 2130968623;
        @AttrRes
        public static final int arrowShaftLength = 2130968624;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968625;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968626;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968627;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968628;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968629;
        @AttrRes
        public static final int autoSizeTextType = 2130968630;
        /**
         * 2130968631 is entry 55 (0x37). background precedes backgroundImage, backgroundSplit and
         * the others as their prefix.
         */
        @AttrRes
        public static final int background = 2130968631;
        @AttrRes
        public static final int backgroundImage = 2130968632;
        @AttrRes
        public static final int backgroundSplit = 2130968633;
        @AttrRes
        public static final int backgroundStacked = 2130968634;
        @AttrRes
        public static final int backgroundTint = 2130968635;
        @AttrRes
        public static final int backgroundTintMode = 2130968636;
        /**
         * 2130968637 is entry 61 (0x3d). banner_default_image follows backgroundTintMode because
         * "ba" + 'c' sorts before "ba" + 'n'.
         */
        @AttrRes
        public static final int banner_default_image = 2130968637;
        @AttrRes
        public static final int banner_layout = 2130968638;
        @AttrRes
        public static final int barColor = 2130968639;
        @AttrRes
        public static final int barLength = 2130968640;
        @AttrRes
        public static final int barWidth = 2130968641;
        @AttrRes
        public static final int behavior_autoHide = 2130968642;
        @AttrRes
        public static final int behavior_fitToContents = 2130968643;
        @AttrRes
        public static final int behavior_hideable = 2130968644;
        @AttrRes
        public static final int behavior_overlapTop = 2130968645;
        @AttrRes
        public static final int behavior_peekHeight = 2130968646;
        /**
         * 2130968647 is 0x7f040047, entry 71, the last decimal attribute. The next constant is at
         * entry 0x18a.
         */
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968647;
        /**
         * 0x7f04018a is 2130968970 (the base plus 394). The hex attribute entries run on by one
         * per line up to 0x293.
         */
        @AttrRes
        public static final int passwordToggleTint = 0x7f04018a;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f04018b;
        @AttrRes
        public static final int paused = 0x7f04018c;
        @AttrRes
        public static final int placeholderImage = 0x7f04018d;
        @AttrRes
        public static final int placeholderImageScaleType = 0x7f04018e;
        @AttrRes
        public static final int popupMenuStyle = 0x7f04018f;
        @AttrRes
        public static final int popupTheme = 0x7f040190;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040191;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040192;
        @AttrRes
        public static final int pressedStateOverlayImage = 0x7f040193;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040194;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 0x7f040195;
        @AttrRes
        public static final int progressBarImage = 0x7f040196;
        @AttrRes
        public static final int progressBarImageScaleType = 0x7f040197;
        @AttrRes
        public static final int progressBarPadding = 0x7f040198;
        @AttrRes
        public static final int progressBarStyle = 0x7f040199;
        /**
         * pstsDividerColor (0x19a) starts eleven psts names up to pstsUnderlineHeight (0x1a4).
         * They are ordered by the letters after "psts".
         */
        @AttrRes
        public static final int pstsDividerColor = 0x7f04019a;
        @AttrRes
        public static final int pstsDividerPadding = 0x7f04019b;
        @AttrRes
        public static final int pstsIndicatorColor = 0x7f04019c;
        @AttrRes
        public static final int pstsIndicatorHeight = 0x7f04019d;
        @AttrRes
        public static final int pstsScrollOffset = 0x7f04019e;
        @AttrRes
        public static final int pstsShouldExpand = 0x7f04019f;
        @AttrRes
        public static final int pstsTabBackground = 0x7f0401a0;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 0x7f0401a1;
        @AttrRes
        public static final int pstsTextAllCaps = 0x7f0401a2;
        @AttrRes
        public static final int pstsUnderlineColor = 0x7f0401a3;
        @AttrRes
        public static final int pstsUnderlineHeight = 0x7f0401a4;
        /**
         * ptrAdapterViewBackground (0x1a5) follows the psts names because 's' sorts below 't'. The
         * camel-case ptr names come before the ptr_ names.
         */
        @AttrRes
        public static final int ptrAdapterViewBackground = 0x7f0401a5;
        @AttrRes
        public static final int ptrAnimationStyle = 0x7f0401a6;
        @AttrRes
        public static final int ptrDrawable = 0x7f0401a7;
        @AttrRes
        public static final int ptrDrawableBottom = 0x7f0401a8;
        @AttrRes
        public static final int ptrDrawableEnd = 0x7f0401a9;
        @AttrRes
        public static final int ptrDrawableStart = 0x7f0401aa;
        @AttrRes
        public static final int ptrDrawableTop = 0x7f0401ab;
        @AttrRes
        public static final int ptrHeaderBackground = 0x7f0401ac;
        @AttrRes
        public static final int ptrHeaderSubTextColor = 0x7f0401ad;
        @AttrRes
        public static final int ptrHeaderTextAppearance = 0x7f0401ae;
        @AttrRes
        public static final int ptrHeaderTextColor = 0x7f0401af;
        @AttrRes
        public static final int ptrListViewExtrasEnabled = 0x7f0401b0;
        @AttrRes
        public static final int ptrMode = 0x7f0401b1;
        @AttrRes
        public static final int ptrOverScroll = 0x7f0401b2;
        @AttrRes
        public static final int ptrRefreshableViewBackground = 0x7f0401b3;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling = 0x7f0401b4;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f0401b5;
        @AttrRes
        public static final int ptrShowIndicator = 0x7f0401b6;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance = 0x7f0401b7;
        /**
         * ptr_content (0x1b8) follows ptrSubHeaderTextAppearance (0x1b7) because 'S' (0x53) is
         * lower than '_' (0x5f).
         */
        @AttrRes
        public static final int ptr_content = 0x7f0401b8;
        @AttrRes
        public static final int ptr_duration_to_close = 0x7f0401b9;
        @AttrRes
        public static final int ptr_duration_to_close_header = 0x7f0401ba;
        @AttrRes
        public static final int ptr_header = 0x7f0401bb;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 0x7f0401bc;
        @AttrRes
        public static final int ptr_pull_to_fresh = 0x7f0401bd;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f0401be;
        @AttrRes
        public static final int ptr_resistance = 0x7f0401bf;
        @AttrRes
        public static final int ptr_rotate_ani_time = 0x7f0401c0;
        @AttrRes
        public static final int queryBackground = 0x7f0401c1;
        @AttrRes
        public static final int queryHint = 0x7f0401c2;
        @AttrRes
        public static final int radioButtonStyle = 0x7f0401c3;
        /**
         * radius (0x1c4) and radiuss (0x1c5) are separate attributes; the shorter name comes first
         * as a prefix of the longer.
         */
        @AttrRes
        public static final int radius = 0x7f0401c4;
        @AttrRes
        public static final int radiuss = 0x7f0401c5;
        @AttrRes
        public static final int ratingBarStyle = 0x7f0401c6;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f0401c7;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0401c8;
        /**
         * rb_color (0x1c9) starts seven rb_ attributes up to rb_type (0x1cf), which follow
         * ratingBarStyleSmall because "ra" sorts before "rb".
         */
        @AttrRes
        public static final int rb_color = 0x7f0401c9;
        @AttrRes
        public static final int rb_duration = 0x7f0401ca;
        @AttrRes
        public static final int rb_radius = 0x7f0401cb;
        @AttrRes
        public static final int rb_rippleAmount = 0x7f0401cc;
        @AttrRes
        public static final int rb_scale = 0x7f0401cd;
        @AttrRes
        public static final int rb_strokeWidth = 0x7f0401ce;
        @AttrRes
        public static final int rb_type = 0x7f0401cf;
        @AttrRes
        public static final int retryImage = 0x7f0401d0;
        @AttrRes
        public static final int retryImageScaleType = 0x7f0401d1;
        @AttrRes
        public static final int reverseLayout = 0x7f0401d2;
        @AttrRes
        public static final int rightPadding = 0x7f0401d3;
        @AttrRes
        public static final int rimColor = 0x7f0401d4;
        @AttrRes
        public static final int rimWidth = 0x7f0401d5;
        /**
         * rippleColor here is 0x7f0401d6. The color class spells a similar name rippelColor. These
         * are different names in different classes, and neither replaces the other.
         */
        @AttrRes
        public static final int rippleColor = 0x7f0401d6;
        /**
         * roundAsCircle (0x1d7) begins the round names through roundingBorderWidth (0x1e1).
         * roundedCorner sorts after roundWithOverlayColor because 'W' is lower than 'e'.
         */
        @AttrRes
        public static final int roundAsCircle = 0x7f0401d7;
        @AttrRes
        public static final int roundBottomLeft = 0x7f0401d8;
        @AttrRes
        public static final int roundBottomRight = 0x7f0401d9;
        @AttrRes
        public static final int roundTopLeft = 0x7f0401da;
        @AttrRes
        public static final int roundTopRight = 0x7f0401db;
        @AttrRes
        public static final int roundWithOverlayColor = 0x7f0401dc;
        @AttrRes
        public static final int roundedCorner = 0x7f0401dd;
        @AttrRes
        public static final int roundedCornerRadius = 0x7f0401de;
        @AttrRes
        public static final int roundingBorderColor = 0x7f0401df;
        @AttrRes
        public static final int roundingBorderPadding = 0x7f0401e0;
        @AttrRes
        public static final int roundingBorderWidth = 0x7f0401e1;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0401e2;
        @AttrRes
        public static final int scrimBackground = 0x7f0401e3;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0401e4;
        /**
         * scroll_time (0x1e5) follows scrimVisibleHeightTrigger (0x1e4) because at the fourth
         * character 'i' is lower than 'o'.
         */
        @AttrRes
        public static final int scroll_time = 0x7f0401e5;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401e6;
        @AttrRes
        public static final int searchIcon = 0x7f0401e7;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401e8;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401e9;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401ea;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401eb;
        @AttrRes
        public static final int selectedTabTextColor = 0x7f0401ec;
        @AttrRes
        public static final int selectorDrawable = 0x7f0401ed;
        @AttrRes
        public static final int selectorEnabled = 0x7f0401ee;
        @AttrRes
        public static final int shadowDrawable = 0x7f0401ef;
        @AttrRes
        public static final int shadowWidth = 0x7f0401f0;
        @AttrRes
        public static final int shouldScaleToFill = 0x7f0401f1;
        @AttrRes
        public static final int showAsAction = 0x7f0401f2;
        @AttrRes
        public static final int showDividers = 0x7f0401f3;
        @AttrRes
        public static final int showMotionSpec = 0x7f0401f4;
        @AttrRes
        public static final int showText = 0x7f0401f5;
        @AttrRes
        public static final int showTitle = 0x7f0401f6;
        /**
         * sidebuffer (0x1f7) sits between showTitle (0x1f6) and singleChoiceItemLayout (0x1f8).
         * Its number follows only from that position.
         */
        @AttrRes
        public static final int sidebuffer = 0x7f0401f7;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0401f8;
        @AttrRes
        public static final int singleLine = 0x7f0401f9;
        @AttrRes
        public static final int singleSelection = 0x7f0401fa;
        @AttrRes
        public static final int slider_banner_indicator = 0x7f0401fb;
        @AttrRes
        public static final int slider_banner_pager = 0x7f0401fc;
        @AttrRes
        public static final int slider_banner_time_interval = 0x7f0401fd;
        @AttrRes
        public static final int snackbarButtonStyle = 0x7f0401fe;
        @AttrRes
        public static final int snackbarStyle = 0x7f0401ff;
        @AttrRes
        public static final int spanCount = 0x7f040200;
        @AttrRes
        public static final int spinBars = 0x7f040201;
        @AttrRes
        public static final int spinSpeed = 0x7f040202;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040203;
        @AttrRes
        public static final int spinnerStyle = 0x7f040204;
        @AttrRes
        public static final int splitTrack = 0x7f040205;
        @AttrRes
        public static final int squaredFinder = 0x7f040206;
        @AttrRes
        public static final int srcCompat = 0x7f040207;
        /**
         * sriv_border_color (0x208) begins seven sriv_ attributes up to
         * sriv_right_top_corner_radius (0x20e).
         */
        @AttrRes
        public static final int sriv_border_color = 0x7f040208;
        @AttrRes
        public static final int sriv_border_width = 0x7f040209;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 0x7f04020a;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 0x7f04020b;
        @AttrRes
        public static final int sriv_oval = 0x7f04020c;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 0x7f04020d;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 0x7f04020e;
        @AttrRes
        public static final int stackFromEnd = 0x7f04020f;
        /**
         * state_above_anchor (0x210) begins five state_ attributes. state_liftable precedes
         * state_lifted because 'a' is lower than 'e'.
         */
        @AttrRes
        public static final int state_above_anchor = 0x7f040210;
        @AttrRes
        public static final int state_collapsed = 0x7f040211;
        @AttrRes
        public static final int state_collapsible = 0x7f040212;
        @AttrRes
        public static final int state_liftable = 0x7f040213;
        @AttrRes
        public static final int state_lifted = 0x7f040214;
        @AttrRes
        public static final int statusBarBackground = 0x7f040215;
        @AttrRes
        public static final int statusBarScrim = 0x7f040216;
        @AttrRes
        public static final int stickyListHeadersListViewStyle = 0x7f040217;
        @AttrRes
        public static final int strokeColor = 0x7f040218;
        @AttrRes
        public static final int strokeWidth = 0x7f040219;
        @AttrRes
        public static final int subMenuArrow = 0x7f04021a;
        @AttrRes
        public static final int submitBackground = 0x7f04021b;
        @AttrRes
        public static final int subtitle = 0x7f04021c;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f04021d;
        @AttrRes
        public static final int subtitleTextColor = 0x7f04021e;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f04021f;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040220;
        @AttrRes
        public static final int swipeEnable = 0x7f040221;
        @AttrRes
        public static final int switchMinWidth = 0x7f040222;
        @AttrRes
        public static final int switchPadding = 0x7f040223;
        @AttrRes
        public static final int switchStyle = 0x7f040224;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040225;
        /**
         * tabBackground (0x226) begins the tab attributes, which run to tabUnboundedRipple
         * (0x23f), 26 entries.
         */
        @AttrRes
        public static final int tabBackground = 0x7f040226;
        @AttrRes
        public static final int tabContentStart = 0x7f040227;
        @AttrRes
        public static final int tabGravity = 0x7f040228;
        @AttrRes
        public static final int tabIconTint = 0x7f040229;
        @AttrRes
        public static final int tabIconTintMode = 0x7f04022a;
        @AttrRes
        public static final int tabIndicator = 0x7f04022b;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f04022c;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f04022d;
        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f04022e;
        @AttrRes
        public static final int tabIndicatorGravity = 0x7f04022f;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040230;
        @AttrRes
        public static final int tabInlineLabel = 0x7f040231;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040232;
        @AttrRes
        public static final int tabMinWidth = 0x7f040233;
        @AttrRes
        public static final int tabMode = 0x7f040234;
        @AttrRes
        public static final int tabPadding = 0x7f040235;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040236;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040237;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040238;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040239;
        @AttrRes
        public static final int tabRippleColor = 0x7f04023a;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04023b;
        @AttrRes
        public static final int tabStyle = 0x7f04023c;
        @AttrRes
        public static final int tabTextAppearance = 0x7f04023d;
        @AttrRes
        public static final int tabTextColor = 0x7f04023e;
        @AttrRes
        public static final int tabUnboundedRipple = 0x7f04023f;
        /**
         * 0x7f040240 is 2130969152, entry 576. text is the prefix of textAllCaps and the other
         * text names, so it sorts first. The color class also has text, as 0x7f060233.
         */
        @AttrRes
        public static final int text = 0x7f040240;
        @AttrRes
        public static final int textAllCaps = 0x7f040241;
        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040242;
        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040243;
        @AttrRes
        public static final int textAppearanceButton = 0x7f040244;
        @AttrRes
        public static final int textAppearanceCaption = 0x7f040245;
        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f040246;
        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f040247;
        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f040248;
        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f040249;
        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f04024a;
        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f04024b;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04024c;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04024d;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04024e;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04024f;
        @AttrRes
        public static final int textAppearanceOverline = 0x7f040250;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040251;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040252;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040253;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040254;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f040255;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f040256;
        /**
         * textColor (0x257) and textColorAlertDialogListItem (0x258) show prefix order again.
         * textColorSearchUrl follows because 'A' sorts below 'S'.
         */
        @AttrRes
        public static final int textColor = 0x7f040257;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040258;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040259;
        @AttrRes
        public static final int textEndPadding = 0x7f04025a;
        @AttrRes
        public static final int textInputStyle = 0x7f04025b;
        @AttrRes
        public static final int textSize = 0x7f04025c;
        @AttrRes
        public static final int textStartPadding = 0x7f04025d;
        /**
         * theme (0x25e) follows textStartPadding (0x25d) because "te" sorts before "th". As an
         * attribute id it is resolved against a context's theme.
         */
        @AttrRes
        public static final int theme = 0x7f04025e;
        @AttrRes
        public static final int thickness = 0x7f04025f;
        @AttrRes
        public static final int thumbTextPadding = 0x7f040260;
        @AttrRes
        public static final int thumbTint = 0x7f040261;
        @AttrRes
        public static final int thumbTintMode = 0x7f040262;
        @AttrRes
        public static final int tickMark = 0x7f040263;
        @AttrRes
        public static final int tickMarkTint = 0x7f040264;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040265;
        @AttrRes
        public static final int tint = 0x7f040266;
        @AttrRes
        public static final int tintMode = 0x7f040267;
        /**
         * title (0x268) precedes titleEnabled and the titleMargin names. title_background (0x273)
         * follows titleTextStyle because capitals sort below '_'.
         */
        @AttrRes
        public static final int title = 0x7f040268;
        @AttrRes
        public static final int titleEnabled = 0x7f040269;
        @AttrRes
        public static final int titleMargin = 0x7f04026a;
        @AttrRes
        public static final int titleMarginBottom = 0x7f04026b;
        @AttrRes
        public static final int titleMarginEnd = 0x7f04026c;
        @AttrRes
        public static final int titleMarginStart = 0x7f04026d;
        @AttrRes
        public static final int titleMarginTop = 0x7f04026e;
        @AttrRes
        public static final int titleMargins = 0x7f04026f;
        @AttrRes
        public static final int titleTextAppearance = 0x7f040270;
        @AttrRes
        public static final int titleTextColor = 0x7f040271;
        @AttrRes
        public static final int titleTextStyle = 0x7f040272;
        /**
         * title_background (0x273) begins four title_ attributes up to title_textsize (0x276).
         * They are ordered by the word after the underscore.
         */
        @AttrRes
        public static final int title_background = 0x7f040273;
        @AttrRes
        public static final int title_height = 0x7f040274;
        @AttrRes
        public static final int title_textcolor = 0x7f040275;
        @AttrRes
        public static final int title_textsize = 0x7f040276;
        @AttrRes
        public static final int toolbarId = 0x7f040277;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040278;
        @AttrRes
        public static final int toolbarStyle = 0x7f040279;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f04027a;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f04027b;
        @AttrRes
        public static final int tooltipText = 0x7f04027c;
        @AttrRes
        public static final int touchModeAbove = 0x7f04027d;
        @AttrRes
        public static final int touchModeBehind = 0x7f04027e;
        @AttrRes
        public static final int track = 0x7f04027f;
        @AttrRes
        public static final int trackTint = 0x7f040280;
        @AttrRes
        public static final int trackTintMode = 0x7f040281;
        @AttrRes
        public static final int ttcIndex = 0x7f040282;
        /**
         * type (0x283) follows ttcIndex (0x282) because 't' is lower than 'y' at the second
         * character.
         */
        @AttrRes
        public static final int type = 0x7f040283;
        @AttrRes
        public static final int useCompatPadding = 0x7f040284;
        @AttrRes
        public static final int viewAbove = 0x7f040285;
        @AttrRes
        public static final int viewAspectRatio = 0x7f040286;
        @AttrRes
        public static final int viewBehind = 0x7f040287;
        @AttrRes
        public static final int viewInflaterClass = 0x7f040288;
        @AttrRes
        public static final int voiceIcon = 0x7f040289;
        /**
         * windowActionBar (0x28a) begins the window attributes, which run to windowNoTitle.
         * windowActionBarOverlay follows as its extension.
         */
        @AttrRes
        public static final int windowActionBar = 0x7f04028a;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04028b;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04028c;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04028d;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f04028e;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f04028f;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f040290;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040291;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040292;
        /**
         * 0x7f040293 is 2130969235, entry 659, the last attribute. The hex part holds 266
         * consecutive entries, 0x18a to 0x293.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f040293;
    }

    /**
     * Type byte 0x05. Resources.getBoolean(int) takes these ids; the constant is the id, not true
     * or false. Entries run from 1 to 7.
     */
    public static final class bool {
        /**
         * 2131034113 is 0x7f050000 (2131034112) plus 1. The five abc_ names take entries 1 to 5
         * and sort by the byte after "abc_".
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
        /**
         * 2131034118 is 0x7f050006. mtrl_btn_textappearance_all_caps comes after the abc_ names
         * because 'a' sorts below 'm'.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 2131034118;
        /**
         * 2131034119 is 0x7f050007, the last bool entry. Since the field is an int, a Java test
         * such as if (R2.bool.use_ad) does not compile; the flag must be read with getBoolean.
         */
        @BoolRes
        public static final int use_ad = 2131034119;
    }

    /**
     * Type byte 0x03. Array ids go to Resources.getStringArray, getIntArray or obtainTypedArray,
     * depending on what the array holds. Entries run from 1 to 0x33 (51) with none skipped.
     */
    public static final class array {
        /**
         * 0x7f030001 is 2130903041, which is 0x7f030000 (2130903040) plus 1. The id class also has
         * album_menu_name, as 0x7f0c004c; only this value names the array.
         */
        @ArrayRes
        public static final int album_menu_name = 0x7f030001;
        @ArrayRes
        public static final int array_alarm_time = 0x7f030002;
        @ArrayRes
        public static final int array_album_tabs = 0x7f030003;
        @ArrayRes
        public static final int array_ap_conn_explain = 0x7f030004;
        @ArrayRes
        public static final int array_ap_conn_name = 0x7f030005;
        /**
         * array_calendar_week (0x06) sorts before array_cloud_protocol (0x07) because 'a' is lower
         * than 'l' after "array_c".
         */
        @ArrayRes
        public static final int array_calendar_week = 0x7f030006;
        @ArrayRes
        public static final int array_cloud_protocol = 0x7f030007;
        @ArrayRes
        public static final int array_devset_alarm = 0x7f030008;
        @ArrayRes
        public static final int array_devset_alarm_human = 0x7f030009;
        @ArrayRes
        public static final int array_devset_alarm_oct = 0x7f03000a;
        @ArrayRes
        public static final int array_devset_alarm_other = 0x7f03000b;
        @ArrayRes
        public static final int array_devset_card_status = 0x7f03000c;
        /**
         * array_devset_main (0x0d) precedes array_devset_main_oct (0x0e) as its prefix. The other
         * array_devset_ names take 0x08 to 0x14.
         */
        @ArrayRes
        public static final int array_devset_main = 0x7f03000d;
        @ArrayRes
        public static final int array_devset_main_oct = 0x7f03000e;
        @ArrayRes
        public static final int array_devset_others = 0x7f03000f;
        @ArrayRes
        public static final int array_devset_storage = 0x7f030010;
        @ArrayRes
        public static final int array_devset_system = 0x7f030011;
        @ArrayRes
        public static final int array_devset_voice_customized = 0x7f030012;
        @ArrayRes
        public static final int array_devset_voice_set = 0x7f030013;
        @ArrayRes
        public static final int array_devset_zone = 0x7f030014;
        @ArrayRes
        public static final int array_devversion_setting = 0x7f030015;
        /**
         * array_guest_notice (0x16) sits between array_devversion_setting (0x15) and the
         * array_lan_select_ names (0x17 to 0x1a), by first letter 'd', 'g', 'l'.
         */
        @ArrayRes
        public static final int array_guest_notice = 0x7f030016;
        @ArrayRes
        public static final int array_lan_select_conn_explain = 0x7f030017;
        @ArrayRes
        public static final int array_lan_select_conn_name = 0x7f030018;
        @ArrayRes
        public static final int array_lan_select_guest_explain = 0x7f030019;
        @ArrayRes
        public static final int array_lan_select_guest_name = 0x7f03001a;
        /**
         * array_layout (0x1b) follows the array_lan_select_ names because "la" + 'n' sorts before
         * "la" + 'y'.
         */
        @ArrayRes
        public static final int array_layout = 0x7f03001b;
        @ArrayRes
        public static final int array_left_func = 0x7f03001c;
        @ArrayRes
        public static final int array_light = 0x7f03001d;
        @ArrayRes
        public static final int array_light_oct = 0x7f03001e;
        /**
         * array_mode_1 and array_mode_2 (0x1f, 0x20) are two separate arrays. The suffix digit
         * gives no way to compute one id from the other.
         */
        @ArrayRes
        public static final int array_mode_1 = 0x7f03001f;
        @ArrayRes
        public static final int array_mode_2 = 0x7f030020;
        @ArrayRes
        public static final int array_no_alarm_filter = 0x7f030021;
        @ArrayRes
        public static final int array_oct_error_method = 0x7f030022;
        @ArrayRes
        public static final int array_oct_error_title = 0x7f030023;
        /**
         * array_order (0x24) follows array_oct_error_title (0x23) because after "array_o" the byte
         * 'c' is lower than 'r'.
         */
        @ArrayRes
        public static final int array_order = 0x7f030024;
        @ArrayRes
        public static final int array_others_option = 0x7f030025;
        @ArrayRes
        public static final int array_record_mode = 0x7f030026;
        @ArrayRes
        public static final int array_record_mode_unmixed = 0x7f030027;
        @ArrayRes
        public static final int array_stream = 0x7f030028;
        @ArrayRes
        public static final int array_stream_dvr = 0x7f030029;
        @ArrayRes
        public static final int array_tab_func = 0x7f03002a;
        /**
         * array_time_format (0x2b), array_time_setting and the two array_time_zone names run to
         * 0x2e, ordered 'f', 's', 'z'.
         */
        @ArrayRes
        public static final int array_time_format = 0x7f03002b;
        @ArrayRes
        public static final int array_time_setting = 0x7f03002c;
        @ArrayRes
        public static final int array_time_zone = 0x7f03002d;
        @ArrayRes
        public static final int array_time_zone_oct = 0x7f03002e;
        /**
         * array_week (0x2f) is the last array_ name. 'w' sorts above 't', and the names after it
         * do not start with "array_".
         */
        @ArrayRes
        public static final int array_week = 0x7f03002f;
        /**
         * more_function_array (0x30) follows every array_ name because 'a' is lower than 'm'. The
         * word "array" at the end of the name does not affect its position.
         */
        @ArrayRes
        public static final int more_function_array = 0x7f030030;
        @ArrayRes
        public static final int play_function_array = 0x7f030031;
        @ArrayRes
        public static final int play_function_check_video_array = 0x7f030032;
        /**
         * 0x7f030033 is 2130903091, entry 51, the last constant in the class.
         * play_multiscreen_array follows play_function_check_video_array because 'f' sorts below
         * 'm'.
         */
        @ArrayRes
        public static final int play_multiscreen_array = 0x7f030033;
    }
}
