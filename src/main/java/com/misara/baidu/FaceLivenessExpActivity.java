package com.misara.baidu;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import java.util.HashMap;

/**
 * 活体检测: the face SDK's liveness screen; a passed check returns the best face picture
 * (Base64) as the extra "bestImage" with RESULT_OK, anything else closes with RESULT_CANCELED.
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {

	@Override
	public void onLivenessCompletion(FaceStatusEnum status, String message,
			HashMap<String, String> base64ImageMap) {
		// The SDK's own handling runs first.
		super.onLivenessCompletion(status, message, base64ImageMap);
		// The picture is read from the key "bestImage0". An OK status without it counts as a
		// failure.
		if (status == FaceStatusEnum.OK && base64ImageMap.get("bestImage0") != null) {
			Intent intent = new Intent();
			intent.putExtra("bestImage", base64ImageMap.get("bestImage0"));
			setResult(RESULT_OK, intent);
		} else {
			// The SDK's message is shown to the user on every failure.
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
		}
		// The screen closes on every outcome.
		finish();
	}
}
