package com.draneto.CloudSee.share;

public final class R {
    public static final class array {
        public static final int array_share = 0x7f0b0033;
    }

    public static final class color {
        public static final int bg_toast = 0x7f100029;
        public static final int tab_text = 0x7f1001fe;
        public static final int transparent = 0x7f100220;
        public static final int white = 0x7f100243;
    }

    public static final class dimen {
        public static final int common_dialog_title_margin_top = 0x7f0c0064;
        public static final int corner_dialog = 0x7f0c006e;
        public static final int share_dialog_bottom = 0x7f0c015b;
        public static final int share_dialog_left = 0x7f0c015c;
        public static final int share_dialog_right = 0x7f0c015d;
        public static final int share_dialog_top = 0x7f0c015e;
        public static final int share_grid_bottom = 0x7f0c015f;
        public static final int share_grid_space = 0x7f0c0160;
        public static final int share_grid_top = 0x7f0c0161;
        public static final int share_margin_left_right = 0x7f0c0162;
        public static final int share_txt_icon_space = 0x7f0c0163;
        public static final int share_txt_size_13 = 0x7f0c0164;
        public static final int share_txt_size_16 = 0x7f0c0165;
        public static final int width_280 = 0x7f0c0194;
    }

    public static final class drawable {
        public static final int bg_dialog_share = 0x7f020095;
        public static final int ic_dialog_common = 0x7f0201ed;
        public static final int ic_qq_normal = 0x7f020271;
        public static final int ic_qq_pressed = 0x7f020272;
        public static final int ic_qzone_normal = 0x7f020277;
        public static final int ic_qzone_pressed = 0x7f020278;
        public static final int ic_sina_normal = 0x7f0202c5;
        public static final int ic_sina_pressed = 0x7f0202c6;
        public static final int ic_wechat_normal = 0x7f0202f1;
        public static final int ic_wechat_pressed = 0x7f0202f2;
        public static final int ic_wechatmoments_normal = 0x7f0202f3;
        public static final int ic_wechatmoments_pressed = 0x7f0202f4;
        public static final int selector_qq_icon = 0x7f0203e5;
        public static final int selector_qzone_icon = 0x7f0203e8;
        public static final int selector_sina_icon = 0x7f0203ff;
        public static final int selector_wechat_icon = 0x7f02040f;
        public static final int selector_wechatmoments_icon = 0x7f020410;
        public static final int ssdk_auth_title_back = 0x7f020427;
        public static final int ssdk_back_arr = 0x7f020428;
        public static final int ssdk_logo = 0x7f020429;
        public static final int ssdk_title_div = 0x7f02042a;
    }

    public static final class id {
        public static final int btn_share = 0x7f1103c6;
        public static final int icon = 0x7f1100cb;
        public static final int share_gridView = 0x7f1105ba;
        public static final int txt = 0x7f1105bb;
    }

    public static final class layout {
        public static final int activity_main = 0x7f040048;
        public static final int share_dialog = 0x7f04015d;
        public static final int share_item = 0x7f04015e;
    }

