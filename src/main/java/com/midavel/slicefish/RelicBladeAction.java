/*
 * Shop action that passes 3 to the game's recordBlade.
 */
package com.midavel.slicefish;

final class RelicBladeAction implements ActionCallback {

	final ShopScreen shop;
	
	RelicBladeAction(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void run() {
		shop.game.recordBlade(3);
	}
	
}
