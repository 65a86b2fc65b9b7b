package com.midavel.ag.promo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.midavel.ag.BaseActivity;
import com.midavel.slicefish.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promo rules: which promo is chosen, the ad timeout for our own package, and the market link
 * when a market app is present.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoRulesTest {
	private BaseActivity activity;

	@Before
	public void create() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	@After
	public void restore() {
		// adTimeout is static and selectPromo sets it from the own entry's ad_timeout, so it is
		// put back to 5 to keep other tests unaffected.
		PromoOverlay.adTimeout = 5;
	}

	/**
	 * One promo entry whose image name is taken from the package name.
	 */
	private static String game(String pkg, int priority, int interval) {
		return "{\"pkgname\":\"" + pkg + "\",\"promo_image\":\"" + pkg + ".png\",\"priority\":" + priority + ",\"interval\":" + interval + "}";
	}

	@Test
	public void skipsInstalledNegativeAndRecentThenLowestPriorityWins() throws Exception {
		String own = activity.getPackageName();
		// The own package has ad_timeout 9, hidden has priority -1, first has priority 1 with
		// interval 60, due has priority 2 with interval 0.
		activity.putValue("KEY_PROMO", "{\"games\":[" + game(own, 0, 0).replace("}", ",\"ad_timeout\":9}") + ","
				+ game("com.example.hidden", -1, 0) + "," + game("com.example.first", 1, 60) + "," + game("com.example.due", 2, 0) + "]}");
		assertEquals("com.example.first", PromoOverlay.selectPromo().getString("pkgname"));
		assertEquals(9, PromoOverlay.adTimeout);
		// Shown 50 s ago with a 60 s interval, first is still too recent, so due wins; at 70 s ago
		// first is chosen again.
		activity.putValue("KEY_PROMO_SHOWN_com.example.first", System.currentTimeMillis() - 50000);
		assertEquals("com.example.due", PromoOverlay.selectPromo().getString("pkgname"));
		activity.putValue("KEY_PROMO_SHOWN_com.example.first", System.currentTimeMillis() - 70000);
		assertEquals("com.example.first", PromoOverlay.selectPromo().getString("pkgname"));
	}

	@Test
	public void downloadUsesMarketLinkWhenMarketIsPresent() {
		ResolveInfo market = new ResolveInfo();
		market.activityInfo = new ActivityInfo();
		market.activityInfo.packageName = "com.example.market";
		market.activityInfo.name = "Market";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())), market);
		PromoOverlay overlay = new PromoOverlay(activity.game);
		overlay.promoUrl = "http://market.android.com/details?id=com.example.promogame&referrer=x";
		new PromoDownloadListener(overlay).onClick();
		assertEquals("market://details?id=com.example.promogame&referrer=x", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
