package com.midavel.ag.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Receives the market's install referrer (com.android.vending.INSTALL_REFERRER) and reports the
 * package whose promo led to the install (utm_medium) to the tracker, off the UI thread.
 */
public final class MarketReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String referrer = intent.getStringExtra("referrer");
    if (referrer != null) {
      // The referrer is URL-encoded query text. Decoding it and adding a leading ? lets Uri read
      // its parameters, so utm_medium%3Dpkg gives pkg. When utm_medium is absent, the value is
      // null.
      new MarketLaunchThread(this, Uri.parse("?" + Uri.decode(referrer)).getQueryParameter("utm_medium")).start();
    }
  }

  static void report(String packageName) {
    GoogleAnalyticsTracker.getInstance().trackEvent("referrer", "install", packageName);
    // dispatch sends the queued event now.
    GoogleAnalyticsTracker.getInstance().dispatch();
  }
}
