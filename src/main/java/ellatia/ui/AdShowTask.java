package ellatia.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Captures the arguments at construction so that showAd can run later, for example after being
 * posted to a Handler.
 */
public final class AdShowTask implements Runnable {
    public final VideoAdManager adManager;
    public final Context context;
    public final Integer ellatiaId;
    public final ViewGroup container;
    public final ImageView adBackground;

    public AdShowTask(VideoAdManager videoAdManager, Context context, Integer num, ViewGroup viewGroup, ImageView imageView) {
        this.adManager = videoAdManager;
        this.context = context;
        this.ellatiaId = num;
        this.container = viewGroup;
        this.adBackground = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoAdManager videoAdManager = this.adManager;
        Context context = this.context;
        Integer num = this.ellatiaId;
        ViewGroup viewGroup = this.container;
        ImageView imageView = this.adBackground;
        x4.i_2.f(videoAdManager, "this$0");
        x4.i_2.f(context, "$context");
        x4.i_2.f(viewGroup, "$mContainer");
        x4.i_2.f(imageView, "$videoDecAdBg");
        // Unlike the other four fields, ellatiaId is not passed to x4.i_2.f above, so it may reach
        // showAd as null.
        videoAdManager.showAd(context, num, viewGroup, imageView);
    }
}
