/*
 * Keeps user and account details, login data and a long set of string flags in one private
 * SharedPreferences file named wl_prefs. Every accessor goes through getPrefs, which asks
 * MyApplication for its instance on each call. Getters return "" for missing strings and false for
 * missing booleans; setters write one key and commit synchronously. Apart from its key constants
 * the class holds no state, so a value written anywhere is seen by the next read in the same
 * process.
 */
package com.ralbevex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Description: 存储系统和用户配置信息的类
 */
public class Settings {

	public static final String TAG = "SharedPreUtil";

	public final static int VALUE_OPEN_LOCK = 2;
	public final static int VALUE_SET_LOCK = 1;
	public final static int VALUE_RESET_LOCK = 3;
	/**
	 * These strings are the stored names in wl_prefs; renaming one orphans values already saved
	 * under the old name, which then read back as the default.
	 */
	public final static String KEY_LOGIN = "logged_in";
	public final static String KEY_LOGIN_PWD = "login_pwd";
	/**
	 * KEY_USER_ID ("user_id") and USERID ("userid") are separate entries, read by getUserId and
	 * getFUserId respectively; setting one leaves the other unchanged.
	 */
	public final static String KEY_USER_ID = "user_id";
	public final static String KEY_PAY_ID = "user_pay_id";
	public final static String KEY_ACCOUNT_ID = "account_id";
	public final static String KEY_HOW_LOCK = "lock_method";
	/**
	 * KEY_LOGIN, KEY_SHOW_LOCK and KEY_LOGIN_CHECKED hold booleans; SharedPreferences throws
	 * ClassCastException if a String is stored under a key that is later read with getBoolean.
	 */
	public final static String KEY_SHOW_LOCK = "show_lock";
	public final static String KEY_PWD_KEY = "password_key";
	public final static String KEY_PWD = "password";
	public static final String KEY_LOGIN_CHECKED = "isChecked";
	public static final String FLAG = "Flag";
	public static final String KEY_STEP = "pay_bind_step";
	public static final String COOKIE = "cookie";
	public static final String COMPID ="compid";
	/**
	 * The constant is DEPTID but its stored key is emptid; getDeptid and setDeptid both use that
	 * key.
	 */
	public static final String DEPTID = "emptid";
	public static final String EMPID = "empid";
	public static final String SEX = "sex";
	public static final String DISTANCE = "distance";
	/**
	 * The keys from here on are all read and written as plain strings; the accessors neither parse
	 * nor check the values.
	 */
	public static final String DEPTATTEVIEW = "deptateview";
	public static final String OREDERTVIEW = "oredertview";
	public static final String REPORTVIEW = "reportview";
	public static final String REPORTADD = "reportadd";
	public static final String ATTERULEVIEW = "atteruleview";
	public static final String ISLEADER = "isleader";
	public static final String SUPBINDINGADD = "supbindingadd";
	public static final String SUPBINDINGVIEW = "supbindingview";
	public static final String SUPBINDINGDEL = "supbindingdel";
	public static final String SHOPBINDINGEDIT = "shopbindingedit";
	public static final String SHOPBINDINGDEL = "shopbindingdel";
	public static final String SHOPBINDINGVIEW = "shopbindingview";
	public static final String SHOPBINDINGADD = "shopbindingadd";
	public static final String QUANXIANID="quanxianid";
	public static final String OREDERBISVIEW="orederbisview";
	public static final String USERID = "userid";
	public static final String USERNAME = "username";
	public static final String SHOPCODE = "shopcode";
	public static final String EMPMANAGE = "employee";
	/**
	 * MALLGOODSMANAGER is spelled mallgoodsmannager in storage, so use the constant rather than
	 * retyping the key.
	 */
	public static final String MALLGOODSMANAGER="mallgoodsmannager";
	public static final String MALLORDMANAGER ="mallordmanager";
	public static final String BUSINESSADD ="businessadd";
	public static final String STOREDETAILVIEW ="storedetailview";

	/**
	 * Looks the store up on every call instead of caching it; Android returns the same
	 * SharedPreferences object for the same name within a process, so each call sees earlier
	 * commits.
	 */
	public static SharedPreferences getPrefs() {
		return MyApplication.getInstance().getSharedPreferences("wl_prefs",
				Context.MODE_PRIVATE);
	}

