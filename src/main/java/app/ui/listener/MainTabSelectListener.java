/*
 * Reacts to main tab selection. It logs a tracking event for tab 2, sends users who are not logged
 * in to login for tabs 1 and 4, prepares the life fragment for tab 1, sets the status-bar font
 * colour and then switches the pager. The last two calls run only when no login redirect returned
 * early, so the stored tab index matches the pager page.
 */
package app.ui.listener;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.activity.MainActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.util.AnalyticsTracker;

/**
 * TabSelected-Listener
 */

public class MainTabSelectListener implements OnTabSelectListener {
    public final MainActivity activity;

    public MainTabSelectListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        if (position == 2){
            AnalyticsTracker.INSTANCE.trackHoneyCoupons();
        }
        // A userId of 0 counts as not logged in, and returning here leaves the pager and stored
        // index on the previous tab.
        if (position == 4 && MisuApplication.userId == 0) {
            LoginActivity.startActivityForResult(activity);
            return;
        }
        if (position == 1 && MisuApplication.userId == 0){
            LoginActivity.startActivityForResult(activity);
            return;
        }else if (position == 1){
            // Without coarse location permission, both location permissions are requested. If they
            // are granted the fragment refreshes its location text, and if they are denied it
            // loads data without location.
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED){
                RxPermissions request = new RxPermissions(activity);
                request.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) activity.lifeFragment.refreshLocationText();
                            else activity.lifeFragment.loadData();
                        });
            }else {
                activity.lifeFragment.loadData();
            }
        }
        // Tabs 3 and 4 use dark status-bar text, and every other tab uses light text.
        if (position == 3) {
            ImmersionBar.with(activity)
                    .statusBarDarkFont(true)
                    .init();
        } else if (position == 4) {
            ImmersionBar.with(activity)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(activity)
                    .statusBarDarkFont(false)
                    .init();
        }
        MainActivity.getViewPager(activity).setCurrentItem(position, false);
        MainActivity.setCurrentTabIndex(activity, position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
