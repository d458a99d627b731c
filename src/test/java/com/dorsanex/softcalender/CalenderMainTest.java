/*
 * Drives the older CalenderMain screen and its Setting screen under Robolectric, checking
 * behaviour against values worked out here from the clock. Each test writes the preferences the
 * activity reads, calls open() to build a fresh activity, then uses the click, swipe and image
 * helpers to compare the drawn month image and today's circle with what todayIndex() and image()
 * predict. The helpers share the activity field, so open() must run before any of them.
 * Screen-level calls such as TodayCircle and onActivityResult are made directly to stage stale
 * state or a returning result. Looper settling is borrowed from MainActivityTest.
 */
package com.dorsanex.softcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The older screens CalenderMain and Setting, and BaseEngine's helpers. */
@RunWith(RobolectricTestRunner.class)
public class CalenderMainTest {
    /**
     * The same preferences file the activity reads at start, so values committed here before
     * open() decide the language and the ad, and the tests read back what the activity stores.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(Interface_.PREF_NAME, Context.MODE_PRIVATE);
    private CalenderMain activity;

    /**
     * setup() runs create, start, resume and visible, so the first layout and date drawing are
     * done on return. Calling it again replaces the field with a new instance that rereads the
     * preferences.
     */
    private void open() {
        activity = Robolectric.buildActivity(CalenderMain.class).setup().get();
    }

    /**
     * Settling after the click lets posted or delayed main-thread work finish before the test
     * inspects the screen.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        MainActivityTest.settle();
    }

    /**
     * The month is read back as the entry name of the resource the main image's background was
     * created from, for example "u_cal_5".
     */
    private String calendar() {
        View main = activity.findViewById(R.id.img_calender_main);
        return activity.getResources().getResourceEntryName(shadowOf(main.getBackground()).getCreatedFromResId());
    }

    private int circle() {
        return activity.findViewById(R.id.img_calender_circle).getVisibility();
    }

    /** The month index of today by getCalbyYYMM's table: 1311 to 1501, else 0. */
    private static int todayIndex() {
        int yymm = Integer.parseInt(Today.yyMM());
        // -1 is the month before the table's first year, drawn with the "11o" image in image()
        // below.
        if (yymm == 1311) return -1;
        if (yymm >= 1401 && yymm <= 1412) return yymm - 1400;
        return yymm == 1501 ? 13 : 0;
    }

    /**
     * Joins the language set prefix to the month image name. Index -1 gets "11o" and the rest use
     * Today.suffix, so image("j_", 0) is "j_cal_12o" and image("j_", 6) is "j_cal_6".
     */
    private static String image(String set, int index) {
        return set + "cal_" + (index == -1 ? "11o" : Today.suffix(index));
    }

    /**
     * Today as a yyMMdd number, matching the long the activity stores under O_SEVEN, so stamps can
     * be compared by plain subtraction.
     */
    private static long yymmdd() {
        return Long.parseLong(new SimpleDateFormat("yyMMdd").format(new Date()));
    }

