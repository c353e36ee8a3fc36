/*
 * Binds the dialog_unlock_video layout: a LinearLayout root with confirm and cancel text views,
 * found once by id in the constructor. inflate inflates unattached, adds the root to the parent
 * only when asked, and then binds it. bind throws ClassCastException for a root that is not a
 * LinearLayout.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lanlevel.ellatia.R;

public final class DialogUnlockVideoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView confirmButton;
    public final TextView cancelButton;

    private DialogUnlockVideoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Either button is null if its id is missing, so setting a listener on it would throw
        // NullPointerException.
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogUnlockVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUnlockVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_unlock_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUnlockVideoBinding bind(View view) {
        return new DialogUnlockVideoBinding((LinearLayout) view);
    }
}
