/*
 * Handles a non-API error for the main activity in one of two ways, picked by mode. Mode 0 resets
 * local launch statistics. It lazily opens the shared launch and event Room databases, clears
 * both, stamps a new session id and start time from the clock, and then posts a LaunchOpenTask to
 * the shared main handler. Any exception in that sequence is printed and swallowed, so every step
 * after the one that threw is skipped.
 */
package app.main.ui;

import android.os.Handler;

import androidx.room.Room;

import com.lanlevel.ellatia.module.home.MainActivity;
import com.lanlevel.ellatia.network.listener.OtherExceptionListener;
import com.lanlevel.ellatia.station.AnalyticsManage;
import com.lanlevel.ellatia.util.AppPrefs;
import com.lanlevel.ellatia.util.MainHandlerHolder;
import com.playlat.statistics.room.EventEllatiaDatabase;
import com.playlat.statistics.room.LaunchEllatiaDatabase;

import database.EventDatabaseHolder;
import database.LaunchDatabaseHolder;

public final class MainActivityErrorListener implements OtherExceptionListener {
    public final MainActivity activity;
    // selects which error handling onError performs
    public final int mode;

    public MainActivityErrorListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.lanlevel.ellatia.network.listener.OtherExceptionListener
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                try {
                    // The holders are static and shared, so the first caller builds each database
                    // and later callers reuse it. allowMainThreadQueries lets the deletes below
                    // run on whatever thread delivers this error.
                    if (LaunchDatabaseHolder.database == null) {
                        LaunchDatabaseHolder.database = Room.databaseBuilder(this.activity,
                                LaunchEllatiaDatabase.class, "launchs").allowMainThreadQueries().build();
                    }
                    LaunchEllatiaDatabase launchDatabase = LaunchDatabaseHolder.database;
                    launchDatabase.launchDao().delete();
                    if (EventDatabaseHolder.database == null) {
                        EventDatabaseHolder.database = Room.databaseBuilder(this.activity,
                                EventEllatiaDatabase.class, "events").allowMainThreadQueries().build();
                    }
                    EventEllatiaDatabase eventDatabase = EventDatabaseHolder.database;
                    eventDatabase.eventDao().delete();
                    // The two values come from separate currentTimeMillis calls, so they can
                    // differ slightly.
                    AppPrefs.putLong("sid", System.currentTimeMillis(), false);
                    AppPrefs.putLong("startTime", System.currentTimeMillis(), false);
                    LaunchOpenTask task = new LaunchOpenTask(this.activity, 3);
                    Handler handler = MainHandlerHolder.handler;
                    // If no main handler has been set yet, the launch task is not posted and
                    // nothing reports that.
                    if (handler != null) {
                        handler.post(task);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Every mode other than 0 only reports the failure.
            default:
                AnalyticsManage.INSTANCE.presentInterfaceFail(this.activity, "\u9001\u5267\u5931\u8d25");
                return;
        }
    }
}
