/*
 * Formats timestamps for display. converttime turns a "yyyy-MM-dd HH:mm:ss" string into a relative
 * age in days, hours or minutes, or into a plain date when the time is older. converttime1 turns a
 * seconds-since-epoch string into a full date-time string.
 */
package com.leon.commons.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConvertTime {
	public static String converttime(String data){
		String ptime;
//		传入的时间是字符串，需要转化成Date类型
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
//		传入的时间
		Date ptime1 = null;
		try {
			ptime1=df1.parse(data);
		} catch (ParseException e) {
			e.printStackTrace();
			// Input that does not match the full date-time pattern is returned unchanged.
			return data;
		}  
//		获取系统当前时间
		Date ntime1=new Date(System.currentTimeMillis());
		
		Log.e("ntim", ntime1.getTime()+"");
		
		ptime=format.format(ptime1);
//		当前系统时间与传入时间的时间差
		long between=(ntime1.getTime()-ptime1.getTime())/1000;
//		计算出间隔天数
		long day=between/(60*60*24);
//		计算出小时数
		long hour=(between%(60*60*24))/3600;
//		计算出分钟数
		long minute=(between%3600)/60;
//		只有不超过5天，才会显示几天前，几小时前或者几分钟前，否则显示标准的日期表达式
		if(day<=5){
			// Example: a 90000-second gap gives day 1 and "1天前"; a 7200-second gap gives day 0,
			// hour 2 and "2小时前". Gaps of 6 days or more keep the "yyyy-MM-dd" text set above.
			if(day<=5&&day>0){
				ptime=day+"天前";
			}else if(hour>0){
			ptime=hour+"小时前";
			}else{
			ptime=minute+"分钟前";
			}
		}
		return ptime;
	}
	
	
	public static String converttime1(String data){
		String ptime = "0";
		if(data != null && data.length()>0 && !data.equals("0")){
			SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The value is in seconds and is scaled to milliseconds for Date. Null, empty and "0"
			// return "0", and non-numeric text makes Long.valueOf throw NumberFormatException.
			long lcc_time=Long.valueOf(data);
			lcc_time*=1000;
			Date ptime1 = new Date(lcc_time);
			ptime=format.format(ptime1);
		}

		return ptime;
	}
}
