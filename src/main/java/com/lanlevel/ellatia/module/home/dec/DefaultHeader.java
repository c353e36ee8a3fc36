/*
 * Supplies the pull-down counterpart of DefaultFooter for SmartRefreshLayout, built from the same
 * view_refresh layout and refresh image. The constructor chain inflates and attaches the content
 * once. After that, the refresh layout only gets meaningful behaviour from getView,
 * getSpinnerStyle and onFinish, which restores the content's visibility.
 */
package com.lanlevel.ellatia.module.home.dec;

import com.scwang.smart.refresh.layout.constant.RefreshState;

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

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Same construction as DefaultFooter, but implements RefreshHeader instead of RefreshFooter. Only
 * getView, getSpinnerStyle and onFinish do work; all other callbacks are empty.
 */
public class DefaultHeader extends LinearLayout implements RefreshHeader {

    /**
     * Holds the inflated view_refresh root, also added as this view's child. It is public, so
     * outside code can change it, and onFinish undoes a hidden state.
     */
    public View contentView;

    public DefaultHeader(Context context) {
        this(context, null);
    }

    public DefaultHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here. The layout is inflated with
     * attachToRoot false and then added explicitly, so it is attached once. Afterwards its
     * iv_refresh image and two drawable resources are handed to ImageLoader.
     */
    public DefaultHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = this.contentView = LayoutInflater.from(context).inflate(R.layout.view_refresh, this, false);
        addView(this.contentView);
        ImageView refreshView = contentView.findViewById(R.id.iv_refresh);
        ImageLoader.getInstance().loadDrawable(context, refreshView, R.drawable.ic_refresh_loading, R.drawable.ic_refresh_arrow);
    }

    @Override
    @NonNull
    public View getView() {
        // Returns this wrapper, not contentView, so the refresh layout positions the whole
        // LinearLayout.
        return this;
    }

    @Override
    @NonNull
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content as the list is pulled down.
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onHorizontalDrag(float percent, int offset, int height) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // contentView is public and may have been hidden elsewhere; onFinish always restores it and
        // always returns 0, whatever success is.
        contentView.setVisibility(VISIBLE);
        return 0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Returning false tells the refresh layout this header does not take horizontal drags,
        // consistent with the empty onHorizontalDrag.
        return false;
    }
}
