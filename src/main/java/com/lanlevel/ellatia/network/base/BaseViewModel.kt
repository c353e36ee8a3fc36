/*
 * Runs suspend request blocks in viewModelScope and reports their outcome as Loading, Success or
 * Error, either into a LiveData or through callbacks. Each variant launches one coroutine with a
 * CoroutineExceptionHandler, so an exception thrown by delay or block becomes a Resource.Error
 * instead of reaching the default handler. The normal path optionally emits Loading, waits
 * delayTime, runs block and then publishes the result. Three variants also check whether the
 * response is a BaseInfo and turn result == false, or any other response type, into an
 * ApiException error. _isShowLoading is one Boolean, not a counter, so the last request to write
 * it wins.
 */
package com.lanlevel.ellatia.network.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlevel.ellatia.network.data.BaseInfo
import com.lanlevel.ellatia.network.listener.ApiException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource

abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * Message for the ApiException reported when block returns something that is not a BaseInfo.
     */
    private val unknownResponseTypeErrorMessage = "未知数据类型"

    val _isShowLoading = MutableStateFlow(false)
    /**
     * Refers to the same MutableStateFlow object as _isShowLoading, so callers can write through
     * either name.
     */
    val isShowLoading: MutableStateFlow<Boolean> = _isShowLoading

    /**
     * @param isShowLoading 是否展示loading
     * @param delayTime 延时时长，为0时，不做任何延时操作
     */
    fun <T> request(
        block: suspend () -> T,
        result: MutableLiveData<Resource<T>>,
        isShowLoading: Boolean = false,
        delayTime: Long = 0L
    ): Job {
        // Runs when delay or block throws. Cancellation is not delivered here, so a cancelled
        // request writes neither value.
        val handler = CoroutineExceptionHandler { _, throwable ->
            result.value = Resource.Error(throwable)
            _isShowLoading.value = false
        }
        // viewModelScope dispatches on the main thread, which makes the direct LiveData.value
        // writes legal. block also starts on that thread unless it switches context itself.
        return viewModelScope.launch(handler) {
            if (isShowLoading) {
                // Loading carries the current time in milliseconds.
                result.value = Resource.Loading(System.currentTimeMillis())
                _isShowLoading.value = true
            }
            if (delayTime != 0L) {
                delay(delayTime)
            }
            val response = block()
            // The response is wrapped as is. This overload never inspects BaseInfo.result.
            result.value = Resource.Success(response)
            _isShowLoading.value = false
        }
    }

    /**
     * 请求体直接返回 Resource 对象的网络请求调用
     *
     * @param block       请求体方法
     * @param respLiveData 返回 LiveData 数据
     * @param isShow      是否显示 Loading
     */
    fun <T> requestBlockEvent(
        block: suspend () -> Resource<T?>,
        respLiveData: MutableLiveData<Resource<T?>>,
        isShow: Boolean = false,
        delayTime: Long = 0L
    ): Job {
        // Only the LiveData is updated on failure. This variant never touches _isShowLoading.
        val handler = CoroutineExceptionHandler { _, throwable ->
            respLiveData.value = Resource.Error(throwable)
        }
        return viewModelScope.launch(handler) {
            if (isShow) {
                respLiveData.value = Resource.Loading(System.currentTimeMillis())
            }
            if (delayTime != 0L) delay(delayTime)
            // block runs on Dispatchers.IO. The assignment below runs after withContext resumes on
            // the main thread.
            val resp = withContext(Dispatchers.IO) {
                block.invoke()
            }
            // The Resource returned by block is forwarded unchanged, so block decides between
            // Success and Error.
            respLiveData.value = resp
        }
    }

    /**
     * @param loadFinish 请求结束，无论请求成功还是失败，均会返回
     * @param delayTime 延时时长，为0时，不做任何延时操作
     */
    fun <T> request(
        block: suspend () -> T,
        result: MutableLiveData<Resource<T>>,
        loadFinish: MutableLiveData<Boolean>,
        delayTime: Long = 0L
    ): Job {
        // Because both this handler and the normal path set loadFinish to true, observers get a
        // finish signal whether the request succeeds, fails or throws.
        val handler = CoroutineExceptionHandler { _, throwable ->
            result.value = Resource.Error(throwable)
            loadFinish.value = true
        }
        return viewModelScope.launch(handler) {
            if (delayTime != 0L) {
                delay(delayTime)
            }
            val response = block()
            // The response is unwrapped from BaseInfo. For example, result = false with message
            // "x" produces Error(ApiException(false, "x", "")).
            if (response is BaseInfo) {
                if (response.result) {
                    result.value = Resource.Success(response)
                } else {
                    result.value = Resource.Error(
                        ApiException(
                            response.result,
                            response.message,
                            ""
                        )
                    )
                }
            } else {
                // A completed call whose value is not a BaseInfo, for example a String, is still
                // reported as an error.
                result.value = Resource.Error(
                    ApiException(
                        false,
                        unknownResponseTypeErrorMessage,
                        ""
                    )
                )
            }
            loadFinish.value = true
        }
    }

    /**
     * @param block 请求方法
     * @param successCallBack 成功回调
     * @param errorCallBack  失败回调
     * @param loadingCallBack 请求中回调
     * @param isShowLoading   是否显示loading
     * @param delayTime 延时时长，为0时，不做任何延时操作
     */
    fun <T> request(
        block: suspend () -> T,
        successCallBack: (T) -> Unit = {},
        errorCallBack: (Resource.Error) -> Unit = {},
        loadingCallBack: (Resource.Loading) -> Unit = {},
        isShowLoading: Boolean = false,
        delayTime: Long = 0L
    ): Job {
        // The thrown exception reaches the caller wrapped in Resource.Error through errorCallBack.
        val handler = CoroutineExceptionHandler { _, throwable ->
            errorCallBack.invoke(Resource.Error(throwable))
            _isShowLoading.value = false
        }
        return viewModelScope.launch(handler) {
            if (isShowLoading) {
                // The callback runs synchronously on the main thread before any delay or request
                // work.
                loadingCallBack.invoke(Resource.Loading(System.currentTimeMillis()))
                _isShowLoading.value = true
            }
            if (delayTime != 0L) {
                delay(delayTime)
            }
            val response = block()
            if (response is BaseInfo) {
                if (response.result) {
                    // Runs only after the BaseInfo check passes and result is true.
                    successCallBack.invoke(response)
                } else {
                    errorCallBack.invoke(
                        Resource.Error(
                            ApiException(
                                response.result,
                                response.message,
                                ""
                            )
                        )
                    )
                }
            } else {
                // Any response type other than BaseInfo reaches errorCallBack with the
                // unknown-type message.
                errorCallBack.invoke(
                    Resource.Error(
                        ApiException(
                            false,
                            unknownResponseTypeErrorMessage,
                            ""
                        )
                    )
                )
            }
            // Cleared after whichever callback ran, including when isShowLoading was false.
            _isShowLoading.value = false
        }
    }

    /**
     * @param block 请求方法
     * @param resultCallBack 成功/失败回调
     * @param isShowLoading   是否显示loading
     * @param delayTime 延时时长，为0时，不做任何延时操作
     */
    fun <T> request(
        block: suspend () -> T,
        resultCallBack: (Resource<out T>) -> Unit = {},
        isShowLoading: Boolean = false,
        delayTime: Long = 0L
    ): Job {
        // Here a single callback receives every state: Loading, Success and both kinds of Error.
        val handler = CoroutineExceptionHandler { _, throwable ->
            resultCallBack.invoke(Resource.Error(throwable))
            _isShowLoading.value = false
        }
        return viewModelScope.launch(handler) {
            if (isShowLoading) {
                resultCallBack.invoke(Resource.Loading(System.currentTimeMillis()))
                _isShowLoading.value = true
            }
            if (delayTime != 0L) {
                delay(delayTime)
            }
            val response = block()
            if (response is BaseInfo) {
                if (response.result) {
                    // Success holds the smart-cast BaseInfo response.
                    resultCallBack.invoke(Resource.Success(response))
                } else {
                    resultCallBack.invoke(
                        Resource.Error(
                            ApiException(
                                response.result,
                                response.message,
                                ""
                            )
                        )
                    )
                }
            } else {
                // A non-BaseInfo response is reported through the same callback as an ApiException
                // error.
                resultCallBack.invoke(
                    Resource.Error(
                        ApiException(
                            false,
                            unknownResponseTypeErrorMessage,
                            ""
                        )
                    )
                )
            }
            // Reached only when no exception was thrown. The handler clears the flag otherwise.
            _isShowLoading.value = false
        }
    }

}
