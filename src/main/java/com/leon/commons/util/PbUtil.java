package com.leon.commons.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Keeps one dialog at a time in a static field, so only the most recently shown one can be
 * dismissed.
 */
public class PbUtil {

	static ProgressDialog pb;

	/**
	 * 显示进度对话框
	 *
	 * @param context 弹出位置
	 * @param msg     提示信息
	 */
	public static void ShowPb(Context context, String msg) {
		pb = new ProgressDialog(context);
		pb.setMessage(msg);
		pb.show();
	}

	/**
	 * 取消dialog
	 */
	public static void dismissPb() {
		// Needs an earlier ShowPb call, because pb is null until then.
		pb.dismiss();
	}
}
