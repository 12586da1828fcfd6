/*
 * Bank-card payment UI. doPay builds an instance that initialises PluginContext, takes the
 * activity's root layout as the anchor for bottom popups, and hands itself as the view to a
 * PayinController. The card-input dialog leads, by AccType, to the PIN dialog or the SMS/expiry
 * dialog. Their entries are length-prefixed, joined with the order id, encrypted and passed to
 * submitPin, and a cancel in any of them reports W101. Notices go through LoadingDialogManager
 * keyed by the PayinView dialog ids. An order query runs a ten-second countdown on a background
 * thread that posts updates to the UI thread.
 */
package com.brinetec.android.plugin.payin;

import static com.brinetec.android.plugin.pub.ErrorCodes.PEK0029;
import static com.brinetec.android.plugin.pub.ErrorCodes.PEK0030;
import static com.brinetec.android.plugin.pub.ErrorCodes.W101;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinetec.android.plugin.BrinetecPluginPayCallBack;
import com.brinetec.android.plugin.PluginContext;
import com.brinetec.android.plugin.crypto.CryptoUtils;
import com.brinetec.android.plugin.device.Logger;
import com.brinetec.android.plugin.device.ResourceUtil;
import com.brinetec.android.plugin.device.StringUtils;
import com.brinetec.android.plugin.payin.PayinContract.PayinOperations;
import com.brinetec.android.plugin.payin.PayinContract.PayinRequester.RequestCallback;
import com.brinetec.android.plugin.payin.PayinContract.PayinView;
import com.brinetec.android.plugin.pub.PayConstants;
import com.brinetec.android.plugin.view.LoadingDialogManager;
import com.brinetec.android.plugin.view.NumericKeypadDialog;
import com.brinetec.android.plugin.view.PasswordDialog;
import com.brinetec.android.plugin.view.PayInputDialog;

import java.util.Map;

/**
 * 银行卡支付
 */
public class BrinetecPluginPayIn implements PayinView {
	// Activity
	private Activity activity;
	/** 主视图 */
	private View contentView;
	// 支付业务
	private PayinOperations payinOperations;
	/** 密码提示(短信)对话框 */
	private NumericKeypadDialog smsDialog; 
	/** 密码提示(卡号输入)对话框 */
	private PayInputDialog passwordDialog;
	/** 密码输入对话框 */
	private PasswordDialog pinDialog;
	
	/**
	 * Countdown thread of the most recent order-query dialog. It is replaced on each
	 * showOrderQueryDialog call, and the dialog's cancel button stops it through its cancelled
	 * flag.
	 */
	private OrderQueryThread queryThread;
	
	/**
	 * 实例化插件的入口
	 * @param activity 当前的activity
	 * @param params 支付请求参数
	 * @param callBack 结果回调
	 */
	public static void doPay(Activity activity, Map<String, Object> params,
			BrinetecPluginPayCallBack callBack) {
		// The instance is not stored here; the constructor passes it to PayinController as its
		// view.
		new BrinetecPluginPayIn(activity, params, callBack);
	}
	
	/**
	 * 获取版本号
	 */
	public static String getVersionName() {
		return "2.2.0";
	}
	
	/**
	 * 是否开启sdk日志
	 */
	public static void openSdkLog(boolean enable) {
		// Passes the flag to Logger.setEnabled, which DeviceUtils.saveErrorLog also logs through.
		Logger.setEnabled(enable);
	}
	
	private BrinetecPluginPayIn(Activity activity, Map<String, Object> params,
			BrinetecPluginPayCallBack callBack) {
		this.activity = activity;
		// Must come first, because later code here and DeviceUtils.saveErrorLog read the context
		// through PluginContext.getContext().
		PluginContext.init(this.activity);
		// The first child of android.R.id.content is the layout the activity set with
		// setContentView; popups are shown at its bottom edge.
		contentView = ((ViewGroup) this.activity
				.findViewById(android.R.id.content)).getChildAt(0);
		// Created last, so the context and the anchor view are already set when the controller
		// receives this object as its view.
		payinOperations = new PayinController(this, PayinManager.getInstance(), params, callBack);
	}
	
