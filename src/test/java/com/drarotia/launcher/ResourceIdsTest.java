/*
 * Checks that the fixed resource numbers in com.drarotia.launcher (the R$string, R$id, R$style,
 * R$integer and R$styleable classes and R.color) equal the ids generated in
 * com.drarotia.launcher.beta.R, and that looking some of them up gives real values; it runs under
 * a plain Application instead of the manifest's.
 */
package com.drarotia.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first commit's fixed resource numbers resolve to the resources that res/values/public.xml pins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void fixedNumbersResolveToTheGeneratedResources() {
        Context context = RuntimeEnvironment.getApplication();
        // Equal numbers alone would not show that the id is bound to a resource; resolving the
        // string through it does.
        assertEquals("检测升级", context.getString(R$string.about_check_upgrade));
        assertEquals(com.drarotia.launcher.beta.R.string.about_check_upgrade, R$string.about_check_upgrade);
        assertEquals(com.drarotia.launcher.beta.R.id.aboutFragment, R$id.aboutFragment);
        assertEquals(com.drarotia.launcher.beta.R.style.Theme_Shafacarlauncher, R$style.Theme_Shafacarlauncher);
        assertEquals(com.drarotia.launcher.beta.R.color.SF_Color02, R.color.SF_Color02);
        assertEquals(7, context.getResources().getStringArray(R.array.weeks).length);
        assertEquals(1000, context.getResources().getInteger(R$integer.lrc_animation_duration));
        // assertEquals on two arrays compares references, so the attribute arrays are checked by
        // length and then element by element.
        assertEquals(com.drarotia.launcher.beta.R.styleable.LyricView.length, R$styleable.LyricView.length);
        for (int i = 0; i < R$styleable.LyricView.length; i++) {
            assertEquals(com.drarotia.launcher.beta.R.styleable.LyricView[i], R$styleable.LyricView[i]);
        }
    }
}