    public static final class string {
        public static final int app_name = 0x7f0a00ca;
        public static final int share = 0x7f0a0598;
        public static final int share_failed = 0x7f0a0433;
        public static final int share_not_install_wechat = 0x7f0a0599;
        public static final int ssdk_alipay = 0x7f0a032b;
        public static final int ssdk_alipay_client_inavailable = 0x7f0a032c;
        public static final int ssdk_alipaymoments = 0x7f0a032d;
        public static final int ssdk_bluetooth = 0x7f0a032e;
        public static final int ssdk_dingding = 0x7f0a032f;
        public static final int ssdk_douban = 0x7f0a0330;
        public static final int ssdk_dropbox = 0x7f0a0331;
        public static final int ssdk_email = 0x7f0a0332;
        public static final int ssdk_evernote = 0x7f0a0333;
        public static final int ssdk_facebook = 0x7f0a0334;
        public static final int ssdk_facebookmessenger = 0x7f0a0335;
        public static final int ssdk_facebookmessenger_client_inavailable = 0x7f0a0336;
        public static final int ssdk_flickr = 0x7f0a0337;
        public static final int ssdk_foursquare = 0x7f0a0338;
        public static final int ssdk_gender_female = 0x7f0a059a;
        public static final int ssdk_gender_male = 0x7f0a059b;
        public static final int ssdk_google_plus_client_inavailable = 0x7f0a0339;
        public static final int ssdk_googleplus = 0x7f0a033a;
        public static final int ssdk_instagram = 0x7f0a033b;
        public static final int ssdk_instagram_client_inavailable = 0x7f0a033c;
        public static final int ssdk_instapager_email_or_password_incorrect = 0x7f0a033d;
        public static final int ssdk_instapager_login_html = 0x7f0a059c;
        public static final int ssdk_instapaper = 0x7f0a033e;
        public static final int ssdk_instapaper_email = 0x7f0a033f;
        public static final int ssdk_instapaper_login = 0x7f0a0340;
        public static final int ssdk_instapaper_logining = 0x7f0a0341;
        public static final int ssdk_instapaper_pwd = 0x7f0a0342;
        public static final int ssdk_kaixin = 0x7f0a0343;
        public static final int ssdk_kakaostory = 0x7f0a0344;
        public static final int ssdk_kakaostory_client_inavailable = 0x7f0a0345;
        public static final int ssdk_kakaotalk = 0x7f0a0346;
        public static final int ssdk_kakaotalk_client_inavailable = 0x7f0a0347;
        public static final int ssdk_laiwang = 0x7f0a0348;
        public static final int ssdk_laiwang_client_inavailable = 0x7f0a0349;
        public static final int ssdk_laiwangmoments = 0x7f0a034a;
        public static final int ssdk_line = 0x7f0a034b;
        public static final int ssdk_line_client_inavailable = 0x7f0a034c;
        public static final int ssdk_linkedin = 0x7f0a034d;
        public static final int ssdk_meipai = 0x7f0a034e;
        public static final int ssdk_mingdao = 0x7f0a034f;
        public static final int ssdk_mingdao_share_content = 0x7f0a0350;
        public static final int ssdk_neteasemicroblog = 0x7f0a0351;
        public static final int ssdk_oks_share_canceled = 0x7f0a0352;
        public static final int ssdk_oks_share_completed = 0x7f0a0353;
        public static final int ssdk_oks_share_failed = 0x7f0a0354;
        public static final int ssdk_pinterest = 0x7f0a0355;
        public static final int ssdk_pinterest_client_inavailable = 0x7f0a0356;
        public static final int ssdk_plurk = 0x7f0a0357;
        public static final int ssdk_pocket = 0x7f0a0358;
        public static final int ssdk_qq = 0x7f0a0359;
        public static final int ssdk_qq_client_inavailable = 0x7f0a035a;
        public static final int ssdk_qzone = 0x7f0a035b;
        public static final int ssdk_renren = 0x7f0a035c;
        public static final int ssdk_share_to_facebook = 0x7f0a035d;
        public static final int ssdk_share_to_googleplus = 0x7f0a035e;
        public static final int ssdk_share_to_mingdao = 0x7f0a035f;
        public static final int ssdk_share_to_qq = 0x7f0a0360;
        public static final int ssdk_share_to_qzone = 0x7f0a0361;
        public static final int ssdk_share_to_qzone_default = 0x7f0a0362;
        public static final int ssdk_share_to_youtube = 0x7f0a059d;
        public static final int ssdk_shortmessage = 0x7f0a0363;
        public static final int ssdk_sinaweibo = 0x7f0a0364;
        public static final int ssdk_sohumicroblog = 0x7f0a0365;
        public static final int ssdk_sohusuishenkan = 0x7f0a0366;
        public static final int ssdk_symbol_ellipsis = 0x7f0a059e;
        public static final int ssdk_tencentweibo = 0x7f0a0367;
        public static final int ssdk_tumblr = 0x7f0a0368;
        public static final int ssdk_twitter = 0x7f0a0369;
        public static final int ssdk_use_login_button = 0x7f0a036a;
        public static final int ssdk_vkontakte = 0x7f0a036b;
        public static final int ssdk_website = 0x7f0a036c;
        public static final int ssdk_wechat = 0x7f0a036d;
        public static final int ssdk_wechat_client_inavailable = 0x7f0a036e;
        public static final int ssdk_wechatfavorite = 0x7f0a036f;
        public static final int ssdk_wechatmoments = 0x7f0a0370;
        public static final int ssdk_weibo_oauth_regiseter = 0x7f0a0371;
        public static final int ssdk_weibo_upload_content = 0x7f0a0372;
        public static final int ssdk_whatsapp = 0x7f0a0373;
        public static final int ssdk_whatsapp_client_inavailable = 0x7f0a0374;
        public static final int ssdk_yixin = 0x7f0a0375;
        public static final int ssdk_yixin_client_inavailable = 0x7f0a0376;
        public static final int ssdk_yixinmoments = 0x7f0a0377;
        public static final int ssdk_youdao = 0x7f0a0378;
        public static final int ssdk_youtube = 0x7f0a0379;
    }

    public static final class style {
        public static final int customDialog = 0x7f0e0207;
    }
}
