package com.midavel.slicefish;

import android.content.Intent;

import com.midavel.ag.promo.PromoOverlay;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Against the promo stand-in: start-up stores the promo list and downloads the chosen image,
 * the promo screen shows it before the menu; Close goes on to the menu, Download opens the market.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoTest extends GameHarness {
	private static Process server;

	@BeforeClass
	public static void serve() throws Exception {
		server = new ProcessBuilder("python3", "-m", "http.server", "80").directory(new File("stubs/promo-server"))
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		for (int i = 0; i < 100; i++) {
			try {
				if (((HttpURLConnection) new URL("http://m.studio.example/promo.json").openConnection()).getResponseCode() == 200)
					return;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		fail("promo server does not answer");
	}

	@AfterClass
	public static void stop() {
		server.destroy();
	}

	private void toPromo() {
		start();
		until(() -> game.getScreen() instanceof PromoOverlay, 900);
	}

	@Test
	public void promoShowsBeforeMenuAndCloseGoesOn() {
		toPromo();
		assertTrue(activity.getString("KEY_PROMO").contains("\"pkgname\":\"com.example.promogame\""));
		assertTrue(PromoOverlay.getPromoFile("promo_game.png").exists());
		tap(72, 640); // Close, at the picture's top left corner
		until(() -> game.getScreen() instanceof MenuScreen, 100);
	}

	@Test
	public void downloadOpensTheMarketPage() {
		toPromo();
		tap(384, 150); // Download, at the picture's bottom right corner
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertTrue(market.getDataString(), market.getDataString().startsWith("http://market.android.com/details?id=com.example.promogame&"));
	}
}
