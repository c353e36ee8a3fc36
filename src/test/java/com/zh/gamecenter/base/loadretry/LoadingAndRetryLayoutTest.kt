/*
 * Makes three views the content, loading and retry pages and expects showPage(retry) to leave only
 * that page visible. The test then expects showPage(null), and showPage with a view that is none
 * of the three, to change nothing. It runs under a plain Application instead of the manifest's.
 */
package com.zh.gamecenter.base.loadretry

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingAndRetryLayoutTest {
    @Test
    fun showPageShowsOnlyThatPage() {
        val ctx = RuntimeEnvironment.getApplication()
        val layout = LoadingAndRetryLayout(ctx)
        val pages = List(3) { View(ctx) }
        layout.contentView = pages[0]; layout.loadingView = pages[1]; layout.retryView = pages[2]
        layout.showPage(pages[2])
        layout.showPage(null)
        layout.showPage(View(ctx))
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), pages.map { it.visibility })
    }
}
