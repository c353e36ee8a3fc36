/*
 * Checks classes whose behaviour is chosen by the int passed to their constructor: AdCallbacks,
 * MultiTypeFactory, HeaderCallbacks and LoadCallbacks act as extractor factories, Bundle creators,
 * predicates, cache key factories or SQLite functions depending on that number. Each assertion
 * pairs one number with the result it must give.
 */
package ads

import android.net.Uri
import callbacks.HeaderCallbacks
import callbacks.LoadCallbacks
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.video.VideoSize
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExoFactoriesTest {
    @Test
    fun extractorsPerType() {
        // Each kind yields exactly one extractor of its format, e.g. AdCallbacks kind 10 an
        // Mp3Extractor, except MultiTypeFactory kind 10, which yields none.
        assertTrue(AdCallbacks(10).createExtractors(Uri.EMPTY, emptyMap<String, List<String>>()).single() is Mp3Extractor)
        assertTrue(AdCallbacks(1).createExtractors().single() is WavExtractor)
        assertEquals(0, MultiTypeFactory(10).createExtractors().size)
        assertTrue(MultiTypeFactory(11).createExtractors().single() is FlvExtractor)
        assertTrue(HeaderCallbacks(16).createExtractors(Uri.EMPTY, emptyMap<String, List<String>>()).single() is MatroskaExtractor)
        assertTrue(LoadCallbacks(23).createExtractors().single() is FlacExtractor)
    }

    @Test
    fun creatorsRoundTripAndPredicates() {
        val speed = PlaybackParameters(2f)
        // fromBundle must rebuild an object equal to the bundled one: here playback speed 2, a
        // 3-of-5 star rating and a 4 by 3 video size.
        assertEquals(speed, HeaderCallbacks(10).fromBundle(speed.toBundle()))
        val stars = StarRating(5, 3f)
        assertEquals(stars, MultiTypeFactory(7).fromBundle(stars.toBundle()))
        assertEquals(VideoSize(4, 3), LoadCallbacks(0).fromBundle(VideoSize(4, 3).toBundle()))
        // As predicates taking a version and four character codes, LoadCallbacks kind 0 accepts
        // version 2 "COM" and rejects version 3 "TIT2", and AdCallbacks kind 0 rejects version 3
        // "COMM".
        assertTrue(LoadCallbacks(0).evaluate(2, 'C'.code, 'O'.code, 'M'.code, 0))
        assertFalse(LoadCallbacks(0).evaluate(3, 'T'.code, 'I'.code, 'T'.code, '2'.code))
        assertFalse(AdCallbacks(0).evaluate(3, 'C'.code, 'O'.code, 'M'.code, 'M'.code))
        // A key set on the DataSpec wins; without one, the cache key is the URI string.
        assertEquals("k", MultiTypeFactory(0).buildCacheKey(DataSpec.Builder().setUri("http://h/a").setKey("k").build()))
        assertEquals("http://h/a", MultiTypeFactory(0).buildCacheKey(DataSpec(Uri.parse("http://h/a"))))
    }

    @Test
    fun sqliteFunctions() {
        // A null name gives an in-memory database; onCreate adds table t with one column.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE t(a)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        assertEquals(true, LoadCallbacks(1).apply(db))
        db.execSQL("INSERT INTO t VALUES (1)")
        // After one insert, kind 3 on the DELETE reports 1 changed row, and kind 4 on the count
        // then reads 0.
        assertEquals(1, LoadCallbacks(3).apply(db.compileStatement("DELETE FROM t")))
        assertEquals(0L, LoadCallbacks(4).apply(db.compileStatement("SELECT count(*) FROM t")))
        assertTrue(HeaderCallbacks(1).apply(db) as Long > 0)
    }
}
