/*
 * Drives a flashlight screen: it opens the device camera, switches its flash mode between torch
 * and off, and keeps the torch and SOS buttons' text, icons and enabled state in step with each
 * change. The Camera and its Parameters sit in shared fields. The UI thread, BlinkTask's
 * background thread and static helpers that take the instance all use them, so each flash change
 * assumes both are set. onPause releases the camera and onResume reopens it and relights it if
 * flashOn is still true. onCreate also asks for camera permission, with a custom dialog path when
 * a stored flag is set, sets up the ad objects and fills an optional glow row from AppConfig.
 */
package com.altarel.color.touch.light;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.flashlight.torch.ui.helpers.AppConfig;
import app.flashlight.torch.ui.helpers.BlinkThread;
import app.flashlight.torch.ui.helpers.NoopClickListener;
import app.flashlight.torch.ui.helpers.OpenColorScreenListener;
import app.flashlight.torch.ui.helpers.OpenScreenLightListener;
import app.flashlight.torch.ui.helpers.SosToggleListener;
import app.flashlight.torch.ui.helpers.TorchAdapter;
import app.flashlight.torch.ui.helpers.TorchToggleListener;

import b.b.a.l;
import b.b.a.m;

import c.b.b.b.a.d_2;
import c.b.b.b.a.h_2;

import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * The static helpers below take a Torch and read or write its fields directly, so any object
 * handed this instance, such as the listeners built in onCreate, works on the same camera, flash
 * flag and blink flag.
 */
public class Torch extends m {
    /**
     * Null while no camera is held: before the first open, after releaseCamera, and when
     * Camera.open fails in turnTorchOn.
     */
    public Camera camera = null;
    /**
     * Cached copy of the current camera's parameters; toggleFlash writes to it without re-reading,
     * so it must be non-null before any toggle.
     */
    public Camera.Parameters cameraParams;

    /**
     * Set by turnTorchOn and turnTorchOff, toggleFlash, enableFlash and disableFlash, and cleared
     * in onResume when the named service is found running.
     */
    public boolean flashOn;
    public boolean isBlinking = false;
    public RelativeLayout torchButton, sosButton, screenlightButton, colorScreenButton;
    public TextView torchText, sosText; // Indicator of the Buttons
    // for Blinking Lights
    public int onDelay;
    /**
     * Milliseconds blinkOnce sleeps after its second toggle, so one cycle lasts onDelay +
     * offDelay.
     */
    public int offDelay;
    /**
     * Number of cycles runBlinkSequence runs; at its default 0 the loop body runs zero times.
     */
    public int repeatCount;

    public ImageView torchIcon, sosIcon;
    public List<ActivityManager.RunningServiceInfo> runningService;

    public h_2 interstitialAd;
    /**
     * Starts at 1, and showAd acts only when it is even.
     */
    public int clickCount = 1;
    public Animation anim;
    public ImageView glowImgOne, glowImgTwo, glowImgThree;
    public TextView titleOne,titleTwo,titleThree;
    public LinearLayout adsLayout, glowLayoutOne, glowLayoutTwo, glowLayoutThree;

