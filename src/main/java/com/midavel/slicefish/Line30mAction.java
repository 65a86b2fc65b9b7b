package com.midavel.slicefish;

final class Line30mAction implements ActionCallback {

	final ShopScreen shop;
	
	Line30mAction(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void run() {
		// Records line depth 50, although the item text says 30m.
		shop.game.recordDepth(50);
	}
	
}
