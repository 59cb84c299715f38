/*
 * On click, adds one to clickCount, calls Torch.showAd, and then starts ScreenLight from the Torch
 * activity.
 */
package app.flashlight.torch.ui.helpers;

import android.content.Intent;
import android.view.View;

import com.altarel.color.touch.light.ScreenLight;
import com.altarel.color.touch.light.Torch;

public class OpenScreenLightListener implements View.OnClickListener {
    public final Torch torch;

    public OpenScreenLightListener(Torch torch) {
        this.torch = torch;
    }

    @Override
    public void onClick(View v) {
        torch.clickCount = torch.clickCount + 1;
        // OpenColorScreenListener opens its screen without this call; this path reaches showAd
        // before the new screen starts.
        Torch.showAd(torch);
        Intent intent = new Intent(torch.getApplicationContext(), ScreenLight.class);
        torch.startActivity(intent);
    }
}
