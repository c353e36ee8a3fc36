/*
 * Binds the activity_playlat_video_dec layout: a RelativeLayout root holding a list, a loading
 * view, a title, a back button and an ad area with a background image. rootLayout and getRoot
 * return the same object, so code may use either name. inflate inflates unattached and adds the
 * root to the parent only on request. It then hands off to bind, which requires a RelativeLayout
 * root.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanlevel.ellatia.R;

public final class ActivityPlaylatVideoDecBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final TextView titleText;
    public final ImageView backButton;
    public final RelativeLayout videoDecAd;
    public final ImageView videoDecAdBg;

    private ActivityPlaylatVideoDecBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // Same object as rootView, not a child looked up by id.
        this.rootLayout = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.backButton = rootView.findViewById(R.id.back_button);
        // videoDecAd is typed RelativeLayout, so if video_dec_ad is another view type, this
        // assignment throws ClassCastException during construction.
        this.videoDecAd = rootView.findViewById(R.id.video_dec_ad);
        this.videoDecAdBg = rootView.findViewById(R.id.video_dec_ad_bg);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityPlaylatVideoDecBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlaylatVideoDecBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_playlat_video_dec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlaylatVideoDecBinding bind(View view) {
        return new ActivityPlaylatVideoDecBinding((RelativeLayout) view);
    }
}
