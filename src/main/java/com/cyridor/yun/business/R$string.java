/*
 * Holds integer constants that name string resources, so code can pass a field such as
 * abc_search_hint to Android resource lookups instead of a raw number. Each field is static final,
 * so Java inlines its value into any class that reads it at compile time; those classes must be
 * rebuilt together with this one. The class has no state or behaviour beyond these constants.
 */
package com.cyridor.yun.business;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated and serves
 * only as a namespace for the constants.
 */
public final class R$string {
  /**
   * Every value must stay unique and agree with the resource table packaged with the app; editing
   * one here by hand makes lookups resolve to another string or fail with
   * Resources.NotFoundException.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * The values rise with the names in alphabetical order but skip many numbers, so new constants
   * cannot be given a value by counting up from a neighbour.
   */
  public static final int activity_show_invalid_activity = 0x7f11001f;

  public static final int appbar_scrolling_view_behavior = 0x7f110026;

  public static final int bottom_sheet_behavior = 0x7f110030;

  public static final int character_counter_content_description = 0x7f110057;

  public static final int character_counter_pattern = 0x7f110059;

  public static final int fab_transformation_scrim_behavior = 0x7f1100bd;

  public static final int fab_transformation_sheet_behavior = 0x7f1100be;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100cb;

  public static final int mtrl_chip_close_icon_content_description = 0x7f11011c;

  public static final int password_toggle_content_description = 0x7f11014e;

  public static final int path_password_eye = 0x7f11014f;

  public static final int path_password_eye_mask_strike_through = 0x7f110150;

  public static final int path_password_eye_mask_visible = 0x7f110151;

  public static final int path_password_strike_through = 0x7f110152;

  public static final int search_menu_title = 0x7f110166;

  public static final int status_bar_notification_info_overflow = 0x7f110198;

  /**
   * The four xy_sdk entries are network error messages (general, parse, server, timeout), shown to
   * users when a request of that kind fails.
   */
  public static final int xy_sdk_net_work_error = 0x7f11031e;

  public static final int xy_sdk_network_error_parse_error_tips = 0x7f11031f;

  public static final int xy_sdk_network_error_server_error_tips = 0x7f110320;

  public static final int xy_sdk_network_error_timeout_tips = 0x7f110321;

  /**
   * Prevents instances, since every member is static.
   */
  private R$string() {}
}
