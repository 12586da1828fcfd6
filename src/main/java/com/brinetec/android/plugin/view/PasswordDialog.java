package com.brinetec.android.plugin.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

/**
 * Debit-card PIN popup (AccType "01"): the order summary, the card's 6-digit PIN and, when the
 * order needs it, the SMS code.
 */
public class PasswordDialog extends InputDialogBase {
	private final EditText pinEdit;
	private ResultListener resultListener;
	private ResendListener resendListener;

	public PasswordDialog(Activity activity, Map<String, String> props) {
		super(activity, props);
		find("brinetec_pin_row").setVisibility(View.VISIBLE);
		pinEdit = (EditText) find("brinetec_pin_edit");
	}

	@Override
	protected void onConfirm() {
		String pin = pinEdit.getText().toString().trim();
		// A PIN of exactly six characters after trimming goes on; only the length is checked here.
		if (pin.length() != 6) {
			pinEdit.setError("请输入6位银行卡密码");
			return;
		}
		// Nothing is sent while a needed SMS code is missing or no listener is set.
		if (smsCodeReady() && resultListener != null) {
			resultListener.onResult(false, pin, smsCode());
		}
	}

	@Override
	protected void onCancelled() {
		if (resultListener != null) {
			// Cancel passes nulls for the PIN and the SMS code.
			resultListener.onResult(true, null, null);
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

	public void setResendListener(ResendListener listener) {
		resendListener = listener;
	}

	/**
	 * cancelled: the user closed the popup; otherwise the PIN and the SMS code.
	 */
	public interface ResultListener {
		void onResult(boolean cancelled, String pinData, String verifyPin);
	}

	public interface ResendListener {
		void onResend(View view);
	}
}
