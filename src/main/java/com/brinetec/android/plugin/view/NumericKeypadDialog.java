package com.brinetec.android.plugin.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

/**
 * Credit-card popup (AccType "02"): the order summary, the card's expiry month and year, its
 * 3-digit CVN2 and, when the order needs it, the SMS code; all typed on the numeric keypad.
 */
public class NumericKeypadDialog extends InputDialogBase {
	private final EditText monthEdit;
	private final EditText yearEdit;
	private final EditText cvnEdit;
	private ResultListener resultListener;
	private ResendListener resendListener;

	public NumericKeypadDialog(Activity activity, Map<String, String> props) {
		super(activity, props);
		find("brinetec_card_row").setVisibility(View.VISIBLE);
		monthEdit = (EditText) find("brinetec_month_edit");
		yearEdit = (EditText) find("brinetec_year_edit");
		cvnEdit = (EditText) find("brinetec_cvn_edit");
	}

	@Override
	protected void onConfirm() {
		// number gives -1 for empty or non-numeric input, which fails the checks below.
		int month = number(monthEdit);
		int year = number(yearEdit);
		String cvn = cvnEdit.getText().toString().trim();
		// Checks run month, year, CVN2; the first bad field gets the error and nothing is sent.
		if (month < 1 || month > 12) {
			monthEdit.setError("请输入有效期月份");
			return;
		}
		// Exactly two characters after trimming; e.g. "07" becomes 2007.
		if (year < 0 || yearEdit.getText().toString().trim().length() != 2) {
			yearEdit.setError("请输入有效期年份（两位）");
			return;
		}
		if (cvn.length() != 3) {
			cvnEdit.setError("请输入卡背面3位安全码");
			return;
		}
		// smsCodeReady marks the SMS field itself when a needed code is missing.
		if (smsCodeReady() && resultListener != null) {
			// The year is typed as two digits, e.g. "27" for 2027.
			resultListener.onResult(false, 2000 + year, month, cvn, smsCode());
		}
	}

	@Override
	protected void onCancelled() {
		if (resultListener != null) {
			// Cancel passes zeros and nulls; only cancelled has meaning.
			resultListener.onResult(true, 0, 0, null, null);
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

	private static int number(EditText edit) {
		try {
			return Integer.parseInt(edit.getText().toString().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * cancelled: the user closed the popup; otherwise the expiry year (four digits) and month,
	 * the CVN2 and the SMS code.
	 */
	public interface ResultListener {
		void onResult(boolean cancelled, int year, int month, String pinData, String verifyPin);
	}

	public interface ResendListener {
		void onResend(View view);
	}
}
