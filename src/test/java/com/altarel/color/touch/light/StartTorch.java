/*
 * Drives Torch from system properties and prints what a user would see after each step: every
 * button's label and enabled state, the flash mode and whether the activity is finishing.
 * Activities that a tap starts are built, set up and reported in turn; intents without a component
 * are printed by their action only.
 */
package com.altarel.color.touch.light;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, with Robolectric as its host: starts Torch, prints its screen, then taps each
 * button named in -Dtaps (torch, sos, screen, color, back) and prints the screen again.
 * -Dgrant=android.permission.CAMERA,... grants those permissions first.
 * Run: mvn -q test -Dtest=StartTorch -Dtaps="torch torch sos sos screen color back"
 */
@RunWith(RobolectricTestRunner.class)
public class StartTorch {
    @Test
    public void start() throws ClassNotFoundException {
        // Grants are made before the activity is built, so the checks during its setup already see
        // them.
        String grant = System.getProperty("grant", "");
        if (!grant.isEmpty()) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(grant.split(","));
        }
        Torch torch = Robolectric.buildActivity(Torch.class).setup().get();
        print("start", torch);
        // Drains the intents recorded during setup, so the tap loop reports only what each tap
        // starts.
        while (shadowOf(torch).getNextStartedActivity() != null) {
            // the permission requests that start makes
        }
        // With the property unset, "".split gives one empty token, which the check below skips, so
        // no taps run.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            // Back has no button view, so it goes through onBackPressed.
            if (tap.equals("back")) {
                torch.onBackPressed();
            } else {
                button(torch, tap).performClick();
            }
            // Runs the work the click posted to the main looper before the screen is printed.
            ShadowLooper.idleMainLooper();
            print(tap, torch);
            for (Intent started; (started = shadowOf(torch).getNextStartedActivity()) != null; ) {
                if (started.getComponent() == null) {
                    System.out.println("  asked: " + started.getAction());
                    continue;
                }
                // Class.forName throws if the class is missing, and asSubclass throws
                // ClassCastException if it is not an Activity; either ends the run.
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, started).setup().get();
                // "resumed" means not finishing here, so an activity that finishes during setup
                // prints false.
                System.out.println("  started " + activity.getLocalClassName() + ", resumed: " + !activity.isFinishing());
            }
        }
    }

    /**
     * Any name other than these four ends the run with IllegalArgumentException.
     */
    static View button(Torch torch, String tap) {
        switch (tap) {
            case "torch": return torch.torchButton;
            case "sos": return torch.sosButton;
            case "screen": return torch.screenlightButton;
            case "color": return torch.colorScreenButton;
            default: throw new IllegalArgumentException("unknown tap " + tap);
        }
    }

    static void print(String step, Torch torch) {
        System.out.println("after " + step + ":");
        for (String name : new String[] {"torch", "sos", "screen", "color"}) {
            View view = button(torch, name);
            // Each button is cast to ViewGroup, so a button of another view type would throw here.
            System.out.println("  " + name + " button [" + word((ViewGroup) view) + "] "
                    + (view.isEnabled() ? "enabled" : "disabled"));
        }
        // A null cameraParams prints "none" rather than failing.
        String flash = torch.cameraParams == null ? "none" : torch.cameraParams.getFlashMode();
        System.out.println("  flash mode: " + flash + ", finishing: " + torch.isFinishing());
    }

    /**
     * Returns the text of the first direct TextView child, or empty when there is none; nested
     * views are not searched.
     */
    static CharSequence word(ViewGroup button) {
        for (int i = 0; i < button.getChildCount(); i++) {
            if (button.getChildAt(i) instanceof TextView) {
                return ((TextView) button.getChildAt(i)).getText();
            }
        }
        return "";
    }
}
