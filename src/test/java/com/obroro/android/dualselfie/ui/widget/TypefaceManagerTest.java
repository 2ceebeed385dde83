/*
 * Checks that TypefaceManager keeps one typeface per asset name, reused across contexts, and that
 * an asset which cannot be loaded raises a RuntimeException.
 */
package com.obroro.android.dualselfie.ui.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceManagerTest {

    @Test
    public void createsEachAssetOnceAndFailsOnAMissingOne() {
        final Context context = RuntimeEnvironment.getApplication();
        Typeface typeface = TypefaceManager.getTypeface(context, "test.ttf");
        assertNotNull(typeface);
        // A second call must not read the assets again.
        Context noAssets = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                throw new AssertionError("assets read twice");
            }
        };
        assertSame(typeface, TypefaceManager.getTypeface(noAssets, "test.ttf"));
        assertThrows(RuntimeException.class, () -> TypefaceManager.getTypeface(context, "missing.ttf"));
    }
}
