/*
 * Runs the API client and PlaylatVideoModel against a local BackendServer whose URL is written to
 * the base_url preference before each test. Drama 101 has ten free and five locked episodes; the
 * tests check that only free episodes carry a video URL, that an unlock signed by the model
 * returns URLs, and that a forged sign is refused.
 */
package api

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoModel
import com.lanlevel.ellatia.network.request.EpisodeUnlockReq
import com.lanlevel.ellatia.util.AppPrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Resource

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val server = BackendServer()

    @Before
    fun pointAppAtServer() = AppPrefs.putString("base_url", server.start())

    @After
    fun stop() = server.stop()

    /**
     * Drives the main looper every 10 ms until the LiveData has a value or five seconds pass; on
     * timeout the !! fails the test.
     */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 5000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    @Test
    fun detailGivesUrlsToFreeEpisodesOnly() = runBlocking {
        val resp = ApiClient.apiService.ellatiaDetail("101")
        assertEquals("雨夜归人", resp.data.ellatiaData.name)
        assertEquals(List(10) { "1" } + List(5) { "0" }, resp.data.episodeList.map { it.isFree })
        // 10 is the zero-based position of the first locked episode, just after the ten free ones.
        assertEquals(10, resp.data.ellatiaData.lockedEpisodeIndex)
        assertEquals(resp.data.episodeList.map { it.isFree == "1" }, resp.data.episodeList.map { it.videoUrl != null })
    }

    @Test
    fun unlockSignedByThePlayerGivesUrlsUpToTheEnd() {
        val model = PlaylatVideoModel()
        model.unlockEpisode("101", "5")
        val resp = (await(model.watchEllatiaLiveData) as Resource.Success).data!!
        assertEquals(0, resp.code)
        // Ending at episode 5 returns episodes 1 to 5, each with a URL.
        assertEquals(listOf("1", "2", "3", "4", "5"), resp.data!!.episodeList.map { it.episodeIndex })
        assertFalse(resp.data!!.episodeList.any { it.videoUrl == null })
    }

    @Test
    fun unlockWithAForgedSignIsRefused() = runBlocking {
        val req = EpisodeUnlockReq().apply { episodeIndexEnd = "8"; ellatiaId = "101"; sign = "forged" }
        val resp = ApiClient.apiService.episodeUnlock(req)
        assertFalse(resp.result)
        assertEquals(1001, resp.code)
        assertNull(resp.data)
    }
}
