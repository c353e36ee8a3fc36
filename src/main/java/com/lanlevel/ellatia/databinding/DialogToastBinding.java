/*
 * Binds the dialog_toast layout, whose root must be a single TextView. The constructor still looks
 * up tv_message under that root. A TextView has no children, so the lookup matches only the root
 * itself when it carries that id, and otherwise tvMessage is left null.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;

// Hand-written view binding for layout dialog_toast.
public final class DialogToastBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvMessage;

    private DialogToastBinding(TextView rootView) {
        this.rootView = rootView;
        tvMessage = rootView.findViewById(R.id.tv_message);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static DialogToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogToastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_toast, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogToastBinding bind(View rootView) {
        // Throws ClassCastException if the root is any other view type.
        return new DialogToastBinding((TextView) rootView);
    }
}
