/*
 * Implements press-twice-to-exit with static state shared by every caller. The first call shows a
 * prompt and arms a one-shot timer that clears isExit after 2000 ms. A call made while isExit is
 * still set finishes the activity and ends the process.
 */
package com.leon.commons.util;

import android.app.Activity;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class Exit {
	public static Boolean isExit = false;
	private static Boolean hasTask = false; //定时任务是否已执行过 true为已执行
	// 定义一个新的任务来修改状态以便用户再次点击两次退出
	static Timer tExit = new java.util.Timer();
	static TimerTask task = new TimerTask() {
		@Override
		public void run() {
			isExit = false;
			hasTask = true;
		}
	};
	
	/**
	 * @param activity 当前的activity
	 *
	 * @说明 双击退出方法
	 */
	public static void Two_to_Exit(Activity activity) {

		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// A TimerTask can be scheduled only once, so hasTask stops this single task from being
			// scheduled again after it has run.
			if (!hasTask) {
				tExit.schedule(task, 2000);
			}
		} else {
			activity.finish();
			System.exit(0);
		}
	}
}
