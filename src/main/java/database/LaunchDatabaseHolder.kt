/*
 * Holds the launch database once other code assigns it.
 */
package database

import com.playlat.statistics.room.LaunchEllatiaDatabase

object LaunchDatabaseHolder {
    @JvmField
    var database: LaunchEllatiaDatabase? = null
}
