/*
 * Builds a WebpFrame through its single declared constructor, made accessible by reflection. It
 * then checks that FrameInfo's text gives the frame number passed in, followed by the frame's
 * offsets, size, duration and both flags.
 */
package media.webp

import com.bumptech.glide.integration.webp.WebpFrame
import org.junit.Assert.assertEquals
import org.junit.Test

class FrameInfoTest {
    @Test
    fun snapshotText() {
        val ctor = WebpFrame::class.java.declaredConstructors.single().apply { isAccessible = true }
        val frame = ctor.newInstance(0L, 1, 2, 30, 40, 100, true, false) as WebpFrame
        assertEquals("frameNumber=3, xOffset=1, yOffset=2, width=30, height=40, duration=100, " +
                "blendPreviousFrame=true, disposeBackgroundColor=false", FrameInfo(3, frame).toString())
    }
}