	public static String getMallGoodsView() {
		// Returns "" when nothing was stored, so an empty stored value cannot be told apart from
		// an unset one.
		return getPrefs().getString(MALLGOODSMANAGER, "");
	}

	public static void setMallGoodsView(String mallgoods){
		Editor editor = getPrefs().edit();
		editor.putString(MALLGOODSMANAGER, mallgoods);
		// commit writes to disk on the calling thread and returns whether it succeeded; that
		// result is ignored here and in every other setter.
		editor.commit();
	}

	public static String getShopCode() {
		return getPrefs().getString(SHOPCODE, "");
	}

	public static void setShopCode(String code){
		Editor editor = getPrefs().edit();
		// Passing null to putString removes the key in SharedPreferences, so getShopCode then
		// returns "" again.
		editor.putString(SHOPCODE, code);
		editor.commit();
	}

	public static void setEmpManager(String emp){
		Editor editor = getPrefs().edit();
		editor.putString(EMPMANAGE,emp);
		editor.commit();
	}

	public static String getEmpManager(){

		return  getPrefs().getString(EMPMANAGE, "");
	}

	public static String getMallOrdView(){
		return getPrefs().getString(MALLORDMANAGER, "");
	}

	public static void setMallOrdView(String mallord){
		Editor editor = getPrefs().edit();
		editor.putString(MALLORDMANAGER,mallord);
		editor.commit();
	}

	public static String getBusinessAdd(){
		return getPrefs().getString(BUSINESSADD, "");
	}

	public static void setBusinessAdd(String businessadd){
		Editor editor = getPrefs().edit();
		editor.putString(BUSINESSADD,businessadd);
		editor.commit();
	}

	public static boolean isLoggedIn() {
		// Stays false until a boolean true is stored under logged_in.
		return getPrefs().getBoolean(KEY_LOGIN, false);
	}

	public static boolean isShowLock() {
		return getPrefs().getBoolean(KEY_SHOW_LOCK, false);
	}

	public static String getFlag() {
		return getPrefs().getString(FLAG, "");
	}

	public static void setFlag(String flag) {
		Editor editor = getPrefs().edit();
		editor.putString(FLAG, flag);
		editor.commit();
	}

	/**
	 * Both password getters return "" when unset; they read the password and password_key entries
	 * as strings.
	 */
	public static String getPayPwd() {
		return getPrefs().getString(KEY_PWD, "");
	}

	public static String getPayPwdKey() {
		return getPrefs().getString(KEY_PWD_KEY, "");
	}

	public static String getUserId() {
		return getPrefs().getString(KEY_USER_ID, "");
	}

	public static void setUserId(String userid){
		Editor editor = getPrefs().edit();
		editor.putString(KEY_USER_ID,userid);
		editor.commit();
	}

	/**
	 * Reads the userid entry, not user_id.
	 */
	public static String getFUserId(){

		return  getPrefs().getString(USERID, "");
	}

	public static void setFUserId(String userid){
		Editor editor = getPrefs().edit();
		editor.putString(USERID,userid);
		editor.commit();
	}

	public static String getUserName(){

		return  getPrefs().getString(USERNAME, "");
	}

	public static void setUserName(String username){
		Editor editor = getPrefs().edit();
		editor.putString(USERNAME,username);
		editor.commit();
	}

	public static String getAccountId() {
		return getPrefs().getString(KEY_ACCOUNT_ID, "");
	}

	public static void setAccountId(String accoutid){
		Editor editor = getPrefs().edit();
		editor.putString(KEY_ACCOUNT_ID,accoutid);
		editor.commit();
	}

	/**
	 * Returns the value last saved by setLoginPwd, or "" if none.
	 */
	public static String getLoginPwd() {
		return getPrefs().getString(KEY_LOGIN_PWD, "");
	}

	public static void setLoginPwd(String loginpwd){
		Editor editor = getPrefs().edit();
		editor.putString(KEY_LOGIN_PWD,loginpwd);
		editor.commit();
	}

