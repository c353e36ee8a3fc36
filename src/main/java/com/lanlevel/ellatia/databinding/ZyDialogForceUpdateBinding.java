/*
 * Binds the zy_dialog_force_update layout, a LinearLayout root holding the update and close text
 * buttons. bind looks up both buttons and hands them to the private constructor, so the inflate
 * overloads and bind all produce the same fields.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lanlevel.ellatia.R;

public final class ZyDialogForceUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView updateButton;
    public final TextView closeButton;

    private ZyDialogForceUpdateBinding(LinearLayout rootView, TextView updateButton, TextView closeButton) {
        this.rootView = rootView;
        this.updateButton = updateButton;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZyDialogForceUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZyDialogForceUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back; when attachToParent is set, the
        // view is added by hand on the next lines.
        View root = inflater.inflate(R.layout.zy_dialog_force_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZyDialogForceUpdateBinding bind(View view) {
        // A root that is not a LinearLayout fails the cast with ClassCastException.
        return new ZyDialogForceUpdateBinding((LinearLayout) view, view.findViewById(R.id.update_button), view.findViewById(R.id.close_button));
    }
}
