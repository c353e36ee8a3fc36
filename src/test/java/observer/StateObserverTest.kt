/*
 * Feeds a StateObserver with four listeners one Resource of each kind and expects each to reach
 * only its own listener. Success passes its value, an Error holding an ApiException passes its
 * errMsg, and any other Error passes the exception's message.
 */
package observer

import com.lanlevel.ellatia.network.listener.ApiException
import org.junit.Assert.assertEquals
import org.junit.Test
import resource.Resource

class StateObserverTest {
    @Test
    fun eachStateReachesItsListener() {
        val calls = ArrayList<String>()
        val observer = StateObserver<String>(
            { calls += "loading" },
            { calls += "api:" + it.errMsg },
            { calls += "other:" + it.message },
            { calls += "success:$it" })
        observer.onChanged(Resource.Loading(1L))
        observer.onChanged(Resource.Success("page"))
        observer.onChanged(Resource.Error(ApiException(false, "refused", "")))
        observer.onChanged(Resource.Error(IllegalStateException("offline")))
        assertEquals(listOf("loading", "success:page", "api:refused", "other:offline"), calls)
    }
}
