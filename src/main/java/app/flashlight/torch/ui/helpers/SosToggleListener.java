/*
 * Switches SOS blinking on a Torch activity. When blinking is active, it restores the idle labels
 * and icon, clears the flag, releases the camera and calls runBlinkSequence. Otherwise it disables
 * the torch button, shows the stop labels and starts the SOS blink. An exception is printed and
 * leaves the UI in whatever state it reached.
 */
package app.flashlight.torch.ui.helpers;

import android.view.View;

import com.altarel.color.touch.light.R;
import com.altarel.color.touch.light.Torch;

public class SosToggleListener implements View.OnClickListener {
    public final Torch torch;

    public SosToggleListener(Torch torch) {
        this.torch = torch;
    }

    @Override
    public void onClick(View v) {
        torch.clickCount = torch.clickCount + 1;
        try {
            if (Torch.isBlinkingActive(torch)) {
                torch.sosText.setTextColor(torch.getResources().getColor(R.color.text_color));
                torch.sosText.setText(torch.getResources().getString(R.string.start_sos_light));
                torch.sosIcon.setImageResource(R.drawable.sos);
                torch.torchText.setTextColor(torch.getResources().getColor(R.color.text_color));
                // The stop path re-enables the torch button, because the start path disabled it
                // for the length of the blink.
                torch.torchButton.setEnabled(true);
                // The blinking flag is cleared before the camera is released and before
                // runBlinkSequence runs.
                Torch.setBlinking(torch, false);
                Torch.getCamera(torch).release();
                torch.runBlinkSequence();
                return;
            }
            // A disabled view does not deliver clicks, so TorchToggleListener cannot fire while
            // SOS is running.
            torch.torchButton.setEnabled(false);
            torch.torchText.setTextColor(torch.getResources().getColor(R.color.disable_color));
            torch.sosText.setText(torch.getResources().getString(R.string.stop_blinking));
            torch.sosIcon.setImageResource(R.drawable.sos_stop);
            Torch.startSosBlink(torch, 100, 25);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
