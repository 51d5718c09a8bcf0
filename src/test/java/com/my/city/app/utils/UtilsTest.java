/*
 * Pins down what Utils returns for date text, epoch milliseconds, day counts, phone checks, title
 * case, view settings and image transitions under Robolectric. setUp makes UTC and US the defaults
 * for every test. tearDown restores the zone, the locale and the static showCityNo_bt flag
 * captured when the instance was built, so tests that switch zones or flip the flag cannot affect
 * later ones. Malformed input is expected to give null, an empty string, zero or an array of empty
 * strings rather than an exception; a null phone number is the one exception.
 */
package com.my.city.app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /** 2024-03-07 05:00 UTC, a Thursday. */
    private static final long MILLIS = 1709787600000L;

    /**
     * JUnit builds a new instance for each test, so these fields capture the state just before
     * that test's setUp runs.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private final boolean showCityNo = Utils.showCityNo_bt;

    @Before
    public void setUp() {
        // With UTC as the default, MILLIS is 05:00 on 7 March in wall-clock time; the
        // zone-dependent helpers follow this default, as the Los Angeles cases show.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
        Utils.showCityNo_bt = showCityNo;
    }

    @Test
    public void dateText() {
        // parseDate takes the day first, and the other three take the month first, so 07/03 and
        // 03/07 both mean 7 March 2024.
        assertEquals("March 07 , 2024", Utils.parseDate("07/03/2024"));
        assertEquals("Thursday,07", Utils.parseDate1("03/07/2024"));
        assertEquals("Thu 07 Mar,2024", Utils.getHeaderFormat("03/07/2024"));
        assertEquals("Thursday", Utils.getDay("03/07/2024"));
        // Both opinion formatters read the "yyyy-MM-dd HH:mm:ss" shape that getMilli2OpinionFormat
        // writes.
        assertEquals("07 Mar", Utils.getOpinion_Hformate("2024-03-07 05:00:00"));
        assertEquals("Mar 07, 2024", Utils.getOpinion_Dateformate("2024-03-07 05:00:00"));
        assertEquals("2024-03-07", Utils.getFormatedDate("07/03/2024", "dd/MM/yyyy", "yyyy-MM-dd"));
        // The input is split around the space and the comma, and the middle part "03" is kept
        // exactly as given.
        assertArrayEquals(new String[]{"Thu", "03", "2024"}, Utils.getFDate("Thu 03, 2024"));
    }

    @Test
    public void dateTextOfMalformedInput() {
        assertNull(Utils.parseDate("March 7"));
        assertNull(Utils.parseDate1("March 7"));
        assertEquals("", Utils.getHeaderFormat("March 7"));
        assertEquals("", Utils.getHeaderFormat(null));
        assertEquals("", Utils.getDay("March 7"));
        assertEquals("", Utils.getOpinion_Hformate("03/07/2024"));
        assertEquals("", Utils.getOpinion_Dateformate("03/07/2024"));
        assertEquals("", Utils.getFormatedDate("March 7", "dd/MM/yyyy", "yyyy-MM-dd"));
        String[] none = {"", "", ""};
        // Text without the "day number, year" shape gives three empty strings, and so does null.
        assertArrayEquals(none, Utils.getFDate("Thu 03/07/2024"));
        assertArrayEquals(none, Utils.getFDate(null));
    }

    @Test
    public void todaysText() {
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.US)), Utils.getCurDate());
        assertEquals(today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), Utils.getDay());
    }

    @Test
    public void dateAndEpochMillis() {
        // The two-argument getMilli reads month/day/year; the three-argument form takes its
        // pattern, here day first, and both reach the same instant.
        assertEquals(MILLIS, Utils.getMilli("03/07/2024", "05:00"));
        assertEquals(MILLIS, Utils.getMilli("07/03/2024", "05:00", "dd/MM/yyyy"));
        assertEquals(MILLIS, Utils.getFormatedDate("2024-03-07 05:00", "yyyy-MM-dd HH:mm"));
        assertEquals("2024-03-07 05:00", Utils.getFormatedDate(MILLIS, "yyyy-MM-dd HH:mm"));
        assertEquals("Thu 03/07/2024", Utils.getMilli2BulletinFormat(MILLIS));
        assertEquals("2024-03-07 05:00:00", Utils.getMilli2OpinionFormat(MILLIS));

        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        // Los Angeles is eight hours behind UTC on that day. The same wall time therefore lies 8 ×
        // 3600000 ms later, and MILLIS read back there is 21:00 the evening before.
        assertEquals(MILLIS + 8 * 3600_000L, Utils.getMilli("03/07/2024", "05:00"));
        assertEquals("2024-03-06 21:00:00", Utils.getMilli2OpinionFormat(MILLIS));
    }

    @Test
    public void dateAndEpochMillisOfMalformedInput() {
        // A time that is not HH:mm, or a date that does not fit the pattern, gives 0 and does not
        // throw.
        assertEquals(0, Utils.getMilli("03/07/2024", "5 pm"));
        assertEquals(0, Utils.getMilli("2024-03-07", "05:00", "dd/MM/yyyy"));
        assertEquals(0, Utils.getFormatedDate("March 7", "yyyy-MM-dd HH:mm"));
        // An invalid pattern gives an empty string, not an exception.
        assertEquals("", Utils.getFormatedDate(MILLIS, "not a pattern"));
    }

    @Test
    public void dayCounts() {
        // getDate takes epoch seconds and returns the day of the month in the default zone: 7 in
        // UTC, and 6 in Los Angeles, where that instant falls on the evening of the 6th.
        assertEquals(7, Utils.getDate(MILLIS / 1000));
        assertEquals(3662, Utils.getDaysDifference("11/9/2023"));
        assertEquals(1, Utils.getDaysDifference("2/9/2013"));

        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        assertEquals(6, Utils.getDate(MILLIS / 1000));

        // West of GMT with no daylight saving time; the part days reach either side of noon
        // whatever the hour of the run.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Phoenix"));
        // daysCalculation also takes epoch seconds and returns the count as text.
        long now = System.currentTimeMillis() / 1000;
        long day = 24 * 3600;
        assertEquals("3", Utils.daysCalculation(now - 3 * day));
        // Each step adds up to 1439 extra minutes beyond two whole days, and every one must still
        // give "2", so the part day is dropped, not rounded.
        for (long minutes = 0; minutes < 24 * 60; minutes++) {
            assertEquals("2", Utils.daysCalculation(now - 2 * day - minutes * 60));
        }
    }

    @Test
    public void printDifferenceTruncatesTowardZero() {
        // The dates are 36 hours apart, or 1.5 days; the expected 1 and −1 show the difference is
        // cut toward zero and keeps its sign.
        Date start = new Date(0);
        Date later = new Date(36 * 3600_000L);
        assertEquals(1, Utils.printDifference(start, later));
        assertEquals(-1, Utils.printDifference(later, start));
    }

    @Test
    public void phoneNumberCheck() {
        // The cases accept spaces, '+', parentheses and hyphens and reject letters. The length
        // counts every character: 10 and 15 pass, 9 and 16 fail.
        assertTrue(Utils.isValidPhoneNo("1234567890"));
        assertTrue(Utils.isValidPhoneNo("+1 (555) 123-45"));
        assertFalse(Utils.isValidPhoneNo("123456789"));
        assertFalse(Utils.isValidPhoneNo("1234567890123456"));
        assertFalse(Utils.isValidPhoneNo("abcdefghijkl"));
        assertThrows(NullPointerException.class, () -> Utils.isValidPhoneNo(null));
    }

    @Test
    public void titleCase() {
        assertEquals("Hello WORLD", Utils.toTitleCase("hello WORLD"));
        // Only a space starts a new word, so the tab leaves "street" lower case, and existing
        // capitals are kept.
        assertEquals("Main\tstreet", Utils.toTitleCase("main\tstreet"));
    }

    @Test
    public void cityNumberButton() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        // With the flag off, the button stays hidden even when setCityNumber is asked to show it.
        Utils.showCityNo_bt = false;
        Utils.setCityNumber(button);
        assertEquals(View.GONE, button.getVisibility());
        button.setVisibility(View.VISIBLE);
        Utils.setCityNumber(button, true);
        assertEquals(View.GONE, button.getVisibility());

        Utils.showCityNo_bt = true;
        Utils.setCityNumber(button);
        assertEquals(View.VISIBLE, button.getVisibility());
        Utils.setCityNumber(button, false);
        assertEquals(View.GONE, button.getVisibility());
        Utils.setCityNumber(button, true);
        assertEquals(View.VISIBLE, button.getVisibility());

        // A null button must be ignored without throwing, with or without the flag argument.
        Utils.setCityNumber(null);
        Utils.setCityNumber(null, true);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void textSizeInPixels() {
        Context context = RuntimeEnvironment.getApplication();
        TextView text = new TextView(context);
        Utils.setTextSize(context, android.R.dimen.app_icon_size, text);
        assertEquals(context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size),
                text.getTextSize(), 0f);
    }

    @Test
    public void crossFade() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Drawable previous = new ColorDrawable(Color.RED);
        view.setImageDrawable(previous);
        // The adapter lets the Glide transition read and replace the ImageView's drawable
        // directly.
        Transition.ViewAdapter adapter = new Transition.ViewAdapter() {
            @Override public View getView() { return view; }
            @Override public Drawable getCurrentDrawable() { return view.getDrawable(); }
            @Override public void setDrawable(Drawable drawable) { view.setImageDrawable(drawable); }
        };
        DrawableCrossFadeFactory factory = Utils.getDrawableCrossFadeFactory();
        Drawable next = new ColorDrawable(Color.BLUE);

        // A first resource from the memory cache gets a transition that does nothing and returns
        // false, so the old drawable stays.
        assertFalse(factory.build(DataSource.MEMORY_CACHE, true).transition(next, adapter));
        assertSame(previous, view.getDrawable());

        // A remote load puts the old and new drawables into a TransitionDrawable with cross-fade
        // on, the old one at layer 0 and the new one at layer 1.
        assertTrue(factory.build(DataSource.REMOTE, false).transition(next, adapter));
        TransitionDrawable shown = (TransitionDrawable) view.getDrawable();
        assertTrue(shown.isCrossFadeEnabled());
        assertSame(previous, shown.getDrawable(0));
        assertSame(next, shown.getDrawable(1));
    }
}
