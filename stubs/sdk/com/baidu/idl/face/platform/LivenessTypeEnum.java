package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's liveness actions (the SDK is not served by any registry):
 * the actions a liveness check may ask for.
 */
public enum LivenessTypeEnum {
	Eye, Mouth, HeadUp, HeadDown, HeadLeft, HeadRight
}
