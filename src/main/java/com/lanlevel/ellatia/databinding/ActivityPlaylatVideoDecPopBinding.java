/*
 * Binds the activity_playlat_video_dec_pop layout: a LinearLayout root with name and status texts,
 * two RecyclerViews and a close image, each found once by id. inflate adds the root to the parent
 * only when asked. bind casts the root to LinearLayout and throws ClassCastException for any other
 * root type.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanlevel.ellatia.R;

public final class ActivityPlaylatVideoDecPopBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvStatus;
    public final RecyclerView rvEpisode;
    public final RecyclerView rvPage;
    public final ImageView ivClose;

    private ActivityPlaylatVideoDecPopBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvStatus = rootView.findViewById(R.id.tv_status);
        // A RecyclerView shows nothing until it is given a layout manager and an adapter, and this
        // binding sets neither on these two lists.
        this.rvEpisode = rootView.findViewById(R.id.rv_episode);
        this.rvPage = rootView.findViewById(R.id.rv_page);
        this.ivClose = rootView.findViewById(R.id.iv_close);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPlaylatVideoDecPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlaylatVideoDecPopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_playlat_video_dec_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlaylatVideoDecPopBinding bind(View view) {
        return new ActivityPlaylatVideoDecPopBinding((LinearLayout) view);
    }
}
