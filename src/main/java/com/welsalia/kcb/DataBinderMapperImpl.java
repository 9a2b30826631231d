/*
 * Turns inflated root views of this module's layouts into their typed ViewDataBinding classes, and
 * answers the reverse lookups that the data binding library asks a mapper for. Three static tables
 * drive it: INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a small dense key that
 * selects a case in getDataBinder, InnerLayoutIdLookup turns a root tag string back into a
 * resource id for getLayoutId, and InnerBrLookup turns a binding-variable id into its name for
 * convertBrIdToString. Each lookup answers null or 0 for an id or tag it does not hold, rather
 * than throwing. collectDependencies hands back the mappers of the other modules, so a caller can
 * try them when this one answers null. The tables are filled once in static initializers, and the
 * methods shown here only read them.
 */
package com.welsalia.kcb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.databinding.ActivityLoginBindingImpl;
import com.welsalia.kcb.databinding.ActivityMainBindingImpl;
import com.welsalia.kcb.databinding.DialogClassInfoBindingImpl;
import com.welsalia.kcb.databinding.DialogCommonConfirmBindingImpl;
import com.welsalia.kcb.databinding.DialogCommonDateSelectBindingImpl;
import com.welsalia.kcb.databinding.DialogCommonInputBindingImpl;
import com.welsalia.kcb.databinding.DialogCommonListSelectBindingImpl;
import com.welsalia.kcb.databinding.DialogCommonTimeBindingImpl;
import com.welsalia.kcb.databinding.DialogCommonTimeSelectBindingImpl;
import com.welsalia.kcb.databinding.DialogTodoAddBindingImpl;
import com.welsalia.kcb.databinding.FragmentAccountSettingBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassInfoAddBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassInfoColorAndIconBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassInfoColorBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassInfoTimeBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassScheduleAddBaseInfoBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassScheduleAddBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassScheduleAddClassInfoBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassScheduleAddClassTimeBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassScheduleCoverListBindingImpl;
import com.welsalia.kcb.databinding.FragmentClassScheduleListBindingImpl;
import com.welsalia.kcb.databinding.FragmentHomeBindingImpl;
import com.welsalia.kcb.databinding.FragmentMineBindingImpl;
import com.welsalia.kcb.databinding.FragmentSplashVipBindingImpl;
import com.welsalia.kcb.databinding.FragmentTodoBindingImpl;
import com.welsalia.kcb.databinding.FragmentVipBindingImpl;
import com.welsalia.kcb.databinding.ItemClassBindingImpl;
import com.welsalia.kcb.databinding.ItemClassEmptyBindingImpl;
import com.welsalia.kcb.databinding.ItemClassInfoBindingImpl;
import com.welsalia.kcb.databinding.ItemClassInfoColorBindingImpl;
import com.welsalia.kcb.databinding.ItemClassInfoIconBindingImpl;
import com.welsalia.kcb.databinding.ItemClassInfoIconCategoryBindingImpl;
import com.welsalia.kcb.databinding.ItemClassInfoSimpleBindingImpl;
import com.welsalia.kcb.databinding.ItemClassInfoTimeBindingImpl;
import com.welsalia.kcb.databinding.ItemClassScheduleAddClassInfoBindingImpl;
import com.welsalia.kcb.databinding.ItemClassScheduleBindingImpl;
import com.welsalia.kcb.databinding.ItemClassScheduleCoverBindingImpl;
import com.welsalia.kcb.databinding.ItemClassScheduleWeekBindingImpl;
import com.welsalia.kcb.databinding.ItemClassScheduleWeekDayBindingImpl;
import com.welsalia.kcb.databinding.ItemTodoBindingImpl;
import com.welsalia.kcb.databinding.ItemVipGoodBindingImpl;
import com.welsalia.kcb.databinding.ItemVipRecordBindingImpl;
import com.welsalia.kcb.databinding.LayoutClassInfoTimeBindingImpl;
import com.welsalia.kcb.databinding.LayoutCommonToggleBtnBindingImpl;
import com.welsalia.kcb.databinding.LayoutTopbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for layouts listed in its own tables. For anything else it returns null
 * or 0, so that another mapper gets a chance to answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Dense keys run from 1 to 45, one for each layout. They start at 1 because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder relies on 0 meaning "not one of these layouts".
   * A new layout needs a fresh positive key that no other constant uses, or two layouts would land
   * in the same switch case.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGCLASSINFO = 3;

  private static final int LAYOUT_DIALOGCOMMONCONFIRM = 4;

  private static final int LAYOUT_DIALOGCOMMONDATESELECT = 5;

  private static final int LAYOUT_DIALOGCOMMONINPUT = 6;

  private static final int LAYOUT_DIALOGCOMMONLISTSELECT = 7;

  private static final int LAYOUT_DIALOGCOMMONTIMESELECT = 8;

  private static final int LAYOUT_DIALOGTODOADD = 9;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 10;

  private static final int LAYOUT_FRAGMENTCLASSINFOADD = 11;

  private static final int LAYOUT_FRAGMENTCLASSINFOCOLOR = 12;

  private static final int LAYOUT_FRAGMENTCLASSINFOCOLORANDICON = 13;

  private static final int LAYOUT_FRAGMENTCLASSINFOTIME = 14;

  /**
   * Keys follow their position in the lookup table rather than any meaning. Renumbering one is
   * harmless only if the static block and the switch both use the constant and never the literal
   * number.
   */
  private static final int LAYOUT_FRAGMENTCLASSSCHEDULEADD = 15;

  private static final int LAYOUT_FRAGMENTCLASSSCHEDULEADDBASEINFO = 16;

  private static final int LAYOUT_FRAGMENTCLASSSCHEDULEADDCLASSINFO = 17;

  private static final int LAYOUT_FRAGMENTCLASSSCHEDULEADDCLASSTIME = 18;

  private static final int LAYOUT_FRAGMENTCLASSSCHEDULECOVERLIST = 19;

  private static final int LAYOUT_FRAGMENTCLASSSCHEDULELIST = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTMINE = 22;

  private static final int LAYOUT_FRAGMENTSPLASHVIP = 23;

  private static final int LAYOUT_FRAGMENTTODO = 24;

  private static final int LAYOUT_FRAGMENTVIP = 25;

  private static final int LAYOUT_ITEMCLASS = 26;

  private static final int LAYOUT_ITEMCLASSEMPTY = 27;

  private static final int LAYOUT_ITEMCLASSINFO = 28;

  private static final int LAYOUT_ITEMCLASSINFOCOLOR = 29;

  private static final int LAYOUT_ITEMCLASSINFOICON = 30;

  private static final int LAYOUT_ITEMCLASSINFOICONCATEGORY = 31;

  private static final int LAYOUT_ITEMCLASSINFOSIMPLE = 32;

  private static final int LAYOUT_ITEMCLASSINFOTIME = 33;

  private static final int LAYOUT_ITEMCLASSSCHEDULE = 34;

  private static final int LAYOUT_ITEMCLASSSCHEDULEADDCLASSINFO = 35;

  private static final int LAYOUT_ITEMCLASSSCHEDULECOVER = 36;

  private static final int LAYOUT_ITEMCLASSSCHEDULEWEEK = 37;

  private static final int LAYOUT_ITEMCLASSSCHEDULEWEEKDAY = 38;

  private static final int LAYOUT_ITEMTODO = 39;

  private static final int LAYOUT_ITEMVIPGOOD = 40;

  private static final int LAYOUT_ITEMVIPRECORD = 41;

  private static final int LAYOUT_LAYOUTCLASSINFOTIME = 42;

  private static final int LAYOUT_LAYOUTCOMMONTOGGLEBTN = 43;

  private static final int LAYOUT_LAYOUTTOPBAR = 44;

  /**
   * This key breaks the alphabetical run and is placed last, after the layout_ entries. Order does
   * not matter to the lookups; only uniqueness and a value above 0 do.
   */
  private static final int LAYOUT_DIALOGCOMMONTIME = 45;

  /**
   * Maps a layout resource id to the dense key above. The 45 is an initial capacity only, and the
   * static block puts exactly 45 pairs. It is public, so code outside this class can read it as
   * well.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs a layout resource with the constant whose switch case builds that layout's
    // binding. If two pairs were swapped, a view would reach the wrong case, fail that case's tag
    // check and throw instead of binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_class_info, LAYOUT_DIALOGCLASSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_confirm, LAYOUT_DIALOGCOMMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_date_select, LAYOUT_DIALOGCOMMONDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_input, LAYOUT_DIALOGCOMMONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_list_select, LAYOUT_DIALOGCOMMONLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_time_select, LAYOUT_DIALOGCOMMONTIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_todo_add, LAYOUT_DIALOGTODOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_info_add, LAYOUT_FRAGMENTCLASSINFOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_info_color, LAYOUT_FRAGMENTCLASSINFOCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_info_color_and_icon, LAYOUT_FRAGMENTCLASSINFOCOLORANDICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_info_time, LAYOUT_FRAGMENTCLASSINFOTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_add, LAYOUT_FRAGMENTCLASSSCHEDULEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_add_base_info, LAYOUT_FRAGMENTCLASSSCHEDULEADDBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_add_class_info, LAYOUT_FRAGMENTCLASSSCHEDULEADDCLASSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_add_class_time, LAYOUT_FRAGMENTCLASSSCHEDULEADDCLASSTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_cover_list, LAYOUT_FRAGMENTCLASSSCHEDULECOVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_list, LAYOUT_FRAGMENTCLASSSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_vip, LAYOUT_FRAGMENTSPLASHVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todo, LAYOUT_FRAGMENTTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class, LAYOUT_ITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_empty, LAYOUT_ITEMCLASSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_info, LAYOUT_ITEMCLASSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_info_color, LAYOUT_ITEMCLASSINFOCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_info_icon, LAYOUT_ITEMCLASSINFOICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_info_icon_category, LAYOUT_ITEMCLASSINFOICONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_info_simple, LAYOUT_ITEMCLASSINFOSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_info_time, LAYOUT_ITEMCLASSINFOTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_schedule, LAYOUT_ITEMCLASSSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_schedule_add_class_info, LAYOUT_ITEMCLASSSCHEDULEADDCLASSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_schedule_cover, LAYOUT_ITEMCLASSSCHEDULECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_schedule_week, LAYOUT_ITEMCLASSSCHEDULEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_schedule_week_day, LAYOUT_ITEMCLASSSCHEDULEWEEKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo, LAYOUT_ITEMTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_good, LAYOUT_ITEMVIPGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_record, LAYOUT_ITEMVIPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_class_info_time, LAYOUT_LAYOUTCLASSINFOTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_toggle_btn, LAYOUT_LAYOUTCOMMONTOGGLEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topbar, LAYOUT_LAYOUTTOPBAR);
    // The resource id for this entry comes from R.layout like every other entry, so putting it
    // last changes nothing about how it is found.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_time, LAYOUT_DIALOGCOMMONTIME);
  }

  /**
   * Single-root entry point. It returns a new binding for a known layout whose root carries the
   * expected tag. It returns null for a layout this mapper does not own, and it throws when the
   * layout is known but the tag is missing or wrong.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id from another module there is no entry, so get returns 0. The check below
    // then fails and the method falls through to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is read only after the layout is known to belong here. A view from another
      // module's layout is never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so it fails at
      // once with a RuntimeException instead of an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/" plus the layout name plus "_0", and
      // builds that layout's binding from the component and the view. Example: resource id
      // R.layout.fragment_home maps to key 21, the case for 21 compares the tag to
      // "layout/fragment_home_0", and on a match it returns a new FragmentHomeBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison rather than causing a ClassCastException. It then reaches the throw below
          // with its own toString in the message.
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Reached when the layout is known but the tag belongs to something else. For example, a
          // root tagged "layout/activity_main_0" passed with the login layout id ends here and is
          // never bound to the login class.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLASSINFO: {
          if("layout/dialog_class_info_0".equals(tag)) {
            return new DialogClassInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_class_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONCONFIRM: {
          if("layout/dialog_common_confirm_0".equals(tag)) {
            return new DialogCommonConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONDATESELECT: {
          if("layout/dialog_common_date_select_0".equals(tag)) {
            return new DialogCommonDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONINPUT: {
          if("layout/dialog_common_input_0".equals(tag)) {
            return new DialogCommonInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLISTSELECT: {
          if("layout/dialog_common_list_select_0".equals(tag)) {
            return new DialogCommonListSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_list_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTIMESELECT: {
          if("layout/dialog_common_time_select_0".equals(tag)) {
            return new DialogCommonTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_time_select is invalid. Received: " + tag);
        }
        // The pattern stays the same in every case: one literal tag, one binding class and one
        // throw. Adding a layout means adding a matching case, a lookup entry and an
        // InnerLayoutIdLookup entry, all with the same name.
        case  LAYOUT_DIALOGTODOADD: {
          if("layout/dialog_todo_add_0".equals(tag)) {
            return new DialogTodoAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_todo_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTING: {
          if("layout/fragment_account_setting_0".equals(tag)) {
            return new FragmentAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSINFOADD: {
          if("layout/fragment_class_info_add_0".equals(tag)) {
            return new FragmentClassInfoAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_info_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSINFOCOLOR: {
          if("layout/fragment_class_info_color_0".equals(tag)) {
            return new FragmentClassInfoColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_info_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSINFOCOLORANDICON: {
          if("layout/fragment_class_info_color_and_icon_0".equals(tag)) {
            return new FragmentClassInfoColorAndIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_info_color_and_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSINFOTIME: {
          if("layout/fragment_class_info_time_0".equals(tag)) {
            return new FragmentClassInfoTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_info_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSSCHEDULEADD: {
          if("layout/fragment_class_schedule_add_0".equals(tag)) {
            return new FragmentClassScheduleAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSSCHEDULEADDBASEINFO: {
          if("layout/fragment_class_schedule_add_base_info_0".equals(tag)) {
            return new FragmentClassScheduleAddBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_add_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSSCHEDULEADDCLASSINFO: {
          if("layout/fragment_class_schedule_add_class_info_0".equals(tag)) {
            return new FragmentClassScheduleAddClassInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_add_class_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSSCHEDULEADDCLASSTIME: {
          if("layout/fragment_class_schedule_add_class_time_0".equals(tag)) {
            return new FragmentClassScheduleAddClassTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_add_class_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSSCHEDULECOVERLIST: {
          if("layout/fragment_class_schedule_cover_list_0".equals(tag)) {
            return new FragmentClassScheduleCoverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_cover_list is invalid. Received: " + tag);
        }
        // The names of this case and the one above differ only by the "_list" suffix. The full tag
        // string is compared, so neither can match the other's root.
        case  LAYOUT_FRAGMENTCLASSSCHEDULELIST: {
          if("layout/fragment_class_schedule_list_0".equals(tag)) {
            return new FragmentClassScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHVIP: {
          if("layout/fragment_splash_vip_0".equals(tag)) {
            return new FragmentSplashVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODO: {
          if("layout/fragment_todo_0".equals(tag)) {
            return new FragmentTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        // item_class is a prefix of several longer item layout names, but equals needs an exact
        // match. "layout/item_class_info_0" therefore fails here and is handled only under its own
        // key.
        case  LAYOUT_ITEMCLASS: {
          if("layout/item_class_0".equals(tag)) {
            return new ItemClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSEMPTY: {
          if("layout/item_class_empty_0".equals(tag)) {
            return new ItemClassEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSINFO: {
          if("layout/item_class_info_0".equals(tag)) {
            return new ItemClassInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSINFOCOLOR: {
          if("layout/item_class_info_color_0".equals(tag)) {
            return new ItemClassInfoColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_info_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSINFOICON: {
          if("layout/item_class_info_icon_0".equals(tag)) {
            return new ItemClassInfoIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_info_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSINFOICONCATEGORY: {
          if("layout/item_class_info_icon_category_0".equals(tag)) {
            return new ItemClassInfoIconCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_info_icon_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSINFOSIMPLE: {
          if("layout/item_class_info_simple_0".equals(tag)) {
            return new ItemClassInfoSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_info_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSINFOTIME: {
          if("layout/item_class_info_time_0".equals(tag)) {
            return new ItemClassInfoTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_info_time is invalid. Received: " + tag);
        }
        // As with item_class, the shorter name item_class_schedule cannot absorb the tags of the
        // longer item_class_schedule_* layouts. Each of those has its own key and case.
        case  LAYOUT_ITEMCLASSSCHEDULE: {
          if("layout/item_class_schedule_0".equals(tag)) {
            return new ItemClassScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSCHEDULEADDCLASSINFO: {
          if("layout/item_class_schedule_add_class_info_0".equals(tag)) {
            return new ItemClassScheduleAddClassInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_schedule_add_class_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSCHEDULECOVER: {
          if("layout/item_class_schedule_cover_0".equals(tag)) {
            return new ItemClassScheduleCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_schedule_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSCHEDULEWEEK: {
          if("layout/item_class_schedule_week_0".equals(tag)) {
            return new ItemClassScheduleWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_schedule_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSCHEDULEWEEKDAY: {
          if("layout/item_class_schedule_week_day_0".equals(tag)) {
            return new ItemClassScheduleWeekDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_schedule_week_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODO: {
          if("layout/item_todo_0".equals(tag)) {
            return new ItemTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPGOOD: {
          if("layout/item_vip_good_0".equals(tag)) {
            return new ItemVipGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPRECORD: {
          if("layout/item_vip_record_0".equals(tag)) {
            return new ItemVipRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_record is invalid. Received: " + tag);
        }
        // This layout name begins with "layout_", so its tag reads
        // "layout/layout_class_info_time_0". The first "layout/" is the fixed prefix, and the rest
        // is the layout name.
        case  LAYOUT_LAYOUTCLASSINFOTIME: {
          if("layout/layout_class_info_time_0".equals(tag)) {
            return new LayoutClassInfoTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_info_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTOGGLEBTN: {
          if("layout/layout_common_toggle_btn_0".equals(tag)) {
            return new LayoutCommonToggleBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_toggle_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPBAR: {
          if("layout/layout_topbar_0".equals(tag)) {
            return new LayoutTopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_topbar is invalid. Received: " + tag);
        }
        // This case is selected by key 45, which the static block assigns to
        // R.layout.dialog_common_time, the last entry put.
        case  LAYOUT_DIALOGCOMMONTIME: {
          if("layout/dialog_common_time_0".equals(tag)) {
            return new DialogCommonTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Every known key has a case that either returns or
    // throws, so an unowned layout is the one way to get null from this method.
    return null;
  }

  /**
   * Multi-root entry point, for layouts given as an array of root views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from throwing on an empty
    // array. Either case yields null, just as an unknown layout would.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-absent lookup as the single-view method, with the same result: an unknown
    // id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws here, just as the single-view method
      // does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null. None of this module's layouts is turned into a
    // binding from an array of views by this method.
    return null;
  }

  /**
   * Turns a root tag string back into its layout resource id, using the same "layout/<name>_0"
   * strings that getDataBinder checks. It returns 0 for a null tag or for a tag this module does
   * not own.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The HashMap would accept a null key, but the early return makes null and unknown tags give
    // the same answer, 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a tag missing from the map gives 0
    // instead of a NullPointerException. For example, "layout/fragment_mine_0" gives
    // R.layout.fragment_mine, while "layout/fragment_mine_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id, such as 34 giving "viewModel".
   * SparseArray.get returns null for an id that is not in the table, so unknown ids give null
   * rather than throwing.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules this one depends on, one androidx library mapper and
   * seven module mappers. A caller can consult them for layouts and ids that this class answers
   * with null or 0.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of adds below. A new dependency only grows the list and
    // needs no other change here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Each call builds a new mapper instance. The list order is the order in which a caller
    // walking the list will meet them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable id to name, for ids 0 to 36, which is 37 entries. SparseArray grows past its
   * initial capacity of 36 to hold the last one. Ids must be unique; a repeated put for the same
   * id would overwrite the earlier name.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Id 0 holds "_all", the library's name for every variable at once. Real variable names
      // start at id 1.
      sKeys.put(0, "_all");
      // From here to id 35 the names follow alphabetical order, and each id is one more than the
      // last.
      sKeys.put(1, "cancelTxt");
      sKeys.put(2, "classSchedule");
      sKeys.put(3, "confirmTxt");
      sKeys.put(4, "day");
      sKeys.put(5, "inputHint");
      sKeys.put(6, "inputValue");
      sKeys.put(7, "isEdit");
      sKeys.put(8, "loadMoreState");
      sKeys.put(9, "msg");
      sKeys.put(10, "name");
      sKeys.put(11, "onClickBack");
      sKeys.put(12, "onClickBaseInfo");
      sKeys.put(13, "onClickBgColorAndIcon");
      sKeys.put(14, "onClickCancel");
      sKeys.put(15, "onClickConfirm");
      sKeys.put(16, "onClickDelete");
      sKeys.put(17, "onClickGotoAddClassTime");
      sKeys.put(18, "onClickJump");
      sKeys.put(19, "onClickName");
      sKeys.put(20, "onClickNextMonth");
      sKeys.put(21, "onClickPreMonth");
      sKeys.put(22, "onClickRightBtn");
      sKeys.put(23, "onClickSelectMinutes");
      sKeys.put(24, "onClickSign");
      sKeys.put(25, "onClickTimeAndPlace");
      sKeys.put(26, "onIconClickListener");
      sKeys.put(27, "onItemClickListener");
      sKeys.put(28, "page");
      sKeys.put(29, "rightBtn");
      sKeys.put(30, "tab");
      sKeys.put(31, "time");
      sKeys.put(32, "title");
      sKeys.put(33, "url");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "week");
      // "cover" sits outside the alphabetical run at the highest id. Lookups care only that the id
      // is unique, not about where the name falls in order.
      sKeys.put(36, "cover");
    }
  }

  /**
   * Root tag string to layout resource id, the reverse of the tag checks in getDataBinder's
   * switch. It holds the same 45 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Every key must be exactly the string that the matching switch case compares against.
      // Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to which
      // layout.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_class_info_0", R.layout.dialog_class_info);
      sKeys.put("layout/dialog_common_confirm_0", R.layout.dialog_common_confirm);
      sKeys.put("layout/dialog_common_date_select_0", R.layout.dialog_common_date_select);
      sKeys.put("layout/dialog_common_input_0", R.layout.dialog_common_input);
      sKeys.put("layout/dialog_common_list_select_0", R.layout.dialog_common_list_select);
      sKeys.put("layout/dialog_common_time_select_0", R.layout.dialog_common_time_select);
      sKeys.put("layout/dialog_todo_add_0", R.layout.dialog_todo_add);
      sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_class_info_add_0", R.layout.fragment_class_info_add);
      sKeys.put("layout/fragment_class_info_color_0", R.layout.fragment_class_info_color);
      sKeys.put("layout/fragment_class_info_color_and_icon_0", R.layout.fragment_class_info_color_and_icon);
      sKeys.put("layout/fragment_class_info_time_0", R.layout.fragment_class_info_time);
      sKeys.put("layout/fragment_class_schedule_add_0", R.layout.fragment_class_schedule_add);
      sKeys.put("layout/fragment_class_schedule_add_base_info_0", R.layout.fragment_class_schedule_add_base_info);
      sKeys.put("layout/fragment_class_schedule_add_class_info_0", R.layout.fragment_class_schedule_add_class_info);
      sKeys.put("layout/fragment_class_schedule_add_class_time_0", R.layout.fragment_class_schedule_add_class_time);
      sKeys.put("layout/fragment_class_schedule_cover_list_0", R.layout.fragment_class_schedule_cover_list);
      sKeys.put("layout/fragment_class_schedule_list_0", R.layout.fragment_class_schedule_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_splash_vip_0", R.layout.fragment_splash_vip);
      sKeys.put("layout/fragment_todo_0", R.layout.fragment_todo);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      // Keys are whole strings, so this entry and the longer item_class_* entries below never
      // collide even though their names share a prefix.
      sKeys.put("layout/item_class_0", R.layout.item_class);
      sKeys.put("layout/item_class_empty_0", R.layout.item_class_empty);
      sKeys.put("layout/item_class_info_0", R.layout.item_class_info);
      sKeys.put("layout/item_class_info_color_0", R.layout.item_class_info_color);
      sKeys.put("layout/item_class_info_icon_0", R.layout.item_class_info_icon);
      sKeys.put("layout/item_class_info_icon_category_0", R.layout.item_class_info_icon_category);
      sKeys.put("layout/item_class_info_simple_0", R.layout.item_class_info_simple);
      sKeys.put("layout/item_class_info_time_0", R.layout.item_class_info_time);
      sKeys.put("layout/item_class_schedule_0", R.layout.item_class_schedule);
      sKeys.put("layout/item_class_schedule_add_class_info_0", R.layout.item_class_schedule_add_class_info);
      sKeys.put("layout/item_class_schedule_cover_0", R.layout.item_class_schedule_cover);
      sKeys.put("layout/item_class_schedule_week_0", R.layout.item_class_schedule_week);
      sKeys.put("layout/item_class_schedule_week_day_0", R.layout.item_class_schedule_week_day);
      sKeys.put("layout/item_todo_0", R.layout.item_todo);
      sKeys.put("layout/item_vip_good_0", R.layout.item_vip_good);
      sKeys.put("layout/item_vip_record_0", R.layout.item_vip_record);
      sKeys.put("layout/layout_class_info_time_0", R.layout.layout_class_info_time);
      sKeys.put("layout/layout_common_toggle_btn_0", R.layout.layout_common_toggle_btn);
      sKeys.put("layout/layout_topbar_0", R.layout.layout_topbar);
      // The last entry matches the key-45 case and its lookup pair, which keeps all three tables
      // listing the same 45 layouts.
      sKeys.put("layout/dialog_common_time_0", R.layout.dialog_common_time);
    }
  }
}
