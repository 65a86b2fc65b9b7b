/*
 * Taps More on the menu and reads the browser intent it starts, then asks for a rating and presses
 * the dialog's positive button to get the market intent. Both URLs end in the activity's package
 * name.
 */
package com.midavel.slicefish;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * More opens the more-apps page in the browser; the rating request's Rate opens the
 * game's market page.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAndRatingTest extends GameHarness {

	@Test
	public void moreAppsPageAndRatingRequest() {
		toMenu();
		tap(120, 120); // More
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("http://apps.example/more?f=" + activity.getPackageName(), more.getDataString());
		activity.requestRating();
		// Running the main looper's posted work lets the dialog appear before the latest one is
		// read; the same is done after the click before the intent is read.
		ShadowLooper.idleMainLooper();
		AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rating.isShowing());
		rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
	}
}
