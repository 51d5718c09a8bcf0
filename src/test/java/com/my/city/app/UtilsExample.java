/*
 * Calls the date, phone, text and view helpers of Utils once each inside a Robolectric application
 * context and prints each result, asserting nothing. The millis from getMilli feed the opinion and
 * bulletin formatters, and the opinion text is fed back into getOpinion_Dateformate, so the output
 * shows the whole chain. The results follow the JVM's default time zone and locale, which this
 * class leaves as they are.
 */
package com.my.city.app;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.my.city.app.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Calls the helpers as an app screen would and prints what they return. Surefire runs it only
 * when asked: mvn -q test -Dtest=UtilsExample
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsExample {
    @Test
    public void run() {
        // Robolectric supplies the application that serves as the Context for the views and the
        // dimension lookup below.
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("today: " + Utils.getDay() + ", " + Utils.getCurDate());
        // parseDate reads day/month/year, while getHeaderFormat and getDay read month/day/year, so
        // both strings name 7 March 2024.
        System.out.println("parseDate(07/03/2024): " + Utils.parseDate("07/03/2024"));
        System.out.println("getHeaderFormat(03/07/2024): " + Utils.getHeaderFormat("03/07/2024"));
        System.out.println("getDay(03/07/2024): " + Utils.getDay("03/07/2024"));
        System.out.println("getFDate(Thu 03, 2024): " + Arrays.toString(Utils.getFDate("Thu 03, 2024")));
        long millis = Utils.getMilli("03/07/2024", "05:00");
        System.out.println("getMilli(03/07/2024, 05:00): " + millis);
        String opinion = Utils.getMilli2OpinionFormat(millis);
        // getOpinion_Dateformate expects the "yyyy-MM-dd HH:mm:ss" text that
        // getMilli2OpinionFormat produces.
        System.out.println("opinion: " + opinion + " -> " + Utils.getOpinion_Dateformate(opinion));
        System.out.println("bulletin: " + Utils.getMilli2BulletinFormat(millis));
        System.out.println("isValidPhoneNo(5551234567): " + Utils.isValidPhoneNo("5551234567"));
        System.out.println("toTitleCase(city hall): " + Utils.toTitleCase("city hall"));

        Button cityNumber = new Button(context);
        // The button shows only when this static flag and the argument are both true, so the flag
        // is set first; it stays set after the run.
        Utils.showCityNo_bt = true;
        Utils.setCityNumber(cityNumber, true);
        System.out.println("city number button visible: " + (cityNumber.getVisibility() == View.VISIBLE));
        TextView title = new TextView(context);
        // The size applied is the pixel size of the dimension, so the printed value depends on
        // screen density.
        Utils.setTextSize(context, android.R.dimen.app_icon_size, title);
        System.out.println("title text size: " + title.getTextSize() + " px");
        // A remote source that is not the first resource is the case that yields an actual
        // cross-fade, not a no-op.
        System.out.println("cross-fade for a remote image: "
                + Utils.getDrawableCrossFadeFactory().build(DataSource.REMOTE, false).getClass().getSimpleName());
    }
}