    /**
     * Runs runBlinkSequence off the UI thread, so the Thread.sleep calls in blinkOnce do not block
     * the screen.
     */
    class BlinkTask extends AsyncTask<Void, Void, Void> {
        public BlinkTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            Torch.this.runBlinkSequence();
            return null;
        }
    }

    /**
     * Positive button of showPermissionDialog: closes the dialog and runs the permission checks
     * again.
     */
    class AllowClickListener implements DialogInterface.OnClickListener {
        public AllowClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Torch.askPermissions(Torch.this);
        }
    }

    /**
     * Negative button of showPermissionDialog: closes the dialog and ends this screen.
     */
    class DenyClickListener implements DialogInterface.OnClickListener {
        public DenyClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Torch.this.finish();
        }
    }

    /**
     * Gets a fresh camera instead of reusing the held one, writes flash mode off, then re-enables
     * SOS and restores its text color, the start label and the torch icon. Camera.open is not
     * caught here, so a failure reaches the caller and leaves camera null after the release.
     */
    public void turnTorchOff() {
        // Camera.open throws while this activity still holds a camera, so that one is released
        // first.
        releaseCamera();
        this.camera = Camera.open();
        System.out.println("camerra off==" + this.camera);
        this.cameraParams = this.camera.getParameters();
        System.out.println("one==" + this.cameraParams.getFlashMode());
        System.out.println("one==torch");
        this.cameraParams.setFlashMode("off");
        this.camera.setParameters(this.cameraParams);
        this.sosButton.setEnabled(true);
        // Changes only the cached Parameters, which already say off; the camera itself is not
        // updated by this line.
        this.cameraParams.setFlashMode("off");
        this.sosText.setTextColor(getResources().getColor(R.color.text_color));
        this.torchText.setText(getResources().getString(R.string.start_torch_light));
        this.torchIcon.setImageResource(R.drawable.torch_icon);
        this.flashOn = false;
    }

    /**
     * Keeps an already open camera or opens one, writes torch mode, then switches the UI to its on
     * state. SOS stays disabled while the torch is lit, until turnTorchOff enables it again.
     */
    public void turnTorchOn() {
        if (this.camera != null) {
            System.out.println("camerra on==" + this.camera);
        } else {
            // Camera.open throws when the camera can't be had, for example while CAMERA is denied;
            // the torch then stays off.
            try {
                this.camera = Camera.open();
            } catch (Exception e) {
                Log.e(getString(R.string.app_name), "failed to open Camera");
                e.printStackTrace();
                return;
            }
        }

        // Parameters are re-read each time so the cached copy belongs to the camera now held.
        this.cameraParams = this.camera.getParameters();
        this.cameraParams.setFlashMode("torch");
        this.camera.setParameters(this.cameraParams);

        this.sosButton.setEnabled(false);
        this.cameraParams.setFlashMode("torch");
        System.out.println("one==1" + this.cameraParams.getFlashMode());
        System.out.println("one==2torch");
        this.sosText.setTextColor(getResources().getColor(R.color.disable_color));
        this.torchText.setText(getResources().getString(R.string.stop_torch_light));
        this.torchIcon.setImageResource(R.drawable.flashlight_off);
        this.flashOn = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // repeatCount is still 0 here, so runBlinkSequence only opens the camera and starts and
        // stops its preview. Any failure there is swallowed inside it.
        new BlinkTask().execute();
        // This must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tourch);
        this.torchButton = findViewById(R.id.starttourch);
        this.sosButton = findViewById(R.id.startSOS);
        this.screenlightButton = findViewById(R.id.startScreenlight);
        this.colorScreenButton = findViewById(R.id.color_screen);
        this.glowImgOne = findViewById(R.id.g1);
        this.glowImgTwo = findViewById(R.id.g2);
        this.glowImgThree = findViewById(R.id.g3);
        this.adsLayout = findViewById(R.id.ads_layout);
        this.glowLayoutOne = findViewById(R.id.g1_layout);
        this.glowLayoutTwo = findViewById(R.id.g2_layout);
        this.glowLayoutThree = findViewById(R.id.g3_layout);
        this.titleOne=findViewById(R.id.title1);
        this.titleTwo=findViewById(R.id.title2);
        this.titleThree=findViewById(R.id.title3);
        AdView adView = findViewById(R.id.myadView1);
        adView.a(new d_2.a_2().a());

        // Code 555 is the request onRequestPermissionsResult handles. When CAMERA is already
        // granted, any held camera is released and a fresh one opened, and a failure is logged
        // instead of thrown.
        if (b.g.b.a_2.a(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            b.g.a.b_2.a(this, new String[]{Manifest.permission.CAMERA}, 555);
        } else {
            try {
                releaseCamera();
                this.camera = Camera.open();
            } catch (Exception e) {
                Log.e(getString(R.string.app_name), "failed to open Camera");
                e.printStackTrace();
            }
        }


        this.torchText = findViewById(R.id.start_torch_light_textview);
        this.sosText = findViewById(R.id.sos_textview);
        this.torchIcon = findViewById(R.id.torch_icon_image_view);
        this.sosIcon = findViewById(R.id.sos_icon_imageview);
        this.torchButton.setOnClickListener(new TorchToggleListener(this));
        this.colorScreenButton.setOnClickListener(new OpenColorScreenListener(this));
        this.sosButton.setOnClickListener(new SosToggleListener(this));
        this.screenlightButton.setOnClickListener(new OpenScreenLightListener(this));
        this.glowLayoutOne.setOnClickListener(new NoopClickListener(this));
        this.glowLayoutTwo.setOnClickListener(new NoopClickListener(this));
        this.glowLayoutThree.setOnClickListener(new NoopClickListener(this));
        // loadInterstitialAd must run first, because the next line registers TorchAdapter on the
        // object it creates and the field is null until then.
        loadInterstitialAd();
        this.interstitialAd.a(new TorchAdapter(this));

        // The strict comparison runs requestCameraPermissions only on API levels 22 and up.
        if (Build.VERSION.SDK_INT > 21) {
            requestCameraPermissions();
        }
        // anim is loaded whether or not the glow row is shown, because onBackPressed reads it
        // unconditionally.
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
        Drawable glowDrawable = AppConfig.instance.glowDrawableOne;
        // The glow row is filled and shown only when AppConfig supplies glowDrawableOne; otherwise
        // adsLayout keeps its layout visibility.
        if (glowDrawable != null) {
            glowImgOne.setImageDrawable(glowDrawable);
            glowImgTwo.setImageDrawable(AppConfig.instance.glowDrawableTwo);
            glowImgThree.setImageDrawable(AppConfig.instance.glowDrawableThree);
            titleOne.setText(AppConfig.instance.glowTitleOne);
            titleTwo.setText(AppConfig.instance.glowTitleTwo);
            titleThree.setText(AppConfig.instance.glowTitleThree);
            glowImgOne.startAnimation(anim);
            glowImgTwo.startAnimation(anim);
            glowImgThree.startAnimation(anim);
            adsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only code 555 with CAMERA granted is acted on. Results for codes 100 and 200 from
     * requestCameraPermissions pass through with no effect. Any held camera is released before the
     * new open, as in turnTorchOff.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was cancelled.
        if (requestCode == 555 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                if (this.camera != null) {
                    this.camera.release();
                    this.camera = null;
                }

                this.camera = Camera.open();
            } catch (Exception e) {
                Log.e(getString(R.string.app_name), "failed to open Camera");
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens its own camera, starts preview and runs up to repeatCount blinkOnce cycles, checking
     * the stop preference before each one. Example: repeatCount 3, onDelay 200, offDelay 300 and
     * no stop flag give three cycles, about 1.5 s, with six flash changes. Any exception, such as
     * Camera.open failing, ends the sequence silently and skips stopPreview.
     */
    public void runBlinkSequence() {
        try {
            this.camera = Camera.open();
            this.cameraParams = this.camera.getParameters();
            this.camera.startPreview();
            for (int i = 0; i < this.repeatCount; i++) {
                Log.e("loop ", "at " + i);
                AppConfig config = AppConfig.instance;
                String key = getString(R.string.pref_call_off_key);
                // The SharedPreferences handle is created once and cached on the shared
                // AppConfig.instance, so later iterations reuse it.
                if (config.prefs == null) {
                    config.prefs = getSharedPreferences(getString(R.string.app_pref_name), Context.MODE_PRIVATE);
                }
                // stop blinking once the "call off" preference is set
                if (config.prefs.getBoolean(key, false)) {
                    break;
                }
                blinkOnce();
            }
            this.camera.stopPreview();
        } catch (Exception e) {
        }
    }

    /**
     * Marks blinking, greys out and relabels the SOS text, then starts a BlinkThread with offDelay
     * passed before onDelay.
     */
    public static void startSosBlink(Torch torch, int onDelay, int offDelay) {
        torch.isBlinking = true;
        torch.sosText.setTextColor(torch.getResources().getColor(R.color.disable_color));
        torch.sosText.setText(torch.getResources().getString(R.string.stop_blinking));
        new BlinkThread(torch, offDelay, onDelay).start();
    }

    /**
     * Each call builds a new object and replaces the field. showAd and reloadInterstitialAd read
     * the field, so they act on the latest one.
     */
    public final void loadInterstitialAd() {
        this.interstitialAd = new h_2(this);
        this.interstitialAd.a(getResources().getString(R.string.intrestialAd));
        d_2 request = new d_2.a_2().a();
        this.interstitialAd.a.a(request.a);
    }

    // shows the interstitial on every second click, reloading it if not ready
    public static void showAd(Torch torch) {
        // clickCount starts at 1 and this method never changes it, so the branch runs only after
        // other code has made it even, for example 2 or 4.
        if (torch.clickCount % 2 == 0) {
            if (torch.interstitialAd.a.b()) {
                torch.interstitialAd.a.c();
            } else {
                torch.loadInterstitialAd();
            }
        }
    }

    /**
     * Checks CAMERA first and READ_PHONE_STATE only once CAMERA returns PERMISSION_GRANTED, so at
     * most one prompt comes from a call. When the ALLOWED flag in camera_pref is true, the custom
     * dialog is shown instead of a direct request.
     */
    public final void requestCameraPermissions() {
        if (b.g.b.a_2.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (b.g.b.a_2.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (isPermissionAllowed(this, "ALLOWED").booleanValue()) {
                    showPermissionDialog();
                } else if (b.g.b.a_2.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Both branches issue the same request, code 100 for CAMERA (and 200 below for
                    // READ_PHONE_STATE), so the outcome does not depend on this test.
                    if (b.g.a.b_2.a(this, Manifest.permission.CAMERA)) {
                        b.g.a.b_2.a(this, new String[]{Manifest.permission.CAMERA}, 100);
                    } else {
                        b.g.a.b_2.a(this, new String[]{Manifest.permission.CAMERA}, 100);
                    }
                }
            }
        } else if (b.g.b.a_2.a(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (b.g.b.a_2.a(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                if (isPermissionAllowed(this, "ALLOWED").booleanValue()) {
                    showPermissionDialog();
                } else if (b.g.b.a_2.a(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    if (b.g.a.b_2.a(this, Manifest.permission.READ_PHONE_STATE)) {
                        b.g.a.b_2.a(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                    } else {
                        b.g.a.b_2.a(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                    }
                }
            }
        }
    }

    /**
     * DON'T ALLOW is bound to DenyClickListener and ALLOW to AllowClickListener, so each choice
     * either ends the screen or reruns requestCameraPermissions.
     */
    public final void showPermissionDialog() {
        l build = new l.a_2(this).a();
        build.setTitle("Alert");
        build.setCancelable(false);
        build.c.f = "App needs to access Permissions.";
        TextView textView = build.c.F;
        if (textView != null) {
            textView.setText("App needs to access Permissions.");
        }
        build.c.a(DialogInterface.BUTTON_NEGATIVE, "DON'T ALLOW", new DenyClickListener(), null, null);
        build.c.a(DialogInterface.BUTTON_POSITIVE, "ALLOW", new AllowClickListener(), null, null);
        build.show();
    }

    /**
     * Reads a boolean from the private camera_pref preferences. A missing key yields false, so the
     * dialog path is taken only once true has been stored under the key.
     */
    public static Boolean isPermissionAllowed(Context context, String key) {
        return Boolean.valueOf(context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE).getBoolean(key, false));
    }

    public static boolean isFlashOn(Torch torch) {
        return torch.flashOn;
    }

    public static void reloadInterstitialAd(Torch torch) {
        torch.loadInterstitialAd();
    }

    public static boolean isBlinkingActive(Torch torch) {
        return torch.isBlinking;
    }

    public static void askPermissions(Torch torch) {
        torch.requestCameraPermissions();
    }

    /**
     * Returns the value it stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setBlinking(Torch torch, boolean newValue) {
        torch.isBlinking = newValue;
        return newValue;
    }

    /**
     * Toggles twice, so flashOn ends where it began; starting dark with onDelay 200 and offDelay
     * 300, it lights for 200 ms and then stays dark for 300 ms. If the first sleep is interrupted,
     * the second toggle is skipped and the flash stays toggled. Both handlers set the interrupt
     * flag again. Later sleeps then throw at once, so each remaining cycle toggles once with no
     * delay.
     */
    public void blinkOnce() {
        toggleFlash();

        try {
            Thread.sleep(this.onDelay);
            toggleFlash();

            try {
                Thread.sleep(this.offDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e("Interrupt 2", e.toString());
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            Log.e("Interrupt 1", e2.toString());
            Thread.currentThread().interrupt();
            e2.printStackTrace();
        }
    }

    public static Camera getCamera(Torch torch) {
        return torch.camera;
    }

    /**
     * Flips between torch and off using the cached cameraParams. A null camera or cameraParams
     * throws to the caller, which is caught in runBlinkSequence.
     */
    public final void toggleFlash() {
        if (this.flashOn) {
            this.cameraParams.setFlashMode("off");
            this.camera.setParameters(this.cameraParams);
            this.flashOn = false;
            return;
        }
        this.cameraParams.setFlashMode("torch");
        this.camera.setParameters(this.cameraParams);
        this.flashOn = true;
    }

    /**
     * Does nothing unless both a camera and cached parameters exist. Otherwise it re-reads the
     * parameters from the current camera, sets torch mode and starts preview.
     */
    public static void enableFlash(Torch source) {
          if (source.camera != null && source.cameraParams != null) {
              source.cameraParams = source.camera.getParameters();
              source.cameraParams.setFlashMode("torch");
              source.camera.setParameters(source.cameraParams);
              source.camera.startPreview();
              source.flashOn = true;
          }
    }

    /**
     * Mirror of enableFlash, with the same guard, using off and stopPreview.
     */
    public static void disableFlash(Torch source) {
          if (source.camera != null && source.cameraParams != null) {
              source.cameraParams = source.camera.getParameters();
              source.cameraParams.setFlashMode("off");
              source.camera.setParameters(source.cameraParams);
              source.camera.stopPreview();
              source.flashOn = false;
          }
    }

    @Override
    public void onBackPressed() {

        // Animations are cleared only while anim is still running; onCreate has always loaded it
        // by the time back is pressed.
        if (!this.anim.hasEnded()){
            this.glowImgOne.clearAnimation();
            this.glowImgTwo.clearAnimation();
            this.glowImgThree.clearAnimation();
            this.anim.cancel();
        }

        finish();
    }

    @Override
    public void onDestroy() {
        // After onPause has released the camera, the camera field is null and the resulting
        // exception is swallowed here, as is any failure from setParameters.
        try {
            this.cameraParams.setFlashMode("off");
            this.camera.setParameters(this.cameraParams);
            this.flashOn = false;
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The camera is released for other apps while paused; onResume opens it again.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A running service with this class name disables the torch button and clears both
            // flags, so the screen no longer treats the torch or blinking as active.
            String service = getPackageName() + ".Services.CameraBlinkFlashServices";
            // Integer.MAX_VALUE asks for every running service.
            this.runningService = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo info : this.runningService) {
                if (service.equals(info.service.getClassName())) {
                    this.torchButton.setEnabled(false);
                    this.sosText.setText("stop service");
                    this.isBlinking = false;
                    this.flashOn = false;
                }
            }
            // onPause released the camera, so it is opened again, and lit again if the torch was on.
            if (this.camera == null) {
                this.camera = Camera.open();
                // flashOn outlives onPause, so a torch left on is relit. enableFlash skips this
                // when cameraParams was never set.
                if (this.flashOn) {
                    enableFlash(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With camera already null this does nothing. Otherwise it releases the camera and nulls the
     * field, so the null checks elsewhere know to open a new one.
     */
    public final void releaseCamera() {
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
    }
}