	public static boolean getIsChecked() {
		return getPrefs().getBoolean(KEY_LOGIN_CHECKED, false);
	}

	public static void setIsChecked(boolean isChecked) {
		Editor editor = getPrefs().edit();
		// Stored with putBoolean to match the getBoolean read in getIsChecked.
		editor.putBoolean(KEY_LOGIN_CHECKED, isChecked);
		editor.commit();
	}

	/**
	 * Getter and setter names differ (getPay_id, setPayId) but both use the user_pay_id key.
	 */
	public static String getPay_id(){
		return getPrefs().getString(KEY_PAY_ID,"");
	}

	public static void setPayId(String payid){
		Editor editor = getPrefs().edit();
		editor.putString(KEY_PAY_ID,payid);
		editor.commit();
	}

	/**
	 * Writes the boolean that isShowLock reads under show_lock.
	 */
	public static void setShowLock(boolean bool) {
		Editor editor = getPrefs().edit();
		editor.putBoolean(KEY_SHOW_LOCK, bool);
		editor.commit();
	}

	/**
	 * The cookie is kept as one string; nothing here splits it or expires it.
	 */
	public static String getCookie(){
		return getPrefs().getString(COOKIE,"");
	}

	public static void setCookie(String cookie){
		Editor editor = getPrefs().edit();
		editor.putString(COOKIE,cookie);
		editor.commit();
	}

	public static String getKeyStep(){
		return getPrefs().getString(KEY_STEP,"");
	}

	/**
	 * The parameter is named flag but is stored under pay_bind_step, not under FLAG.
	 */
	public static void setKeyStep(String flag){
		Editor editor = getPrefs().edit();
		editor.putString(KEY_STEP,flag);
		editor.commit();
	}

	public static void setCompid(String compid) {
		Editor editor = getPrefs().edit();
		editor.putString(COMPID, compid);
		editor.commit();
	}

	public static String getCompid() {
		return getPrefs().getString(COMPID, "");
	}

	/**
	 * Saved under emptid; see DEPTID.
	 */
	public static void setDeptid(String deptid) {
		Editor editor = getPrefs().edit();
		editor.putString(DEPTID, deptid);
		editor.commit();
	}

	public static String getDeptid() {
		return getPrefs().getString(DEPTID, "");
	}

	public static void setEmpid(String empid) {
		Editor editor = getPrefs().edit();
		editor.putString(EMPID, empid);
		editor.commit();
	}

	public static String getEmpid() {
		return getPrefs().getString(EMPID, "");
	}

	public static void setSex(String sex) {
		Editor editor = getPrefs().edit();
		editor.putString(SEX, sex);
		editor.commit();
	}

	public static String getSex() {
		return getPrefs().getString(SEX, "");
	}

	/**
	 * Stored as text; a caller parsing it must handle the "" returned when unset, which
	 * Integer.parseInt would reject.
	 */
	public static void setDistance(String distance) {
		Editor editor = getPrefs().edit();
		editor.putString(DISTANCE, distance);
		editor.commit();
	}

	public static String getDistance() {
		return getPrefs().getString(DISTANCE, "");
	}

	public static void setDeptatteview(String deptatteview) {
		Editor editor = getPrefs().edit();
		editor.putString(DEPTATTEVIEW, deptatteview);
		editor.commit();
	}

	public static String getDeptatteview() {
		return getPrefs().getString(DEPTATTEVIEW, "");
	}

	/**
	 * The oredertview and orederbisview keys are separate entries despite their similar names.
	 */
	public static void setOredertview(String oredertview) {
		Editor editor = getPrefs().edit();
		editor.putString(OREDERTVIEW, oredertview);
		editor.commit();
	}

	public static String getOredertview() {
		return getPrefs().getString(OREDERTVIEW, "");
	}

	public static void setReportview(String reportview) {
		Editor editor = getPrefs().edit();
		editor.putString(REPORTVIEW, reportview);
		editor.commit();
	}

	public static String getReportview() {
		return getPrefs().getString(REPORTVIEW, "");
	}

	public static void setReportadd(String reportadd) {
		Editor editor = getPrefs().edit();
		editor.putString(REPORTADD, reportadd);
		editor.commit();
	}

