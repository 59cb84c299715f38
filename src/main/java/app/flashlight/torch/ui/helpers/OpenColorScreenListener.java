/*
 * On click, adds one to the Torch activity's clickCount and starts Color_screen_act from that
 * activity.
 */
package app.flashlight.torch.ui.helpers;

import android.content.Intent;
import android.view.View;

import com.altarel.color.touch.light.Color_screen_act;
import com.altarel.color.touch.light.Torch;

public class OpenColorScreenListener implements View.OnClickListener {
    public final Torch torch;

    public OpenColorScreenListener(Torch torch) {
        this.torch = torch;
    }

    @Override
    public void onClick(View v) {
        // The other shown listeners increment this shared counter the same way.
        torch.clickCount = torch.clickCount + 1;
        Intent intent = new Intent(torch.getApplicationContext(), Color_screen_act.class);
        torch.startActivity(intent);
    }
}
