/*
 * Four argument-free lifecycle events, passed on to whatever implements this interface.
 */
package app.fragment.support;

/**
 * Lifecycle events LifecycleFragment forwards.
 */
public interface LifecycleCallbacks {
    void onActivityCreated();

    void onConfigurationChanged();

    void onDestroy();

    void onResume();
}
