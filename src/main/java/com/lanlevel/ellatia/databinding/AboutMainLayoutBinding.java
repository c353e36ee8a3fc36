/*
 * Holds the about screen's views, each looked up once by id when the binding is built. inflate
 * never attaches during inflation and adds the root to the parent itself only when asked. bind
 * then casts the root to ScrollView and resolves every field. A field whose id is missing from the
 * layout ends up null rather than failing, because findViewById returns null.
 */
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
    public final TextView aboutVersion;
    public final View aboutUserAgreement;
    public final View aboutPrivacyStatement;
    public final View aboutCancellation;
    public final View aboutPrivacyProtect;
    public final View aboutCollectPrivacy;
    public final View aboutPersonPrivacy;
    public final View aboutAppPermission;
    public final View aboutPersonalInfo;
    public final View aboutSystemPermission;
    public final View aboutFooter;
    public final View aboutLogo;
    public final View aboutName;

    private AboutMainLayoutBinding(ScrollView rootView) {
        this.rootView = rootView;
        aboutVersion = rootView.findViewById(R.id.about_version);
        aboutUserAgreement = rootView.findViewById(R.id.about_user_agreement);
        aboutPrivacyStatement = rootView.findViewById(R.id.about_privacy_statement);
        aboutCancellation = rootView.findViewById(R.id.about_cancellation);
        aboutPrivacyProtect = rootView.findViewById(R.id.about_privacy_protect);
        aboutCollectPrivacy = rootView.findViewById(R.id.about_collect_privacy);
        aboutPersonPrivacy = rootView.findViewById(R.id.about_person_privacy);
        aboutAppPermission = rootView.findViewById(R.id.about_app_permission);
        aboutPersonalInfo = rootView.findViewById(R.id.about_personal_info);
        aboutSystemPermission = rootView.findViewById(R.id.about_system_permission);
        aboutFooter = rootView.findViewById(R.id.about_footer);
        aboutLogo = rootView.findViewById(R.id.about_logo);
        aboutName = rootView.findViewById(R.id.about_name);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static AboutMainLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflated root, not the parent, is returned; the parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.about_main_layout, parent, false);
        // With attachToParent true, a null parent throws NullPointerException here; the
        // one-argument overload passes false, so it never reaches this.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AboutMainLayoutBinding bind(View rootView) {
        // A layout whose root is not a ScrollView throws ClassCastException here.
        return new AboutMainLayoutBinding((ScrollView) rootView);
    }
}
