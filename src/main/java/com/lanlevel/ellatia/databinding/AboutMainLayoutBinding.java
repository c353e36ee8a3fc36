package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;

// Hand-written view binding for layout about_main_layout.
public final class AboutMainLayoutBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView z;
    public final View E;
    public final View D;
    public final View t;
    public final View w;
    public final View u;
    public final View v;
    public final View A;
    public final View B;
    public final View C;
    public final View F;
    public final View x;
    public final View y;

    private AboutMainLayoutBinding(ScrollView rootView) {
        this.rootView = rootView;
        z = rootView.findViewById(R.id.about_version);
        E = rootView.findViewById(R.id.about_user_agreement);
        D = rootView.findViewById(R.id.about_privacy_statement);
        t = rootView.findViewById(R.id.about_cancellation);
        w = rootView.findViewById(R.id.about_privacy_protect);
        u = rootView.findViewById(R.id.about_collect_privacy);
        v = rootView.findViewById(R.id.about_person_privacy);
        A = rootView.findViewById(R.id.about_app_permission);
        B = rootView.findViewById(R.id.about_personal_info);
        C = rootView.findViewById(R.id.about_system_permission);
        F = rootView.findViewById(R.id.about_footer);
        x = rootView.findViewById(R.id.about_logo);
        y = rootView.findViewById(R.id.about_name);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static AboutMainLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.about_main_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AboutMainLayoutBinding bind(View rootView) {
        return new AboutMainLayoutBinding((ScrollView) rootView);
    }
}
