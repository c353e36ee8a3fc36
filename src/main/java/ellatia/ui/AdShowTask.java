package ellatia.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;

/**
 * Captures the arguments at construction so that showAd can run later, for example after being
 * posted to a Handler.
 */
public final class AdShowTask implements Runnable {
    public final PlaylatVideoDecActivity adManager;
    public final Context context;
    public final Integer ellatiaId;
    public final ViewGroup container;
    public final ImageView adBackground;

    public AdShowTask(PlaylatVideoDecActivity videoAdManager, Context context, Integer num, ViewGroup viewGroup, ImageView imageView) {
        this.adManager = videoAdManager;
        this.context = context;
        this.ellatiaId = num;
        this.container = viewGroup;
        this.adBackground = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlaylatVideoDecActivity videoAdManager = this.adManager;
        Context context = this.context;
        Integer num = this.ellatiaId;
        ViewGroup viewGroup = this.container;
        ImageView imageView = this.adBackground;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoAdManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "$mContainer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$videoDecAdBg");
        PlaylatVideoDecActivity.loadNativeAd(videoAdManager);
    }
}
