package com.midavel.ag.promo;

import com.midavel.ag.ui.stage.widgets.ClickListener;

final class PromoCloseListener implements ClickListener {
  
  final PromoOverlay overlay;
  
  PromoCloseListener(PromoOverlay overlay) {
      this.overlay = overlay;
  }

  @Override
  public final void onClick() {
      overlay.game.setScreen(overlay.previousScreen);
  }

}
