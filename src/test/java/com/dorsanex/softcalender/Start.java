/*
 * Boots the app as Android would under Robolectric, taking the launcher intent or a class named by
 * -Dstart. For a widget provider, addWidget binds an id and delivers the update broadcast, and the
 * resulting view is given a fixed size. For an activity, setup() is run and the looper is idled.
 * Either way the root view is printed as a tree of visible, app-id views, then drawn into a PNG
 * under target/. WidgetTest reuses addWidget.
 */
package com.dorsanex.softcalender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the app as Android would, under Robolectric, from the app's own manifest: the launcher
 * activity, or the activity or widget provider named by -Dstart. Prints what the screen shows and
 * writes target/start-NAME.png. No test: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Native graphics mode lets draw() produce real pixels for the saved picture.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty property means the manifest's launcher activity. Otherwise the name is appended
        // to the package, so -Dstart=Calendar2x2 resolves to the class of that name in the app
        // package.
        String name = System.getProperty("start", "");
        Intent launch = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + name);
        Class<?> cls = Class.forName(launch.getComponent().getClassName());
        View root;
        // A widget view has no window to size it, so it is measured and laid out at exactly 480 ×
        // 480 before drawing.
        if (android.appwidget.AppWidgetProvider.class.isAssignableFrom(cls)) {
            root = addWidget(app, launch.getComponent(), 1);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 480);
        } else {
            Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), launch).setup().get();
            // Idling after setup runs posted startup work before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            root = activity.getWindow().getDecorView();
        }
        System.out.println("== " + cls.getSimpleName());
        print(root);
        // The bitmap matches the root's laid-out size, which is why layout must happen first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = "target/start-" + cls.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    /**
     * Binds a widget id to the provider and hands its manifest receiver the update that a home
     * screen asks for (Robolectric would deliver an explicit broadcast to every receiver of the action).
     */
    static View addWidget(Application app, ComponentName provider, int id) {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Without this permission, bindAppWidgetIdIfAllowed would not bind the id.
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        manager.bindAppWidgetIdIfAllowed(id, provider);
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id});
        // Only the receiver whose class is the provider and whose filter has the update action
        // gets the intent.
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver.getClass().getName().equals(provider.getClassName())
                    && receiver.intentFilter.hasAction(update.getAction())) {
                receiver.broadcastReceiver.onReceive(app, update);
            }
        }
        // Idling applies the RemoteViews posted during onReceive, so getViewFor returns the
        // inflated widget.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager).getViewFor(id);
    }

    private static void print(View view) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids above 0x7f000000, the range of the app's own resources, are printed by name.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String line = view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView) line += ": " + ((TextView) view).getText();
            Drawable image = null;
            if (view instanceof ImageView) {
                // An ImageView with no drawable falls back to its background.
                image = ((ImageView) view).getDrawable() != null ? ((ImageView) view).getDrawable() : view.getBackground();
            }
            // Drawables not created from a resource report 0 and are left unnamed.
            if (image != null && shadowOf(image).getCreatedFromResId() > 0) {
                line += " [" + view.getResources().getResourceEntryName(shadowOf(image).getCreatedFromResId()) + "]";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
