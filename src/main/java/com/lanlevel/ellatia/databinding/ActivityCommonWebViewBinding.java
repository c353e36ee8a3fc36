/*
 * Binds the web view screen, whose root must itself be a WebView; webView is found by id under
 * that root. inflate never attaches during inflation and adds the root to the parent only on
 * request.
 */
package com.lanlevel.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.viewbinding.ViewBinding;
import com.lanlevel.ellatia.R;

// Hand-written view binding for layout activity_common_web_view.
public final class ActivityCommonWebViewBinding implements ViewBinding {
    private final WebView rootView;
    public final WebView webView;

    private ActivityCommonWebViewBinding(WebView rootView) {
        this.rootView = rootView;
        // WebView is a ViewGroup, so this can match the root itself if it carries web_view, or
        // else a child with that id; it is null if neither has it.
        webView = rootView.findViewById(R.id.web_view);
    }

    @Override
    public WebView getRoot() {
        return rootView;
    }

    public static ActivityCommonWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityCommonWebViewBinding bind(View rootView) {
        return new ActivityCommonWebViewBinding((WebView) rootView);
    }
}
