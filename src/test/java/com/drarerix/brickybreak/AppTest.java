/*
 * Robolectric tests that check the app's generated resources and manifest against the built
 * package. They check that resource ids resolve back to matching names, that the push permission
 * is signature-protected, and that the application entry carries the expected label, icon, banner,
 * theme and meta-data. They also check that the ad layouts inflate with the expected view types.
 * All tests share one Application and need no call order.
 */
package com.drarerix.brickybreak;

import static android.content.pm.PackageManager.GET_META_DATA;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PermissionInfo;
import android.view.View;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Each test reads resources and package info through this application, so values come from the
     * merged manifest and resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Reflects over every nested R class; each public static int field is read with a null
        // instance, e.g. R.drawable.app_icon must resolve to
        // "com.drarerix.brickybreak:drawable/app_icon".
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                assertEquals("com.drarerix.brickybreak:" + type.getSimpleName() + "/" + field.getName(),
                        app.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void declaresPushPermission() throws Exception {
        // Manifest here is the app's own generated class in this package, not android.Manifest,
        // which is not imported.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE,
                app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
    }

    @Test
    public void applicationTakesItsResources() throws Exception {
        // GET_META_DATA makes metaData filled; without it the later metaData calls would hit null.
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), GET_META_DATA);
        assertEquals("Bricky Break", app.getString(info.labelRes));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(8487000, info.metaData.getInt("com.google.android.gms.version"));
        assertEquals("", info.metaData.getString("com.google.android.gms.games.APP_ID"));
    }

    @Test
    public void layoutsHoldTheAdViews() {
        // Only checks that inflation does not throw; the view is discarded.
        View.inflate(app, R.layout.unityads_view_video_paused, null);
        assertTrue(View.inflate(app, R.layout.unityads_button_pause, null) instanceof Button);
        var play = View.inflate(app, R.layout.unityads_view_video_play, null);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        // Chained lookups require the text view to sit inside the countdown view, not merely
        // somewhere in the layout.
        assertTrue(play.findViewById(R.id.unityAdsVideoCountDown).findViewById(R.id.unityAdsVideoTimeLeftText) instanceof TextView);
        assertTrue(play.findViewById(R.id.unityAdsAudioToggleView).findViewById(R.id.unityAdsMuteButtonSpeakerWaves) instanceof ImageView);
    }
}
