package com.lanlevel.ellatia.network.listener;

/**
 * Callback that receives any Throwable, for failures not delivered as an ApiException.
 */
public interface OtherExceptionListener {
    void onError(Throwable exception);
}
