/*
 * Shop action that passes 2 to the game's recordBlade.
 */
package com.midavel.slicefish;

final class MasterBladeAction implements ActionCallback {

	final ShopScreen shop;
	
	MasterBladeAction(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void run() {
		shop.game.recordBlade(2);
	}
	
}
