package com.altarel.color.touch.light;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TorchTest {
    @Test
    public void startsWithEveryViewBound() {
        Torch torch = Robolectric.buildActivity(Torch.class).setup().get();
        Object[] views = {torch.torchButton, torch.sosButton, torch.screenlightButton, torch.colorScreenButton,
                torch.glowImgOne, torch.glowImgTwo, torch.glowImgThree, torch.titleOne, torch.titleTwo, torch.titleThree,
                torch.adsLayout, torch.glowLayoutOne, torch.glowLayoutTwo, torch.glowLayoutThree,
                torch.torchText, torch.sosText, torch.torchIcon, torch.sosIcon, torch.findViewById(R.id.myadView1)};
        for (Object view : views) {
            assertNotNull(view);
        }
        assertNotNull(torch.interstitialAd);
    }
}
