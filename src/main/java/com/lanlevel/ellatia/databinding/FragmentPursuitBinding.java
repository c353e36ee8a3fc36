/*
 * Binds the fragment_pursuit layout, whose SmartRefreshLayout root is exposed twice, as getRoot
 * and as smartRefresh. The constructor looks up, once each by id, the bottom tip and right button
 * texts, the empty view, the list, the shimmer layout and the content view. inflate inflates
 * unattached and adds the root to the parent only when asked. bind throws ClassCastException if
 * the root is another type.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// Hand-written view binding for layout fragment_pursuit.
public final class FragmentPursuitBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;
    public final SmartRefreshLayout smartRefresh;
    public final TextView ivBottomTip;
    public final TextView rightBtn;
    public final View emptyView;
    public final RecyclerView rvList;
    public final View shimmerLayout;
    public final View contentView;

    private FragmentPursuitBinding(SmartRefreshLayout rootView) {
        this.rootView = rootView;
        // Same object as rootView, so refresh settings applied through either field act on the one
        // layout.
        smartRefresh = rootView;
        // iv_bottom_tip must be a TextView or a subclass of it, or this assignment throws
        // ClassCastException.
        ivBottomTip = rootView.findViewById(R.id.iv_bottom_tip);
        rightBtn = rootView.findViewById(R.id.right_btn);
        emptyView = rootView.findViewById(R.id.empty_view);
        rvList = rootView.findViewById(R.id.rv_list);
        shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
        contentView = rootView.findViewById(R.id.content_view);
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentPursuitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPursuitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pursuit, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentPursuitBinding bind(View rootView) {
        return new FragmentPursuitBinding((SmartRefreshLayout) rootView);
    }
}
