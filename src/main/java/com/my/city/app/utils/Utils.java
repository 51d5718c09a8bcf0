/*
 * Static helpers for an Android app: date and time conversion, display toggles for views,
 * phone-number checking, title-casing, text sizing and a Glide cross-fade factory. Most date
 * helpers build a fresh SimpleDateFormat on every call, in the device's default locale and time
 * zone, and map a parse failure to a fallback value rather than an exception. The public static
 * flags are mutable global state; the setCityNumber overloads read showCityNo_bt when they run, so
 * a change to it only affects later calls. Input epoch values are seconds in getDate and
 * daysCalculation but milliseconds in the other long-taking helpers.
 */
package com.my.city.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.my.city.app.BuildConfig;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class Utils {
    public static final String appName = "mycity";
    public static String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static boolean showCityNo_bt = false;
    public static boolean showCall_bt = true;
    public static boolean showMenu_bt = true;
    public static boolean showNewsFeed_info = true;
    public static boolean showWeather_info = true;
    public static boolean showBottomTwo = true;
    public static boolean isValet_Menu = false;
    public static boolean isValet_CityInfo = false;
    public static boolean isValet_number = false;
    public static String SAVED_CITY_UDID = "de431cdeb141ec6333c80fd5e8ce30bc";
    public static String city_UDID = "de431cdeb141ec6333c80fd5e8ce30bc";
    public static String calendar_MenuId = "458";
    public static final String lable_1 = "Please select a city to continue";
    public static final String lable_2 = "Please enter a city name to continue";
    public static final String IronworkersLocal416 = "aad0be2953158229b314238aba1521fa";
    /**
     * Follows BuildConfig.DEBUG through the nested Config class.
     */
    public static final boolean IS_WHITE_LABEL_APPS = Config.DEVELOPER_MODE;
    public static final boolean isNamePreviewAPP = BuildConfig.isPreviewApp;
    public static final boolean isPreview = isNamePreviewAPP;
    public static final boolean isPreviewApp = BuildConfig.isPreviewApp;
    public static final boolean isCIVIC_LIVE_APP = BuildConfig.isCIVIC_LIVE_APP;
    public static final boolean isCIVIC_CITY_APP = BuildConfig.isCIVIC_CITY_APP;
    public static String USER_AGENT = "";

    /**
     * Converts day/month/year text to a full-month-name form; returns null, not an empty string,
     * when the input cannot be parsed.
     */
    public static String parseDate(String pdate) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "MMMM dd , yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            Date date = inputFormat.parse(pdate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return str;
    }

    public static String getCurDate() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MMMM dd, yyyy");
        return df.format(d);
    }


    public static String getDay() {
        Date today = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
        return dateFormat.format(today);
    }

    /**
     * Returns the full weekday name for a month/day/year string, or an empty string after logging
     * a ParseException.
     */
    public static String getDay(String formdate) {
        String inputPattern = "MM/dd/yyyy";
        String outputPattern = "EEEE";
        String str = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        try {
            Date date = inputFormat.parse(formdate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            Log.e("TAG", "ParseException: " + e);
        }
        return str;
    }

    /**
     * Takes epoch seconds, not milliseconds, and returns the day of the month in the default zone,
     * read from the first two characters of the dd-MM-yyyy text; for example 0 seconds gives 1
     * when the default zone is UTC.
     */
    public static int getDate(long dat) {
        TimeZone timezone = TimeZone.getDefault();
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        formatter.setTimeZone(timezone);
        Calendar calendar = Calendar.getInstance(timezone);
        calendar.setTimeInMillis(dat * 1000);

        String formatDate = formatter.format(calendar.getTime());
        calendar.clear();

        return Integer.parseInt(formatDate.substring(0, 2));
    }

    /**
     * Counts days from a fixed reference date, inclusive: the reference date itself gives 1 and
     * the next day gives 2. Input that does not fit d/M/yyyy throws DateTimeParseException, which
     * is not caught here.
     */
    public static int getDaysDifference(String startDate) {
        DateTimeFormatter df = DateTimeFormatter.ofPattern("d/M/yyyy");
        LocalDate date1 = LocalDate.parse("2/9/2013", df);
        LocalDate date2 = LocalDate.parse(startDate, df);
        long diff = ChronoUnit.DAYS.between(date1, date2);
        return (int) (diff + 1);
    }

    /**
     * Takes epoch seconds and returns, as text, the whole days elapsed from that moment to now.
     * Both instants are formatted and reparsed at seconds precision, so milliseconds are dropped
     * before the difference; a parse failure leaves the result "0".
     */
    public static String daysCalculation(long dat) {
        TimeZone timezone = TimeZone.getDefault();
        DateFormat formatter = new SimpleDateFormat("dd MM yyyy HH:mm:ss");
        formatter.setTimeZone(timezone);
        Calendar calendar = Calendar.getInstance(timezone);

        calendar.setTimeInMillis(dat * 1000);


        String formatDate = formatter.format(calendar.getTime());
        calendar.clear();

        int differDate = 0;
        Calendar fromnow = Calendar.getInstance();
        String againFormat = "dd MM yyyy HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(againFormat);
        try {
            Date d1 = sdf.parse(formatDate);
            Date d2 = sdf.parse(sdf.format(fromnow.getTime()));
            // Later minus earlier, so a moment in the past gives a positive count.
            differDate = printDifference(d1, d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(differDate);
    }

    /**
     * Integer division truncates toward zero: 36 hours gives 1 and minus 36 hours gives -1.
     */
    public static int printDifference(Date startDate, Date endDate) {

        long different = endDate.getTime() - startDate.getTime();
        // The product fits in int (86,400,000) before widening to long.
        long daysInMilli = 1000 * 60 * 60 * 24;

        return (int) (different / daysInMilli);
    }

    public static String getHeaderFormat(String inputDate) {
        String result = "";
        String outputPattern = "EEE dd MMM,yyyy";

        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Date date = inputFormat.parse(inputDate);
            result = outputFormat.format(date);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Produces the weekday name and two-digit day of month, or null on a parse failure.
     */
    public static String parseDate1(String date1) {
        String inputPattern = "MM/dd/yyyy";
        String outputPattern="EEEE,dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = null;
        try {
            Date date = inputFormat.parse(date1);
            str = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return str;
    }

    /**
     * Defaults the date part to month/day/year; time must be 24-hour HH:mm.
     */
    public static long getMilli(String date, String time) {
        return getMilli(date, time, "MM/dd/yyyy");
    }

    /**
     * Joins date and time with one space to match the pattern; the result is the instant as parsed
     * in the default zone, or 0 when parsing fails.
     */
    public static long getMilli(String date, String time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format + " HH:mm");
        long value = 0;
        try {
            Date mDate = formatter.parse(date + " " + time);
            Calendar mCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            mCal.setTime(mDate);
            value = mCal.getTimeInMillis();
        } catch (ParseException e) {
        }
        return value;
    }

    /**
     * Both opinion formatters expect year-month-day with a 24-hour time and return an empty string
     * on failure.
     */
    public static String getOpinion_Hformate(String inputDate) {
        String result = "";
        String outputPattern = "dd MMM";

        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = inputFormat.parse(inputDate);
            result = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return result;
    }

    public static String getOpinion_Dateformate(String inputDate) {
        String result = "";
        String outputPattern = "MMM dd, yyyy";

        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = inputFormat.parse(inputDate);
            result = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * Takes milliseconds; the catch leaves an empty string if formatting throws.
     */
    public static String getMilli2BulletinFormat(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MM/dd/yyyy");
        String strdate = "";
        try {
            Date dt = new Date(date);
            strdate = formatter.format(dt);
        } catch (Exception e) {
        }
        return strdate;
    }


    /**
     * Gives the same pattern that getOpinion_Hformate and getOpinion_Dateformate parse, so its
     * output can be passed to them.
     */
    public static String getMilli2OpinionFormat(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strdate = "";
        try {
            Date dt = new Date(date);
            strdate = formatter.format(dt);
        } catch (Exception e) {
        }
        return strdate;
    }

    /**
     * Only a string of exactly 12 characters is split: characters 0 to 2 become the week part, 4
     * to 5 the month and 8 to 11 the year; characters 3, 6 and 7 are skipped. Any other length or
     * null yields three empty strings.
     */
    public static String[] getFDate(String dateString) {
        String[] arr = {"", "", ""};
        if (dateString != null && dateString.length() == 12) {
            String week = dateString.substring(0, 3);
            String month = dateString.substring(4, 6);
            String year = dateString.substring(8, 12);
            arr[0] = week;
            arr[1] = month;
            arr[2] = year;
        }
        return arr;
    }

    /**convert date string with source formate to destination formate*/
    public static String getFormatedDate(String dateString, String sourceFormate, String destinationFormate) {
        // An invalid source pattern throws IllegalArgumentException here, outside the try; only
        // parse failures are turned into an empty string.
        SimpleDateFormat simpleDateFormateSrc = new SimpleDateFormat( sourceFormate);

        String formattedDate = "";
        try {
            Date date = simpleDateFormateSrc.parse(dateString);
            SimpleDateFormat simpleDateFormateDest = new SimpleDateFormat(destinationFormate);
            formattedDate = simpleDateFormateDest.format(date);
        } catch (ParseException e) {
        }
        return formattedDate;
    }

    /**
     * Unlike the String overload, the pattern is built inside the try, so a bad pattern is caught
     * and an empty string is returned.
     */
    public static String getFormatedDate(long dateInMillis, String dateFormat){
        String formattedDate="";
        try {
            Date date = new Date(dateInMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            formattedDate = simpleDateFormat.format(date);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * return 0 for error
     */
    public static long getFormatedDate(String date, String dateFormat){
        // 0 doubles as the error value, so a genuine epoch-zero date cannot be told apart from a
        // failure.
        long dateInMillis=0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            Date myDate=simpleDateFormat.parse(date);
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(myDate);
            dateInMillis=calendar.getTimeInMillis();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return dateInMillis;
    }

    /**
     * Returns a new factory on each call, with cross-fading turned on.
     */
    public static DrawableCrossFadeFactory getDrawableCrossFadeFactory() {
        return new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    }

    /**
     * Pattern.matches must match the whole string, so only letter-only input is rejected by the
     * regex; "555-123-4567" has 12 characters and passes, while "abcdefghijk" fails.
     */
    public static boolean isValidPhoneNo(String phoneNo) {
        //validate phone numbers of format "1234567890"
        if (!Pattern.matches("[a-zA-Z]+", phoneNo)) {
            if (phoneNo.length() >= 10 && phoneNo.length() <= 15) return true;
            else return false;
        } else return false;
    }

    /**
     * Nested so IS_WHITE_LABEL_APPS can read it during Utils class initialization.
     */
    public static class Config {
        public static final boolean DEVELOPER_MODE = BuildConfig.DEBUG;
    }

    /**
     * Visibility follows the global flag only; a null button is ignored.
     */
    public static void setCityNumber(Button cityNumber){
        if (cityNumber!=null) {
            if (Utils.showCityNo_bt) {
                cityNumber.setVisibility(View.VISIBLE);
            } else {
                cityNumber.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the button only when the global flag and the caller's isShow are both true; otherwise
     * it is set to GONE, so it also gives up its layout space.
     */
    public static void setCityNumber(Button cityNumber, boolean isShow){
        if (cityNumber!=null) {
            if (Utils.showCityNo_bt && isShow) {
                cityNumber.setVisibility(View.VISIBLE);
            } else {
                cityNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Upper-cases the first character after the start or after a space separator and leaves every
     * other character unchanged: "hello  world" becomes "Hello  World", and "hELLO" becomes
     * "HELLO". Character.isSpaceChar does not count tab or newline, so a word after them is not
     * capitalized; a null line throws.
     */
    public static String toTitleCase(String line) {
        StringBuilder fixed = new StringBuilder(line.length());
        boolean wasSpace = true;
        for (char actualChar : line.toCharArray()) {
            if (Character.isSpaceChar(actualChar)) {
                wasSpace = true;
            } else if (wasSpace) {
                wasSpace = false;
                actualChar = Character.toTitleCase(actualChar);
            }
            fixed.append(actualChar);
        }
        return fixed.toString();
    }

    /**
     * getDimensionPixelSize already converts the dimension to whole pixels, so the size is applied
     * as raw pixels to avoid scaling it a second time.
     */
    public static void setTextSize(Context context, @DimenRes int dimenResID, TextView textView){
        Resources resources=context.getResources();

        int px=resources.getDimensionPixelSize(dimenResID);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
}
