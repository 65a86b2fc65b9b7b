package com.midavel.ag.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network: the banner is a plain text view, which show, hide and showBanner
 * make visible or hide on the UI thread.
 */
public final class AdsManager {
  private final Activity activity;
  private final String appId;
  private View banner;

  private final Runnable showTask = new Runnable() {
    @Override
    public void run() {
      // Needs createBanner first, because banner is null until then.
      banner.setVisibility(View.VISIBLE);
    }
  };

  private final Runnable hideTask = new Runnable() {
    @Override
    public void run() {
      banner.setVisibility(View.GONE);
    }
  };

  public AdsManager(Activity activity, String appId) {
    this.activity = activity;
    this.appId = appId;
  }

  public View createBanner() {
    TextView view = new TextView(activity);
    view.setText("ad " + appId);
    banner = view;
    return banner;
  }

  public void show() {
    // Cancels a hide still pending from showBanner, so this show is not cut short.
    banner.removeCallbacks(hideTask);
    activity.runOnUiThread(showTask);
  }

  public void hide() {
    activity.runOnUiThread(hideTask);
  }

  /** shows the banner for the given seconds */
  public void showBanner(int seconds) {
    show();
    // Five seconds gives 5000 ms. A show called before then cancels the pending hide.
    banner.postDelayed(hideTask, seconds * 1000L);
  }
}
