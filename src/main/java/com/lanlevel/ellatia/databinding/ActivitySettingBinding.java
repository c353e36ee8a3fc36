package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;

// Hand-written view binding for layout activity_setting.
public final class ActivitySettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CompoundButton t;
    public final View v;
    public final TextView w;
    public final View u;
    public final TextView y;
    public final View x;

    private ActivitySettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        t = rootView.findViewById(R.id.setting_individuation);
        v = rootView.findViewById(R.id.setting_permission);
        w = rootView.findViewById(R.id.setting_version);
        u = rootView.findViewById(R.id.setting_divider);
        y = rootView.findViewById(R.id.setting_cache_size);
        x = rootView.findViewById(R.id.setting_clear_cache);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySettingBinding bind(View rootView) {
        return new ActivitySettingBinding((LinearLayout) rootView);
    }
}
