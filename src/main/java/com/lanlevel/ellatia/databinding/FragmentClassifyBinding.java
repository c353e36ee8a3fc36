/*
 * Binds the fragment_classify layout with no child fields. It only holds the root, of any view
 * type, for callers that need nothing but getRoot. inflate adds the root to the parent only on
 * request.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lanlevel.ellatia.R;

public final class FragmentClassifyBinding implements ViewBinding {
    private final View rootView;

    private FragmentClassifyBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClassifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClassifyBinding bind(View view) {
        // Neither casts nor looks anything up, so any view is accepted.
        return new FragmentClassifyBinding(view);
    }
}
