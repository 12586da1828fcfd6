package com.brinetec.android.plugin.device;

/**
 * A position in degrees.
 */
public class LatLng {
	/**
	 * Both are 0.0 until set, which reads as a real position.
	 */
	public double latitude;
	public double longitude;
}
