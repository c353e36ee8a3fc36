package app.main.ui;

import android.content.Context;

import com.lanlevel.ellatia.station.AnalyticsManage;

/**
 * The app's task posted on the main handler; kind selects the action. Every kind records the
 * launch of the session that MainActivityErrorListener has just started.
 */
public final class LaunchOpenTask implements Runnable {
    public final Object target;
    // selects which task run() performs
    public final int kind;

    public LaunchOpenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                AnalyticsManage.INSTANCE.launchOpen((Context) this.target, 0);
                return;
        }
    }
}
