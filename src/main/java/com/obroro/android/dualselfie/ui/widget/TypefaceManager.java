/*
 * Caches Typefaces loaded from app assets, keyed by asset path, so each font file is read once per
 * process.
 */
package com.obroro.android.dualselfie.ui.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceManager {

	private static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

	private TypefaceManager() {

	}

	public static Typeface getTypeface(Context context, String asset) {
		// A miss creates the Typeface from assets and keeps it for later calls.
		Typeface tf = typefaces.get(asset);
		if (tf == null) {
			tf = Typeface.createFromAsset(context.getAssets(), asset);
			typefaces.put(asset, tf);
		}
		return tf;
	}
}
