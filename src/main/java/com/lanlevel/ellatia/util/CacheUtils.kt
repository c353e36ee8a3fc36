/*
 * Measures and clears the internal and external cache directories by summing file lengths
 * recursively and formatting the total in megabytes.
 */
package com.lanlevel.ellatia.util

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * 缓存大小：cacheDir 与 externalCacheDir 的文件总大小
 */
object CacheUtils {
    fun getCacheSize(context: Context): String {
        // externalCacheDir can be null; listOfNotNull drops it.
        val size = listOfNotNull(context.cacheDir, context.externalCacheDir).sumOf { dirSize(it) }
        // Example: 3,670,016 bytes / 1024 / 1024 = 3.5, shown as "3.5MB"; Locale.US keeps the dot.
        return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0)
    }

    // 清除 getCacheSize 统计的两个缓存目录中的内容
    fun clearCache(context: Context) =
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }

    /**
     * A directory that cannot be listed counts as 0 bytes.
     */
    private fun dirSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { dirSize(it) } ?: 0L else file.length()
}
