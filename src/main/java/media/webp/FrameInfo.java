/*
 * Captures an immutable snapshot of one animated WebP frame from Glide's WebpFrame. It holds the
 * frame's offsets, size, duration and its blend and dispose flags, tagged with the frame number,
 * and renders them as a single readable line.
 */
package media.webp;

import com.bumptech.glide.integration.webp.WebpFrame;

public final class FrameInfo {
    public final int frameNumber;
    public final int xOffset;
    public final int yOffset;
    public final int width;
    public final int height;
    public final int durationMs;
    public final boolean blendPreviousFrame;
    public final boolean disposeBackgroundColor;

    public FrameInfo(int frameNumber, WebpFrame webpFrame) {
        this.frameNumber = frameNumber;
        // Each value is copied once here, so this object keeps its numbers whatever happens to the
        // WebpFrame afterwards.
        this.xOffset = webpFrame.getXOffest();
        this.yOffset = webpFrame.getYOffest();
        this.width = webpFrame.getWidth();
        this.height = webpFrame.getHeight();
        this.durationMs = webpFrame.getDurationMs();
        this.blendPreviousFrame = webpFrame.isBlendWithPreviousFrame();
        this.disposeBackgroundColor = webpFrame.shouldDisposeToBackgroundColor();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("frameNumber=");
        sb.append(this.frameNumber);
        sb.append(", xOffset=");
        sb.append(this.xOffset);
        sb.append(", yOffset=");
        sb.append(this.yOffset);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        // The duration field is labelled duration, not durationMs. For example, frame 2 at 0,0
        // sized 100x50 for 80 ms prints frameNumber=2, xOffset=0, yOffset=0, width=100, height=50,
        // duration=80, followed by the two flags.
        sb.append(", duration=");
        sb.append(this.durationMs);
        sb.append(", blendPreviousFrame=");
        sb.append(this.blendPreviousFrame);
        sb.append(", disposeBackgroundColor=");
        sb.append(this.disposeBackgroundColor);
        return sb.toString();
    }
}
