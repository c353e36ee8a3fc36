/*
 * Observes a lifecycle value and, on any change, makes the main activity's view pager adapter
 * rebind all its pages. The emitted value itself is ignored.
 */
package app.main.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlevel.ellatia.databinding.ActivityMainBinding;
import com.lanlevel.ellatia.module.home.MainActivity;

public final class AdapterRefreshObserver implements Observer {
    public final MainActivity activity;

    public AdapterRefreshObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ViewPager2 viewPager = ((ActivityMainBinding) this.activity.getBinding()).viewPager;
        // A missing pager or adapter just skips the refresh, so a change that arrives before
        // either exists is dropped rather than queued.
        if (viewPager != null) {
            RecyclerView.Adapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
