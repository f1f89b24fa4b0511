/*
 * Static helpers for 10-digit Unix timestamps, in seconds, held as int. They read the clock,
 * compare two timestamps by calendar day, week, month or year in the JVM's default time zone, and
 * find a day's first and last second. They also convert to and from Timestamp, Calendar fields and
 * strings. Most comparisons multiply seconds by 1000 into a Date or Calendar and then compare
 * fields, while dayBeginAt and dayEndAt rely on commons-lang truncate and ceiling.
 */
package com.tortatix.sns.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class DateUtils {
	public static final int SECONDS_PER_MIN = 60;
	public static final int SECONDS_PER_HOUR = 60 * 60;
	public static final int SECONDS_PER_DAY = 60 * 60 * 24;
	public static final int SECONDS_PER_WEEK = 60 * 60 * 24 * 7;
	public static final int SECONDS_30_DAYS = 60 * 60 * 24 * 30;
	public static final String DATE_FORM2 = "yyyy-MM-dd";
	/**
	 * 返回当前时间的10位时间戳(秒)
	 * 
	 * @return
	 */
	public static int now() {
		// Integer division drops the milliseconds; for example, 1234999 ms gives 1234.
		return (int) (System.currentTimeMillis() / 1000);
	}

	/**
	 * 是否在同一天
	 * 
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameDay(int time1, int time2) {
		// Widening to long before multiplying by 1000 keeps large second values from overflowing
		// int.
		Date d1 = new Date(1000 * (long) time1);
		Date d2 = new Date(1000 * (long) time2);
		return org.apache.commons.lang3.time.DateUtils.isSameDay(d1, d2);
	}

	/**
	 * 两个时间(10位时间戳,秒)是否在指定天数内
	 * 
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isWithinNDays(int time1, int time2, int n) {
		// A plain elapsed-seconds check, inclusive and blind to calendar days: with n=1, times
		// 86400 apart are within and times 86401 apart are not.
		int duration = Math.abs(time2 - time1);
		if (duration <= n * SECONDS_PER_DAY) {
			return true;
		}
		return false;
	}

	/**
	 * 是否在同一周
	 * 
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameWeek(int time1, int time2) {
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		ca1.setFirstDayOfWeek(Calendar.MONDAY);
		ca2.setFirstDayOfWeek(Calendar.MONDAY);
		ca1.setTimeInMillis(time1 * 1000L);
		ca2.setTimeInMillis(time2 * 1000L);
		// With Monday as the first day, setting DAY_OF_WEEK to MONDAY moves each calendar back to
		// the Monday of its own week, so a Sunday goes to the previous Monday. Comparing the full
		// dates of those Mondays lets a week that spans a month or year boundary still match.
		ca1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		ca2.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		if (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)
				&& ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH)
				&& ca1.get(Calendar.DAY_OF_MONTH) == ca2
						.get(Calendar.DAY_OF_MONTH)) {
			return true;
		}

		return false;
	}

	public static boolean isSameMonth(int time1, int time2) {
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		// Fields are read in the default time zone, so two times near a month boundary can compare
		// differently on machines in other zones.
		ca1.setTimeInMillis(time1 * 1000L);
		ca2.setTimeInMillis(time2 * 1000L);
		if (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)
				&& ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH)) {
			return true;
		}
		return false;
	}

	public static boolean isSameYear(int time1, int time2) {
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		ca1.setTimeInMillis(time1 * 1000L);
		ca2.setTimeInMillis(time2 * 1000L);
		if (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)) {
			return true;
		}
		return false;
	}

	/**
	 * 两个时间是否是连续的两天
	 * 
	 * @param time1
	 * @param time2
	 * @return
	 */
	public boolean isContinuousTwoDays(int time1, int time2) {
		// Ordering the two times first lets callers pass them either way round. Adding one
		// calendar day to the earlier time and matching the later time's date ignores clock time:
		// 23:59 and 00:01 on the next day match, while two times on the same day, or two days
		// apart, do not.
		int t1 = Math.min(time1, time2);
		int t2 = Math.max(time1, time2);
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		ca1.setTimeInMillis(t1 * 1000L);
		ca2.setTimeInMillis(t2 * 1000L);
		ca1.add(Calendar.DAY_OF_MONTH, 1);
		if (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)
				&& ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH)
				&& ca1.get(Calendar.DAY_OF_MONTH) == ca2
						.get(Calendar.DAY_OF_MONTH)) {
			return true;
		}
		return false;
	}

	/**
	 * 获取指定时间所在天的开始时间(10位时间戳,秒)
	 * 
	 * @param time
	 * @return
	 */
	public static int dayBeginAt(int time) {
		return (int) (org.apache.commons.lang3.time.DateUtils.truncate(
				new Date(1000 * (long) time), Calendar.DATE).getTime() / 1000L);
	}

	/**
	 * 获取指定时间所在天的结束时间(10位时间戳,秒)
	 * 
	 * @param time
	 * @return
	 */
	public static int dayEndAt(int time) {
		// ceiling moves to the following midnight, and subtracting one second gives 23:59:59 of
		// the same day; for example, in a UTC zone the day starting at 0 ends at 86399.
		return (int) (org.apache.commons.lang3.time.DateUtils.ceiling(
				new Date(1000 * (long) time), Calendar.DATE).getTime() / 1000L) - 1;
	}

	/**
	 * 获取当天的开始时间
	 * 
	 * @return
	 */
	public static int todayStartAt() {
		int now = now();
		return dayBeginAt(now);
	}

	/**
	 * 获取当天的结束时间
	 * 
	 * @return
	 */
	public static int todayEndAt() {
		int now = now();
		return dayEndAt(now);
	}
	
	/**
	 * Timestamp转10位时间戳(秒)
	 * @param timestamp
	 * @return
	 */
	public static int timestampToInt(Timestamp timestamp) {
		return (int)(timestamp.getTime()/1000);
	}
	
	public static int getTime(int year,int month,int date,int hourOfDay,int minute,int second) {
		Calendar cal = Calendar.getInstance();
        // month is zero-based, as in Calendar, and the milliseconds left over from getInstance
        // disappear in the division.
        cal.set(year, month, date, hourOfDay, minute, second);
        return (int)(cal.getTimeInMillis() / 1000L);
	}
	
	/**
	 * Unlike the other methods, this one returns milliseconds: 0 for null or empty input, -1 when
	 * parsing fails, otherwise midnight of that yyyy-MM-dd day in the default zone.
	 */
	public static long parseTime(String time) {
		if (StringUtils.isEmpty(time))
			return 0L;
		SimpleDateFormat sdf;
		long result = -1;
		try {
			sdf = new SimpleDateFormat(DATE_FORM2);
			if (sdf != null)
				result = sdf.parse(time).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/****
	 * 10位时间戳转字符串
	 * @param seconds
	 * @return
	 */
	public static String timeToString(int seconds){
		// A new SimpleDateFormat on each call means no formatter instance is shared between
		// threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date(1000 * (long) seconds));
	}
	
    public static void main(String[] args) {
    	String string = "13900001234";
    	
    	// Masks the characters at indexes 4 to 8 with five asterisks; replaceAll treats that
    	// substring as a regex and replaces every occurrence of it, not only the one at index 4.
    	string = string.replaceAll(string.substring(4, 9), "*****");
    	System.out.println(string);

    	System.out.println(System.currentTimeMillis());
		int todayStartAt = todayStartAt();
		int todayEndAt = todayEndAt();
		int now = now();
		System.out.println(now);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		System.out.println(format.format(new Date(1000 * (long) todayStartAt)));
		System.out.println(format.format(new Date(1000 * (long) todayEndAt)));
		// Compares the epoch start with now, so this prints false unless it is run on that day.
		System.out.println(isSameDay(0, DateUtils.now()));
		
	}
    
}
