/*
 * Shop action that passes 1 to the game's recordBlade.
 */
package com.midavel.slicefish;

final class SharpBladeAction implements ActionCallback {

	final ShopScreen shop;
	
	SharpBladeAction(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void run() {
		shop.game.recordBlade(1);
	}
	
}
