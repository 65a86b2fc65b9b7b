package com.midavel.ag;

import com.midavel.ag.common.AppHelper;

/**
 * shows the rating request for the activity, posted to the UI thread
 */
final class ActivityRunnable implements Runnable {

	final BaseActivity activity;

	ActivityRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posted to the UI thread by BaseActivity.requestRating.
		AppHelper.showRatingRequest(activity);
	}

}
