package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu face SDK's detection settings (the SDK is not served by any registry):
 * it keeps the values the app sets; the liveness stand-in has no detector that would read the
 * thresholds.
 */
public class FaceConfig {
	private float blurnessValue = 0.7f;
	private float brightnessValue = 40f;
	private int cropFaceValue = 400;
	private int headPitchValue = 10;
	private int headRollValue = 10;
	private int headYawValue = 10;
	private int minFaceSize = 200;
	private float notFaceValue = 0.6f;
	private float occlusionValue = 0.5f;
	private boolean checkFaceQuality = true;
	private boolean livenessRandom = true;
	private List<LivenessTypeEnum> livenessTypeList = new ArrayList<LivenessTypeEnum>();
	private int faceDecodeNumberOfThreads = 1;

	public void setBlurnessValue(float value) {
		blurnessValue = value;
	}

	public void setBrightnessValue(float value) {
		brightnessValue = value;
	}

	public void setCropFaceValue(int value) {
		cropFaceValue = value;
	}

	public void setHeadPitchValue(int value) {
		headPitchValue = value;
	}

	public void setHeadRollValue(int value) {
		headRollValue = value;
	}

	public void setHeadYawValue(int value) {
		headYawValue = value;
	}

	public void setMinFaceSize(int value) {
		minFaceSize = value;
	}

	public void setNotFaceValue(float value) {
		notFaceValue = value;
	}

	public void setOcclusionValue(float value) {
		occlusionValue = value;
	}

	public void setCheckFaceQuality(boolean value) {
		checkFaceQuality = value;
	}

	public void setLivenessRandom(boolean value) {
		livenessRandom = value;
	}

	public void setLivenessTypeList(List<LivenessTypeEnum> list) {
		livenessTypeList = list;
	}

	/** The actions the liveness screen asks for. */
	public List<LivenessTypeEnum> getLivenessTypeList() {
		return livenessTypeList;
	}

	public void setFaceDecodeNumberOfThreads(int value) {
		faceDecodeNumberOfThreads = value;
	}
}
