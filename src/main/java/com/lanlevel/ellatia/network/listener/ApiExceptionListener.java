/*
 * Callback for failures delivered as an ApiException, which carries a result flag, message and
 * code.
 */
package com.lanlevel.ellatia.network.listener;

public interface ApiExceptionListener {
    void onError(ApiException apiException);
}
