package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.Time;

import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class TimeUtils {

    private static final String TAG = "fx0";

    private TimeUtils(Context context) {

    }

    public static int daysSinceFirstLaunch() {
        long firstTime = AppPrefs.getInstance().getInstallTime();
        Date firstOpenTime = new Date(firstTime);
        Date nowDate = new Date(System.currentTimeMillis());
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTime(firstOpenTime);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(nowDate);
        int firstDay = firstCal.get(Calendar.DAY_OF_YEAR);
        int nowDay = nowCal.get(Calendar.DAY_OF_YEAR);
        int firstYear = firstCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        if (firstYear != nowYear) {
            int i = 0, sum = 0;
            for (i = firstYear; i < nowYear; i++) {
                if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                    sum += 366;
                } else {
                    sum += 365;
                }
            }
            return (nowDay - firstDay) + sum;
        } else {
            System.out.println(StringDecoder.decode("") + (nowDay - firstDay));
            return nowDay - firstDay;
        }

    }

    public static int daysBetween(long tm1, long tm2) {
        Date firstDate = new Date(tm1);
        Date secondDate = new Date(tm2);
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTime(firstDate);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTime(secondDate);
        int firstDay = firstCal.get(Calendar.DAY_OF_YEAR);
        int nowDay = secondCal.get(Calendar.DAY_OF_YEAR);
        int firstYear = firstCal.get(Calendar.YEAR);
        int nowYear = secondCal.get(Calendar.YEAR);
        if (firstYear != nowYear) {
            int i = 0, sum = 0;
            for (i = firstYear; i < nowYear; i++) {
                if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                    sum += 366;
                } else {
                    sum += 365;
                }
            }
            return (nowDay - firstDay) + sum;
        } else {
            return nowDay - firstDay;
        }

    }

    public static long parseTimeOfDay(String str) {
        String[] times = str.split(StringDecoder.decode(""));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(times[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(times[1]));
        return calendar.getTimeInMillis();
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat(StringDecoder.decode("")).format(new Date(timeMillis));
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateWithPattern(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(timeMillis));
    }

    public static int getDayBucket() {
        // --> 当前天桶取整
        int daySinceFirstLaunch = daysSinceFirstLaunch();
        if (daySinceFirstLaunch < 0) {
            daySinceFirstLaunch = 0;
        }
        if (daySinceFirstLaunch >= 5) {
            return 4;
        } else {
            int i = daySinceFirstLaunch % 5;
            return i;
        }
    }

    public static int randomDelay() {
        // 返回5到10之间的随机数
        Random random = new Random();
        int delay = 5 + random.nextInt(6);
        return delay;
    }

    public static String currentHourMinute() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(DesugarTimeZone.getTimeZone(StringDecoder.decode("")));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        StringBuilder builder = new StringBuilder();
        builder.append(hour);
        builder.append(StringDecoder.decode(""));
        if (minute < 10) {
            builder.append(0).append(minute);
        } else {
            builder.append(minute);
        }
        return builder.toString().trim();
    }

    public static String currentWeekdayName() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(DesugarTimeZone.getTimeZone(StringDecoder.decode("")));
        String current = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        if (StringDecoder.decode("").equals(current)) {
            builder.append(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(current)) {
            builder.append(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(current)) {
            builder.append(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(current)) {
            builder.append(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(current)) {
            builder.append(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(current)) {
            builder.append(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(current)) {
            builder.append(StringDecoder.decode(""));
        }
        return builder.toString();
    }

    public static String currentDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(DesugarTimeZone.getTimeZone(StringDecoder.decode("")));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        StringBuilder builder = new StringBuilder();
        builder.append(year)
                .append(StringDecoder.decode(""))
                .append(month)
                .append(StringDecoder.decode(""))
                .append(day)
                .append(StringDecoder.decode(""));
        return builder.toString().trim();
    }

    public static boolean isInTimeWindow(String smallthan, String bigthan) {
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(""));

        Date now = new Date(System.currentTimeMillis());

        Calendar enable = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        try {
            enable.setTime(df.parse(df.format(now)));
            Date dateStart = df.parse(smallthan);
            Date dateEnd = df.parse(bigthan);
            start.setTime(dateStart);
            end.setTime(dateEnd);
            if (dateEnd.getHours() < dateStart.getHours()) {
                return enable.after(start) || enable.before(end);
            } else if (dateEnd.getHours() == dateStart.getHours() && dateEnd.getMinutes() < dateStart.getMinutes()) {
                return enable.after(start) || enable.before(end);
            }

        } catch (ParseException e) {
        }

        return enable.compareTo(start) == 0 || enable.compareTo(end) == 0 || (enable.after(start) && enable.before(end));
    }

    public static boolean hasElapsedDays(long lastTimeStamp, int gap) {
        int lastDay = (int) (lastTimeStamp / (24 * 60 * 60 * 1000));
        int nowDay = (int) (System.currentTimeMillis() / (24 * 60 * 60 * 1000));
        int timeDifference = nowDay - lastDay;
        return timeDifference >= gap;
    }

    public static boolean isBeforeToday(long millis) {
        if (millis == 0) return true;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int lastYear = calendar.get(Calendar.YEAR);
        int lastDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        return currentYear > lastYear || (currentYear == lastYear && currentDay > lastDay);
    }

    public static boolean isSameDay(long first, long second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(first));

        Calendar target = Calendar.getInstance();
        target.setTime(new Date(second));

        return calendar.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == target.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH);
    }

    public static String monthName(int index) {
        int month = index + 1;
        String ret = "";
        switch (month) {
            case 1:
                ret = StringDecoder.decode("");
                break;
            case 2:
                ret = StringDecoder.decode("");
                break;
            case 3:
                ret = StringDecoder.decode("");
                break;
            case 4:
                ret = StringDecoder.decode("");
                break;
            case 5:
                ret = StringDecoder.decode("");
                break;
            case 6:
                ret = StringDecoder.decode("");
                break;
            case 7:
                ret = StringDecoder.decode("");
                break;
            case 8:
                ret = StringDecoder.decode("");
                break;
            case 9:
                ret = StringDecoder.decode("");
                break;
            case 10:
                ret = StringDecoder.decode("");
                break;
            case 11:
                ret = StringDecoder.decode("");
                break;
            case 12:
                ret = StringDecoder.decode("");
                break;
            default:
                break;
        }
        return ret;
    }

    public static String weekdayName(int index) {
        int day = index;
        String ret = "";
        switch (day) {
            case 1:
                ret = StringDecoder.decode("");
                break;
            case 2:
                ret = StringDecoder.decode("");
                break;
            case 3:
                ret = StringDecoder.decode("");
                break;
            case 4:
                ret = StringDecoder.decode("");
                break;
            case 5:
                ret = StringDecoder.decode("");
                break;
            case 6:
                ret = StringDecoder.decode("");
                break;
            case 7:
                ret = StringDecoder.decode("");
                break;
            default:
                break;
        }
        return ret;
    }

    public static String formatDuration(int duration) {
        if (duration <= 0) {
            return StringDecoder.decode("");
        } else if (duration / 60 < 60) {
            int second = duration % 60;
            int minute = duration / 60;
            return padTwoDigits(minute) + StringDecoder.decode("") + padTwoDigits(second);
        } else {
            int minute = duration / 60;
            int hour = minute / 60;
            if (hour > 99) {
                return StringDecoder.decode("");
            }
            minute = minute % 60;
            int second = duration - minute * 60 - hour * 3600;
            return padTwoDigits(hour) + StringDecoder.decode("") + padTwoDigits(minute) + StringDecoder.decode("") + padTwoDigits(second);
        }
    }

    public static String formatRelativeTime(long when) {
        Time then = new Time();

        Time now = new Time();
        now.setToNow();

        then.set(when);
        if (now.year == then.year && now.month == then.month && now.monthDay == then.monthDay) {
            int hour = then.hour;
            String amPm = StringDecoder.decode("");
            if (then.hour > 12) {
                hour = then.hour - 12;
                amPm = StringDecoder.decode("");
            }
            String min = "" + then.minute;
            if (min.length() == 1) {
                min = StringDecoder.decode("") + min;
            }
            return hour + StringDecoder.decode("") + min + amPm;
        } else {
            String month = monthName(then.month);
            int day = then.monthDay;
            return month + StringDecoder.decode("") + day;
        }
    }

    public static String padTwoDigits(int num) {
        if (num >= 0 && num < 10) {
            return StringDecoder.decode("") + Integer.toString(num);
        } else {
            return "" + num;
        }
    }
}
