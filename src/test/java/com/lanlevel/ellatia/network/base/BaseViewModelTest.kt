/*
 * Tests BaseViewModel.request through an empty anonymous subclass, recording every value posted to
 * a LiveData. With the loading flag on, request posts Loading and then Success or Error, and
 * leaves isShowLoading false. A refused reply object becomes an ApiException carrying its message,
 * and the finished LiveData is set to true.
 */
package com.lanlevel.ellatia.network.base

import androidx.lifecycle.MutableLiveData
import com.lanlevel.ellatia.network.listener.ApiException
import com.lanlevel.ellatia.network.response.WatchEllatiaResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val model = object : BaseViewModel() {}

    /**
     * observeForever records every value, including ones a lifecycle-bound observer might skip,
     * and the observer stays attached for the whole test.
     */
    private fun <T> seen(live: MutableLiveData<Resource<T>>) = ArrayList<Resource<T>>().also { list -> live.observeForever { list += it } }

    @Test
    fun loadingIsPostedBeforeTheReply() {
        val live = MutableLiveData<Resource<String>>()
        val states = seen(live)
        // The checks right after the call show that both states are posted by the time request
        // returns.
        model.request({ "reply" }, live, true)
        assertTrue(states[0] is Resource.Loading)
        assertEquals(Resource.Success("reply"), states[1])
        assertEquals(false, model.isShowLoading.value)
    }

    @Test
    fun aThrownErrorIsPostedAndEndsLoading() {
        val live = MutableLiveData<Resource<String>>()
        val states = seen(live)
        val error = IOException("offline")
        model.request({ throw error }, live, true)
        // The thrown exception itself is posted as the Error, the last value seen.
        assertEquals(Resource.Error(error), states.last())
        assertEquals(false, model.isShowLoading.value)
    }

    @Test
    fun aRefusedReplyBecomesAnApiException() {
        val live = MutableLiveData<Resource<WatchEllatiaResp>>()
        val finished = MutableLiveData<Boolean>()
        // The reply's false last argument makes request post an Error instead of a Success.
        model.request({ WatchEllatiaResp(1, "refused", false) }, live, finished)
        val error = (live.value as Resource.Error).throwable as ApiException
        assertEquals("refused", error.errMsg)
        assertEquals(true, finished.value)
    }
}
