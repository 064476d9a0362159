package com.norronia.tools.paper;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_fade_in = 2130771980;
    public static final int anim_fade_out = 2130771981;

    private anim() {}
  }

  public static final class attr {
    public static final int RadiusImageViewStyle = 2130903040;
    public static final int bbv_selectedColor = 2130903131;
    public static final int bbv_selectedRadius = 2130903132;
    public static final int bbv_spacing = 2130903133;
    public static final int bbv_unSelectedColor = 2130903134;
    public static final int bbv_unSelectedRadius = 2130903135;
    public static final int iiv_icon_res = 2130903553;
    public static final int iiv_icon_scale = 2130903554;
    public static final int iiv_is_show = 2130903555;
    public static final int riv_border_color = 2130903942;
    public static final int riv_border_width = 2130903943;
    public static final int riv_corner_radius = 2130903944;
    public static final int riv_is_circle = 2130903945;
    public static final int riv_is_oval = 2130903946;
    public static final int riv_is_touch_select_mode_enabled = 2130903947;
    public static final int riv_selected_border_color = 2130903948;
    public static final int riv_selected_border_width = 2130903949;
    public static final int riv_selected_mask_color = 2130903950;

    private attr() {}
  }

  public static final class color {
    public static final int base_color = 2131034145;
    public static final int bg_notes = 2131034146;
    public static final int black = 2131034147;
    public static final int blackish_green = 2131034148;
    public static final int card_bgcolor = 2131034157;
    public static final int card_text_content = 2131034158;
    public static final int card_text_explain = 2131034159;
    public static final int card_warn_bgcolor = 2131034160;
    public static final int colorAccent = 2131034166;
    public static final int colorOnPrimary = 2131034167;
    public static final int colorPrimary = 2131034168;
    public static final int colorPrimaryVariant = 2131034169;
    public static final int colorSecondary = 2131034170;
    public static final int colorSecondaryVariant = 2131034171;
    public static final int color_gray_main = 2131034172;
    public static final int color_gray_main_33 = 2131034173;
    public static final int config_color_main_theme = 2131034174;
    public static final int config_color_transparent = 2131034175;
    public static final int config_color_white = 2131034176;
    public static final int footer_text_color = 2131034221;
    public static final int gray = 2131034224;
    public static final int head_bgcolor = 2131034225;
    public static final int ic_launcher_background = 2131034228;
    public static final int layout_bgcolor = 2131034229;
    public static final int light_green = 2131034230;
    public static final int pale_blue = 2131034713;
    public static final int text_color = 2131034738;
    public static final int text_gray_b8_2 = 2131034739;
    public static final int text_title = 2131034740;
    public static final int white = 2131034743;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131099730;
    public static final int activity_vertical_margin = 2131099731;
    public static final int dp_5 = 2131099797;
    public static final int fab_margin = 2131099798;
    public static final int nav_header_height = 2131100241;
    public static final int nav_header_vertical_spacing = 2131100242;
    public static final int textSize_normal = 2131100272;
    public static final int textSize_small = 2131100273;
    public static final int textSize_title = 2131100274;

    private dimen() {}
  }

  public static final class drawable {
    public static final int action_button = 2131165269;
    public static final int action_button_gray = 2131165270;
    public static final int bg_border_corner_gray = 2131165273;
    public static final int bg_border_corner_gray_33 = 2131165274;
    public static final int bg_border_corner_primary = 2131165275;
    public static final int bg_dialog_round = 2131165276;
    public static final int bg_radius_icon = 2131165277;
    public static final int bg_radius_image = 2131165278;
    public static final int bg_round_icon = 2131165279;
    public static final int bg_round_image = 2131165280;
    public static final int border_gray = 2131165281;
    public static final int bottom_cricle_shape = 2131165282;
    public static final int btn_check_buttonless_on = 2131165283;
    public static final int ic_about = 2131165297;
    public static final int ic_default_img = 2131165299;
    public static final int ic_download_all = 2131165300;
    public static final int ic_download_pdf = 2131165301;
    public static final int ic_files = 2131165302;
    public static final int ic_launcher_foreground = 2131165304;
    public static final int ic_no_img = 2131165312;
    public static final int ic_pages = 2131165313;
    public static final int ic_refresh = 2131165314;
    public static final int progressbar_refresh = 2131165369;
    public static final int text_check_mark = 2131165372;
    public static final int text_cricle_shape = 2131165373;
    public static final int top_cricle_shape = 2131165376;

    private drawable() {}
  }

  public static final class id {
    public static final int HomeFragment = 2131230727;
    public static final int action_about = 2131230777;
    public static final int action_download_all = 2131230788;
    public static final int action_files = 2131230789;
    public static final int bezierBannerView = 2131230822;
    public static final int btn_download_all = 2131230829;
    public static final int btn_download_pdf = 2131230830;
    public static final int card_view = 2131230835;
    public static final int fab_refresh = 2131230923;
    public static final int home_detail_view = 2131230955;
    public static final int home_first_type = 2131230956;
    public static final int home_first_type_select = 2131230957;
    public static final int home_null_data = 2131230958;
    public static final int home_pb_loading = 2131230959;
    public static final int home_second_type = 2131230960;
    public static final int home_second_type_select = 2131230961;
    public static final int item_image_key = 2131230981;
    public static final int iv_image = 2131230983;
    public static final int iv_page_count = 2131230984;
    public static final int iv_paper = 2131230985;
    public static final int ll_end = 2131230998;
    public static final int nav_graph = 2131231075;
    public static final int nav_host_fragment_content_main = 2131231077;
    public static final int paper_detail_view = 2131231103;
    public static final int pb_loading = 2131231112;
    public static final int photoView = 2131231115;
    public static final int refreshLayout = 2131231124;
    public static final int rootView = 2131231130;
    public static final int toolbar = 2131231236;
    public static final int tv_header = 2131231248;
    public static final int tv_index = 2131231249;
    public static final int tv_loading = 2131231250;
    public static final int tv_page_count = 2131231251;
    public static final int tv_summary = 2131231252;
    public static final int tv_tag = 2131231253;
    public static final int tv_title = 2131231254;
    public static final int update_agree = 2131231259;
    public static final int update_content = 2131231260;
    public static final int update_ignore = 2131231261;
    public static final int update_time = 2131231262;
    public static final int update_title = 2131231263;
    public static final int viewPager = 2131231266;

    private id() {}
  }

  public static final class integer {
    public static final int get_html_content_timeout = 2131296265;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_detail_page = 2131427356;
    public static final int activity_main = 2131427357;
    public static final int adapter_card_view_list_item = 2131427358;
    public static final int adapter_item_image_preview = 2131427359;
    public static final int content_main = 2131427360;
    public static final int fragment_home = 2131427377;
    public static final int merge_card_item = 2131427415;
    public static final int preview_activity_image_photo = 2131427452;
    public static final int preview_fragment_image_photo = 2131427453;
    public static final int recycler_refresh_footer = 2131427454;
    public static final int simple_list_item_activated = 2131427458;
    public static final int spinner_check_item = 2131427459;
    public static final int update = 2131427477;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_main = 2131492866;
    public static final int menu_paper_detail = 2131492867;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_round = 2131558401;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph = 2131623936;

    private navigation() {}
  }

  public static final class string {
    public static final int action_about = 2131755035;
    public static final int action_files = 2131755036;
    public static final int app_about = 2131755038;
    public static final int app_about_52 = 2131755039;
    public static final int app_dialog_waring_title = 2131755040;
    public static final int app_name = 2131755041;
    public static final int app_paper_browse = 2131755042;
    public static final int app_paper_detail = 2131755043;
    public static final int app_paper_files = 2131755044;
    public static final int author_qq = 2131755046;
    public static final int author_websit = 2131755047;
    public static final int btn_cancel = 2131755050;
    public static final int btn_close = 2131755051;
    public static final int btn_ok = 2131755052;
    public static final int card_page_count = 2131755053;
    public static final int download_paper_base_path = 2131755059;
    public static final int download_paper_content = 2131755060;
    public static final int download_paper_fail = 2131755061;
    public static final int download_paper_pdf = 2131755062;
    public static final int download_paper_pdf_success = 2131755063;
    public static final int download_paper_pdf_title = 2131755064;
    public static final int download_paper_success = 2131755065;
    public static final int download_paper_title = 2131755066;
    public static final int feed_back = 2131755071;
    public static final int feed_back_url = 2131755072;
    public static final int get_paper_fail = 2131755073;
    public static final int goto_website = 2131755074;
    public static final int home_first_type_text = 2131755076;
    public static final int home_get_resources_fail = 2131755077;
    public static final int home_get_resources_fail_net_timeout = 2131755078;
    public static final int home_get_resources_fail_null = 2131755079;
    public static final int home_network_error = 2131755080;
    public static final int home_null_data_msg = 2131755081;
    public static final int home_plase_second_first = 2131755082;
    public static final int home_plase_select_first = 2131755083;
    public static final int home_second_type_text = 2131755084;
    public static final int home_websit_close = 2131755085;
    public static final int home_websit_modifyed = 2131755086;
    public static final int home_websit_url = 2131755087;
    public static final int is_loaded = 2131755089;
    public static final int loading = 2131755092;
    public static final int menu_gallery = 2131755128;
    public static final int menu_home = 2131755129;
    public static final int menu_slideshow = 2131755130;
    public static final int paper_null = 2131755169;
    public static final int preview_count_string = 2131755175;
    public static final int update_chech = 2131755195;
    public static final int update_download = 2131755196;
    public static final int update_download_fail = 2131755197;
    public static final int update_file_downloading = 2131755198;
    public static final int update_ignore = 2131755199;
    public static final int update_latest_version_url = 2131755200;
    public static final int update_newversion_downloading = 2131755201;
    public static final int update_no_newversion = 2131755202;
    public static final int update_time = 2131755203;
    public static final int update_title = 2131755204;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 2131820552;
    public static final int AppTheme_AppBarOverlay = 2131820553;
    public static final int AppTheme_NoActionBar = 2131820554;
    public static final int AppTheme_PopupOverlay = 2131820555;
    public static final int AppTheme_TextStyle = 2131820556;
    public static final int AppTheme_TextStyle_Content = 2131820557;
    public static final int AppTheme_TextStyle_Explain = 2131820558;
    public static final int AppTheme_TextStyle_Title = 2131820559;
    public static final int AppTheme_Translucent = 2131820560;
    public static final int DialogAnimFadeInFadeOut = 2131820825;
    public static final int NormalGreyTextView = 2131820852;
    public static final int RadiusImageView = 2131820867;
    public static final int SmallGreyTextView = 2131820935;

    private style() {}
  }

  public static final class styleable {
    public static final int[] BezierBannerView = new int[]{2130903131, 2130903132, 2130903133, 2130903134, 2130903135};
    public static final int BezierBannerView_bbv_selectedColor = 0;
    public static final int BezierBannerView_bbv_selectedRadius = 1;
    public static final int BezierBannerView_bbv_spacing = 2;
    public static final int BezierBannerView_bbv_unSelectedColor = 3;
    public static final int BezierBannerView_bbv_unSelectedRadius = 4;
    public static final int[] IconImageView = new int[]{2130903553, 2130903554, 2130903555};
    public static final int IconImageView_iiv_icon_res = 0;
    public static final int IconImageView_iiv_icon_scale = 1;
    public static final int IconImageView_iiv_is_show = 2;
    public static final int[] RadiusImageView = new int[]{2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950};
    public static final int RadiusImageView_riv_border_color = 0;
    public static final int RadiusImageView_riv_border_width = 1;
    public static final int RadiusImageView_riv_corner_radius = 2;
    public static final int RadiusImageView_riv_is_circle = 3;
    public static final int RadiusImageView_riv_is_oval = 4;
    public static final int RadiusImageView_riv_is_touch_select_mode_enabled = 5;
    public static final int RadiusImageView_riv_selected_border_color = 6;
    public static final int RadiusImageView_riv_selected_border_width = 7;
    public static final int RadiusImageView_riv_selected_mask_color = 8;

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 2131951616;

    private xml() {}
  }
}
