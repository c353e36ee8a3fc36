/*
 * Binds the activity_setting layout under a LinearLayout root. It exposes a toggle typed as
 * CompoundButton, text views for version and cache size, and plain views for permission, divider
 * and clear-cache. Each field is found once by id in the constructor and is null if the layout
 * lacks that id. inflate inflates the root unattached and adds it to the parent only on request.
 */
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
    public final CompoundButton settingIndividuation;
    public final View settingPermission;
    public final TextView settingVersion;
    public final View settingDivider;
    public final TextView settingCacheSize;
    public final View settingClearCache;

    private ActivitySettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Typed as CompoundButton, so callers can read and set the checked state and listen for
        // changes for any CompoundButton subclass the layout uses; other view types fail the cast.
        settingIndividuation = rootView.findViewById(R.id.setting_individuation);
        settingPermission = rootView.findViewById(R.id.setting_permission);
        settingVersion = rootView.findViewById(R.id.setting_version);
        settingDivider = rootView.findViewById(R.id.setting_divider);
        settingCacheSize = rootView.findViewById(R.id.setting_cache_size);
        settingClearCache = rootView.findViewById(R.id.setting_clear_cache);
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
