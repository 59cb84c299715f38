package app.flashlight.torch.ui.helpers;

import android.view.View;

import com.altarel.color.touch.light.Torch;

/**
 * Click handler that ignores the click. The Torch argument is not kept.
 */
public class NoopClickListenerB implements View.OnClickListener {
    public NoopClickListenerB(Torch torch) {
    }

    @Override
    public void onClick(View view) {
    }
}
