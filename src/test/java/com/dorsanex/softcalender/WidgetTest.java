/*
 * Adds each home-screen widget as a home screen would and checks both its manifest wiring and its
 * behaviour. For each provider the test follows the receiver's meta-data to the provider XML and
 * its initial layout. It then binds the widget through Start.addWidget and compares the shown
 * images with Today. Finally it clicks the widget to confirm that the launch intent opens
 * MainActivity. image() is also used by MainActivityTest.
 */
package com.dorsanex.softcalender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import com.dorsanex.softcalendar.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each home-screen widget, added as a home screen adds it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachWidgetShowsTodayAndOpensTheMainScreen() throws Exception {
        // The four arrays run in parallel, so index i pairs a provider with its info XML and its
        // layout.
        Class<?>[] providers = {Calendar2x2.class, Calendar3x3.class, Calendar4x3.class, Calendar5x4.class};
        int[] infos = {R.xml.calendar2x2_info, R.xml.calendar3x3_info, R.xml.calendar4x3_info, R.xml.calendar5x4_info};
        int[] layouts = {R.layout.calendar2x2, R.layout.calendar3x3, R.layout.calendar4x3, R.layout.calendar5x4};
        for (int i = 0; i < providers.length; i++) {
            ComponentName provider = new ComponentName(app, providers[i]);
            int info = app.getPackageManager().getReceiverInfo(provider, PackageManager.GET_META_DATA)
                    .metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
            assertEquals(infos[i], info);
            XmlResourceParser parser = app.getResources().getXml(info);
            // Skips to the first start tag, the provider element that holds initialLayout.
            while (parser.next() != XmlResourceParser.START_TAG) { }
            assertEquals(layouts[i], parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));

            // Ids 40 to 43 give each widget its own binding.
            int id = 40 + i;
            View widget = Start.addWidget(app, provider, id);
            assertEquals(Today.monthImage(), image(widget, R.id.img_cal));
            assertEquals(Today.marker(), image(widget, R.id.img_circle));
            assertEquals(View.VISIBLE, widget.findViewById(R.id.img_circle).getVisibility());

            // The click fires the widget's pending intent. The started intent carries the id both
            // as an extra and appended to the data uri.
            widget.findViewById(R.id.rlay_topfilm).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
            assertEquals(ContentUris.withAppendedId(Uri.EMPTY, id), started.getData());
        }
    }

    /**
     * Names the resource the ImageView's drawable was created from, for example "cal_5". The view
     * is expected to hold a drawable.
     */
    static String image(View root, int id) {
        ImageView view = root.findViewById(id);
        return root.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
