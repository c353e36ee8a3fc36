/*
 * Binds the activity_search layout, exposing only its close text view beside the LinearLayout
 * root. Unlike the bindings that look views up in their constructor, bind finds close and passes
 * it in, so the constructor only stores what it is given.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lanlevel.ellatia.R;

public final class ActivitySearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView close;

    private ActivitySearchBinding(LinearLayout rootView, TextView close) {
        this.rootView = rootView;
        this.close = close;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding bind(View view) {
        // Java evaluates arguments left to right, so the root cast happens before the lookup;
        // close is null if the layout has no close id.
        return new ActivitySearchBinding((LinearLayout) view, view.findViewById(R.id.close));
    }
}
