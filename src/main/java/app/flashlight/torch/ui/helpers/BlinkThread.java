/*
 * Toggles the torch's flash on a background thread a fixed number of times. It checks
 * Torch.isFlashOn before each toggle and sleeps delayMillis after it.
 */
package app.flashlight.torch.ui.helpers;

import com.altarel.color.touch.light.Torch;

public class BlinkThread extends Thread {
    public final int count;
    public final int delayMillis;
    public final Torch torch;

    public BlinkThread(Torch torch, int count, int delayMillis) {
        this.torch = torch;
        this.count = count;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        int i = 0;
        try {
            // Each blink is one on and one off toggle.
            while (true) {
                int current = i;
                // Runs count * 2 toggles. With count 3 and the flash starting off, it goes on,
                // off, on, off, on, off and ends off. A count of 0 or less returns at once.
                if (current < this.count * 2) {
                    if (Torch.isFlashOn(torch)) {
                        Torch.disableFlash(torch);
                    } else {
                        Torch.enableFlash(torch);
                    }
                    Thread.sleep(this.delayMillis);
                    i = current + 1;
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            // An interrupt during sleep lands here, so the thread prints the trace and stops with
            // the flash as the last toggle left it.
            e.printStackTrace();
        }
    }
}
