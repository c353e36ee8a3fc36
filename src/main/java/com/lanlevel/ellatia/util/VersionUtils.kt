/*
 * Reads this app's installed version code and narrows it to Int.
 */
package com.lanlevel.ellatia.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object VersionUtils {
    /**
     * toInt keeps only the low 32 bits, so the major version part is dropped.
     */
    fun getVersionCode(context: Context) =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
