/*
 * Binds the fragment_classify_common layout, whose root must be a LoadingAndRetryLayout, to its
 * list, loading view and error view. bind does the lookups and passes the results to a constructor
 * that only stores them. inflate inflates the root unattached and adds it to the parent only on
 * request.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanlevel.ellatia.R;
import com.zh.gamecenter.base.loadretry.LoadingAndRetryLayout;

public final class FragmentClassifyCommonBinding implements ViewBinding {
    private final LoadingAndRetryLayout rootView;
    public final RecyclerView rvList;
    public final View loading;
    public final View errorView;

    private FragmentClassifyCommonBinding(LoadingAndRetryLayout rootView, RecyclerView rvList, View loading, View errorView) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.loading = loading;
        this.errorView = errorView;
    }

    @Override
    public LoadingAndRetryLayout getRoot() {
        return rootView;
    }

    public static FragmentClassifyCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClassifyCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_classify_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClassifyCommonBinding bind(View view) {
        // The root cast runs first, then the three lookups in argument order; a missing id gives a
        // null field, not an error.
        return new FragmentClassifyCommonBinding((LoadingAndRetryLayout) view, view.findViewById(R.id.rv_list),
                view.findViewById(R.id.loading), view.findViewById(R.id.error_view));
    }
}
