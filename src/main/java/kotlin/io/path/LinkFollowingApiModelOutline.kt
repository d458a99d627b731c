/*
 * Static factory functions that build Android media builders, a video performance point and a
 * FileSystemException by forwarding their arguments straight to constructors, plus three functions
 * that do nothing; nothing is shared between calls and no call order is required.
 */
package kotlin.io.path

import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.metrics.PlaybackMetrics
import android.media.metrics.TrackChangeEvent
import java.nio.file.FileSystemException

object LinkFollowingApiModelOutline {
    /**
     * Each of the three noOp functions only returns Unit and has no side effects.
     */
    @JvmStatic
    fun noOp(): Unit = Unit
    @JvmStatic
    fun noOpFirst(): Unit = Unit
    @JvmStatic
    fun noOpSecond(): Unit = Unit
    @JvmStatic
    fun createAudioTrackBuilder(): AudioTrack.Builder = AudioTrack.Builder()
    @JvmStatic
    fun createPerformancePoint(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint = MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
    @JvmStatic
    fun createPlaybackMetricsBuilder(): PlaybackMetrics.Builder = PlaybackMetrics.Builder()
    @JvmStatic
    fun createTrackChangeEventBuilder(type: Int): TrackChangeEvent.Builder = TrackChangeEvent.Builder(type)
    /**
     * A null file is passed through as-is, so the exception carries no file name.
     */
    @JvmStatic
    fun createFileSystemException(file: String?): FileSystemException = FileSystemException(file)
}
