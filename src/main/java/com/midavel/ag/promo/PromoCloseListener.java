/*
 * Close-button handler that leaves the promo by switching the app to the screen the overlay stored
 * as next.
 */
package com.midavel.ag.promo;

import com.midavel.ag.scenes.scene2d.actors.ClickListener;

final class PromoCloseListener implements ClickListener {
  
  final PromoOverlay overlay;
  
  PromoCloseListener(PromoOverlay overlay) {
      this.overlay = overlay;
  }

  @Override
  public final void onClick() {
      overlay.app.setScreen(overlay.nextScreen);
  }

}
