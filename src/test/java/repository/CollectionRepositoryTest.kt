package repository

import com.lanlevel.ellatia.network.response.Ellatia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollectionRepositoryTest {
    @After
    fun close() {
        CollectionRepository.database?.close()
        CollectionRepository.database = null
    }

    @Test
    fun playedDramasAreHistoryAndFollowedOnesArePursuits() {
        val context = RuntimeEnvironment.getApplication()
        // The player stores a drama when it opens it; the follow button updates the row.
        CollectionRepository.insert(context, Ellatia(id = 101, name = "a", watchingEpisodeIndex = "1"))
        CollectionRepository.instance.insert(Ellatia(id = 102, name = "b"))
        CollectionRepository.instance.update(Ellatia(id = 102, name = "b", isFollowing = 1))
        // Storing the same drama again replaces its row, which then comes last: lists keep the order of storing.
        CollectionRepository.insert(context, Ellatia(id = 101, name = "a", watchingEpisodeIndex = "4"))

        assertEquals("4", CollectionRepository.query(context, 101)!!.watchingEpisodeIndex)
        assertEquals(listOf(102, 101), CollectionRepository.dao.queryRecords()!!.map { it.id })
        assertEquals(listOf(102), CollectionRepository.dao.queryPursuit()!!.map { it.id })
    }
}
