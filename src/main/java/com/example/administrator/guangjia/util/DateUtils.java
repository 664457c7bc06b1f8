/*
 * Date helpers built on SimpleDateFormat and Calendar. They provide comparisons against now that
 * return "1", "0" or "2", relative labels such as "5分钟前", and pairs of yyyy-MM-dd strings bounding
 * the current or previous week, month or day. Only getCurrentTime uses the static
 * mSimpleDateFormat; the other methods build their own formatter. Week and day offsets are added
 * as fixed millisecond counts, while month bounds use Calendar fields.
 */
package com.example.administrator.guangjia.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	private static final String YYYYMMDDHHMM_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
	private static SimpleDateFormat mSimpleDateFormat =new SimpleDateFormat();
	/**
	 * Divides by 1024 for the M figure, and divides again once that figure reaches 1024. For
	 * example, 1536 gives "1.5M", and 2097152 gives 2048, then "2G". Output has at most two
	 * decimals and uses the default locale's NumberFormat.
	 */
	public static  String getFlow(int flow){
		String result = "";
		NumberFormat ddf1 = NumberFormat.getNumberInstance();
		ddf1.setMaximumFractionDigits(2);
		float ff = flow / (float) 1024;
		result = ddf1.format(ff) + "M";
		if (ff >= 1024) {
			ff = ff / (float) 1024;
			result = ddf1.format(ff) + "G";
		}
		return result;
	}
	/**
	 * Parses a full yyyy-MM-dd HH:mm:ss timestamp. "2" is kept only when parsing throws; otherwise
	 * "1" means strictly earlier than now and "0" means now or later.
	 */
	public static String IsBofore(String date) {
		Date now = new Date();
		String iff = "2";
		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date1 = fmt.parse(date);
			Boolean b=date1.before(now);
			if (b){
				iff = "1";
			}else {
				iff = "0";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return iff;

	}
	/**
	 * Works at day precision: "1" is returned only when the date is before now and differs from
	 * today's formatted date. Today therefore yields "0", even though its midnight lies before
	 * now.
	 */
	public static String IsBoforeDate(String date) {
		Date now = new Date();
		String iff = "2";
		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date1 = fmt.parse(date);
			Log.i("ffffff",fmt.format(now)+"---"+date);
			Boolean b=date1.before(now)&&!fmt.format(now).equals(date);
			if (b){
				iff = "1";
			}else {
				iff = "0";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return iff;

	}
	/**
	 * && binds tighter than ||, so the result is "1" when dateSatr is strictly after date and
	 * strictly before date plus seven days, or when the two strings are identical. For example,
	 * date on day 10 with dateSatr on day 16 gives "1", and dateSatr on day 17 gives "0".
	 */
	public static String IsBoforeDate(String date,String dateSatr, int nDay) {
		String iff = "2";
		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date1 = fmt.parse(date);
			Date date2 = fmt.parse(dateSatr);
			Boolean b=date2.before(getNDaysLater(date1,7))&&date1.before(date2)||date.equals(dateSatr);
			if (b){
				iff = "1";
			}else {
				iff = "0";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return iff;

	}
	/**
	 * Calendar.add carries across month and year ends, and a negative nDay moves backwards the
	 * same way.
	 */
	public static Date getNDaysLater(Date date, int nDay) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, nDay);
		Date newDate = calendar.getTime();
		return newDate;
	}

	/**
	 * Elapsed seconds choose the unit: under 60 s, under 60 min, under 24 h, under 31 days, then
	 * 31-day months below 366 days, else 366-day years. For example, 90000 s is at least 86400, so
	 * it prints "1天前". Future or equal times are clamped to 1 s and print "1秒前", and an
	 * unparseable string returns the empty string.
	 */
	public static String cha(String date) {
		String temp="";
		Date now = new Date();
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date1 =fmt.parse(date);
			long aa=now.getTime()-date1.getTime();
			Log.i("mainggg",date1.toString());
			long bb=aa/1000;
			if(bb<=0)
				bb=1;
			if(bb<60)
				temp=(int)(bb/1)+"秒前";
			else if(bb<60*60)
				temp=(int)(bb/60)+"分钟前";
			else if(bb<60*60*24)
				temp=(int)(bb/(60*60))+"小时前";
			else if(bb<60*60*24*31)
			{
				temp=(int)(bb/(60*60*24))+"天前";

				System.out.println();
			}
			else if(bb<60*60*24*366)
				temp=(int)(bb/(60*60*24*31))+"月前";
			else
				temp=(int)(bb/(60*60*24*366))+"年前";
		} catch (ParseException e) {
			Log.i("mainbbb",date+e.toString());
			e.printStackTrace();
		} catch (Exception e) {
			Log.i("mainbbb",date+e.toString());
			e.printStackTrace();
		}
		return temp;

	}
	/**
	 * Uses the same unit ladder as cha but takes epoch milliseconds, so there is no parse step and
	 * the result is never empty.
	 */
	public static String chams(long date) {
		String temp="";
		Date now = new Date();
		long aa=now.getTime()-date;
		Log.i("mainggg",now.getTime()+"zzz"+date);
		Log.i("mainggl",""+aa);
		long bb=aa/1000;
		if(bb<=0)
			bb=1;
		if(bb<60)
			temp=(int)(bb/1)+"秒前";
		else if(bb<60*60)
			temp=(int)(bb/60)+"分钟前";
		else if(bb<60*60*24)
			temp=(int)(bb/(60*60))+"小时前";
		else if(bb<60*60*24*31)
		{
			temp=(int)(bb/(60*60*24))+"天前";

			System.out.println();
		}
		else if(bb<60*60*24*366)
			temp=(int)(bb/(60*60*24*31))+"月前";
		else
			temp=(int)(bb/(60*60*24*366))+"年前";

		return temp;

	}
	/**
	 * Returns whole days elapsed, truncated: the 1 s clamp gives 0, and 172800 s gives 2.
	 */
	public static int chamsWorking(long date) {
		Date now = new Date();
		long aa=now.getTime()-date;
		Log.i("mainggg",now.getTime()+"zzz"+date);
		Log.i("mainggl",""+aa);
		long bb=aa/1000;
		if(bb<=0)
			bb=1;
		int temp= (int)(bb/(60*60*24));
		System.out.println();
		return temp;

	}

	/**
	 * 获得当前时间
	 *
	 * @return
	 */
	public static String getCurrentTime() {
		// The pattern is re-applied because mSimpleDateFormat is constructed with the locale's
		// default pattern, not this one.
		mSimpleDateFormat.applyPattern(YYYYMMDDHHMM_FORMAT_STRING);
		return mSimpleDateFormat.format(System.currentTimeMillis());
	}

	public static String[] getCurrentDateMouth() {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		cal.setTimeInMillis(System.currentTimeMillis());
		// Returns day 1 and the actual last day of this month; a 30-day month gives dates ending
		// in -01 and -30.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
		String temp1 = format.format(cal.getTime());
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
		String temp2 = format.format(cal.getTime());
		String[] temp = { temp1, temp2 };
		return temp;
	}
	/**
	 * 返回本周开始和结束的时间值
	 *
	 * @return
	 */
	public static String[] getCurrentDateWeek() {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		// With Monday as the first day of the week, setting DAY_OF_WEEK to Monday lands on this
		// week's Monday, so a Sunday maps back six days. Sunday is that Monday plus 6 × 86,400,000
		// ms, which still fits in int arithmetic.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		String temp1 = format.format(cal.getTime());
		long ll = cal.getTimeInMillis();
		long time = ll + 1000 * 60 * 60 * 24 * 6;
		String sunday = format.format(time);
		String[] temp = { temp1, sunday };
		return temp;
	}

	public static String[] getLastDateWeek() {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		String temp1 = format.format(cal.getTime());
		// Covers the previous week: Monday minus 7 days through Monday minus 1 day, returned as
		// {monday, sunday}.
		long time = cal.getTimeInMillis() - 1000 * 60 * 60 * 24;
		long mo = cal.getTimeInMillis() - 1000 * 60 * 60 * 24 * 7;
		String monday = format.format(mo);
		String sunday = format.format(time);
		String[] temp = { monday, sunday };
		return temp;
	}
	public static String[] getYesandToday(){
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		cal.setTimeInMillis(System.currentTimeMillis());
		long time1 = cal.getTimeInMillis();
		// Returned as {yesterday, today}, with yesterday first.
		long time2 = cal.getTimeInMillis() - 1000 * 60 * 60 * 24;
		String today = format.format(time1);
		String yes = format.format(time2);
		String[] temp = { yes, today };
		return temp;
	}
	public static String getTodayTime(){
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.add(Calendar.DATE, 0);
		return format.format(cal.getTime());
	}
	public static String getTomorrowTime(){
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.add(Calendar.DATE, 1);
		return format.format(cal.getTime());
	}

	/**
	 * 返回上月开始和结束的时间值
	 *
	 * @return
	 */
	public static String[] getLastDateMouth() {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
		// Moves to day 1 of this month, then back one month, then to that month's actual last day,
		// giving the previous month's first and last dates.
		cal.add(Calendar.MONTH, -1);
		String temp1 = format.format(cal.getTime());
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
		String temp2 = format.format(cal.getTime());
		String[] temp = { temp1, temp2 };
		return temp;
	}
	public static String longtoData(long time){
		// 格式化Date类型数据
		Date d = new Date(time);
		SimpleDateFormat   sdf =   new   SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(d);
	}
	public static String longtoData2(long time){
		// 格式化Date类型数据
		Date d = new Date(time);
		SimpleDateFormat   sdf =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(d);
	}
	public static String dateToMin(Date date){
		// The pattern has two spaces between date and hour, and both appear in the output.
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		String times = sdr.format(date);
		return times;
	}
	public static String dateToMins(Date date){
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
		String times = sdr.format(date);
		return times;
	}
	public static String dateToMonth(Date date){
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM");
		String times = sdr.format(date);
		return times;
	}
	/**
	 * Produces the same output as dateToMins.
	 */
	public static String dateToDay(Date date){
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
		String times = sdr.format(date);
		return times;
	}
	public static String dateToHour(Date date){
		SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
		String times = sdr.format(date);
		return times;
	}
}
