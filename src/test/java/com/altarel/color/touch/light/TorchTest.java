/*
 * Exercises the Torch activity and the activities it starts under Robolectric: each test builds
 * Torch through setup(), granting permissions or not, then taps its views and checks labels,
 * icons, flash mode, started intents, permission requests, dialogs and ad reloads.
 * AppConfig.instance is one shared object, so setUp clears it, and stopBlinking ends any
 * BlinkThread afterwards, so neither state nor a blinking thread leaks into the next test.
 * AsyncTasks run on the calling thread, which makes their work finish inside setup().
 */
package com.altarel.color.touch.light;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.flashlight.torch.ui.helpers.AppConfig;
import app.flashlight.torch.ui.helpers.BlinkThread;
import app.flashlight.torch.ui.helpers.TorchAdapter;

import c.b.b.b.a.d_2;
import c.b.b.b.a.h_2;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TorchTest {
    @Before
    public void setUp() {
        // BlinkTask runs at once, so that the camera it opens is in place before the taps.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears the prefs and glowDrawableOne fields that an earlier test may have set on the
        // shared instance.
        AppConfig.instance.prefs = null;
        AppConfig.instance.glowDrawableOne = null;
    }

    @After
    public void stopBlinking() throws InterruptedException {
        // Blink threads are found among all live threads; each is interrupted and joined, and join
        // waits until it has ended, so the next test starts with none running and no thread uses a
        // finished test's camera.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof BlinkThread) {
                thread.interrupt();
                thread.join();
            }
        }
    }

    /**
     * Grants go to the application before the activity is built, so the checks in setup see them;
     * Robolectric gives each test a fresh application, so grants never carry over, and no
     * arguments grant nothing.
     */
    static Torch start(String... grants) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(grants);
        return Robolectric.buildActivity(Torch.class).setup().get();
    }

    static Torch startGranted() {
        return start(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Asks the camera for its current parameters rather than reading torch.cameraParams, so it
     * shows the mode last set on the camera itself.
     */
    static String flashMode(Torch torch) {
        return torch.camera.getParameters().getFlashMode();
    }

    static void assertLabel(Torch torch, TextView view, int text, int color) {
        assertEquals(torch.getString(text), view.getText().toString());
        assertEquals(torch.getColor(color), view.getCurrentTextColor());
    }

    /**
     * The shadow records the resource id the drawable was loaded from, so icons are compared by
     * resource rather than by pixels.
     */
    static void assertIcon(int drawable, ImageView view) {
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startsWithEveryViewBound() {
        Torch torch = startGranted();
        Object[] views = {torch.torchButton, torch.sosButton, torch.screenlightButton, torch.colorScreenButton,
                torch.glowImgOne, torch.glowImgTwo, torch.glowImgThree, torch.titleOne, torch.titleTwo, torch.titleThree,
                torch.adsLayout, torch.glowLayoutOne, torch.glowLayoutTwo, torch.glowLayoutThree,
                torch.torchText, torch.sosText, torch.torchIcon, torch.sosIcon, torch.findViewById(R.id.myadView1)};
        for (Object view : views) {
            assertNotNull(view);
        }
        // Expected open as soon as setup returns, which relies on the inline executor from setUp.
        assertNotNull(torch.camera);
    }

    @Test
    public void torchButtonTurnsTheFlashOnAndOff() {
        Torch torch = startGranted();
        torch.torchButton.performClick();
        assertEquals("torch", flashMode(torch));
        assertLabel(torch, torch.torchText, R.string.stop_torch_light, R.color.text_color);
        assertIcon(R.drawable.flashlight_off, torch.torchIcon);
        assertFalse(torch.sosButton.isEnabled());
        assertEquals(torch.getColor(R.color.disable_color), torch.sosText.getCurrentTextColor());

        // Kept because the second press is expected to release this very instance, while
        // torch.camera may afterwards refer to another.
        Camera lit = torch.camera;
        torch.torchButton.performClick();
        assertTrue(shadowOf(lit).isReleased());
        assertEquals("off", flashMode(torch));
        assertLabel(torch, torch.torchText, R.string.start_torch_light, R.color.text_color);
        assertIcon(R.drawable.torch_icon, torch.torchIcon);
        assertTrue(torch.sosButton.isEnabled());
        assertEquals(torch.getColor(R.color.text_color), torch.sosText.getCurrentTextColor());

        // A press during blinking turns the torch off rather than on.
        Torch.setBlinking(torch, true);
        torch.torchButton.performClick();
        assertEquals("off", flashMode(torch));
        assertFalse(Torch.isFlashOn(torch));
    }

    @Test
    public void sosButtonBlinksTheFlashUntilPressedAgain() throws InterruptedException {
        Torch torch = startGranted();
        torch.sosButton.performClick();
        assertFalse(torch.torchButton.isEnabled());
        assertLabel(torch, torch.sosText, R.string.stop_blinking, R.color.disable_color);
        assertIcon(R.drawable.sos_stop, torch.sosIcon);
        assertTrue(Torch.isBlinkingActive(torch));
        // BlinkThread toggles the flash through Torch every 100 ms.
        assertTrue(flashModeBecomes(torch, "torch"));
        // Seeing both modes in turn shows the flash alternates rather than staying in one state.
        assertTrue(flashModeBecomes(torch, "off"));

        torch.sosButton.performClick();
        assertTrue(torch.torchButton.isEnabled());
        assertLabel(torch, torch.sosText, R.string.start_sos_light, R.color.text_color);
        assertIcon(R.drawable.sos, torch.sosIcon);
        assertFalse(Torch.isBlinkingActive(torch));
    }

    /**
     * Polls every 10 ms for up to 100 tries, about one second in all, because the flash changes on
     * another thread; false means the mode never showed in that time.
     */
    static boolean flashModeBecomes(Torch torch, String mode) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (mode.equals(flashMode(torch))) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void blinkSequenceStopsWhenCallOffIsSet() {
        Torch torch = startGranted();
        torch.repeatCount = 3;
        // Cleared before each run, so only the log lines of that run are counted.
        ShadowLog.clear();
        torch.runBlinkSequence();
        assertEquals(3, ShadowLog.getLogsForTag("loop ").size());
        assertEquals("off", flashMode(torch));

        // commit writes at once, so the flag is stored before the sequence reads it.
        torch.getSharedPreferences(torch.getString(R.string.app_pref_name), 0).edit()
                .putBoolean(torch.getString(R.string.pref_call_off_key), true).commit();
        Camera.Parameters parameters = torch.camera.getParameters();
        // A mode the sequence is not expected to set, so finding it afterwards shows the flash was
        // left alone.
        parameters.setFlashMode("red-eye");
        torch.camera.setParameters(parameters);
        ShadowLog.clear();
        torch.runBlinkSequence();
        // One "loop " line instead of three: with the flag set, the sequence is expected to stop
        // after its first pass.
        assertEquals(1, ShadowLog.getLogsForTag("loop ").size());
        assertEquals("red-eye", flashMode(torch));
    }

    @Test
    public void screenLightButtonStartsAWhiteScreenAtFullBrightness() {
        Torch torch = startGranted();
        torch.screenlightButton.performClick();
        // The click only records the intent; ScreenLight runs only when the test builds it from
        // that intent.
        Intent intent = shadowOf(torch).getNextStartedActivity();
        assertEquals(ScreenLight.class.getName(), intent.getComponent().getClassName());

        ScreenLight light = Robolectric.buildActivity(ScreenLight.class, intent).setup().get();
        ColorDrawable background = (ColorDrawable) light.findViewById(R.id.screen_light_layout).getBackground();
        assertEquals(Color.WHITE, background.getColor());
        // BRIGHTNESS_OVERRIDE_FULL is 1.0f, so the value must match exactly, with zero tolerance.
        assertEquals(1.0f, light.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void colorScreenButtonStartsTheHueSweep() {
        Torch torch = startGranted();
        torch.colorScreenButton.performClick();
        Intent intent = shadowOf(torch).getNextStartedActivity();
        assertEquals(Color_screen_act.class.getName(), intent.getComponent().getClassName());

        // Frames come one vsync at a time, so that the sweep can be seen halfway.
        ShadowChoreographer.setPaused(true);
        ActivityController<Color_screen_act> screenController = Robolectric.buildActivity(Color_screen_act.class, intent).setup();
        Color_screen_act screen = screenController.get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofMillis(20));  // the first frame starts the sweep
        main.idleFor(Duration.ofMillis(2500));
        // colorToHSV gives hue in degrees from 0 to 360 and saturation from 0 to 1; after these
        // 2.5 s the hue is expected within 5 of 180 and the color fully saturated.
        float[] hsv = new float[3];
        Color.colorToHSV(((ColorDrawable) screen.mainLayout.getBackground()).getColor(), hsv);
        assertEquals(180, hsv[0], 5);
        assertEquals(1.0f, hsv[1], 0.01);

        // Destroying the screen ends the sweep.
        screenController.pause().stop().destroy();
        // The color is saved after destroy, and a further second of frames must leave it
        // unchanged, showing the sweep no longer advances.
        int last = screen.color;
        main.idleFor(Duration.ofMillis(1000));
        assertEquals(last, screen.color);
    }

    @Test
    public void permissionsAreAskedCameraFirstThenPhoneState() {
        // start() with no arguments grants nothing, so the camera is asked for alone, with code
        // 100; once the camera is granted, the last request is for phone state alone, with code
        // 200.
        PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);

        request = shadowOf(start(Manifest.permission.CAMERA)).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
    }

    @Test
    public void storedAllowedShowsTheAppsOwnDialog() {
        // Written before the activity is built, so that it is already stored when setup runs; 555
        // is then expected as the request code instead of 100.
        RuntimeEnvironment.getApplication().getSharedPreferences("camera_pref", 0).edit().putBoolean("ALLOWED", true).commit();
        Torch torch = start();
        assertEquals(555, shadowOf(torch).getLastRequestedPermission().requestCode);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert", shadowOf(dialog).getTitle().toString());
        assertEquals("App needs to access Permissions.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("DON'T ALLOW", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // idleMainLooper runs the work the tap posted; the positive button is expected to close
        // this dialog and open another, with assertNotSame making sure it is a new dialog and not
        // this one shown again, while the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertFalse(torch.isFinishing());

        // The negative button of that second dialog is expected to finish the activity.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(torch.isFinishing());
    }

    @Test
    public void grantedCameraResultReopensTheCamera() {
        Torch torch = start();
        Camera before = torch.camera;
        String[] camera = {Manifest.permission.CAMERA};
        // An empty result array and a denial (-1, PERMISSION_DENIED) must both leave the camera
        // untouched; only a grant (0, PERMISSION_GRANTED) is expected to release it and open
        // another.
        torch.onRequestPermissionsResult(555, camera, new int[0]);
        torch.onRequestPermissionsResult(555, camera, new int[] {-1});
        assertSame(before, torch.camera);
        torch.onRequestPermissionsResult(555, camera, new int[] {0});
        assertTrue(shadowOf(before).isReleased());
        assertNotSame(before, torch.camera);
    }

    @Test
    public void adsShowOnEverySecondClickAndReloadOnAdEvents() {
        Torch torch = startGranted();
        assertNotNull(((AdView) torch.findViewById(R.id.myadView1)).request);
        h_2 first = torch.interstitialAd;
        TorchAdapter adapter = (TorchAdapter) first.listener;
        // The first click is expected to build a new interstitial, the second to keep the one made
        // by the first.
        torch.screenlightButton.performClick();
        assertNotSame(first, torch.interstitialAd);
        h_2 second = torch.interstitialAd;
        torch.screenlightButton.performClick();
        assertSame(second, torch.interstitialAd);

        // Each of these four events on the first ad's listener is expected to replace the
        // interstitial; a(3) passes code 3, the same NO_FILL code that h_2's Loader reports.
        for (Runnable event : new Runnable[] {adapter::E, adapter::a, () -> adapter.a(3), adapter::e}) {
            h_2 before = torch.interstitialAd;
            event.run();
            assertNotSame(before, torch.interstitialAd);
        }
        // c and d, by contrast, are expected to leave the current interstitial in place.
        h_2 before = torch.interstitialAd;
        adapter.c();
        adapter.d();
        assertSame(before, torch.interstitialAd);

        // A failed load, reported through the main looper, reloads too.
        first.a.a(new d_2.a_2().a().a);
        // The failure reaches first's listener only here, since h_2's Loader posts it to the main
        // looper rather than calling the listener at once.
        ShadowLooper.idleMainLooper();
        assertNotSame(before, torch.interstitialAd);
    }

    @Test
    public void resumeReopensTheCameraAndShowsARunningBlinkService() {
        ActivityController<Torch> controller = Robolectric.buildActivity(Torch.class).setup();
        Torch torch = controller.get();
        // The camera is released while paused, and opened again, still lit, on resume.
        Camera held = torch.camera;
        torch.torchButton.performClick();
        controller.pause();
        assertTrue(shadowOf(held).isReleased());
        controller.resume();
        // Previewing is checked on the camera opened on resume, since the held one is released.
        assertTrue(shadowOf(torch.camera).isPreviewing());
        assertEquals("torch", flashMode(torch));

        // The service is never started: setServices fills the shadow ActivityManager's list of
        // running services, so the activity sees this entry by its component name on the next
        // resume.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(torch, torch.getPackageName() + ".Services.CameraBlinkFlashServices");
        shadowOf(torch.getSystemService(ActivityManager.class)).setServices(List.of(info));
        controller.pause().resume();
        assertFalse(torch.torchButton.isEnabled());
        assertEquals("stop service", torch.sosText.getText().toString());
    }

    @Test
    public void backCancelsTheGlowAndDestroyTurnsTheFlashOff() {
        // Set before the activity is built, since the glow image is expected to show this very
        // drawable once setup ends.
        AppConfig.instance.glowDrawableOne = new ColorDrawable(Color.GREEN);
        ActivityController<Torch> controller = Robolectric.buildActivity(Torch.class).setup();
        Torch torch = controller.get();
        assertEquals(View.VISIBLE, torch.adsLayout.getVisibility());
        assertSame(AppConfig.instance.glowDrawableOne, torch.glowImgOne.getDrawable());
        assertNotNull(torch.glowImgOne.getAnimation());

        // The torch is lit before back so that there is a flash for destroy to turn off.
        torch.torchButton.performClick();
        torch.onBackPressed();
        assertNull(torch.glowImgOne.getAnimation());
        assertNull(torch.glowImgThree.getAnimation());
        assertTrue(torch.isFinishing());

        // The mode is read from torch.cameraParams rather than through flashMode, which would ask
        // the camera object itself.
        controller.pause().stop().destroy();
        assertEquals("off", torch.cameraParams.getFlashMode());
    }
}
