/*
 * Routes network error callbacks to one of three screens. The API-error callback uses kind to
 * choose between reporting a failure to analytics for the main activity and handing control to the
 * splash activity. The other-error callback ignores kind and always switches the record fragment
 * into its error state. target must be the type that the callback in use expects, or the cast
 * throws.
 */
package app.main.ui;

import android.view.View;

import com.lanlevel.ellatia.databinding.FragmentRecordBinding;
import com.lanlevel.ellatia.module.home.MainActivity;
import com.lanlevel.ellatia.module.record.RecordFragment;
import com.lanlevel.ellatia.module.splash.SplashActivity;
import com.lanlevel.ellatia.network.listener.ApiException;
import com.lanlevel.ellatia.network.listener.ApiExceptionListener;
import com.lanlevel.ellatia.network.listener.OtherExceptionListener;
import com.lanlevel.ellatia.station.AnalyticsManage;

public final class ErrorDispatchListener implements ApiExceptionListener, OtherExceptionListener {
    public final Object target;
    // selects which screen's API error handling runs
    public final int kind;

    public ErrorDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.lanlevel.ellatia.network.listener.ApiExceptionListener
    public final void onError(ApiException apiException) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                // Kind 0 only logs a fixed failure message to analytics; nothing on screen
                // changes.
                AnalyticsManage.INSTANCE.presentInterfaceFail(activity, "\u9001\u5267\u5931\u8d25");
                return;
            }
            // Every kind other than 0 treats target as the splash activity.
            default: {
                SplashActivity activity = (SplashActivity) this.target;
                // Recovery is left to the splash screen.
                activity.onRequestFailed();
                return;
            }
        }
    }

    @Override // com.lanlevel.ellatia.network.listener.OtherExceptionListener
    public final void onError(Throwable th) {
        // target must be a RecordFragment whose binding is already inflated, since each line below
        // reads it again.
        RecordFragment fragment = (RecordFragment) this.target;
        // Shows the error view and hides content and progress.
        ((FragmentRecordBinding) fragment.getBinding()).errorView.setVisibility(View.VISIBLE);
        ((FragmentRecordBinding) fragment.getBinding()).contentView.setVisibility(View.GONE);
        ((FragmentRecordBinding) fragment.getBinding()).progressView.setVisibility(View.GONE);
        ((FragmentRecordBinding) fragment.getBinding()).retryView.setOnClickListener(v -> { });
    }
}
