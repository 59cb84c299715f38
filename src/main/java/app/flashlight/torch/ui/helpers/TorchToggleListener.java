/*
 * On click, adds one to clickCount, toggles the torch and then calls Torch.showAd.
 */
package app.flashlight.torch.ui.helpers;

import android.view.View;

import com.altarel.color.touch.light.Torch;

public class TorchToggleListener implements View.OnClickListener {
    public final Torch torch;

    public TorchToggleListener(Torch torch) {
        this.torch = torch;
    }

    @Override
    public void onClick(View v) {
        torch.clickCount = torch.clickCount + 1;
        // The torch turns on only when the flash is off and no blink is active. In every other
        // case, including during blinking, the click goes to turnTorchOff.
        if (!Torch.isFlashOn(torch) && !Torch.isBlinkingActive(torch)) {
            torch.turnTorchOn();
        } else {
            torch.turnTorchOff();
        }
        // Runs after either branch, so every click reaches showAd.
        Torch.showAd(torch);
    }
}
