package com.brinetec.android.plugin.view;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * Password-free payment popup (KeyPayFlag "2"): the order summary and the SMS code. Confirm pays
 * with the code; "使用密码支付" asks (through the cancel listener) whether to leave password-free
 * payment and enter the card's PIN or expiry date instead.
 */
public class PayInputDialog extends InputDialogBase {
	private ResultListener resultListener;
	private CancelListener cancelListener;
	private ResendListener resendListener;

	public PayInputDialog(Activity activity, Map<String, String> props) {
		super(activity, props);
		View usePassword = find("brinetec_input_nopwd");
		usePassword.setVisibility(View.VISIBLE);
		// This control leaves the popup open; the cancel listener decides, given the result
		// listener and the code typed so far.
		usePassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelListener != null) {
					cancelListener.onCancel(v, resultListener, smsCode());
				}
			}
		});
	}

	@Override
	protected void onConfirm() {
		if (smsCodeReady() && resultListener != null) {
			// needVerify true: pay now, with the SMS code as pinData.
			resultListener.onResult(false, true, smsCode());
		}
	}

	@Override
	protected void onCancelled() {
		if (resultListener != null) {
			// Closing passes needVerify false and no code.
			resultListener.onResult(true, false, null);
		}
	}

	@Override
	protected void onResend(View view) {
		if (resendListener != null) {
			resendListener.onResend(view);
		}
	}

	public void setResultListener(ResultListener listener) {
		resultListener = listener;
	}

	public void setCancelListener(CancelListener listener) {
		cancelListener = listener;
	}

	public void setResendListener(ResendListener listener) {
		resendListener = listener;
	}

	/**
	 * cancelled: the user closed the popup; needVerify: pay now with pinData (the SMS code);
	 * otherwise go on to the card's own check.
	 */
	public interface ResultListener {
		void onResult(boolean cancelled, boolean needVerify, String pinData);
	}

	/**
	 * The user wants to leave password-free payment; listener and the SMS code typed so far let
	 * the handler carry on.
	 */
	public interface CancelListener {
		void onCancel(View view, ResultListener listener, String verifyPin);
	}

	public interface ResendListener {
		void onResend(View view);
	}
}
