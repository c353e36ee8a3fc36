/*
 * Binds the fragment_recommend layout: a FrameLayout root with a content frame, an included empty
 * layout wrapped in its own LayoutRecommendEmptyBinding, a StyledPlayerView, a ViewPager2 and a
 * watch button. bind does every lookup and hands the results to a constructor that only stores
 * them. The nested binding is built from the view found as empty_layout, in the same pass and
 * before the constructor runs.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.exoplayer.ui.StyledPlayerView;
import com.lanlevel.ellatia.R;

public final class FragmentRecommendBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentView;
    public final LayoutRecommendEmptyBinding emptyLayout;
    public final StyledPlayerView playerView;
    public final ViewPager2 pager;
    public final TextView watchButton;

    private FragmentRecommendBinding(FrameLayout rootView, FrameLayout contentView, LayoutRecommendEmptyBinding emptyLayout,
            StyledPlayerView playerView, ViewPager2 pager, TextView watchButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.emptyLayout = emptyLayout;
        this.playerView = playerView;
        this.pager = pager;
        this.watchButton = watchButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecommendBinding bind(View view) {
        // Arguments run left to right: the root cast first, then content_view, then the empty
        // layout binding, then the player, pager and button lookups.
        return new FragmentRecommendBinding((FrameLayout) view, view.findViewById(R.id.content_view),
                LayoutRecommendEmptyBinding.bind(view.findViewById(R.id.empty_layout)), view.findViewById(R.id.player_view),
                view.findViewById(R.id.pager), view.findViewById(R.id.watch_button));
    }
}
