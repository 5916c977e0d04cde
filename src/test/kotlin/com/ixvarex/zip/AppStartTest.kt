/*
 * Starts the app through AppStarter and checks that it lands on MainActivity with the My files,
 * Extract and Compress labels shown; the list of found texts is the failure message.
 */
package com.ixvarex.zip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherGoesOnToHomeWithItsThreeTiles() {
        val activity = AppStarter.start()
        assertEquals(MainActivity::class.java, activity.javaClass)
        val texts = AppStarter.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("My files", "Extract", "Compress")))
    }
}
