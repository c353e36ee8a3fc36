/*
 * Adapts four separate listener objects into one LiveData Observer of Resource states, so each
 * state reaches exactly one callback.
 */
package observer

import androidx.lifecycle.Observer
import com.lanlevel.ellatia.network.listener.ApiException
import com.lanlevel.ellatia.network.listener.ApiExceptionListener
import com.lanlevel.ellatia.network.listener.LoadingListener
import com.lanlevel.ellatia.network.listener.OtherExceptionListener
import com.lanlevel.ellatia.network.listener.SuccessListener
import resource.Resource

/**
 * Sends each state of a request to its listener; an ApiException goes to apiError, any other
 * throwable to otherError.
 */
class StateObserver<T>(
    private val loading: LoadingListener,
    private val apiError: ApiExceptionListener,
    private val otherError: OtherExceptionListener,
    private val success: SuccessListener
) : Observer<Resource<T>> {

    /**
     * Runs on LiveData's delivery thread for each new state; Loading carries no data, so onLoading
     * takes no arguments.
     */
    override fun onChanged(value: Resource<T>) {
        when (value) {
            is Resource.Loading -> loading.onLoading()
            is Resource.Success -> success.onSuccess(value.data)
            is Resource.Error -> value.throwable.let {
                // The ApiException check comes first, so server-reported errors reach only
                // apiError; every other throwable, such as an I/O failure, goes to otherError.
                if (it is ApiException) apiError.onError(it) else otherError.onError(it)
            }
        }
    }
}
