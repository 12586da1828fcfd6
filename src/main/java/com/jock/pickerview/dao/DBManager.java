/*
 * Returns an open database over city.db in the app's database folder, first copying the asset in 8
 * KB chunks when that file is absent; later calls reuse the copy. A failed copy is raised as
 * IllegalStateException. Each call opens a new handle and keeps the latest in database.
 */
package com.jock.pickerview.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the region database that ships in assets, copying it to the app's database folder on
 * first use.
 */
public class DBManager {
	public static final String DB_NAME = "city.db";
	private final Context context;
	private SQLiteDatabase database;

	public DBManager(Context context) {
		this.context = context;
	}

	public SQLiteDatabase openDatabase() {
		File file = context.getDatabasePath(DB_NAME);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(DB_NAME);
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				throw new IllegalStateException("cannot copy " + DB_NAME, e);
			}
		}
		database = SQLiteDatabase.openOrCreateDatabase(file, null);
		return database;
	}
}
