/*
 * Single-method callback that takes no data, used to report the loading state.
 */
package com.lanlevel.ellatia.network.listener;

public interface LoadingListener {
    void onLoading();
}
