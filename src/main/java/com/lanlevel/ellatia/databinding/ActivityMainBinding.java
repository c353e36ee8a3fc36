/*
 * Gives the main screen typed access to its pager and bottom navigation view, found once by id
 * under a LinearLayout root. The one-argument inflate passes no parent, so the root's layout
 * attributes get no container to resolve against. bind throws ClassCastException if the root is
 * not a LinearLayout.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanlevel.ellatia.R;

// Hand-written view binding for layout activity_main.
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNav;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        viewPager = rootView.findViewById(R.id.view_pager);
        // Either field is null if the layout lacks its id, and nothing here checks for that.
        bottomNav = rootView.findViewById(R.id.bottom_nav);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView);
    }
}
