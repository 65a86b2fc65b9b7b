package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics tracker: it sends nothing, it records what it is told (a log line and
 * an entry in {@link #records}, e.g. "page /menu").
 */
public final class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker tracker = new GoogleAnalyticsTracker();

	/** what the tracker was told, in order */
	public final List<String> records = Collections.synchronizedList(new ArrayList<String>());

	/** @return the shared tracker */
	public static GoogleAnalyticsTracker getInstance() {
		return tracker;
	}

	/** starts tracking for the account id */
	public void start(String id, Context context) {
		record("start " + id);
	}

	/** page view */
	public void trackPageView(String page) {
		record("page " + page);
	}

	/** event */
	public void trackEvent(String category, String action, String label) {
		record("event " + category + " " + action + " " + label);
	}

	/** dispatch */
	public void dispatch() {
		// Unlike the library's dispatch, which sends queued hits, this sends nothing.
		record("dispatch");
	}

	/** stop */
	public void stop() {
		record("stop");
	}

	private void record(String entry) {
		records.add(entry);
		Log.i("tracker", entry);
	}
}
