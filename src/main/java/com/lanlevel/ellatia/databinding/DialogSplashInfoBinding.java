/*
 * Binds the dialog_splash_info layout: a content text view plus agree and disagree views held only
 * as View, so the layout may use any view type for them. Views are found once by id in the
 * constructor, and bind requires a LinearLayout root.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;

// Hand-written view binding for layout dialog_splash_info.
public final class DialogSplashInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvContent;
    /**
     * Held as View, so callers can set click listeners on it but cannot set text without a cast.
     */
    public final View tvAgree;
    public final View tvDisagree;

    private DialogSplashInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvContent = rootView.findViewById(R.id.tv_content);
        tvAgree = rootView.findViewById(R.id.tv_agree);
        tvDisagree = rootView.findViewById(R.id.tv_disagree);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSplashInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSplashInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_splash_info, parent, false);
        if (attachToParent) parent.addView(root);
        // Binding happens after the optional attach, so the binding wraps the same root the parent
        // now holds.
        return bind(root);
    }

    public static DialogSplashInfoBinding bind(View rootView) {
        return new DialogSplashInfoBinding((LinearLayout) rootView);
    }
}
