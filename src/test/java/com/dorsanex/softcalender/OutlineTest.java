/*
 * Calls each static helper of Trace$$ExternalSyntheticApiModelOutline0 with known arguments and
 * reads the result back through the platform's own getters. This confirms that each helper passes
 * its arguments into the right constructor, builder or setter.
 */
package com.dorsanex.softcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.WindowManager;
import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;
import androidx.work.impl.foreground.SystemForegroundService;
import dalvik.system.DelegateLastClassLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Java platform outline builds and returns the objects that it names. */
@RunWith(RobolectricTestRunner.class)
public class OutlineTest {
    @Test
    public void outlinesBuildThePlatformObjects() {
        Uri uri = Uri.parse("content://calendar/today");
        // The uri and the flag value 1 must come back unchanged from the TriggerContentUri.
        JobInfo.TriggerContentUri trigger = Trace$$ExternalSyntheticApiModelOutline0.m(uri, 1);
        assertEquals(uri, trigger.getUri());
        assertEquals(1, trigger.getFlags());
        // The two ints become the encrypt and skip block counts, in that order.
        MediaCodec.CryptoInfo.Pattern pattern = Trace$$ExternalSyntheticApiModelOutline0.m(1, 9);
        assertEquals(1, pattern.getEncryptBlocks());
        assertEquals(9, pattern.getSkipBlocks());
        // A builder from the no-argument helper builds with network type 0.
        assertEquals(Trace$$ExternalSyntheticApiModelOutline0.m().build().getNetworkType(), 0);
        assertEquals(3, Trace$$ExternalSyntheticApiModelOutline0.m_2().setException(new IllegalStateException()).setErrorCode(3).build().getErrorCode());
        assertEquals(2, Trace$$ExternalSyntheticApiModelOutline0.m_3().setState(2).build().getState());
        ClassLoader parent = getClass().getClassLoader();
        // The loader keeps the given class loader as its parent.
        DelegateLastClassLoader loader = Trace$$ExternalSyntheticApiModelOutline0.m("", parent);
        assertSame(parent, loader.getParent());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Trace$$ExternalSyntheticApiModelOutline0.m(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER, params.layoutInDisplayCutoutMode);
        // get() without create() is enough for the foreground call, which the shadow records.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "work").build();
        // The shadow then reports id 7 and the same notification object.
        Trace$$ExternalSyntheticApiModelOutline0.m(service, 7, notification, 1);
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());

    }
}
