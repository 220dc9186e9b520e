/*
 * Robolectric tests that check the packaged app's manifest entries, string resources, theme window
 * flags and ad view attributes against the built resources, each reading from one application
 * context taken from the Robolectric runtime.
 */
package com.caltevio.looneytoons;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromManifest() throws Exception {
        // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in so
        // that the last array element can be read.
        var i = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
        // Comparing two int arrays checks label, icon, banner, theme and the meta-data integer in
        // one assertion, position by position.
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector, 8487000},
                new int[] {i.labelRes, i.icon, i.banner, i.theme, i.metaData.getInt("com.google.android.gms.version")});
    }

    @Test
    public void stringsResolve() {
        assertEquals("Program", app.getString(R.string.app_name));
        assertEquals("", app.getString(R.string.s1));
    }

    @Test
    public void themesApply() {
        assertEquals("false true", flags(R.style.UnityThemeSelector));
        assertEquals("true true", flags(R.style.UnityThemeSelector_Translucent));
        assertEquals("true false", flags(R.style.Theme_IAPTheme));
    }

    String flags(int style) {
        // Yields "translucent fullscreen" as two booleans, each false when the style leaves it
        // unset, so "true false" means translucent but not fullscreen.
        TypedArray a = app.obtainStyledAttributes(style, new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
        return a.getBoolean(0, false) + " " + a.getBoolean(1, false);
    }

    @Test
    public void adAttributesRead() {
        // Robolectric builds an attribute set as if from layout XML, and the AdsAttrs styleable
        // indexes pick each value back out.
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER unit", a.getString(R.styleable.AdsAttrs_adSize) + " " + a.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
