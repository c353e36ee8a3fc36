package ellatia.ui;

import android.view.View;

import com.lanlevel.ellatia.databinding.ActivityPlaylatVideoDecBinding;
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;

/**
 * Posted by ApiErrorHandler and OtherErrorHandler a while after a failed request; kind selects the
 * task. Any kind takes the video activity's free count back to the locked page and gives it its lock
 * layout back so the unlock can be tried again.
 */
public final class UnlockRetryTask implements Runnable {
    public final Object target;
    public final int kind;

    public UnlockRetryTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default: {
                PlaylatVideoDecActivity activity = (PlaylatVideoDecActivity) this.target;
                activity.freeEpisodeCount = activity.getPendingIndex();
                ((ActivityPlaylatVideoDecBinding) activity.getBinding()).loadingView.setVisibility(View.GONE);
                if (activity.unlockLayout != null) {
                    activity.unlockLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
