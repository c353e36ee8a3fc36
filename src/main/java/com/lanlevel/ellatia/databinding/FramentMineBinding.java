package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;

// Hand-written view binding for layout frament_mine.
public final class FramentMineBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final View y;
    public final View u;
    public final ImageView x;
    public final TextView A;
    public final View z;
    public final View v;
    public final View w;
    public final View t;

    private FramentMineBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        y = rootView.findViewById(R.id.mine_header);
        u = rootView.findViewById(R.id.mine_user);
        x = rootView.findViewById(R.id.mine_avatar);
        A = rootView.findViewById(R.id.mine_visitor_id);
        z = rootView.findViewById(R.id.mine_setting);
        v = rootView.findViewById(R.id.mine_setting_icon);
        w = rootView.findViewById(R.id.mine_individuation);
        t = rootView.findViewById(R.id.mine_about);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FramentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FramentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frament_mine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FramentMineBinding bind(View rootView) {
        return new FramentMineBinding((RelativeLayout) rootView);
    }
}
