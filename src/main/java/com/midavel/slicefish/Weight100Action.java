package com.midavel.slicefish;

final class Weight100Action implements ActionCallback {

	final ShopScreen shop;
	
	Weight100Action(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void run() {
		// Records start depth 90, although the item says 100m.
		shop.game.recordWeight(90);
	}
	
}
