/*
 * Drives MainActivity, the launcher's screen, under Robolectric and checks it against Today, which
 * recomputes the expected month image and marker from the clock. A fresh activity is built for
 * each test. The helpers click, swipe and read images, then call settle() so that delayed slide
 * and dialog work has run before anything is asserted. settle() and swipe(View, ...) are static
 * and are reused by CalenderMainTest.
 */
package com.dorsanex.softcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorsanex.softcalendar.R;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Ordered so that a button's position equals its month index 0 to 13, the same numbering as
     * Today.index().
     */
    private static final int[] MONTH_BUTTONS = {R.id.btn_o12, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_10, R.id.btn_11, R.id.btn_12,
            R.id.btn_n1};

    /**
     * JUnit makes a new test instance per method, so each test starts from a freshly set-up
     * activity.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Advances the main looper's clock by two seconds and runs every task that falls due, so
     * delayed slides and redraws finish.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String calendar() {
        // The image is read from the decor view by the resource that the ImageView's drawable came
        // from.
        return WidgetTest.image(activity.getWindow().getDecorView(), R.id.img_cal);
    }

    private int circle() {
        return activity.findViewById(R.id.img_circle).getVisibility();
    }

    private void swipe(int fromX, int toX) {
        swipe(activity.findViewById(R.id.rlay_topfilm), fromX, toX);
    }

    /**
     * A down at fromX and an up at toX 10 ms later, both at y 50. The direction and distance
     * decide the step.
     */
    static void swipe(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 50, 0));
        settle();
    }

    @Test
    public void opensOnTodaysDateMonthAndMarker() {
        // The expected date line is assembled from the same string resources, so it holds in any
        // locale.
        String pattern = "yyyy" + activity.getString(R.string.txt_year) + " MM" + activity.getString(R.string.txt_month)
                + " dd" + activity.getString(R.string.txt_day) + "  E" + activity.getString(R.string.txt_week);
        assertEquals(new SimpleDateFormat(pattern).format(new Date()), ((TextView) activity.findViewById(R.id.lb_now)).getText().toString());
        assertEquals(Today.monthImage(), calendar());
        assertEquals(Today.marker(), WidgetTest.image(activity.getWindow().getDecorView(), R.id.img_circle));
        assertEquals(View.VISIBLE, circle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aTabletOpensTheSameScreen() {
        assertEquals(Today.monthImage(), calendar());
        assertEquals(View.VISIBLE, circle());
    }

    @Test
    public void adIsHiddenWhenNoAdIsSet() {
        // getPreferences is keyed by activity class, so NOAD written through this instance is seen
        // by the next one built.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("NOAD", true).commit();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, second.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void monthButtonShowsThatMonthAfterTheSlideWithTheMarkerOnlyOnToday() {
        // Picks a month other than today's: 3, or 4 when today is 3.
        int other = Today.index() == 3 ? 4 : 3;
        activity.findViewById(MONTH_BUTTONS[other]).performClick();
        // Straight after the click, today's image is still shown. The new month appears only after
        // settle() runs the slide.
        assertEquals(Today.monthImage(), calendar());
        settle();
        assertEquals("cal_" + other, calendar());
        assertEquals(View.INVISIBLE, circle());

        click(MONTH_BUTTONS[Today.index()]);
        assertEquals(Today.monthImage(), calendar());
        assertEquals(View.VISIBLE, circle());
    }

    @Test
    public void arrowsAndSwipesStepOneMonthWithinZeroAndThirteen() {
        // Three steps right end on index 13 (cal_1n). Fifteen left stop at 0 (cal_12o), and one
        // right gives cal_1.
        for (int i = 0; i < 3; i++) click(R.id.btn_goright);
        assertEquals("cal_1n", calendar());
        for (int i = 0; i < 15; i++) click(R.id.btn_goleft);
        assertEquals("cal_12o", calendar());
        click(R.id.btn_goright);
        assertEquals("cal_1", calendar());

        // Leftward motion steps forward and rightward motion steps back. A zero-length swipe does
        // nothing, and stepping back from 0 stays at 0.
        swipe(200, 100);
        assertEquals("cal_2", calendar());
        swipe(100, 200);
        assertEquals("cal_1", calendar());
        swipe(100, 100);
        assertEquals("cal_1", calendar());
        swipe(100, 200);
        assertEquals("cal_12o", calendar());
        swipe(100, 200);
        assertEquals("cal_12o", calendar());
    }

    @Test
    public void todayButtonReturnsToTodaysMonthAndMarker() {
        click(Today.index() == 5 ? R.id.btn_6 : R.id.btn_5);
        // As if the screen was opened in another month, on another day: today's index and marker are stale.
        InterFunc.CnowDayLocation = Today.index() == 5 ? 6 : 5;
        ((ImageView) activity.findViewById(R.id.img_circle)).setImageResource(
                Today.marker().equals("ac_00") ? R.drawable.ac_56 : R.drawable.ac_00);
        click(R.id.btn_gotoday);
        assertEquals(Today.monthImage(), calendar());
        assertEquals(View.VISIBLE, circle());
        assertEquals(Today.marker(), WidgetTest.image(activity.getWindow().getDecorView(), R.id.img_circle));
    }

    @Test
    public void settingsButtonOpensThePopupWhoseButtonsCloseIt() {
        // Each pass opens a new pop_setting from the intent the settings button started, then
        // checks that one of its two buttons finishes it.
        for (int button : new int[] {R.id.btn_ok, R.id.btn_cancel}) {
            click(R.id.ibtn_setting);
            Intent popup = shadowOf(activity).getNextStartedActivity();
            assertEquals(pop_setting.class.getName(), popup.getComponent().getClassName());
            pop_setting screen = Robolectric.buildActivity(pop_setting.class, popup).setup().get();
            assertFalse(screen.isFinishing());
            screen.findViewById(button).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * Sends a full back key press. The latest dialog is returned, or null if none has been shown
     * since the last reset.
     */
    private AlertDialog pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backAsksForARatingAndCloseFinishes() {
        AlertDialog dialog = pressBack();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The negative button finishes the screen without starting anything.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ratingOpensTheStoreStoresStarAndThenBackExitsAtOnce() {
        // The positive button opens the store page with ACTION_VIEW, finishes, and writes STAR to
        // the activity's preferences.
        pressBack().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.dorsanex.softcalender"), store.getData());
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("STAR", false));

        // The reset clears the dialog recorded earlier, so null below proves the second instance
        // showed none and exited at once.
        ShadowAlertDialog.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(pressBack());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingWithNoStoreAppStillStoresStarAndFinishes() {
        // With no store app the start fails, yet STAR is still stored and the screen still
        // finishes.
        shadowOf(activity.getApplication()).checkActivities(true);
        pressBack().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("STAR", false));
    }

    @Test
    public void monthCodesMapToIndexesZeroToThirteen() {
        // Codes outside the table, "2510" and the non-numeric ones among them, all map to 13.
        String[] codes = {"2511", "2512", "2601", "2607", "2612", "2701", "2510", "", "x"};
        int[] indexes = {0, 0, 1, 7, 12, 13, 13, 13, 13};
        for (int i = 0; i < codes.length; i++) {
            InterFunc.nowCode = codes[i];
            assertEquals(codes[i], indexes[i], InterFunc.getCalLocation());
        }
    }
}
