/*
 * Whenever the observed value changes, moves the main activity's view pager to page 1 without a
 * scroll animation. The value itself is unused.
 */
package app.main.ui;

import androidx.lifecycle.Observer;

import com.lanlevel.ellatia.databinding.ActivityMainBinding;
import com.lanlevel.ellatia.module.home.MainActivity;

public final class TabSwitchObserver implements Observer {
    public final MainActivity activity;

    public TabSwitchObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ((ActivityMainBinding) this.activity.getBinding()).viewPager.setCurrentItem(1, false);
    }
}
