/*
 * Holds one shared AppConfig in the static instance field, along with public preference, drawable
 * and title fields that other code reads and writes directly. The constructor builds only local
 * arrays and leaves every field at its default.
 */
package app.flashlight.torch.ui.helpers;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

public class AppConfig {
    public String glowTitleThree;
    /**
     * Created when the class is first loaded, so all callers share this object unless code assigns
     * a new one.
     */
    public static AppConfig instance = new AppConfig();
    public SharedPreferences prefs;
    public Drawable glowDrawableOne;
    public Drawable glowDrawableTwo;
    public Drawable glowDrawableThree;
    public String glowTitleOne;
    public String glowTitleTwo;

    public AppConfig() {
        String[] cameraPermissions = {"android.permission.CAMERA"};
        String[] flashPermissions = {"android.permission.CAMERA"};
        String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};
    }
}
