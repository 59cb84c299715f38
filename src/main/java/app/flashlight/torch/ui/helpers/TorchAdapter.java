/*
 * Ties the overridden callbacks of c.b.b.b.a.b_2 to one Torch. E, a(), a(int) and e each call
 * Torch.reloadInterstitialAd, while c and d do nothing.
 */
package app.flashlight.torch.ui.helpers;

import com.altarel.color.touch.light.Torch;

public class TorchAdapter extends c.b.b.b.a.b_2 {
    public final Torch torch;

    public TorchAdapter(Torch torch) {
        this.torch = torch;
    }

    @Override
    public void E() {
        Torch.reloadInterstitialAd(torch);
    }

    @Override
    public void a() {
        Torch.reloadInterstitialAd(torch);
    }

    @Override
    public void a(int errorCode) {
        // errorCode is ignored, so this path reloads exactly like the other callbacks.
        Torch.reloadInterstitialAd(torch);
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        Torch.reloadInterstitialAd(torch);
    }
}
