/*
 * Binds the fragment_record layout, whose SmartRefreshLayout root is exposed both as getRoot and
 * as refreshLayout. The constructor finds two RecyclerViews, rv and recycler_view, along with the
 * empty, refresh_rv, content, error, progress and retry views. Each is found once by id and is
 * null if its id is absent. inflate inflates the root unattached and adds it to the parent only on
 * request, and bind casts the root to SmartRefreshLayout.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// Hand-written view binding for layout fragment_record.
public final class FragmentRecordBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * rv and recyclerView are looked up by different ids, so when both exist they are two distinct
     * lists.
     */
    public final RecyclerView rv;
    public final View emptyView;
    /**
     * Held as plain View, so any view type under refresh_rv passes.
     */
    public final View refreshRv;
    public final RecyclerView recyclerView;
    public final View contentView;
    public final View errorView;
    public final View progressView;
    public final View retryView;

    private FragmentRecordBinding(SmartRefreshLayout rootView) {
        this.rootView = rootView;
        refreshLayout = rootView;
        rv = rootView.findViewById(R.id.rv);
        emptyView = rootView.findViewById(R.id.empty_view);
        refreshRv = rootView.findViewById(R.id.refresh_rv);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        contentView = rootView.findViewById(R.id.content_view);
        errorView = rootView.findViewById(R.id.error_view);
        progressView = rootView.findViewById(R.id.progress_view);
        retryView = rootView.findViewById(R.id.retry_view);
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentRecordBinding bind(View rootView) {
        return new FragmentRecordBinding((SmartRefreshLayout) rootView);
    }
}