	public static String getReportadd() {
		return getPrefs().getString(REPORTADD, "");
	}

	public static void setAtteruleview(String atteruleview) {
		Editor editor = getPrefs().edit();
		editor.putString(ATTERULEVIEW, atteruleview);
		editor.commit();
	}

	public static String getAtteruleview() {
		return getPrefs().getString(ATTERULEVIEW, "");
	}

	/**
	 * Isleader is stored as a string, so a getBoolean read of the same key would throw.
	 */
	public static void setIsleader(String isleader) {
		Editor editor = getPrefs().edit();
		editor.putString(ISLEADER, isleader);
		editor.commit();
	}

	public static String getIsleader() {
		return getPrefs().getString(ISLEADER, "");
	}

	/**
	 * The supbinding add, view and del keys are three independent entries.
	 */
	public static void setSupbindingadd(String supbindingadd) {
		Editor editor = getPrefs().edit();
		editor.putString(SUPBINDINGADD, supbindingadd);
		editor.commit();
	}

	public static String getSupbindingadd() {
		return getPrefs().getString(SUPBINDINGADD, "");
	}

	public static void setSupbindingview(String supbindingview) {
		Editor editor = getPrefs().edit();
		editor.putString(SUPBINDINGVIEW, supbindingview);
		editor.commit();
	}

	public static String getSupbindingview() {
		return getPrefs().getString(SUPBINDINGVIEW, "");
	}

	public static void setSupbindingdel(String supbindingdel) {
		Editor editor = getPrefs().edit();
		editor.putString(SUPBINDINGDEL, supbindingdel);
		editor.commit();
	}

	public static String getSupbindingdel() {
		return getPrefs().getString(SUPBINDINGDEL, "");
	}

	/**
	 * The shopbinding view, add, edit and del keys are four independent strings; writing one
	 * leaves the others unchanged.
	 */
	public static void setShopbindingview(String shopbindingview) {
		Editor editor = getPrefs().edit();
		editor.putString(SHOPBINDINGVIEW, shopbindingview);
		editor.commit();
	}

	public static String getShopbindingview() {
		return getPrefs().getString(SHOPBINDINGVIEW, "");
	}

	public static void setShopbindingadd(String shopbindingadd) {
		Editor editor = getPrefs().edit();
		editor.putString(SHOPBINDINGADD, shopbindingadd);
		editor.commit();
	}

	public static String getShopbindingadd() {
		return getPrefs().getString(SHOPBINDINGADD, "");
	}

	public static void setShopbindingedit(String shopbindingedit) {
		Editor editor = getPrefs().edit();
		editor.putString(SHOPBINDINGEDIT, shopbindingedit);
		editor.commit();
	}

	public static String getShopbindingedit() {
		return getPrefs().getString(SHOPBINDINGEDIT, "");
	}

	public static void setShopbindingdel(String shopbindingdel) {
		Editor editor = getPrefs().edit();
		editor.putString(SHOPBINDINGDEL, shopbindingdel);
		editor.commit();
	}

	public static String getShopbindingdel() {
		return getPrefs().getString(SHOPBINDINGDEL, "");
	}

	public static void setQuanxianid(String quanxianid) {
		Editor editor = getPrefs().edit();
		editor.putString(QUANXIANID, quanxianid);
		editor.commit();
	}

	public static String getQuanxianid() {
		return getPrefs().getString(QUANXIANID, "");
	}

	public static void setOrederbisview(String orederbisview) {
		Editor editor = getPrefs().edit();
		editor.putString(OREDERBISVIEW, orederbisview);
		editor.commit();
	}

	public static String getOrederbisview() {
		return getPrefs().getString(OREDERBISVIEW, "");
	}

	/**
	 * setStoreDetail and getStoreDetail use the storedetailview key.
	 */
	public static void setStoreDetail(String storedetailview) {
		Editor editor = getPrefs().edit();
		editor.putString(STOREDETAILVIEW, storedetailview);
		editor.commit();
	}

	/**
	 * Like every string getter here, returns "" when the key was never set or has been removed.
	 */
	public static String getStoreDetail() {
		return getPrefs().getString(STOREDETAILVIEW, "");
	}
}
