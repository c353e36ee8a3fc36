/*
 * Handles API errors for the video activity, and the which code given at construction picks the
 * behaviour. A which of 0 hides the loading view. Any other value schedules an UnlockRetryTask
 * built with 5 to run three seconds later, while OtherErrorHandler passes 3 instead.
 */
package ellatia.ui;

import android.os.Handler;
import android.view.View;

import com.lanlevel.ellatia.databinding.ActivityPlaylatVideoDecBinding;
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.network.listener.ApiException;
import com.lanlevel.ellatia.network.listener.ApiExceptionListener;

public final class ApiErrorHandler implements ApiExceptionListener {
    public final int which;
    public final PlaylatVideoDecActivity activity;

    public ApiErrorHandler(PlaylatVideoDecActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override // com.lanlevel.ellatia.network.listener.ApiExceptionListener
    public final void onError(ApiException apiException) {
        switch (this.which) {
            case 0: {
                PlaylatVideoDecActivity playlatVideoDecActivity = this.activity;
                // Both branches null-check the activity and the exception before acting, so a null
                // error object throws rather than being ignored.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiException, "apiException");
                ((ActivityPlaylatVideoDecBinding) playlatVideoDecActivity.getBinding()).loadingView.setVisibility(View.GONE);
                return;
            }
            default: {
                PlaylatVideoDecActivity playlatVideoDecActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiException, "apiException");
                // The no-argument Handler binds to the calling thread's Looper, so onError must
                // run on a thread that has one, such as the main thread.
                new Handler().postDelayed(new UnlockRetryTask(playlatVideoDecActivity, 5), 3000L);
                return;
            }
        }
    }
}
