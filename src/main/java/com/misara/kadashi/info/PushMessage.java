/*
 * Serializable push row holding title and addtime strings, so it can go through Java
 * serialization.
 */
package com.misara.kadashi.info;

import java.io.Serializable;

/** Push message list element (code 162). */
public class PushMessage implements Serializable {

	private String title;
	private String addtime;

	public String getTitle() {
		return title;
	}

	public String getAddtime() {
		return addtime;
	}
}
