/*
 * Opens the DBManager database once at application start, after the parent's setup.
 */
package com.misara.kadashi;

import com.jock.pickerview.dao.DBManager;
import com.ralbevex.utils.MyApplication;

public class MyAPP extends MyApplication {
	 private DBManager dbHelper;
	 @Override
	 public void onCreate(){
		  super.onCreate();
		  dbHelper = new DBManager(this);
		  dbHelper.openDatabase();
	 }
}
