/*
 * Holds the display state of one row in the hotspot list and chooses its Wi-Fi icon. Setting the
 * signal strength maps it onto fixed thresholds and picks an open or locked icon by security, so
 * security must be set first. compareTo orders rows by raw strength, ascending, which the list
 * builder reverses.
 */
package com.lanlara.app.viewmodel;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.lanlara.app.R;
import com.lanlara.app.util.Constants.WifiSecurity;

import java.util.HashMap;
import java.util.Map;

public class HotspotListItemViewModel implements Comparable<HotspotListItemViewModel> {
    private int icon;
    private String ssId;
    private int signalStrength;
    private int labelVisibility = View.GONE;
    private int connectedVisibility = View.GONE;
    // -999 marks a hotspot that is out of range
    int[] signalLevels = new int[]{-999, -90,-80,-70,-67,-30};
    private WifiSecurity security;
    private String distance;
    /**
     * Both maps are keyed by the values in signalLevels; a threshold without a key would unbox
     * null and throw when the icon is set.
     */
    private Map<Integer, Integer> iconMapOpen = new HashMap<>();
    private Map<Integer, Integer> iconMapLocked;
    private String passwd;

    @BindingAdapter("android:src")
    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public HotspotListItemViewModel() {
        iconMapOpen.put(-999, R.mipmap.ic_wifi_off);
        iconMapOpen.put(-90, R.mipmap.ic_wifi_0_bar);
        iconMapOpen.put(-80, R.mipmap.ic_wifi_1_bar);
        iconMapOpen.put(-70, R.mipmap.ic_wifi_2_bar);
        iconMapOpen.put(-67, R.mipmap.ic_wifi_3_bar);
        iconMapOpen.put(-30, R.mipmap.ic_wifi_4_bar);
        iconMapLocked = new HashMap<>();
        iconMapLocked.put(-999, R.mipmap.ic_wifi_off);
        iconMapLocked.put(-90, R.mipmap.ic_wifi_0_bar);
        iconMapLocked.put(-80, R.mipmap.ic_wifi_1_bar_lock);
        iconMapLocked.put(-70, R.mipmap.ic_wifi_2_bar_lock);
        iconMapLocked.put(-67, R.mipmap.ic_wifi_3_bar_lock);
        iconMapLocked.put(-30, R.mipmap.ic_wifi_4_bar_lock);

    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public int getLabelVisibility() {
        return labelVisibility;
    }

    public void setLabelVisibility(int labelVisibility) {
        this.labelVisibility = labelVisibility;
    }

    /**
     * Picks the first threshold the strength does not exceed, or the last one when it exceeds them
     * all. Example: -75 passes -999, -90 and -80 and stops at -70, giving two bars; -20 reaches
     * -30 and gets four bars; -999 stops at once on the off icon. Any security other than
     * SECURITY_NONE, null included, uses the locked set.
     */
    private void setIconForSignalStrength(){
        for(int i=0;i<signalLevels.length;i++) {
            if (signalStrength > signalLevels[i] && i < signalLevels.length - 1) continue;
            else {
                if (security == WifiSecurity.SECURITY_NONE) {
                    this.icon = iconMapOpen.get(signalLevels[i]);
                }
                else this.icon = iconMapLocked.get(signalLevels[i]);
                break;
            }
        }
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
        setIconForSignalStrength();
    }

    @Override
    public int compareTo(HotspotListItemViewModel another) {
        // Equal strengths compare as 0, and Collections.sort is stable, so those rows keep their
        // scan order.
        return signalStrength < another.signalStrength ? -1 : signalStrength == another.signalStrength ? 0 : 1;
    }

    public WifiSecurity getSecurity() {
        return security;
    }

    public void setSecurity(WifiSecurity security) {
        this.security = security;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getConnectedVisibility() {
        return connectedVisibility;
    }

    public void setConnectedVisibility(int connectedVisibility) {
        this.connectedVisibility = connectedVisibility;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
