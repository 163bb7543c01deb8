/*
 * Maps this module's Android layout resource ids to their data binding classes, so the data
 * binding library can build a binding object for an inflated view. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 31. The switch in getDataBinder picks the
 * binding class by that number, and the root view's tag must equal the expected "layout/<name>_0"
 * string before the binding is built. getLayoutId runs the reverse path, from such a tag back to a
 * layout id through InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into names
 * through InnerBrLookup, and collectDependencies hands back the mappers of the libraries this
 * module builds on.
 */
package com.telrotro.smartheatinguser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.databinding.AcAboutUsBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcBindDeviceBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcBindNotifyBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcCommonListBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcEnergyStatisticBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcLoginForgetBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcLoginPswBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcMainBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcMyDevicesBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcMyShareBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcMyShareDeviceBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcNetworkConfigBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcPersonalBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcScanSerialNumberBindingImpl;
import com.telrotro.smartheatinguser.databinding.AcWebViewBindingImpl;
import com.telrotro.smartheatinguser.databinding.ActivityLoginBindingImpl;
import com.telrotro.smartheatinguser.databinding.ActivitySplashBindingImpl;
import com.telrotro.smartheatinguser.databinding.BkMPagerItemBindingImpl;
import com.telrotro.smartheatinguser.databinding.FragmentListBindingImpl;
import com.telrotro.smartheatinguser.databinding.FrgMainHomeBindingImpl;
import com.telrotro.smartheatinguser.databinding.FrgMainHomeDeviceBindingImpl;
import com.telrotro.smartheatinguser.databinding.ItemBindDeviceBindingImpl;
import com.telrotro.smartheatinguser.databinding.ItemMainMenuBindingImpl;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesEmptyBindingImpl;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesExpandableChildBindingImpl;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesExpandableHeaderBindingImpl;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesShareExpandableChildBindingImpl;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesShareExpandableHeaderBindingImpl;
import com.telrotro.smartheatinguser.databinding.ItemMyShareDeviceOutBindingImpl;
import com.telrotro.smartheatinguser.databinding.LoadingDialogLayoutBindingImpl;
import com.telrotro.smartheatinguser.databinding.NotificationAppVersionUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The LAYOUT_* constants are local keys, not resource ids. They run from 1 to 31 and start at 1
 * because SparseIntArray.get returns 0 for a missing key, so 0 is left free to mean "not one of
 * this module's layouts". Each value must be unique, because getDataBinder switches on them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACABOUTUS = 1;

  private static final int LAYOUT_ACBINDDEVICE = 2;

  private static final int LAYOUT_ACBINDNOTIFY = 3;

  private static final int LAYOUT_ACCOMMONLIST = 4;

  private static final int LAYOUT_ACENERGYSTATISTIC = 5;

  private static final int LAYOUT_ACLOGINFORGET = 6;

  private static final int LAYOUT_ACLOGINPSW = 7;

  private static final int LAYOUT_ACMAIN = 8;

  private static final int LAYOUT_ACMYDEVICES = 9;

  private static final int LAYOUT_ACMYSHARE = 10;

  private static final int LAYOUT_ACMYSHAREDEVICE = 11;

  private static final int LAYOUT_ACNETWORKCONFIG = 12;

  private static final int LAYOUT_ACPERSONAL = 13;

  private static final int LAYOUT_ACSCANSERIALNUMBER = 14;

  private static final int LAYOUT_ACWEBVIEW = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_BKMPAGERITEM = 18;

  private static final int LAYOUT_FRAGMENTLIST = 19;

  private static final int LAYOUT_FRGMAINHOME = 20;

  private static final int LAYOUT_FRGMAINHOMEDEVICE = 21;

  private static final int LAYOUT_ITEMBINDDEVICE = 22;

  private static final int LAYOUT_ITEMMAINMENU = 23;

  private static final int LAYOUT_ITEMMYDEVICESEMPTY = 24;

  private static final int LAYOUT_ITEMMYDEVICESEXPANDABLECHILD = 25;

  private static final int LAYOUT_ITEMMYDEVICESEXPANDABLEHEADER = 26;

  private static final int LAYOUT_ITEMMYDEVICESSHAREEXPANDABLECHILD = 27;

  private static final int LAYOUT_ITEMMYDEVICESSHAREEXPANDABLEHEADER = 28;

  private static final int LAYOUT_ITEMMYSHAREDEVICEOUT = 29;

  private static final int LAYOUT_LOADINGDIALOGLAYOUT = 30;

  private static final int LAYOUT_NOTIFICATIONAPPVERSIONUPDATE = 31;

  /**
   * Maps an R.layout id to its LAYOUT_* key and is filled once, in the static block below, when
   * the class loads. The initial capacity of 31 matches the 31 entries put into it. The field is
   * public, static and mutable, so the class relies on no other code changing it after loading.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one layout id with its local key. Adding a layout takes three matching edits:
    // an entry here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the
    // entry here, get returns 0 for that layout and getDataBinder returns null instead of a
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_about_us, LAYOUT_ACABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bind_device, LAYOUT_ACBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bind_notify, LAYOUT_ACBINDNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_common_list, LAYOUT_ACCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_energy_statistic, LAYOUT_ACENERGYSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_login_forget, LAYOUT_ACLOGINFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_login_psw, LAYOUT_ACLOGINPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_main, LAYOUT_ACMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_devices, LAYOUT_ACMYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_share, LAYOUT_ACMYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_share_device, LAYOUT_ACMYSHAREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_network_config, LAYOUT_ACNETWORKCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_personal, LAYOUT_ACPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_scan_serial_number, LAYOUT_ACSCANSERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_web_view, LAYOUT_ACWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_m_pager_item, LAYOUT_BKMPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_main_home, LAYOUT_FRGMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_main_home_device, LAYOUT_FRGMAINHOMEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bind_device, LAYOUT_ITEMBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_devices_empty, LAYOUT_ITEMMYDEVICESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_devices_expandable_child, LAYOUT_ITEMMYDEVICESEXPANDABLECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_devices_expandable_header, LAYOUT_ITEMMYDEVICESEXPANDABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_devices_share_expandable_child, LAYOUT_ITEMMYDEVICESSHAREEXPANDABLECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_devices_share_expandable_header, LAYOUT_ITEMMYDEVICESSHAREEXPANDABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_share_device_out, LAYOUT_ITEMMYSHAREDEVICEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog_layout, LAYOUT_LOADINGDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_app_version_update, LAYOUT_NOTIFICATIONAPPVERSIONUPDATE);
  }

  /**
   * Returns a new list on every call, holding one mapper for each of five library modules, so that
   * layouts and variable ids owned by those libraries are resolved by their own mappers rather
   * than this one. The list capacity of 5 matches the number of adds. Their order is kept as
   * written.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brace.bracerecyclerview.DataBinderMapperImpl());
    result.add(new com.example.baseutils.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.ac_main looks up to 8, which
   * selects the LAYOUT_ACMAIN case. A view tagged "layout/ac_main_0" then yields an
   * AcMainBindingImpl. A layout id not in the lookup returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not in the table, so the whole block is skipped and the
    // method falls through to return null. Because every key in the table is positive, no layout
    // of this module is skipped by this test.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. A missing tag
      // throws a plain RuntimeException, which is a different outcome from a tag that is present
      // but wrong.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 31 cases share the same shape. Each accepts only its own "_0" tag and throws
      // IllegalArgumentException naming the layout and the received tag otherwise. So a view
      // inflated from a different layout fails loudly rather than getting a binding class that
      // expects other child views.
      switch(localizedLayoutId) {
        case  LAYOUT_ACABOUTUS: {
          // The string literal is the receiver of equals, so a tag of any type can be compared
          // without a cast. A tag that is not a String, or is not exactly this text, simply fails
          // the match and leads to the throw below.
          if ("layout/ac_about_us_0".equals(tag)) {
            return new AcAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBINDDEVICE: {
          if ("layout/ac_bind_device_0".equals(tag)) {
            return new AcBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBINDNOTIFY: {
          if ("layout/ac_bind_notify_0".equals(tag)) {
            return new AcBindNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_bind_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOMMONLIST: {
          if ("layout/ac_common_list_0".equals(tag)) {
            return new AcCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACENERGYSTATISTIC: {
          if ("layout/ac_energy_statistic_0".equals(tag)) {
            return new AcEnergyStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_energy_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLOGINFORGET: {
          if ("layout/ac_login_forget_0".equals(tag)) {
            return new AcLoginForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLOGINPSW: {
          if ("layout/ac_login_psw_0".equals(tag)) {
            return new AcLoginPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMAIN: {
          if ("layout/ac_main_0".equals(tag)) {
            return new AcMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYDEVICES: {
          if ("layout/ac_my_devices_0".equals(tag)) {
            return new AcMyDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYSHARE: {
          if ("layout/ac_my_share_0".equals(tag)) {
            return new AcMyShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYSHAREDEVICE: {
          if ("layout/ac_my_share_device_0".equals(tag)) {
            return new AcMyShareDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_share_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNETWORKCONFIG: {
          if ("layout/ac_network_config_0".equals(tag)) {
            return new AcNetworkConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_network_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPERSONAL: {
          if ("layout/ac_personal_0".equals(tag)) {
            return new AcPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSCANSERIALNUMBER: {
          if ("layout/ac_scan_serial_number_0".equals(tag)) {
            return new AcScanSerialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_scan_serial_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACWEBVIEW: {
          if ("layout/ac_web_view_0".equals(tag)) {
            return new AcWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BKMPAGERITEM: {
          if ("layout/bk_m_pager_item_0".equals(tag)) {
            return new BkMPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bk_m_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMAINHOME: {
          if ("layout/frg_main_home_0".equals(tag)) {
            return new FrgMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMAINHOMEDEVICE: {
          if ("layout/frg_main_home_device_0".equals(tag)) {
            return new FrgMainHomeDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_main_home_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDDEVICE: {
          if ("layout/item_bind_device_0".equals(tag)) {
            return new ItemBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if ("layout/item_main_menu_0".equals(tag)) {
            return new ItemMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDEVICESEMPTY: {
          if ("layout/item_my_devices_empty_0".equals(tag)) {
            return new ItemMyDevicesEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_devices_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDEVICESEXPANDABLECHILD: {
          if ("layout/item_my_devices_expandable_child_0".equals(tag)) {
            return new ItemMyDevicesExpandableChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_devices_expandable_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDEVICESEXPANDABLEHEADER: {
          if ("layout/item_my_devices_expandable_header_0".equals(tag)) {
            return new ItemMyDevicesExpandableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_devices_expandable_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDEVICESSHAREEXPANDABLECHILD: {
          if ("layout/item_my_devices_share_expandable_child_0".equals(tag)) {
            return new ItemMyDevicesShareExpandableChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_devices_share_expandable_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDEVICESSHAREEXPANDABLEHEADER: {
          if ("layout/item_my_devices_share_expandable_header_0".equals(tag)) {
            return new ItemMyDevicesShareExpandableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_devices_share_expandable_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSHAREDEVICEOUT: {
          if ("layout/item_my_share_device_out_0".equals(tag)) {
            return new ItemMyShareDeviceOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_share_device_out is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDIALOGLAYOUT: {
          if ("layout/loading_dialog_layout_0".equals(tag)) {
            return new LoadingDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONAPPVERSIONUPDATE: {
          if ("layout/notification_app_version_update_0".equals(tag)) {
            return new NotificationAppVersionUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_app_version_update is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Every one of the 31 keys in the table has a case
    // that either returns or throws, so no known layout ends up here.
    return null;
  }

  /**
   * Variant that takes an array of root views for one layout. A null or empty array returns null
   * before any lookup. For a known layout, only views[0] has its tag checked, and an untagged
   * first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check every layout id, known or not, leads to the null
      // return below. None of this module's layouts builds its binding through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a tag string back into its R.layout id. For
   * example, "layout/ac_main_0" returns R.layout.ac_main. A null tag returns 0 at once, because
   * HashMap.get is never called with null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Any tag not among the 31 keys gives null here, which becomes 0. The null test comes before
    // the Integer is unboxed, so a missing key cannot throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a binding variable id up in InnerBrLookup: 0 gives "_all" and 1 gives "viewModel". Any
   * other id returns null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds names for the two binding variable ids known here, sized 2 for its two entries. It is
   * read by convertBrIdToString and filled once when the nested class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps each root view tag string to its layout id, for getLayoutId. It holds the same 31 tags
   * that getDataBinder's cases accept. So a tag that getLayoutId resolves here is also accepted by
   * getDataBinder for the resulting layout id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key must match the literal in the matching getDataBinder case character for
      // character. A key that differs in even one character would make getLayoutId return 0 for a
      // view that getDataBinder accepts.
      sKeys.put("layout/ac_about_us_0", R.layout.ac_about_us);
      sKeys.put("layout/ac_bind_device_0", R.layout.ac_bind_device);
      sKeys.put("layout/ac_bind_notify_0", R.layout.ac_bind_notify);
      sKeys.put("layout/ac_common_list_0", R.layout.ac_common_list);
      sKeys.put("layout/ac_energy_statistic_0", R.layout.ac_energy_statistic);
      sKeys.put("layout/ac_login_forget_0", R.layout.ac_login_forget);
      sKeys.put("layout/ac_login_psw_0", R.layout.ac_login_psw);
      sKeys.put("layout/ac_main_0", R.layout.ac_main);
      sKeys.put("layout/ac_my_devices_0", R.layout.ac_my_devices);
      sKeys.put("layout/ac_my_share_0", R.layout.ac_my_share);
      sKeys.put("layout/ac_my_share_device_0", R.layout.ac_my_share_device);
      sKeys.put("layout/ac_network_config_0", R.layout.ac_network_config);
      sKeys.put("layout/ac_personal_0", R.layout.ac_personal);
      sKeys.put("layout/ac_scan_serial_number_0", R.layout.ac_scan_serial_number);
      sKeys.put("layout/ac_web_view_0", R.layout.ac_web_view);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/bk_m_pager_item_0", R.layout.bk_m_pager_item);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/frg_main_home_0", R.layout.frg_main_home);
      sKeys.put("layout/frg_main_home_device_0", R.layout.frg_main_home_device);
      sKeys.put("layout/item_bind_device_0", R.layout.item_bind_device);
      sKeys.put("layout/item_main_menu_0", R.layout.item_main_menu);
      sKeys.put("layout/item_my_devices_empty_0", R.layout.item_my_devices_empty);
      sKeys.put("layout/item_my_devices_expandable_child_0", R.layout.item_my_devices_expandable_child);
      sKeys.put("layout/item_my_devices_expandable_header_0", R.layout.item_my_devices_expandable_header);
      sKeys.put("layout/item_my_devices_share_expandable_child_0", R.layout.item_my_devices_share_expandable_child);
      sKeys.put("layout/item_my_devices_share_expandable_header_0", R.layout.item_my_devices_share_expandable_header);
      sKeys.put("layout/item_my_share_device_out_0", R.layout.item_my_share_device_out);
      sKeys.put("layout/loading_dialog_layout_0", R.layout.loading_dialog_layout);
      sKeys.put("layout/notification_app_version_update_0", R.layout.notification_app_version_update);
    }
  }
}
