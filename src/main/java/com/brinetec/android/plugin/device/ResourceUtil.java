/*
 * Looks up resource ids by name and type, inflates layouts, reads strings by name, and reads and
 * writes string values in private shared preferences. Every id lookup goes through getIdentifier2,
 * which searches in the package named by AppConfig2 or, when that is null, in the package of
 * PluginContext's context.
 */
package com.brinetec.android.plugin.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

public class ResourceUtil {
	private static final String STRING_TYPE = "string";
	private static final String STYLE_TYPE = "style";
	private static final String ID_TYPE = "id";
	private static final String LAYOUT_TYPE = "layout";
	private static final String DRAWABLE_TYPE = "drawable";
	private static final String COLOR_TYPE = "color";
	private static final String DIMEN_TYPE = "dimen";
	private static final String INTEGER_TYPE = "integer";

	/**
	 * 获取资源id
	 */
	public static int getIdentifier2(Context context, String name, String defType) {
		// The package chosen here, not the given context's own package, decides where the name is
		// searched; getIdentifier returns 0 when nothing matches.
		String appPack = com.brinetec.android.plugin.pub.AppConfig2.getPackageName() == null ? 
				com.brinetec.android.plugin.PluginContext.getContext().getPackageName()
				: com.brinetec.android.plugin.pub.AppConfig2.getPackageName();
        return context.getResources().getIdentifier(name, defType, appPack);
	}
	
	public static int getId(Context context, String name) {
		return getIdentifier2(context, name, ID_TYPE);
	}
	
	public static int getLayoutId(Context context, String name) {
		return getIdentifier2(context, name, LAYOUT_TYPE);
	}
	
	public static int getStyleId(Context context, String name) {
		return getIdentifier2(context, name, STYLE_TYPE);
	}
	
	public static int getStringId(Context context, String name) {
		return getIdentifier2(context, name, STRING_TYPE);
	}
	
	public static int getDrawableId(Context context, String name) {
		return getIdentifier2(context, name, DRAWABLE_TYPE);
	}
	
	public static int getColorId(Context context, String name) {
		return getIdentifier2(context, name, COLOR_TYPE);
	}
	
	public static int getDimenId(Context context, String name) {
		return getIdentifier2(context, name, DIMEN_TYPE);
	}
	
	public static int getIntegerId(Context context, String name) {
		return getIdentifier2(context, name, INTEGER_TYPE);
	}
	
	/**
	 * 加载布局
	 */
	public static View inflateLayout(Context ctx, String name) {
		// Inflating with a null parent means layout attributes on the XML root are not applied.
		return LayoutInflater.from(ctx).inflate(getIdentifier2(ctx, name, LAYOUT_TYPE), null);
	}
	
	/**
	 * 获取string id对应的text
	 */
	public static String getStringText(Context ctx, String name) {
		// A name with no match gives id 0, and getString then throws Resources.NotFoundException.
		return ctx.getString(getStringId(ctx, name));
	}
	
	/**
	 * 从本地获取持久化数据
	 */
	public static String getPreference(Context ctx, String name, String key, String def) {
        // Returns def when the key is absent; values are stored only as strings, so callers parse
        // numbers themselves.
        SharedPreferences sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getString(key, def);
    }
	
	/**
	 * 保存持久化数据到本地
	 */
	public static void putPreference(Context ctx, String name, String key,
			String value) {
		SharedPreferences pref = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		// apply updates the in-memory preferences at once, so getPreference in the same process
		// sees the value immediately, while the disk write happens later and reports no failure.
		editor.apply();
	}

}
