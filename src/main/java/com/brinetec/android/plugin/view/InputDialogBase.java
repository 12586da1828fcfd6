package com.brinetec.android.plugin.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinetec.android.plugin.device.ResourceUtil;

import java.util.Map;

/**
 * Common part of the plugin's input popups (layout brinetec_plugin_input_dialog): the order
 * summary, the SMS code row with its resend count-down, and the confirm and cancel controls. Each
 * popup shows the rows it needs.
 */
abstract class InputDialogBase extends PopupWindow {
	protected final Activity activity;
	protected final Map<String, String> props;
	private final TextView okButton;
	private final TextView cancelButton;
	private final TextView resendButton;
	private final EditText smsEdit;
	private final boolean smsNeeded;
	private CountDownTimer countDown;
	private boolean closedByProgram;

	InputDialogBase(Activity activity, Map<String, String> props) {
		super(ResourceUtil.inflateLayout(activity, "brinetec_plugin_input_dialog"), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.activity = activity;
		this.props = props;
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		setOutsideTouchable(false);

		text("brinetec_input_title").setText(value("BtnTitle", "支付"));
		text("brinetec_input_amount").setText("¥ " + value("Amount", "0.00"));
		String card = value("BankName", "") + (value("BankAcc4", "").length() > 0 ? " 尾号" + value("BankAcc4", "") : "");
		text("brinetec_input_card").setText(card);
		String tip = value("TipMessage", "");
		text("brinetec_input_tip").setText(tip);
		text("brinetec_input_tip").setVisibility(tip.length() > 0 ? View.VISIBLE : View.GONE);

		smsNeeded = "1".equals(props.get("SMSFlag"));
		smsEdit = (EditText) find("brinetec_sms_edit");
		resendButton = text("brinetec_sms_send");
		find("brinetec_sms_row").setVisibility(smsNeeded ? View.VISIBLE : View.GONE);
		if (smsNeeded && value("MobileNo4", "").length() > 0) {
			smsEdit.setHint("短信验证码（尾号" + value("MobileNo4", "") + "）");
		}
		resendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onResend(v);
			}
		});

		okButton = text("brinetec_input_ok");
		cancelButton = text("brinetec_input_close");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// The cancel button and the back key close the popup through dismiss(). A close that the
		// program did not ask for counts as a cancel while the cancel button is enabled.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (!closedByProgram && cancelButton.isEnabled()) {
					onCancelled();
				}
			}
		});
		// The server may already have sent the first code; the count-down then starts at once.
		if (smsNeeded && "1".equals(props.get("SMSSendFlag"))) {
			setCountDown(props.get("CountDownTime"));
		}
	}

	/** Confirm pressed. */
	protected abstract void onConfirm();

	/** Cancel pressed, or the popup closed by the back key (the popup is already closed). */
	protected abstract void onCancelled();

	/** Resend pressed for the SMS code. */
	protected abstract void onResend(View view);

	public void setButtonsEnabled(boolean enabled) {
		okButton.setEnabled(enabled);
		cancelButton.setEnabled(enabled);
	}

	/**
	 * Disables resending for the given number of seconds (e.g. "60"); a missing or bad value
	 * enables it at once.
	 */
	public void setCountDown(String seconds) {
		if (countDown != null) {
			countDown.cancel();
		}
		int total;
		try {
			total = Integer.parseInt(seconds.trim());
		} catch (Exception e) {
			total = 0;
		}
		if (total <= 0) {
			resendButton.setEnabled(true);
			resendButton.setText("获取验证码");
			return;
		}
		resendButton.setEnabled(false);
		countDown = new CountDownTimer(total * 1000L, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				resendButton.setText((millisUntilFinished / 1000L) + "秒后重发");
			}

			@Override
			public void onFinish() {
				resendButton.setEnabled(true);
				resendButton.setText("重新获取");
			}
		};
		countDown.start();
	}

	@Override
	public void dismiss() {
		if (countDown != null) {
			countDown.cancel();
		}
		super.dismiss();
	}

	/** Closes the popup without reporting a cancel. */
	public void close() {
		closedByProgram = true;
		dismiss();
	}

	/** The SMS code typed, "" when the order needs none. */
	protected String smsCode() {
		return smsNeeded ? smsEdit.getText().toString().trim() : "";
	}

	/** False (with a toast-like hint on the field) when a needed SMS code is missing. */
	protected boolean smsCodeReady() {
		if (smsNeeded && smsCode().length() == 0) {
			smsEdit.setError("请输入短信验证码");
			return false;
		}
		return true;
	}

	protected View find(String name) {
		return getContentView().findViewById(ResourceUtil.getId(activity, name));
	}

	protected TextView text(String name) {
		return (TextView) find(name);
	}

	private String value(String key, String def) {
		String v = props.get(key);
		return v == null ? def : v;
	}
}
