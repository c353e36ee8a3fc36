package com.lanlevel.ellatia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// Binding of the <include> layout_recommend_empty; rootView is read directly by its callers.
public final class LayoutRecommendEmptyBinding implements ViewBinding {
    public final View rootView;

    private LayoutRecommendEmptyBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutRecommendEmptyBinding bind(View view) {
        return new LayoutRecommendEmptyBinding(view);
    }
}
