/*
 * Supplies a pull-up footer for SmartRefreshLayout that shows the view_refresh layout and
 * otherwise stays passive. The shorter constructors chain into the three-argument one, which
 * inflates the layout, adds it as a child and hands its iv_refresh image to ImageLoader. The
 * refresh layout then asks getView for the view to place and getSpinnerStyle for how it moves, and
 * calls onFinish when done, which makes the content visible again.
 */
package com.lanlevel.ellatia.module.home.dec;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlevel.ellatia.R;

import image.ImageLoader;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Wraps one inflated content view. Only getView, getSpinnerStyle and onFinish do any work;
 * every other callback is empty, so drag and state changes never change what is shown.
 */
public class DefaultFooter extends LinearLayout implements RefreshFooter {

    /**
     * Holds the inflated view_refresh root, which is also this view's child; onFinish resets its
     * visibility.
     */
    public View contentView;

    public DefaultFooter(Context context) {
        this(context, null);
    }

    public DefaultFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. The layout is inflated with attachToRoot false and then
     * added through addView, so it becomes a child of this LinearLayout exactly once. The local
     * variable and the field point to the same view.
     */
    public DefaultFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = this.contentView = LayoutInflater.from(context).inflate(R.layout.view_refresh, this, false);
        addView(this.contentView);
        ImageView refreshView = contentView.findViewById(R.id.iv_refresh);
        // Passes the iv_refresh image view and two drawable resources to ImageLoader right after
        // inflation; what ends up displayed is left to ImageLoader.
        ImageLoader.getInstance().loadDrawable(context, refreshView, R.drawable.ic_refresh_loading, R.drawable.ic_refresh_arrow);
    }

    @Override
    @NonNull
    public View getView() {
        // Returns the wrapper rather than contentView, so the refresh layout measures and moves
        // this LinearLayout as a whole.
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate has the refresh layout shift this footer along with the content while it is
        // dragged.
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // contentView is public and can be hidden from outside; this makes it visible again
        // whenever onFinish runs. It always returns 0, whatever success is.
        contentView.setVisibility(VISIBLE);
        return 0;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer does not handle the no-more-data state, so
        // setting it changes nothing shown.
        return false;
    }
}