	@Override
	public void showCancelDialog(String notifyString) {
		// One-button notice. The string array holds the title (none), the message and then the
		// cancel label, and the click only closes the notice.
		LoadingDialogManager.getInstance().show(activity, DIALOG_CANCEL, false, new String[] { null,
				notifyString,
				ResourceUtil.getStringText(activity, "brinetec_tip_cancel") },
				new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadingDialogManager.getInstance().dismiss(DIALOG_CANCEL);
			}
		});
	}
		
	@Override
	public void showRetryDialog(final int retry, String notifyString) {
		// Two-button notice. The first listener closes it and re-enables the input dialogs'
		// buttons. The second closes it and every showing input dialog, and reports W101 to the
		// controller only when retry equals 1.
		LoadingDialogManager.getInstance().show(activity, DIALOG_RETRY, false, new String[] { null,
				notifyString,
				ResourceUtil.getStringText(activity, "brinetec_tip_retry"),
				ResourceUtil.getStringText(activity, "brinetec_tip_cancel") },
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LoadingDialogManager.getInstance().dismiss(DIALOG_RETRY);
						setButtonsEnabled(true);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LoadingDialogManager.getInstance().dismiss(DIALOG_RETRY);
						dismissDialogs();
						if(1 == retry) {
							payinOperations.reportPinError(null, W101.getCode(), null, null);
						}
					}
				});
	}
	
	@Override
	public void showTip(String tip) {
		// tip is a string resource name, not display text; the notice is shown without any
		// buttons.
		String tipString = ResourceUtil.getStringText(activity, tip);
		LoadingDialogManager.getInstance().show(activity, DIALOG_TIP, false, tipString);
	}
	
	@Override
	public void dismissDialog(int id) {
		LoadingDialogManager.getInstance().dismiss(id);
	}
	
	/**
	 * 显示定单查询进度框
	 * @param props 定单信息
	 */
	@Override
	public void showOrderQueryDialog(final Map<String,String> props) {
		// The third string starts the countdown text at 10 seconds, matching the ten one-second
		// passes of OrderQueryThread.
		LoadingDialogManager.getInstance().show(
				activity,
				DIALOG_ORDER_QUERY,
				false,
				new String[] {
						ResourceUtil.getStringText(activity, "brinetec_tip_orderquery"),
						ResourceUtil.getStringText(activity, "brinetec_tip_querying"),
						String.format(ResourceUtil.getStringText(activity, "brinetec_tip_wating"), 10),
						ResourceUtil.getStringText(activity, "brinetec_tip_cancel") },
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// First button: calls resendSms, closes the query dialog and shows an
						// in-progress tip in its place.
						payinOperations.resendSms();
						dismissDialog(DIALOG_ORDER_QUERY);
						showTip("brinetec_tip_orderquerying");
					}
				},
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Second button: flags the running thread to stop at its next pass, closes
						// the dialog and reports the error with the order's NotifyString.
						// queryThread is read at click time, so it refers to the thread started
						// below.
						queryThread.cancelled = true;
						dismissDialog(DIALOG_ORDER_QUERY);
						payinOperations.reportPinError(props.get("NotifyString"), null, null, null);
					}
				});
		// Each call starts a new thread and overwrites the field; a thread from an earlier call
		// keeps running unless it was cancelled.
		queryThread = new OrderQueryThread();
		queryThread.start();
	}

	/**
	 * 定单查询线程
	 */
    private class OrderQueryThread extends Thread {
    	// 是否被取消
    	boolean cancelled = false;

		/**
		 * Runs ten passes of about one second each. Each pass first checks cancelled, resetting it
		 * and returning if set, then sleeps, then posts a UI update. Cancellation is therefore
		 * noticed only at the top of a pass.
		 */
		@Override
		public void run() {
			for (int i = 0; i < 10; i++) {
				if(cancelled) {
					cancelled = false;
					return;
				}
				final int idx = i + 1;
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				final StringBuffer dots = new StringBuffer(ResourceUtil.getStringText(
						PluginContext.getContext(), "brinetec_tip_querying"));
				dots.append(".");
				// The dot count cycles 1, 2, 3, 1, and so on. For example, pass i = 4 gives idx 5,
				// 1 + 4 % 3 = 2 dots, and a remaining time of 10 - 5 = 5 seconds.
				for (int j = 0; j < i % 3; j++) {
					dots.append(".");
				}
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						// 更新正在查询定单的界面
						LoadingDialogManager.getInstance()
						.update(DIALOG_ORDER_QUERY, new String[] {
								ResourceUtil.getStringText(activity, "brinetec_tip_orderquery"),
								dots.toString(),
								String.format(ResourceUtil.getStringText(
										PluginContext.getContext(), "brinetec_tip_wating"),
										10 - idx) });
						// The confirm button stays disabled during the countdown; only the final
						// prompt enables it.
						setConfirmButtonEnabled(false);
					}
				});
			}
			// Reached once all ten passes finish. The dialog switches to asking whether to keep
			// querying, with continue and cancel labels, and the confirm button is enabled again.
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// 更新未查询到订单的界面
					LoadingDialogManager.getInstance()
					.update(DIALOG_ORDER_QUERY,
							ResourceUtil.getStringText(activity, "brinetec_tip_orderquery"),
							ResourceUtil.getStringText(PluginContext.getContext(), "brinetec_tip_isquerycontinue"),
							ResourceUtil.getStringText(PluginContext.getContext(), "brinetec_tip_canclenopwd_yes1"),
							ResourceUtil.getStringText(PluginContext.getContext(), "brinetec_tip_cancel"));
					setConfirmButtonEnabled(true);
				}
			});
		}
    }
	
	private void showPopupWindow(PopupWindow window) {
		// Nothing is shown when the activity is absent or finishing. Otherwise the popup is
		// anchored to the bottom of the root layout with no offset.
		if(null != activity && !activity.isFinishing()) {
			window.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
		}
	}
	
	/**
	 * 显示密码输入框
	 */
	@Override
	public void showPasswordDialog(final Map<String, String> props) {
		// A new dialog is built on every call and replaces the field, which setButtonsEnabled and
		// dismissDialogs use.
		passwordDialog = new PayInputDialog(activity, props);
		passwordDialog.setResultListener(new PayInputDialog.ResultListener() {
			@Override
			public void onResult(boolean cancelled, boolean needVerify, String pinData) {
				// There are three outcomes. A cancel reports W101. needVerify submits the entered
				// data as submitPin's third argument with no encrypted PIN. Otherwise this dialog
				// closes, and AccType "01" opens the PIN dialog while "02" opens the SMS dialog;
				// any other value opens nothing.
				if(cancelled) {
					payinOperations.reportPinError(null, W101.getCode(), W101.getMessage(), null);
				} else {
					if(needVerify) {
						payinOperations.submitPin(props.get("OrderId"), null, pinData);
					} else {
						if(passwordDialog.isShowing()) {
							passwordDialog.close();
						}
						String accType = props.get("AccType");
						if("01".equals(accType)) {
							showPinDialog(props);
						} else if("02".equals(accType)) {
							showSmsDialog(props);
						}
					}
				}
			}
		});
		passwordDialog.setCancelListener(new PayInputDialog.CancelListener() {
			@Override
			public void onCancel(View view, final PayInputDialog.ResultListener listener, final String verifyPin) {
				// Buttons stay disabled while the confirmation is up. Its first listener continues
				// as a non-verifying result carrying verifyPin, which leads into the AccType
				// branch above; its second only re-enables the buttons.
				passwordDialog.setButtonsEnabled(false);
				LoadingDialogManager.getInstance().show(activity, DIALOG_NO_PASSWORD, false, 
						new String[] { null,
								ResourceUtil.getStringText(PluginContext.getContext(), "brinetec_tip_canclenopwd"),
								ResourceUtil.getStringText(PluginContext.getContext(), "brinetec_tip_canclenopwd_yes"),
								ResourceUtil.getStringText(PluginContext.getContext(), "brinetec_tip_canclenopwd_no") },
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dismissDialog(DIALOG_NO_PASSWORD);
								if(listener != null) {
									listener.onResult(false, false, verifyPin);
								}
							}
							
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dismissDialog(DIALOG_NO_PASSWORD);
								passwordDialog.setButtonsEnabled(true);
							}
							
						});
			}
		});
		passwordDialog.setResendListener(new PayInputDialog.ResendListener() {
			@Override
			public void onResend(View view) {
				// Asks the controller for status. A success resets this dialog's countdown from
				// countDownTime, and a failure shows a cancel notice. The tapped view is disabled
				// as soon as the request is started, before any reply arrives.
				payinOperations.queryStatus(new RequestCallback() {
					@Override
					public void onRequestSucceeded(Map<String, String> props) {
						if(passwordDialog != null) {
							passwordDialog.setCountDown(props.get("countDownTime"));
						}
					}
					
					@Override
					public void onRequestFailed(String errCode, String errInfo, Exception e) {
						showCancelDialog(errInfo);
					}
				});
				view.setEnabled(false);
			}
		});
		showPopupWindow(passwordDialog);
	}
	
	/**
	 * 显示安全键盘对话框
	 */
	@Override
	public void showPinDialog(final Map<String, String> props) {
		// A new PIN dialog replaces the field on each call, just as the card-input dialog does.
		pinDialog = new PasswordDialog(activity, props);
		pinDialog.setResultListener(new PasswordDialog.ResultListener() {
			@Override
			public void onResult(boolean cancelled, String pinData, String verifyPin) {
				if(cancelled) {
					payinOperations.reportPinError(null, W101.getCode(), W101.getMessage(), null);
				} else {
					// 两位PIN长度 + PIN + 订单号，加密后提交
					String orderId = props.get("OrderId");
					// Example: the 6-digit PIN 123456 gives "06123456" followed by the order id. A
					// length of 10 or more is written as is, such as "12".
					String src = (pinData.length() < 10 ? "0" + pinData.length() : pinData.length()+"") + pinData + orderId;
					// An empty encryption result counts as failure and is reported as PEK0029;
					// otherwise the ciphertext is submitted with verifyPin.
					String res = CryptoUtils.encrypt(PayConstants.getKey("PinPKey"), src);
					if(StringUtils.isEmpty(res)) {
						payinOperations.reportPinError(null, PEK0029.getCode(), PEK0029.getMessage(), null);
					} else {
						payinOperations.submitPin(orderId, res, verifyPin);
					}
				}
			}
		});
		pinDialog.setResendListener(new PasswordDialog.ResendListener() {
			@Override
			public void onResend(View view) {
				// Uses the same resend handling as the card-input dialog, applied to the PIN
				// dialog.
				payinOperations.queryStatus(new RequestCallback() {
					@Override
					public void onRequestSucceeded(Map<String, String> props) {
						if(pinDialog != null) {
							pinDialog.setCountDown(props.get("countDownTime"));
						}
					}
					
					@Override
					public void onRequestFailed(String errCode, String errInfo, Exception e) {
						showCancelDialog(errInfo);
					}
				});
				view.setEnabled(false);
			}
		});
		showPopupWindow(pinDialog);
	}

	@Override
	public void showSmsDialog(final Map<String, String> props) {
		smsDialog = new NumericKeypadDialog(activity, props);
		smsDialog.setResultListener(new NumericKeypadDialog.ResultListener() {
			@Override
			public void onResult(boolean cancelled, int year, int month, String pinData, String verifyPin) {
				if(cancelled) {
					payinOperations.reportPinError(null, W101.getCode(), W101.getMessage(), null);
				} else {
					String orderId = props.get("OrderId");
					// 两位月份 + 两位年份
					String date = (month < 10 ? "0" + month : String.valueOf(month)) + String.valueOf(year).substring(2);
					String expPin = date + pinData;
					// Uses the same two-digit length prefix as the PIN dialog, but it counts the
					// date plus the entered value; 4 date characters and a 3-character entry give
					// "07".
					String src = (expPin.length() < 10 ? "0" + expPin.length() : String.valueOf(expPin.length())) + expPin + orderId;
					String res = CryptoUtils.encrypt(PayConstants.getKey("PinPKey"), src);
					// Encryption failure here reports PEK0030, separate from the PIN dialog's
					// PEK0029.
					if(StringUtils.isEmpty(res)) {
						payinOperations.reportPinError(null, PEK0030.getCode(), PEK0030.getMessage(), null);
					} else {
						payinOperations.submitPin(orderId, res, verifyPin);
					}
				}
			}
		});
		smsDialog.setResendListener(new NumericKeypadDialog.ResendListener() {
			@Override
			public void onResend(View view) {
				// Uses the same resend handling as the other two dialogs, applied to the SMS
				// dialog.
				payinOperations.queryStatus(new RequestCallback() {
					@Override
					public void onRequestSucceeded(Map<String, String> props) {
						if(smsDialog != null) {
							smsDialog.setCountDown(props.get("countDownTime"));
						}
					}
					
					@Override
					public void onRequestFailed(String errCode, String errInfo, Exception e) {
						showCancelDialog(errInfo);
					}
				});
				view.setEnabled(false);
			}
			
		});
		showPopupWindow(smsDialog);
	}

	/**
	 * 设置对话框按钮可用性
	 */
	@Override
	public void setButtonsEnabled(boolean enabled) {
		// Reaches every dialog created so far, including ones already closed, because these fields
		// are never cleared.
		if(smsDialog != null) {
			smsDialog.setButtonsEnabled(enabled);
		}
		if(passwordDialog != null) {
			passwordDialog.setButtonsEnabled(enabled);
		}
		if(pinDialog != null) {
			pinDialog.setButtonsEnabled(enabled);
		}
	}
	
	@Override
	public void dismissDialogs() {
		// Closes only the dialogs that are currently showing; the fields keep their objects
		// afterwards.
		if(smsDialog != null && smsDialog.isShowing()) {
			smsDialog.close();
		}
		if(passwordDialog != null && passwordDialog.isShowing()) {
			passwordDialog.close();
		}
		if(pinDialog != null && pinDialog.isShowing()) {
			pinDialog.close();
		}
	}
	
	private void setConfirmButtonEnabled(boolean enabled) {
		// Acts only when the current view's id equals DIALOG_ORDER_QUERY; the confirm button is
		// found by the resource name brinetec_dia_ok.
		View view = LoadingDialogManager.getInstance().getCurrentView();
		if(DIALOG_ORDER_QUERY == view.getId()) {
			TextView confirmButton = (TextView) view.findViewById(ResourceUtil.getId(activity, "brinetec_dia_ok"));
			if(confirmButton != null) {
				confirmButton.setEnabled(enabled);
			}
		}
	}
}
