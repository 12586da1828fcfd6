package com.brinetec.android.plugin.payin;

import com.brinetec.android.plugin.PayinCallbackBase;
import com.brinetec.android.plugin.PayinOperationsBase;

import java.util.Map;

/**
 * Groups the three roles of the card-payment flow. PayinRequester sends requests and answers
 * through RequestCallback. PayinOperations holds the actions the view calls on the controller.
 * PayinView holds what the view can show, together with the dialog ids used with
 * LoadingDialogManager.
 */
public interface PayinContract {
	
	interface PayinRequester {
		/**
		 * 发送请求
		 */
		void submitRequest(String url, String requestJson, RequestCallback callback);
		/**
		 * 提交支付请求
		 */
		void submitRequestWithData(String orderId, String payData, String key, RequestCallback callback);
		
		/**
		 * 查询定单信息
		 */
		void queryOrder(RequestCallback callback);
		
		/**
		 * 提交支付
		 */
		void submitPayment(Map<String, String> props, String selCardId, String accountId, String validPeriod, String phone, RequestCallback callback);
		
		/**
		 * 取消定单
		 */
		void cancelPayment();
		
		/**
		 * Results arrive as a string map, from which the view reads "countDownTime" after a status
		 * query. A failure passes a code, a description and an exception argument.
		 */
		interface RequestCallback {
			void onRequestSucceeded(Map<String, String> result);
			void onRequestFailed(String resCode, String resDesc, Exception e);
		}
	}
	
	/**
	 * The view calls submitPin with either an encrypted PIN or null plus a verification value. It
	 * calls queryStatus from every resend button. It calls reportPinError with W101 when a dialog
	 * is cancelled, or with only a notify string when an order query is abandoned.
	 */
	interface PayinOperations extends PayinOperationsBase  {

		/**
		 * 支付
		 */
		void submitPin(String orderId, String pwd, String phone);

		
		/**
		 * 重发短信
		 */
		void resendSms();

		/**
		 * 取消定单
		 */
		void cancelOrder();
		
		/**
		 * 查询支付状态
		 */
		void queryStatus(PayinRequester.RequestCallback callback);
		
		/**
		 * 报告最后一步出错
		 */
		void reportPinError(String notifyString, String rspCode, String rspDesc, Exception e);
	}
	
	interface PayinView extends PayinCallbackBase {
		/**
		 * Each id is the negation of a framework attribute id, so every value is negative;
		 * DIALOG_ORDER_QUERY is also compared with a view's id in BrinetecPluginPayIn.
		 */
		int DIALOG_TIP = -android.R.attr.minLines;
		int DIALOG_RETRY = -android.R.attr.height;
		int DIALOG_CANCEL = -android.R.attr.lines;
		int DIALOG_ORDER_QUERY = -android.R.attr.lines;
		int DIALOG_NO_PASSWORD = -android.R.attr.maxLines;
		/**
		 * 显示密码输入框
		 */
		void showPasswordDialog(Map<String, String> props);
		/**
		 * 提示
		 */
		void showTip(String tip);
		
		/**
		 * 启用停用对话框按钮
		 */
		void setButtonsEnabled(boolean enabled);
		
		/**
		 * 关闭指定id对话框
		 */
		void dismissDialog(int id);
		
		/**
		 * 显示重试对话框
		 */
		void showRetryDialog(int retry, String notifyString);
		
		/**
		 * 显示安全键盘对话框
		 */
		void showPinDialog(Map<String, String> props);
		
		/**
		 * 显示只带取消按钮的提示对话框
		 */
		void showCancelDialog(String notifyString);
		
		/**
		 * 显示输入验证手机号的对话框
		 */
		void showSmsDialog(Map<String, String> props);
		
		/**
		 * Closes whichever input dialogs are showing; the cancel button of the retry notice calls
		 * it.
		 */
		void dismissDialogs();
		
		/**
		 * 显示定单查询进度框
		 * @param props 定单信息
		 */
		void showOrderQueryDialog(Map<String,String> props);
	}
}
