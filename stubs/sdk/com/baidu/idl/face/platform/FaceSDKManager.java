package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's manager (the SDK is not served by any registry): holds the
 * one FaceConfig of the process.
 */
public class FaceSDKManager {
	private static final FaceSDKManager instance = new FaceSDKManager();
	private FaceConfig faceConfig = new FaceConfig();

	public static FaceSDKManager getInstance() {
		return instance;
	}

	public FaceConfig getFaceConfig() {
		return faceConfig;
	}

	public void setFaceConfig(FaceConfig config) {
		faceConfig = config;
	}
}
