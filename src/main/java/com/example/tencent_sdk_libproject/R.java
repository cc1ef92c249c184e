package com.example.tencent_sdk_libproject;

public final class R {
    public static final class anim {
        public static final int unipay_anim_in_from_left = 0x7f040000;
        public static final int unipay_anim_in_from_right = 0x7f040001;
        public static final int unipay_anim_out_to_left = 0x7f040002;
        public static final int unipay_anim_out_to_right = 0x7f040003;
    }
    public static final class array {
        // aapt resource value: 0x7f090000
        public static final int com_tencent_ysdk_identity_type_str_arr = 0x7f090000;
    }
    public static final class attr {
    }
    public static final class color {
        // aapt resource value: 0x7f050005
        public static final int com_tencent_ysdk_real_name_title_color = 0x7f050005;
        // aapt resource value: 0x7f050000
        public static final int dialog_color = 0x7f050000;
        // aapt resource value: 0x7f050004
        public static final int dialog_img_color = 0x7f050004;
        // aapt resource value: 0x7f050003
        public static final int dialog_txt_color = 0x7f050003;
        // aapt resource value: 0x7f050002
        public static final int dialog_xiantiao_1 = 0x7f050002;
        // aapt resource value: 0x7f050001
        public static final int white_bg_color = 0x7f050001;
    }
    public static final class dimen {
        // aapt resource value: 0x7f080000
        public static final int com_tencent_ysdk_real_name_auth_button_top = 0x7f080000;
        // aapt resource value: 0x7f080001
        public static final int com_tencent_ysdk_real_name_auth_check_box_top = 0x7f080001;
        // aapt resource value: 0x7f080002
        public static final int com_tencent_ysdk_real_name_auth_edit_height = 0x7f080002;
        // aapt resource value: 0x7f080003
        public static final int com_tencent_ysdk_real_name_auth_edit_text_size = 0x7f080003;
        // aapt resource value: 0x7f080004
        public static final int com_tencent_ysdk_real_name_auth_edit_top = 0x7f080004;
        // aapt resource value: 0x7f080005
        public static final int com_tencent_ysdk_real_name_auth_text_top = 0x7f080005;
        // aapt resource value: 0x7f080007
        public static final int com_tencent_ysdk_real_name_auth_title_padding = 0x7f080007;
        // aapt resource value: 0x7f080006
        public static final int com_tencent_ysdk_real_name_auth_title_size = 0x7f080006;
    }
    public static final class drawable {
        // aapt resource value: 0x7f020000
        public static final int com_tencent_ysdk_real_name_btn_bg = 0x7f020000;
        // aapt resource value: 0x7f020001
        public static final int com_tencent_ysdk_real_name_btn_close = 0x7f020001;
        // aapt resource value: 0x7f020002
        public static final int com_tencent_ysdk_real_name_btn_frame_bg = 0x7f020002;
        // aapt resource value: 0x7f020003
        public static final int com_tencent_ysdk_real_name_btn_nor = 0x7f020003;
        // aapt resource value: 0x7f020004
        public static final int com_tencent_ysdk_real_name_btn_sel = 0x7f020004;
        // aapt resource value: 0x7f020005
        public static final int com_tencent_ysdk_real_name_btn_text_color = 0x7f020005;
        // aapt resource value: 0x7f020006
        public static final int com_tencent_ysdk_real_name_btn_text_frame_color = 0x7f020006;
        // aapt resource value: 0x7f020007
        public static final int com_tencent_ysdk_real_name_check_nor = 0x7f020007;
        // aapt resource value: 0x7f020008
        public static final int com_tencent_ysdk_real_name_check_sel = 0x7f020008;
        // aapt resource value: 0x7f020009
        public static final int com_tencent_ysdk_real_name_checkbox_style = 0x7f020009;
        // aapt resource value: 0x7f02000a
        public static final int com_tencent_ysdk_real_name_close_nor = 0x7f02000a;
        // aapt resource value: 0x7f02000b
        public static final int com_tencent_ysdk_real_name_close_sel = 0x7f02000b;
        // aapt resource value: 0x7f02000c
        public static final int com_tencent_ysdk_real_name_correct = 0x7f02000c;
        // aapt resource value: 0x7f02000d
        public static final int com_tencent_ysdk_real_name_del = 0x7f02000d;
        // aapt resource value: 0x7f02000e
        public static final int com_tencent_ysdk_real_name_item_bg = 0x7f02000e;
        // aapt resource value: 0x7f02000f
        public static final int com_tencent_ysdk_real_name_must = 0x7f02000f;
        // aapt resource value: 0x7f020010
        public static final int com_tencent_ysdk_real_name_success = 0x7f020010;
        // aapt resource value: 0x7f020011
        public static final int com_tencent_ysdk_real_name_warning = 0x7f020011;
        // aapt resource value: 0x7f020012
        public static final int diamond = 0x7f020012;
        // aapt resource value: 0x7f020013
        public static final int ic_launcher = 0x7f020013;
        // aapt resource value: 0x7f020014
        public static final int logo_bg = 0x7f020014;
        // aapt resource value: 0x7f020015
        public static final int logo_head = 0x7f020015;
        // aapt resource value: 0x7f020016
        public static final int qq_img = 0x7f020016;
        // aapt resource value: 0x7f020017
        public static final int sample_yuanbao = 0x7f020017;
        // aapt resource value: 0x7f020018
        public static final int unipay_pic_load = 0x7f020018;
        // aapt resource value: 0x7f020019
        public static final int unipay_pic_tipsbg_thin = 0x7f020019;
        // aapt resource value: 0x7f02001a
        public static final int wx_img = 0x7f02001a;
    }
    public static final class id {
        // aapt resource value: 0x7f0a000e
        public static final int com_tencent_ysdk_real_name_act_agreement = 0x7f0a000e;
        // aapt resource value: 0x7f0a000f
        public static final int com_tencent_ysdk_real_name_act_back = 0x7f0a000f;
        // aapt resource value: 0x7f0a0010
        public static final int com_tencent_ysdk_real_name_act_commit = 0x7f0a0010;
        // aapt resource value: 0x7f0a0006
        public static final int com_tencent_ysdk_real_name_act_des1 = 0x7f0a0006;
        // aapt resource value: 0x7f0a000b
        public static final int com_tencent_ysdk_real_name_act_identity_num = 0x7f0a000b;
        // aapt resource value: 0x7f0a000c
        public static final int com_tencent_ysdk_real_name_act_identity_num_must = 0x7f0a000c;
        // aapt resource value: 0x7f0a0009
        public static final int com_tencent_ysdk_real_name_act_identity_type = 0x7f0a0009;
        // aapt resource value: 0x7f0a000a
        public static final int com_tencent_ysdk_real_name_act_identity_type_must = 0x7f0a000a;
        // aapt resource value: 0x7f0a0007
        public static final int com_tencent_ysdk_real_name_act_name = 0x7f0a0007;
        // aapt resource value: 0x7f0a0008
        public static final int com_tencent_ysdk_real_name_act_name_must = 0x7f0a0008;
        // aapt resource value: 0x7f0a000d
        public static final int com_tencent_ysdk_real_name_agreement_check_box = 0x7f0a000d;
        // aapt resource value: 0x7f0a0000
        public static final int com_tencent_ysdk_real_name_dialog_close = 0x7f0a0000;
        // aapt resource value: 0x7f0a0005
        public static final int com_tencent_ysdk_real_name_dialog_confirm = 0x7f0a0005;
        // aapt resource value: 0x7f0a0001
        public static final int com_tencent_ysdk_real_name_dialog_img_tips = 0x7f0a0001;
        // aapt resource value: 0x7f0a0002
        public static final int com_tencent_ysdk_real_name_dialog_tips = 0x7f0a0002;
        // aapt resource value: 0x7f0a0003
        public static final int com_tencent_ysdk_real_name_dialog_tips_des = 0x7f0a0003;
        // aapt resource value: 0x7f0a0004
        public static final int com_tencent_ysdk_real_name_dialog_tips_qq = 0x7f0a0004;
        // aapt resource value: 0x7f0a0011
        public static final int com_tencent_ysdk_real_name_webview_dialog_close = 0x7f0a0011;
        // aapt resource value: 0x7f0a0012
        public static final int com_tencent_ysdk_real_name_webview_dialog_webview = 0x7f0a0012;
        // aapt resource value: 0x7f0a0013
        public static final int dialog_qq_login = 0x7f0a0013;
        // aapt resource value: 0x7f0a0014
        public static final int dialog_wx_login = 0x7f0a0014;
        // aapt resource value: 0x7f0a0015
        public static final int unipay_id_WebView = 0x7f0a0015;
    }
    public static final class layout {
        // aapt resource value: 0x7f030000
        public static final int com_tencent_ysdk_real_name_dialog = 0x7f030000;
        // aapt resource value: 0x7f030001
        public static final int com_tencent_ysdk_real_name_main = 0x7f030001;
        // aapt resource value: 0x7f030002
        public static final int com_tencent_ysdk_real_name_webview_dialog = 0x7f030002;
        // aapt resource value: 0x7f030003
        public static final int logo_dialog = 0x7f030003;
        // aapt resource value: 0x7f030004
        public static final int unipay_layout_activity_web = 0x7f030004;
    }
    public static final class string {
        // aapt resource value: 0x7f070001
        public static final int com_tencent_ysdk_real_name_agreement = 0x7f070001;
        // aapt resource value: 0x7f070002
        public static final int com_tencent_ysdk_real_name_agreement_ok = 0x7f070002;
        // aapt resource value: 0x7f070003
        public static final int com_tencent_ysdk_real_name_agreement_tips = 0x7f070003;
        // aapt resource value: 0x7f070004
        public static final int com_tencent_ysdk_real_name_agreement_url = 0x7f070004;
        // aapt resource value: 0x7f070005
        public static final int com_tencent_ysdk_real_name_back = 0x7f070005;
        // aapt resource value: 0x7f070006
        public static final int com_tencent_ysdk_real_name_commit = 0x7f070006;
        // aapt resource value: 0x7f070007
        public static final int com_tencent_ysdk_real_name_commit_progress_msg = 0x7f070007;
        // aapt resource value: 0x7f070008
        public static final int com_tencent_ysdk_real_name_des1 = 0x7f070008;
        // aapt resource value: 0x7f070009
        public static final int com_tencent_ysdk_real_name_des1_qq_str = 0x7f070009;
        // aapt resource value: 0x7f07000a
        public static final int com_tencent_ysdk_real_name_des1_wx_str = 0x7f07000a;
        // aapt resource value: 0x7f07000b
        public static final int com_tencent_ysdk_real_name_des2 = 0x7f07000b;
        // aapt resource value: 0x7f07000c
        public static final int com_tencent_ysdk_real_name_dialog_webview_title = 0x7f07000c;
        // aapt resource value: 0x7f07000d
        public static final int com_tencent_ysdk_real_name_fail = 0x7f07000d;
        // aapt resource value: 0x7f07000e
        public static final int com_tencent_ysdk_real_name_fail_count_limit = 0x7f07000e;
        // aapt resource value: 0x7f07000f
        public static final int com_tencent_ysdk_real_name_fail_invalid_birth = 0x7f07000f;
        // aapt resource value: 0x7f070010
        public static final int com_tencent_ysdk_real_name_fail_invalid_id = 0x7f070010;
        // aapt resource value: 0x7f070011
        public static final int com_tencent_ysdk_real_name_fail_invalid_name = 0x7f070011;
        // aapt resource value: 0x7f070012
        public static final int com_tencent_ysdk_real_name_fail_invalid_para = 0x7f070012;
        // aapt resource value: 0x7f070013
        public static final int com_tencent_ysdk_real_name_fail_reg_already = 0x7f070013;
        // aapt resource value: 0x7f070014
        public static final int com_tencent_ysdk_real_name_fail_server_error = 0x7f070014;
        // aapt resource value: 0x7f070015
        public static final int com_tencent_ysdk_real_name_identity_num = 0x7f070015;
        // aapt resource value: 0x7f070016
        public static final int com_tencent_ysdk_real_name_identity_type = 0x7f070016;
        // aapt resource value: 0x7f070017
        public static final int com_tencent_ysdk_real_name_login = 0x7f070017;
        // aapt resource value: 0x7f070018
        public static final int com_tencent_ysdk_real_name_name = 0x7f070018;
        // aapt resource value: 0x7f070019
        public static final int com_tencent_ysdk_real_name_qq = 0x7f070019;
        // aapt resource value: 0x7f07001a
        public static final int com_tencent_ysdk_real_name_success = 0x7f07001a;
        // aapt resource value: 0x7f07001b
        public static final int com_tencent_ysdk_real_name_success_des = 0x7f07001b;
        // aapt resource value: 0x7f07001c
        public static final int com_tencent_ysdk_real_name_title = 0x7f07001c;
        // aapt resource value: 0x7f07001d
        public static final int com_tencent_ysdk_real_name_tryagain = 0x7f07001d;
        // aapt resource value: 0x7f070000
        public static final int dialog_text = 0x7f070000;
    }
    public static final class style {
        // aapt resource value: 0x7f060001
        public static final int Dialog_Fullscreen = 0x7f060001;
        // aapt resource value: 0x7f060002
        public static final int com_tencent_ysdk_dialog_theme = 0x7f060002;
        // aapt resource value: 0x7f060000
        public static final int fullscrean_dialog = 0x7f060000;
        // aapt resource value: 0x7f060003
        public static final int unipay_text = 0x7f060003;
        // aapt resource value: 0x7f060004
        public static final int unipay_toast = 0x7f060004;
    }
}
