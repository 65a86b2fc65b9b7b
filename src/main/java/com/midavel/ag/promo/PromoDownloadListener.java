/*
 * Handles taps on both the download button and the promo image, which share this listener. It
 * leaves the promo, then opens the overlay's stored URL, switching it to the market scheme when a
 * market app is present.
 */
package com.midavel.ag.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.midavel.ag.AppScreen;
import com.midavel.ag.common.AppInfo;
import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class PromoDownloadListener implements ClickListener {
  
  final PromoOverlay overlay;
 
  PromoDownloadListener(PromoOverlay overlay) {
    this.overlay = overlay;
}

  // Leaves the promo and opens the promoted game in the market app or the browser.
  @Override
  public final void onClick() {
      if (overlay.promoShown) {
          overlay.app.setScreen(overlay.nextScreen);
      }
      Context context = AppScreen.activity;
      String promoUrl = overlay.promoUrl;
      if (!TextUtils.isEmpty(promoUrl) &&
          promoUrl.contains("market.android.com/details") &&
          AppInfo.hasMarket(context)) {
          String[] split = promoUrl.split("market.android.com/details");
          if (split.length == 2) {
              promoUrl = String.format("market://details%s", split[1]);
          }
      }
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(promoUrl));
      try {
          context.startActivity(intent);
      }
      catch (ActivityNotFoundException ex) {}
      // The page view is tracked even when no app could open the URL.
      overlay.tracker.trackPageView("/promo_goto");
  }

}
