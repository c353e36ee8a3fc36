/*
 * Callback that receives a successful result as an untyped Object, which callers cast, for example
 * to RecordListResp.
 */
package com.lanlevel.ellatia.network.listener;

public interface SuccessListener {
    void onSuccess(Object data);
}
