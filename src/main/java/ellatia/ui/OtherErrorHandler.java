/*
 * Handles non-API failures for the video activity, and the which code given at construction picks
 * the behaviour. A which of 0 hides the loading view. Any other value schedules an UnlockRetryTask
 * built with 3 to run three seconds later, where ApiErrorHandler passes 5.
 */
package ellatia.ui;

import android.os.Handler;
import android.view.View;

import com.lanlevel.ellatia.databinding.ActivityPlaylatVideoDecBinding;
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.network.listener.OtherExceptionListener;

public final class OtherErrorHandler implements OtherExceptionListener {
    public final int which;
    public final PlaylatVideoDecActivity activity;

    public OtherErrorHandler(PlaylatVideoDecActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override // com.lanlevel.ellatia.network.listener.OtherExceptionListener
    public final void onError(Throwable th) {
        switch (this.which) {
            case 0: {
                PlaylatVideoDecActivity playlatVideoDecActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "exception");
                ((ActivityPlaylatVideoDecBinding) playlatVideoDecActivity.getBinding()).loadingView.setVisibility(View.GONE);
                return;
            }
            default: {
                PlaylatVideoDecActivity playlatVideoDecActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "exception");
                // The no-argument Handler takes the current thread's Looper, so this listener must
                // be invoked on a Looper thread such as the main thread.
                new Handler().postDelayed(new UnlockRetryTask(playlatVideoDecActivity, 3), 3000L);
                return;
            }
        }
    }
}