    @Test
    public void opensInTheStoredLanguageWithTodaysDateAndTheAd() {
        // USER_LANG 1 selects language set 1, whose images carry the "j_" prefix.
        prefs.edit().putInt("USER_LANG", 1).commit();
        open();
        assertEquals(1, Interface_.LangSet);
        assertEquals(image("j_", todayIndex()), calendar());
        String date = new SimpleDateFormat(activity.getString(R.string.date_format)).format(new Date());
        assertEquals(date, ((TextView) activity.findViewById(R.id.txt_nowdate)).getText().toString());
        // The banner is the first child of ly_googlead. While it shows, btn_tr stays invisible.
        assertEquals(activity.adView, ((android.view.ViewGroup) activity.findViewById(R.id.ly_googlead)).getChildAt(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_googlead).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_tr).getVisibility());
    }

    @Test
    @Config(qualifiers = "tr-rTR")
    public void withNoStoredLanguageTheLocalesCountryChoosesTheSet() {
        open();
        assertEquals(2, Interface_.LangSet);
        assertEquals(image("t_", todayIndex()), calendar());
    }

    @Test
    public void aStampUnderSevenDaysOldHidesTheAdAnOlderOneDoesNot() {
        // O_START with a stamp 6 below today hides the ad and shows the right arrow in its place.
        prefs.edit().putBoolean("O_START", true).putLong("O_SEVEN", yymmdd() - 6).commit();
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.ly_googlead).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_tr).getVisibility());

        // A stamp 7 below today brings the ad back, so the ad stays hidden only while the stamp is
        // less than 7 behind.
        prefs.edit().putLong("O_SEVEN", yymmdd() - 7).commit();
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_googlead).getVisibility());
    }

    private void swipe(float fromX, float toX) {
        MainActivityTest.swipe(activity.findViewById(R.id.img_calender_main), fromX, toX);
    }

    @Test
    public void navigationChangesTheMonthWithinMinusOneAndThirteen() {
        open();
        // No language stored and the default locale leave set "u_".
        String set = "u_";
        // Fifteen steps right stop at 13, and sixteen left stop at -1. The circle is hidden off
        // today's month.
        for (int i = 0; i < 15; i++) click(R.id.btn_tr);
        assertEquals(image(set, 13), calendar());
        assertEquals(View.INVISIBLE, circle());
        for (int i = 0; i < 16; i++) click(R.id.btn_tl);
        assertEquals(image(set, -1), calendar());

        // A swipe must travel more than a quarter of device_x. Moving left by quarter + 1 steps
        // forward from -1 to 0, moving exactly quarter does nothing, and moving right by quarter +
        // 1 steps back to -1.
        int quarter = Interface_.device_x / 4;
        swipe(200, 200 - quarter - 1);
        assertEquals(image(set, 0), calendar());
        swipe(200, 200 - quarter);
        assertEquals(image(set, 0), calendar());
        swipe(100, 100 + quarter + 1);
        assertEquals(image(set, -1), calendar());

        click(R.id.btn_c5);
        assertEquals(image(set, 5), calendar());
        // These margins are still the ones placed at open() for today, so they are the values the
        // today button has to restore.
        int left = circleParams().leftMargin, top = circleParams().topMargin;
        // As if the screen was opened in another month, on another day: the month and circle are stale.
        activity.nowyymm = 1405;
        activity.TodayCircle(99, 1);
        // The today button ignores the stale nowyymm and circle and redraws today's month with the
        // circle back at its original margins.
        click(R.id.btn_today);
        assertEquals(image(set, todayIndex()), calendar());
        assertEquals(View.VISIBLE, circle());
        assertEquals(left, circleParams().leftMargin);
        assertEquals(top, circleParams().topMargin);
    }

    private RelativeLayout.LayoutParams circleParams() {
        return (RelativeLayout.LayoutParams) activity.findViewById(R.id.img_calender_circle).getLayoutParams();
    }

    /**
     * Closing the banner hides it and shows both arrows. The latest dialog is returned, or null
     * when none was ever shown.
     */
    private AlertDialog closeAd() {
        click(R.id.btn_closead);
        assertEquals(View.GONE, activity.findViewById(R.id.ly_googlead).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_tl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_tr).getVisibility());
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void closingTheAdOffersTheStoreAndAReturnAfterFiveTicksHidesTheAd() {
        open();
        // The positive button starts the store page for result code 1001.
        closeAd().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActivityTest.settle();
        ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, store.requestCode);
        assertEquals(Uri.parse("market://details?id=com.dorsanex.softcalender"), store.intent.getData());

        // A return with 4 ticks stores nothing, while 5 ticks set O_START, stamp today in O_SEVEN
        // and toast msg_star_ok.
        activity.cnt_star = 4;
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertFalse(prefs.contains("O_START"));

        activity.cnt_star = 5;
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertTrue(prefs.getBoolean("O_START", false));
        assertEquals(yymmdd(), prefs.getLong("O_SEVEN", 0));
        assertEquals(activity.getString(R.string.msg_star_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoStoreAppTheOfferLeavesTheTickCountOff() {
        open();
        // checkActivities(true) makes starting an unresolvable intent throw, as if no store app
        // were installed. The tick counter then never switches on.
        shadowOf(activity.getApplication()).checkActivities(true);
        closeAd().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActivityTest.settle();
        assertFalse(activity.switch_startimer);
    }

    @Test
    public void destroyStopsTheTimer() throws InterruptedException {
        // The timer is switched on and the activity destroyed. After 2.5 s of real time and a
        // settle, the tick count has not moved.
        ActivityController<CalenderMain> screen = Robolectric.buildActivity(CalenderMain.class).setup();
        screen.get().switch_startimer = true;
        screen.destroy();
        MainActivityTest.settle();
        int ticks = screen.get().cnt_star;
        Thread.sleep(2500);
        MainActivityTest.settle();
        assertEquals(ticks, screen.get().cnt_star);
    }

    @Test
    public void withOStartStoredClosingTheAdOffersNothing() {
        // O_START with a 30-day-old stamp still shows the ad, yet closing it offers no dialog.
        prefs.edit().putBoolean("O_START", true).putLong("O_SEVEN", yymmdd() - 30).commit();
        open();
        assertNull(closeAd());
    }

    /**
     * The info button starts Setting for result 11001. Setting is built from that very intent and
     * shows its version line.
     */
    private Setting openSetting() {
        click(R.id.btn_info);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11001, request.requestCode);
        Setting setting = Robolectric.buildActivity(Setting.class, request.intent).setup().get();
        assertEquals("Ver. 10.0.3", ((TextView) setting.findViewById(R.id.txt_ver)).getText().toString());
        return setting;
    }

    @Test
    public void settingOkStoresTheLanguageAndTheMonthIsRedrawnInIt() {
        open();
        // Moving to month 3 first shows that the result redraws today's month, not the month last
        // viewed.
        click(R.id.btn_c3);
        Setting setting = openSetting();
        ((Spinner) setting.findViewById(R.id.set_spn_langset)).setSelection(6);
        MainActivityTest.settle();
        setting.findViewById(R.id.btn_set_ok).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(6, prefs.getInt("USER_LANG", -1));

        // The main screen redraws only once the 11001 result arrives, whatever the result code.
        activity.onActivityResult(11001, Activity.RESULT_CANCELED, null);
        assertEquals(image("r_", todayIndex()), calendar());
    }

    @Test
    public void settingCancelStoresNothing() {
        open();
        Setting setting = openSetting();
        ((Spinner) setting.findViewById(R.id.set_spn_langset)).setSelection(3);
        MainActivityTest.settle();
        setting.findViewById(R.id.btn_set_cancel).performClick();
        assertTrue(setting.isFinishing());
        assertFalse(prefs.contains("USER_LANG"));
        activity.onActivityResult(11001, Activity.RESULT_CANCELED, null);
        assertEquals(image("u_", todayIndex()), calendar());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp-hdpi")
    public void engineHelpersReadTheScreenAndTheClock() {
        open();
        // 400 dp at hdpi (1.5) is 600 px, which device_x holds.
        assertEquals(600, Interface_.device_x);
        assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight(), Interface_.device_y);
        // 3 dp is 4.5 px and comes back as 5. 5 px is about 3.33 dp and comes back as 3.
        assertEquals(5, BaseEngine.getDpToPix(activity, 3));
        assertEquals(3, activity.getPixelToDp(activity, 5));
        assertEquals(yymmdd(), (long) activity.getYYMMDD());
        assertEquals(Integer.parseInt(Today.yyMM()), activity.getYYMM());
        assertEquals(Today.day(), activity.getDD());
    }

    @Test
    public void yymmMapsToMinusOneToThirteen() {
        open();
        // 1502 and 2612 fall outside the table and map to 0, like 1312.
        int[] yymm = {1311, 1312, 1401, 1406, 1412, 1501, 1502, 2612};
        int[] index = {-1, 0, 1, 6, 12, 13, 0, 0};
        for (int i = 0; i < yymm.length; i++) assertEquals(index[i], activity.getCalbyYYMM(yymm[i]));
    }

    @Test
    public void todayCircleSitsOnTheDaysCell() {
        open();
        // Each row is month index, day, expected left margin and expected top margin. The 99 row
        // shows that an index outside the table still places the circle.
        int[][] cases = {{1, 10, 209, 100}, {13, 31, 242, 196}, {99, 1, 44, 68}};
        for (int[] c : cases) {
            activity.TodayCircle(c[0], c[1]);
            assertEquals(c[2], circleParams().leftMargin);
            assertEquals(c[3], circleParams().topMargin);
        }
    }
}
