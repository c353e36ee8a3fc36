/*
 * Evicts fragment managers from two raw maps, one for platform and one for support managers, when
 * messages reach a Handler bound to the main looper, so removals run on the main thread. A nested
 * holder class supplies one shared instance, and fragmentClassName defaults to the
 * LifecycleFragment class name.
 */
package app.fragment.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class FragmentRemovalHandler implements Handler.Callback {
    public String fragmentClassName = LifecycleFragment.class.getName();
    public final HashMap platformFragmentManagers = new HashMap();
    public final HashMap supportFragmentManagers = new HashMap();

    public static final class InstanceHolder {
        public static final FragmentRemovalHandler INSTANCE = new FragmentRemovalHandler();
    }

    public Handler handler = new Handler(Looper.getMainLooper(), this);

    // what 1 removes a platform fragment manager, what 2 a support one
    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        boolean handled = true;
        if (what == 1) {
            android.app.FragmentManager fragmentManager = (android.app.FragmentManager) message.obj;
            platformFragmentManagers.remove(fragmentManager);
        } else if (what != 2) {
            // Returning false for any other code lets the Handler fall back to its own
            // handleMessage.
            handled = false;
        } else {
            FragmentManager fragmentManager = (FragmentManager) message.obj;
            supportFragmentManagers.remove(fragmentManager);
        }
        return handled;
    }
}
