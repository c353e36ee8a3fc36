/*
 * Binds the children of the frament_mine layout, whose root is a RelativeLayout, to public fields.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent only when
 * asked, and pass the root to bind. bind casts the root and runs the constructor, where every
 * child lookup happens.
 */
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
    public final View mineHeader;
    public final View mineUser;
    public final ImageView mineAvatar;
    public final TextView mineVisitorId;
    public final View mineSetting;
    public final View mineSettingIcon;
    public final View mineIndividuation;
    public final View mineAbout;

    /**
     * Each lookup searches under the root by id; an id absent from the layout leaves its field
     * null instead of failing.
     */
    private FramentMineBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        mineHeader = rootView.findViewById(R.id.mine_header);
        mineUser = rootView.findViewById(R.id.mine_user);
        mineAvatar = rootView.findViewById(R.id.mine_avatar);
        mineVisitorId = rootView.findViewById(R.id.mine_visitor_id);
        mineSetting = rootView.findViewById(R.id.mine_setting);
        mineSettingIcon = rootView.findViewById(R.id.mine_setting_icon);
        mineIndividuation = rootView.findViewById(R.id.mine_individuation);
        mineAbout = rootView.findViewById(R.id.mine_about);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FramentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FramentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, which bind needs in order to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.frament_mine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FramentMineBinding bind(View rootView) {
        return new FramentMineBinding((RelativeLayout) rootView);
    }
}
