package com.dorsanex.softcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.media.MediaCodecInfo;
import kotlin.io.path.LinkFollowingApiModelOutline;
import org.junit.Test;

/**
 * The Kotlin outline builds and returns the platform objects that it names. Robolectric
 * loads no kotlin.* class into its sandbox, so this runs on the plain android-all classes.
 */
public class KotlinOutlineTest {
    @Test
    public void outlineBuildsThePlatformObjects() {
        assertNotNull(LinkFollowingApiModelOutline.createAudioTrackBuilder().setSessionId(4));
        assertEquals(MediaCodecInfo.VideoCapabilities.PerformancePoint.FHD_60,
                LinkFollowingApiModelOutline.createPerformancePoint(1920, 1080, 60));
        assertEquals(5, LinkFollowingApiModelOutline.createPlaybackMetricsBuilder().setVideoFramesDropped(5).build().getVideoFramesDropped());
        assertEquals(2, LinkFollowingApiModelOutline.createTrackChangeEventBuilder(2).build().getTrackType());
        assertEquals("today.txt", LinkFollowingApiModelOutline.createFileSystemException("today.txt").getFile());
        assertNull(LinkFollowingApiModelOutline.createFileSystemException(null).getFile());
    }
}
