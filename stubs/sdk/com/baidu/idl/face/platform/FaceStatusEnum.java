package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's check outcome (the SDK is not served by any registry):
 * a passed check, or one that saw no face before its time ran out.
 */
public enum FaceStatusEnum {
	OK, Error_LivenessTimeout
}
