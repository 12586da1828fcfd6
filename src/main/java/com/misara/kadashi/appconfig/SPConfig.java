package com.misara.kadashi.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RateData;
import com.misara.kadashi.info.fee_rateInfo;

import java.util.ArrayList;

/**
 * The cached log-in: the last login reply, which every screen reads its profile from, and the
 * account that logged in.
 */
public class SPConfig {
	private static final String PREFS = "kadashi_user";
	private static final String USER_INFO = "user_info";
	private static final String LEVEL_FREE = "level_free";
	private final SharedPreferences preferences;
	private final Gson gson = new Gson();

	private SPConfig(Context context) {
		preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static SPConfig getInstance(Context context) {
		return new SPConfig(context);
	}

	public void saveUserInfo(LoginInfo_old info) {
		preferences.edit().putString(USER_INFO, gson.toJson(info)).commit();
	}

	/**
	 * @return the saved login reply, or null before the first log-in
	 */
	public LoginInfo_old getUserInfo_new() {
		return gson.fromJson(preferences.getString(USER_INFO, null), LoginInfo_old.class);
	}

	public LoginInfo_old getUserInfo() {
		return getUserInfo_new();
	}

	/**
	 * @return the cached trading rates of the merchant levels (WebSite.LEVEL_FREE); an empty list
	 *         while none are cached
	 */
	public RateData getLevelFree() {
		RateData rates = gson.fromJson(preferences.getString(LEVEL_FREE, null), RateData.class);
		if (rates == null || rates.getList() == null) {
			rates = new RateData();
			rates.setList(new ArrayList<fee_rateInfo>());
		}
		return rates;
	}

	/** Caches the trading rates that the log-in fetches (WebSite.LEVEL_FREE). */
	public void saveLevelFree(RateData rates) {
		preferences.edit().putString(LEVEL_FREE, gson.toJson(rates)).commit();
	}

	/** Keeps the mobile that logged in; the password is not written to the preferences file. */
	public void setAccountInfo(String mobile, String password) {
		preferences.edit().putString("mobile", mobile).commit();
	}
}
