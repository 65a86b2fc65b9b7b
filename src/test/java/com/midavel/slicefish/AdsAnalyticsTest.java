package com.midavel.slicefish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.BaseActivity;
import com.midavel.ag.promo.PromoOverlay;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The banner sits at the bottom right; the menu shows it for the ad timeout, a round hides
 * it, pause shows it and resume hides it; the tracker records the page views and the first-run
 * event.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsTest extends GameHarness {

	@Test
	public void bannerFollowsTheScreensAndTrackerRecordsThem() {
		List<String> records = GoogleAnalyticsTracker.getInstance().records;
		records.clear();
		toMenu();
		// The first child of the content view is the layout; the banner is the layout's second
		// child.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		View banner = layout.getChildAt(1);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(View.VISIBLE, banner.getVisibility());
		tap(240, 245); // Play
		// The round screen is reached through a transition, so the test waits for it.
		until(() -> game.getScreen() == game.scene, 100);
		assertEquals(View.GONE, banner.getVisibility());
		tap(240, 400); // closes the hint
		tap(435, 765); // pause
		assertEquals(View.VISIBLE, banner.getVisibility());
		back(); // resumes
		assertEquals(View.GONE, banner.getVisibility());
		back(); // to the menu
		until(() -> game.getScreen() instanceof MenuScreen, 100);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Advancing the main looper by the ad timeout hides the banner shown on the menu.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(PromoOverlay.adTimeout));
		assertEquals(View.GONE, banner.getVisibility());
		int onCreate = records.indexOf("page /on_create"), menu = records.indexOf("page /menu"), round = records.indexOf("page /game");
		// Page views are recorded in the order on_create, menu, game.
		assertTrue(records.toString(), onCreate >= 0 && onCreate < menu && menu < round);
		// The first-run event is tagged with the channel name.
		assertTrue(records.toString(), records.stream().anyMatch(r -> r.startsWith("event " + BaseActivity.channelName + " download ")));
	}
}
