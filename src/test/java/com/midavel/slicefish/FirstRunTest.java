/*
 * Launches the activity twice in one test against the same stored preferences: the first is
 * created and destroyed, the second only created, so its run count reads 2. The tracker is a
 * shared instance, so its records are cleared first; across both launches exactly one record may
 * start with the download event prefix.
 */
package com.midavel.slicefish;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Each launch raises the stored run count; the first-run event is sent only on the first launch.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

	@Test
	public void runCountRisesAndFirstRunEventFiresOnce() {
		GoogleAnalyticsTracker.getInstance().records.clear();
		Robolectric.buildActivity(GameActivity.class).create().destroy();
		GameActivity second = Robolectric.buildActivity(GameActivity.class).create().get();
		assertEquals(2, second.getInt("KEY_RUN_COUNT"));
		assertEquals(1, GoogleAnalyticsTracker.getInstance().records.stream().filter(r -> r.startsWith("event " + BaseActivity.channelName + " download ")).count());
	}
}
