/*
 * Serves the main activity both as the bottom-navigation listener and as the success callback for
 * a request that returns a SendPlayResp. A tab selection moves the view pager, without animation,
 * to the page at the menu item's order. A successful response with an ellatia schedules
 * DispatchRunnable kind 0 to follow and open it. Otherwise a fixed message is reported to
 * analytics as a failure.
 */
package app.main.ui;

import android.os.Handler;
import android.view.MenuItem;

import com.lanlevel.ellatia.databinding.ActivityMainBinding;
import com.lanlevel.ellatia.module.home.MainActivity;
import com.lanlevel.ellatia.network.listener.SuccessListener;
import com.lanlevel.ellatia.network.response.Ellatia;
import com.lanlevel.ellatia.network.response.EllatiaData;
import com.lanlevel.ellatia.network.response.SendPlayResp;
import com.lanlevel.ellatia.station.AnalyticsManage;
import com.google.android.material.navigation.NavigationBarView;

public final class MainNavigationListener implements NavigationBarView.OnItemSelectedListener, SuccessListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        ((ActivityMainBinding) this.activity.getBinding()).viewPager.setCurrentItem(menuItem.getOrder(), false);
        // Returning true tells the navigation bar to show the item as selected.
        return true;
    }

    @Override // com.lanlevel.ellatia.network.listener.SuccessListener
    public final void onSuccess(Object obj) {
        SendPlayResp resp = (SendPlayResp) obj;
        try {
            EllatiaData data;
            Ellatia ellatia;
            // A null response, null data or null ellatia all take the failure-report branch.
            if (resp != null && (data = resp.getData()) != null) {
                ellatia = data.getEllatiaData();
            } else {
                ellatia = null;
            }
            if (ellatia != null) {
                // new Handler() binds to the calling thread's looper, so this must run on a looper
                // thread; the ellatia opens 1500 ms later.
                new Handler().postDelayed(new DispatchRunnable(0, this.activity, resp), 1500L);
            } else {
                AnalyticsManage.INSTANCE.presentInterfaceFail(this.activity, "\u65e0\u9001\u5267\u6570\u636e");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
