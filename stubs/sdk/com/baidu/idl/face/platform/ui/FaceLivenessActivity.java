package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Baidu face SDK's liveness screen (the SDK is not served by any registry).
 * The camera and the face detector are devices here: once the screen shows, the camera picture
 * (the file that the system property kadashi.camera.image names, as for the OCR camera) is taken
 * as the face that passed, and onLivenessCompletion gets OK with it, Base64-encoded, as
 * "bestImage0"; with no picture it gets Error_LivenessTimeout and an empty map. Subclasses
 * override onLivenessCompletion to hand the result back, as with the SDK.
 */
public class FaceLivenessActivity extends Activity {
	public static final String PICTURE_PROPERTY = "kadashi.camera.image";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tip = new TextView(this);
		tip.setGravity(Gravity.CENTER);
		tip.setTextSize(20);
		tip.setTextColor(Color.BLACK);
		tip.setBackgroundColor(Color.WHITE);
		tip.setText(prompt());
		setContentView(tip);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (started) {
			return;
		}
		started = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				check();
			}
		});
	}

	private void check() {
		HashMap<String, String> images = new HashMap<String, String>();
		String picture = System.getProperty(PICTURE_PROPERTY);
		try {
			if (picture != null && new File(picture).isFile()) {
				images.put("bestImage0", Base64.encodeToString(read(new File(picture)), Base64.NO_WRAP));
				onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
				return;
			}
		} catch (IOException e) {
			// no usable picture: reported as a timeout below
		}
		onLivenessCompletion(FaceStatusEnum.Error_LivenessTimeout, "未检测到人脸", images);
	}

	/** Called once with the outcome of the check. */
	public void onLivenessCompletion(FaceStatusEnum status, String message,
			HashMap<String, String> base64ImageMap) {
	}

	private static String prompt() {
		List<LivenessTypeEnum> actions = FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList();
		LivenessTypeEnum first = actions == null || actions.isEmpty() ? LivenessTypeEnum.Eye : actions.get(0);
		switch (first) {
			case Mouth:
				return "请张张嘴";
			case HeadUp:
				return "请缓慢抬头";
			case HeadDown:
				return "请缓慢低头";
			case HeadLeft:
				return "请向左缓慢转头";
			case HeadRight:
				return "请向右缓慢转头";
			default:
				return "请眨眨眼";
		}
	}

	private static byte[] read(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return data;
		} finally {
			in.close();
		}
	}
}
