/*
 * Binds the dialog_cancel_collection layout's title and content texts and its left and right text
 * views, each found once by id in the constructor. The root is kept as a plain View, so bind
 * accepts any root type.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;

// Hand-written view binding for layout dialog_cancel_collection.
public final class DialogCancelCollectionBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvLeft;
    public final TextView tvRight;

    private DialogCancelCollectionBinding(View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvLeft = rootView.findViewById(R.id.tv_left);
        tvRight = rootView.findViewById(R.id.tv_right);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogCancelCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCancelCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_cancel_collection, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogCancelCollectionBinding bind(View rootView) {
        // There is no cast here, so changing the layout's root type does not break binding.
        return new DialogCancelCollectionBinding(rootView);
    }
}
