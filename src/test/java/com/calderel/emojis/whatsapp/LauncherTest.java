/*
 * Checks the launcher activity under Robolectric: app-wide preferences, banner and interstitial
 * loading, the banner following pause, resume and destroy, the sticker button, back handling and
 * the storage permission request. Each test gets a freshly set-up launcher. The helpers loaded and
 * assertPermissionHandling are static and package-visible so MainScreenTest reuses them on the
 * main screen. Ad state is read through reflection from the private fields of the ad classes,
 * where loadAd sets loaded at once and show() clears it.
 */
package com.calderel.emojis.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private ActivityController<WhatsappLauncherActivity> controller;
    private WhatsappLauncherActivity launcher;

    @Before
    public void startLauncher() {
        // setup() runs the whole start-up lifecycle, so ads are requested and the permission is
        // asked before any test body runs.
        controller = Robolectric.buildActivity(WhatsappLauncherActivity.class).setup();
        launcher = controller.get();
    }

    /**
     * Reads the activity's own private interstitialAd field, not the one shared by
     * InterstitialHelper; the owner must declare that field or reflection throws.
     */
    static boolean loaded(Object owner) {
        return ReflectionHelpers.<InterstitialAd>getField(owner, "interstitialAd").isLoaded();
    }

    @Test
    public void appKeepsDefaultPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WhatsappEmojiMyApp);
        // assertSame expects the application to keep the very default preferences instance in its
        // static field, not an equal copy.
        assertSame(PreferenceManager.getDefaultSharedPreferences(app), WhatsappEmojiMyApp.preferences);
    }

    @Test
    public void launcherLoadsAdsAndBannerFollowsScreen() {
        AdView adView = launcher.findViewById(R.id.adView);
        assertTrue(ReflectionHelpers.getField(adView, "loaded"));
        assertTrue(InterstitialHelper.isAdLoaded());
        assertTrue(loaded(launcher));
        // pause and resume must reach the banner in step with the activity, and destroy must reach
        // it at the end.
        controller.pause();
        assertTrue(ReflectionHelpers.getField(adView, "paused"));
        controller.resume();
        assertFalse(ReflectionHelpers.getField(adView, "paused"));
        controller.pause().stop().destroy();
        assertTrue(ReflectionHelpers.getField(adView, "destroyed"));
    }

    @Test
    public void stickerButtonOpensTabsAndShowsSharedAd() {
        // The shared instance is captured before the click because InterstitialHelper.loadAd
        // replaces it; afterwards the old one must be used up by show() and a new one loaded.
        Object shared = ReflectionHelpers.getStaticField(InterstitialHelper.class, "interstitialAd");
        launcher.findViewById(R.id.button_stickers).performClick();
        assertEquals(WhatsappEmojiMainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((InterstitialAd) shared).isLoaded());
        assertTrue(InterstitialHelper.isAdLoaded());
    }

    @Test
    public void firstBackShowsAdLaterBackLeaves() {
        // The first back press shows the activity's loaded interstitial, which clears it, and
        // keeps the activity open; only the second one finishes it.
        launcher.onBackPressed();
        assertFalse(loaded(launcher));
        assertFalse(launcher.isFinishing());
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void storagePermissionAskedAndRefusalToasted() {
        assertPermissionHandling(launcher);
    }

    static void assertPermissionHandling(android.app.Activity activity) {
        // getLastRequestedPermission is null when nothing was asked, and then this line throws
        // NullPointerException.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // Request code 1 with every result granted must leave no toast.
        activity.onRequestPermissionsResult(1, asked, new int[]{granted, granted});
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(1, asked, new int[]{denied, denied});
        assertEquals(activity.getString(R.string.permission_not_granted_msg), ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so the next check cannot pass on the toast from the denied
        // case.
        ShadowToast.reset();
        // Empty arrays, as the platform delivers when the request is cancelled, must be treated as
        // a refusal and toasted.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(activity.getString(R.string.permission_not_granted_msg), ShadowToast.getTextOfLatestToast());

        // With the permission already held, a new instance of the same activity class must not ask
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.app.Activity again = Robolectric.buildActivity(activity.getClass()).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }
}
