/*
 * Maps each kind of saved image to a fixed file name under the app's internal files directory.
 */
package com.misara.kadashi.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

	/**
	 * 获取图片保存到本地的文件
	 */
	public static File getSaveFile(Context context) {
		// Only builds the File path; nothing is created or read here, and every call returns the
		// same path, so a new save overwrites the old image.
		File file = new File(context.getFilesDir(), "pic.jpg");
		return file;
	}
	
	public static File getIDCard_Front(Context context)
	{
		File file = new File(context.getFilesDir(), "idcard_front.jpg");
		return file;
	}
	
	public static File getIDCard_Back(Context context)
	{
		File file = new File(context.getFilesDir(), "idcard_back.jpg");
		return file;
	}
	
	public static File getBankCard(Context context)
	{
		File file = new File(context.getFilesDir(), "bankcard.jpg");
		return file;
	}
	
	public static File getXinyongCard(Context context)
	{
		File file = new File(context.getFilesDir(), "xinyong_card.jpg");
		return file;
	}
	
	
}
