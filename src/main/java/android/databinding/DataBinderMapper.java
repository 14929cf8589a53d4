/*
 * Maps between the layouts that have bindings and their binding classes, in both directions.
 * getLayoutId turns the string tag found on a layout's root view into a layout resource id.
 * getDataBinder turns that id plus the inflated root view into a binding object by calling the
 * matching class's static bind. convertBrIdToString turns a numeric variable id back into its
 * name. The methods keep no instance state and only read the switch tables and the key array, so
 * one instance can serve any caller.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in the same package can construct or call it.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    /**
     * Each case hands the view to the binding class for that layout. The bind methods shown in
     * this package check the root view's tag and throw if it is not the expected 'layout/<name>_0'
     * tag, so a view inflated from another layout fails there rather than here. A layoutId with no
     * case falls through to return null, and that includes 0, which getLayoutId returns for an
     * unknown tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
                case com.lanlara.app.R.layout.activity_authentication:
                    return com.lanlara.app.databinding.ActivityAuthenticationBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_hotspot_list:
                    return com.lanlara.app.databinding.ActivityHotspotListBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_how_to_share:
                    return com.lanlara.app.databinding.ActivityHowToShareBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_main:
                    return com.lanlara.app.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_share_guest_network:
                    return com.lanlara.app.databinding.ActivityShareGuestNetworkBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_share_wifi_password:
                    return com.lanlara.app.databinding.ActivityShareWifiPasswordBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_splash:
                    return com.lanlara.app.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_try_again:
                    return com.lanlara.app.databinding.ActivityTryAgainBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_tutorial:
                    return com.lanlara.app.databinding.ActivityTutorialBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.activity_update:
                    return com.lanlara.app.databinding.ActivityUpdateBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.custom_info_window:
                    return com.lanlara.app.databinding.CustomInfoWindowBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_find_wifi:
                    return com.lanlara.app.databinding.FragmentFindWifiBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_home:
                    return com.lanlara.app.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_hotspot_list:
                    return com.lanlara.app.databinding.FragmentHotspotListBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_login:
                    return com.lanlara.app.databinding.FragmentLoginBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_my_profile:
                    return com.lanlara.app.databinding.FragmentMyProfileBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_my_wifi:
                    return com.lanlara.app.databinding.FragmentMyWifiBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_share_wifi:
                    return com.lanlara.app.databinding.FragmentShareWifiBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_sign_up:
                    return com.lanlara.app.databinding.FragmentSignUpBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_tutorial_one:
                    return com.lanlara.app.databinding.FragmentTutorialOneBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_tutorial_three:
                    return com.lanlara.app.databinding.FragmentTutorialThreeBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_tutorial_two:
                    return com.lanlara.app.databinding.FragmentTutorialTwoBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.fragment_web_view:
                    return com.lanlara.app.databinding.FragmentWebViewBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.hotspot_listitem:
                    return com.lanlara.app.databinding.HotspotListitemBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.layout_item_my_wifi:
                    return com.lanlara.app.databinding.LayoutItemMyWifiBinding.bind(view, bindingComponent);
                case com.lanlara.app.R.layout.layout_navigation_header:
                    return com.lanlara.app.databinding.LayoutNavigationHeaderBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case; no exception is thrown, so callers must handle null.
        return null;
    }
    /**
     * This overload for several root views always returns null, whatever the layout id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    /**
     * Resolves a root-view tag of the form 'layout/<name>_0' in two steps. A switch on
     * String.hashCode picks a single candidate, then String.equals confirms it, since different
     * strings can share a hash. For example, 'layout/activity_main_0' lands on the case that
     * checks that exact text and returns R.layout.activity_main. A different string with the same
     * hash fails equals, hits break and ends at return 0.
     */
    int getLayoutId(String tag) {
        // An untagged view is not bound; 0 is the 'not found' value and is never a valid resource
        // id.
        if (tag == null) {
            return 0;
        }
        final int hashCode = tag.hashCode();
        switch(hashCode) {
            case -2064270517: {
                if(tag.equals("layout/fragment_web_view_0")) {
                    return com.lanlara.app.R.layout.fragment_web_view;
                }
                // A break rather than a return lets a hash match whose text differs drop to the
                // shared 'not found' result below.
                break;
            }
            case -2008728341: {
                if(tag.equals("layout/activity_share_wifi_password_0")) {
                    return com.lanlara.app.R.layout.activity_share_wifi_password;
                }
                break;
            }
            case -1925026263: {
                if(tag.equals("layout/fragment_hotspot_list_0")) {
                    return com.lanlara.app.R.layout.fragment_hotspot_list;
                }
                break;
            }
            case -1876170870: {
                if(tag.equals("layout/activity_hotspot_list_0")) {
                    return com.lanlara.app.R.layout.activity_hotspot_list;
                }
                break;
            }
            case -1464062686: {
                if(tag.equals("layout/activity_try_again_0")) {
                    return com.lanlara.app.R.layout.activity_try_again;
                }
                break;
            }
            case -1170390432: {
                if(tag.equals("layout/fragment_tutorial_one_0")) {
                    return com.lanlara.app.R.layout.fragment_tutorial_one;
                }
                break;
            }
            case -1165495098: {
                if(tag.equals("layout/fragment_tutorial_two_0")) {
                    return com.lanlara.app.R.layout.fragment_tutorial_two;
                }
                break;
            }
            case -1124449641: {
                if(tag.equals("layout/hotspot_listitem_0")) {
                    return com.lanlara.app.R.layout.hotspot_listitem;
                }
                break;
            }
            case -1115993926: {
                if(tag.equals("layout/fragment_home_0")) {
                    return com.lanlara.app.R.layout.fragment_home;
                }
                break;
            }
            case -986431952: {
                if(tag.equals("layout/fragment_login_0")) {
                    return com.lanlara.app.R.layout.fragment_login;
                }
                break;
            }
            case -346872147: {
                if(tag.equals("layout/activity_share_guest_network_0")) {
                    return com.lanlara.app.R.layout.activity_share_guest_network;
                }
                break;
            }
            case -277527388: {
                if(tag.equals("layout/fragment_sign_up_0")) {
                    return com.lanlara.app.R.layout.fragment_sign_up;
                }
                break;
            }
            case -232121776: {
                if(tag.equals("layout/fragment_share_wifi_0")) {
                    return com.lanlara.app.R.layout.fragment_share_wifi;
                }
                break;
            }
            case 233282737: {
                if(tag.equals("layout/fragment_my_profile_0")) {
                    return com.lanlara.app.R.layout.fragment_my_profile;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.lanlara.app.R.layout.activity_main;
                }
                break;
            }
            case 519241048: {
                if(tag.equals("layout/fragment_tutorial_three_0")) {
                    return com.lanlara.app.R.layout.fragment_tutorial_three;
                }
                break;
            }
            case 535576005: {
                if(tag.equals("layout/activity_update_0")) {
                    return com.lanlara.app.R.layout.activity_update;
                }
                break;
            }
            case 643508314: {
                if(tag.equals("layout/activity_tutorial_0")) {
                    return com.lanlara.app.R.layout.activity_tutorial;
                }
                break;
            }
            case 1095267721: {
                if(tag.equals("layout/custom_info_window_0")) {
                    return com.lanlara.app.R.layout.custom_info_window;
                }
                break;
            }
            case 1505230114: {
                if(tag.equals("layout/fragment_find_wifi_0")) {
                    return com.lanlara.app.R.layout.fragment_find_wifi;
                }
                break;
            }
            case 1553808207: {
                if(tag.equals("layout/fragment_my_wifi_0")) {
                    return com.lanlara.app.R.layout.fragment_my_wifi;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return com.lanlara.app.R.layout.activity_splash;
                }
                break;
            }
            case 1781487069: {
                if(tag.equals("layout/layout_item_my_wifi_0")) {
                    return com.lanlara.app.R.layout.layout_item_my_wifi;
                }
                break;
            }
            case 1808256166: {
                if(tag.equals("layout/activity_how_to_share_0")) {
                    return com.lanlara.app.R.layout.activity_how_to_share;
                }
                break;
            }
            case 2038529204: {
                if(tag.equals("layout/activity_authentication_0")) {
                    return com.lanlara.app.R.layout.activity_authentication;
                }
                break;
            }
            case 2127657529: {
                if(tag.equals("layout/layout_navigation_header_0")) {
                    return com.lanlara.app.R.layout.layout_navigation_header;
                }
                break;
            }
        }
        // Unknown tags yield 0, which getDataBinder maps to null.
        return 0;
    }
    /**
     * Reverse lookup of the BR variable ids, where the array position is the id: BR._all (0) gives
     * '_all' and BR.viewModel (1) gives 'viewModel'. Negative ids, or 2 and above with the current
     * two keys, return null instead of throwing ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int localId) {
        if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[localId];
    }

    /**
     * The nested holder means the key array is built only when convertBrIdToString first touches
     * it. The order of sKeys must match the values in BR; inserting a name anywhere but the end
     * would shift the name of every later id.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"viewModel"};
    }
}
