package com.misara.kadashi;

import android.app.Application;

import com.jock.pickerview.dao.DBManager;

/**
 * The application opens the database once at startup, before any activity runs.
 */
public class MyAPP extends Application {
	 private DBManager dbHelper;
	 @Override
	 public void onCreate(){
		  super.onCreate();
		  dbHelper = new DBManager(this);
		  dbHelper.openDatabase();
	 }
}
