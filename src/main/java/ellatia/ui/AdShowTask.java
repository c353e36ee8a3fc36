/*
 * Defers a native ad load for the video activity. The constructor stores the activity, context,
 * container and background image, and run, when it executes later, null-checks four of them before
 * calling the activity's static loadNativeAd.
 */
package ellatia.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;

/**
 * Captures the arguments at construction so that the native ad load can run later, for example
 * after being posted to a Handler.
 */
public final class AdShowTask implements Runnable {
    public final PlaylatVideoDecActivity activity;
    public final Context context;
    public final Integer ellatiaId;
    public final ViewGroup container;
    public final ImageView adBackground;

    public AdShowTask(PlaylatVideoDecActivity activity, Context context, Integer ellatiaId, ViewGroup container, ImageView adBackground) {
        this.activity = activity;
        this.context = context;
        this.ellatiaId = ellatiaId;
        this.container = container;
        this.adBackground = adBackground;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlaylatVideoDecActivity activity = this.activity;
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        ImageView imageView = this.adBackground;
        // Each Kotlin check throws before the ad load if its value is null. A task built with a
        // null context, container or image therefore fails, even though only the activity is
        // passed on.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "$mContainer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$videoDecAdBg");
        PlaylatVideoDecActivity.loadNativeAd(activity);
    }
}
