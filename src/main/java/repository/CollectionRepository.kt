/*
 * Lazily opens the single Room database named "Download" and exposes its DAO, either through a
 * caller's context or, for dao and the one-argument calls, the application context. The instance
 * is cached in database, so setting it to null makes the next call build a fresh one.
 */
package repository

import android.content.Context
import androidx.room.Room
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.network.response.Ellatia
import com.lanlevel.ellatia.room.db.EllatiaDatabase
import com.lanlevel.ellatia.room.db.EllatiaDao

/**
 * Holds the one drama database (file "Download"), built on first use; the screens query it on
 * the main thread.
 */
object CollectionRepository {
    @JvmField
    var selectedTab = ""

    @JvmField
    var database: EllatiaDatabase? = null

    @JvmField
    val instance = this

    @JvmStatic
    val dao: EllatiaDao
        get() = db(MyApplication.getContext()).ellatiaDao()

    /**
     * Builds from applicationContext so no activity is held, then stores the result for every
     * later call.
     */
    private fun db(context: Context): EllatiaDatabase = database
        ?: Room.databaseBuilder(context.applicationContext, EllatiaDatabase::class.java, "Download")
            .allowMainThreadQueries().build().also { database = it }

    fun query(context: Context, id: Int): Ellatia? = db(context).ellatiaDao().getEllatia(id.toString())

    fun insert(context: Context, ellatia: Ellatia) = db(context).ellatiaDao().insert(ellatia)

    fun update(context: Context, ellatia: Ellatia) = db(context).ellatiaDao().update(ellatia)

    fun insert(ellatia: Ellatia) = dao.insert(ellatia)

    fun update(ellatia: Ellatia) = dao.update(ellatia)
}
