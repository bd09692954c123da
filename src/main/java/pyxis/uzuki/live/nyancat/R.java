package pyxis.uzuki.live.nyancat;

public final class R {
    public static final class attr {
        public static final int font=0x7f020074;
        public static final int fontPrimaryText=0x7f020076;
        public static final int fontProviderAuthority=0x7f020077;
        public static final int fontProviderCerts=0x7f020078;
        public static final int fontProviderFetchStrategy=0x7f020079;
        public static final int fontProviderFetchTimeout=0x7f02007a;
        public static final int fontProviderPackage=0x7f02007b;
        public static final int fontProviderQuery=0x7f02007c;
        public static final int fontSecondaryText=0x7f02007d;
        public static final int fontStyle=0x7f02007e;
        public static final int fontWeight=0x7f02007f;
        public static final int textExtraSpace=0x7f0200e3;
        public static final int textPrimary=0x7f0200e4;
        public static final int textPrimaryColor=0x7f0200e5;
        public static final int textPrimarySize=0x7f0200e6;
        public static final int textPrimaryStyle=0x7f0200e7;
        public static final int textSecondary=0x7f0200e8;
        public static final int textSecondaryColor=0x7f0200e9;
        public static final int textSecondarySize=0x7f0200ea;
        public static final int textSecondaryStyle=0x7f0200eb;
    }
    public static final class color {
        public static final int notification_action_color_filter=0x7f04003f;
        public static final int notification_icon_bg_color=0x7f040040;
        public static final int ripple_material_light=0x7f04004b;
        public static final int secondary_text_default_material_light=0x7f04004d;
    }
    public static final class dimen {
        public static final int combined_text_view_default_size=0x7f05004a;
        public static final int compat_button_inset_horizontal_material=0x7f05004b;
        public static final int compat_button_inset_vertical_material=0x7f05004c;
        public static final int compat_button_padding_horizontal_material=0x7f05004d;
        public static final int compat_button_padding_vertical_material=0x7f05004e;
        public static final int compat_control_corner_material=0x7f05004f;
        public static final int notification_action_icon_size=0x7f05005f;
        public static final int notification_action_text_size=0x7f050060;
        public static final int notification_big_circle_margin=0x7f050061;
        public static final int notification_content_margin_start=0x7f050062;
        public static final int notification_large_icon_height=0x7f050063;
        public static final int notification_large_icon_width=0x7f050064;
        public static final int notification_main_column_padding_top=0x7f050065;
        public static final int notification_media_narrow_margin=0x7f050066;
        public static final int notification_right_icon_size=0x7f050067;
        public static final int notification_right_side_padding_top=0x7f050068;
        public static final int notification_small_icon_background_padding=0x7f050069;
        public static final int notification_small_icon_size_as_large=0x7f05006a;
        public static final int notification_subtext_size=0x7f05006b;
        public static final int notification_top_pad=0x7f05006c;
        public static final int notification_top_pad_large_text=0x7f05006d;
    }
    public static final class drawable {
        public static final int notification_action_background=0x7f060063;
        public static final int notification_bg=0x7f060064;
        public static final int notification_bg_low=0x7f060065;
        public static final int notification_bg_low_normal=0x7f060066;
        public static final int notification_bg_low_pressed=0x7f060067;
        public static final int notification_bg_normal=0x7f060068;
        public static final int notification_bg_normal_pressed=0x7f060069;
        public static final int notification_icon_background=0x7f06006a;
        public static final int notification_template_icon_bg=0x7f06006b;
        public static final int notification_template_icon_low_bg=0x7f06006c;
        public static final int notification_tile_bg=0x7f06006d;
        public static final int notify_panel_notification_icon_bg=0x7f06006e;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow=0x7f0b0021;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum=0x7f080004;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f030000;
    }
    public static final class layout {
        public static final int notification_action=0x7f090023;
        public static final int notification_action_tombstone=0x7f090024;
        public static final int notification_template_custom_big=0x7f09002b;
        public static final int notification_template_icon_group=0x7f09002c;
        public static final int notification_template_part_chronometer=0x7f090030;
        public static final int notification_template_part_time=0x7f090031;
    }
    public static final class id {
        public static final int action_container=0x7f07000e;
        public static final int action_divider=0x7f070010;
        public static final int action_image=0x7f070011;
        public static final int action_text=0x7f070017;
        public static final int actions=0x7f070018;
        public static final int async=0x7f07001d;
        public static final int blocking=0x7f07001f;
        public static final int bold=0x7f070020;
        public static final int boldItalic=0x7f070021;
        public static final int chronometer=0x7f070031;
        public static final int forever=0x7f070041;
        public static final int icon=0x7f070044;
        public static final int icon_group=0x7f070045;
        public static final int info=0x7f070049;
        public static final int italic=0x7f07004a;
        public static final int line1=0x7f07004c;
        public static final int line3=0x7f07004d;
        public static final int normal=0x7f070056;
        public static final int notification_background=0x7f070057;
        public static final int notification_main_column=0x7f070058;
        public static final int notification_main_column_container=0x7f070059;
        public static final int right_icon=0x7f07005f;
        public static final int right_side=0x7f070060;
        public static final int text=0x7f07007d;
        public static final int text2=0x7f07007e;
        public static final int time=0x7f070081;
        public static final int title=0x7f070082;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification_Title=0x7f0c010c;
        public static final int TextAppearance_Compat_Notification_Info=0x7f0c0105;
        public static final int TextAppearance_Compat_Notification_Time=0x7f0c010a;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f0c0107;
        public static final int TextAppearance_Compat_Notification=0x7f0c0104;
        public static final int Widget_Compat_NotificationActionContainer=0x7f0c0175;
        public static final int Widget_Compat_NotificationActionText=0x7f0c0176;
    }
    public static final class styleable {
        public static final int[] CombinedButton = {
            0x7f020076, 0x7f02007d, 0x7f0200e3, 0x7f0200e4,
            0x7f0200e5, 0x7f0200e6, 0x7f0200e7, 0x7f0200e8,
            0x7f0200e9, 0x7f0200ea, 0x7f0200eb
        };
        public static final int CombinedButton_fontPrimaryText = 0;
        public static final int CombinedButton_fontSecondaryText = 1;
        public static final int CombinedButton_textExtraSpace = 2;
        public static final int CombinedButton_textPrimary = 3;
        public static final int CombinedButton_textPrimaryColor = 4;
        public static final int CombinedButton_textPrimarySize = 5;
        public static final int CombinedButton_textPrimaryStyle = 6;
        public static final int CombinedButton_textSecondary = 7;
        public static final int CombinedButton_textSecondaryColor = 8;
        public static final int CombinedButton_textSecondarySize = 9;
        public static final int CombinedButton_textSecondaryStyle = 10;
        public static final int[] CombinedCheckBox = {
            0x7f020076, 0x7f02007d, 0x7f0200e3, 0x7f0200e4,
            0x7f0200e5, 0x7f0200e6, 0x7f0200e7, 0x7f0200e8,
            0x7f0200e9, 0x7f0200ea, 0x7f0200eb
        };
        public static final int CombinedCheckBox_fontPrimaryText = 0;
        public static final int CombinedCheckBox_fontSecondaryText = 1;
        public static final int CombinedCheckBox_textExtraSpace = 2;
        public static final int CombinedCheckBox_textPrimary = 3;
        public static final int CombinedCheckBox_textPrimaryColor = 4;
        public static final int CombinedCheckBox_textPrimarySize = 5;
        public static final int CombinedCheckBox_textPrimaryStyle = 6;
        public static final int CombinedCheckBox_textSecondary = 7;
        public static final int CombinedCheckBox_textSecondaryColor = 8;
        public static final int CombinedCheckBox_textSecondarySize = 9;
        public static final int CombinedCheckBox_textSecondaryStyle = 10;
        public static final int[] CombinedRadioButton = {
            0x7f020076, 0x7f02007d, 0x7f0200e3, 0x7f0200e4,
            0x7f0200e5, 0x7f0200e6, 0x7f0200e7, 0x7f0200e8,
            0x7f0200e9, 0x7f0200ea, 0x7f0200eb
        };
        public static final int CombinedRadioButton_fontPrimaryText = 0;
        public static final int CombinedRadioButton_fontSecondaryText = 1;
        public static final int CombinedRadioButton_textExtraSpace = 2;
        public static final int CombinedRadioButton_textPrimary = 3;
        public static final int CombinedRadioButton_textPrimaryColor = 4;
        public static final int CombinedRadioButton_textPrimarySize = 5;
        public static final int CombinedRadioButton_textPrimaryStyle = 6;
        public static final int CombinedRadioButton_textSecondary = 7;
        public static final int CombinedRadioButton_textSecondaryColor = 8;
        public static final int CombinedRadioButton_textSecondarySize = 9;
        public static final int CombinedRadioButton_textSecondaryStyle = 10;
        public static final int[] CombinedTextView = {
            0x7f020076, 0x7f02007d, 0x7f0200e3, 0x7f0200e4,
            0x7f0200e5, 0x7f0200e6, 0x7f0200e7, 0x7f0200e8,
            0x7f0200e9, 0x7f0200ea, 0x7f0200eb
        };
        public static final int CombinedTextView_fontPrimaryText = 0;
        public static final int CombinedTextView_fontSecondaryText = 1;
        public static final int CombinedTextView_textExtraSpace = 2;
        public static final int CombinedTextView_textPrimary = 3;
        public static final int CombinedTextView_textPrimaryColor = 4;
        public static final int CombinedTextView_textPrimarySize = 5;
        public static final int CombinedTextView_textPrimaryStyle = 6;
        public static final int CombinedTextView_textSecondary = 7;
        public static final int CombinedTextView_textSecondaryColor = 8;
        public static final int CombinedTextView_textSecondarySize = 9;
        public static final int CombinedTextView_textSecondaryStyle = 10;
        public static final int[] FontFamilyFont = {
            0x7f020074, 0x7f02007e, 0x7f02007f
        };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamily = {
            0x7f020077, 0x7f020078, 0x7f020079, 0x7f02007a,
            0x7f02007b, 0x7f02007c
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
