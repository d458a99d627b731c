/*
 * Static wrappers that each build one Android platform object (a job content trigger, a codec
 * encryption pattern, three media-metrics event builders, a delegate-last class loader) or make
 * one platform call on a passed-in object. The methods share no state and need no call order. Each
 * constructor wrapper returns a new instance, and none checks its arguments.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.DelegateLastClassLoader;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static MediaCodec.CryptoInfo.Pattern m(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static NetworkEvent.Builder m() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder m_2() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackStateEvent.Builder m_3() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The returned loader searches its own dex path before asking the parent.
     */
    public static DelegateLastClassLoader m(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void m_4() {
    }

    /**
     * Only this params object changes; it affects a window once the params are applied to it.
     */
    public static void m(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * Passes the service type as the third argument of startForeground.
     */
    public static void m(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    public static void m$1() {
    }
}
