/*
 * A platform Fragment that relays activity-created, configuration-change, resume and destroy
 * events to an optional LifecycleCallbacks listener, calling the framework's super method first in
 * each case.
 */
package app.fragment.support;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LifecycleFragment extends Fragment {
    public LifecycleCallbacks lifecycleCallbacks;

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Unlike the other events, this one is relayed only when a listener is set and
        // getResources returns non-null.
        if (lifecycleCallbacks != null && getResources() != null) {
            LifecycleCallbacks callbacks = lifecycleCallbacks;
            getResources().getConfiguration();
            callbacks.onActivityCreated();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onConfigurationChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onDestroy();
            // Clearing the listener after it is told of destroy means no later event reaches it
            // and the fragment stops referencing it.
            lifecycleCallbacks = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onResume();
        }
    }

}
