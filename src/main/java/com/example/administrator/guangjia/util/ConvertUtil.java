/*
 * Parses strings into float, double or int. Each method returns the caller's default when the
 * string is null, empty or fails to parse. For example, convertToInt("12", 0) gives 12, while
 * convertToInt("12a", 0) and convertToInt("3.5", 0) give 0.
 */
package com.example.administrator.guangjia.util;

import android.text.TextUtils;

public class ConvertUtil {

	public static float convertToFloat(String str, float defaultValue){
		float value =defaultValue;
		if(!TextUtils.isEmpty(str)){
			try{
				value = Float.parseFloat(str);
			}catch(Exception e){
			}
		}
		return value;
	}
	
	public static double convertToDouble(String str, double defaultValue) {
		double value = defaultValue;
		if (!TextUtils.isEmpty(str)) {
			try {
				value = Double.parseDouble(str);
			} catch (Exception e) {
			}
		}
		return value;
	}

	public static int convertToInt(String str, int defaultValue) {
		int value = defaultValue;
		if (!TextUtils.isEmpty(str)) {
			try {
				value = Integer.parseInt(str);
			} catch (Exception e) {
			}
		}
		return value;
	}

}
