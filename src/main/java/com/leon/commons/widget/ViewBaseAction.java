/*
 * Declares show and hide actions that implementing controls must provide.
 */
package com.leon.commons.widget;

/**
 * 功能：控件动作方法
 */
public interface ViewBaseAction {
	void show();

	void hide();
}
