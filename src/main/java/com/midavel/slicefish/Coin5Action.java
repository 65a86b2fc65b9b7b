/*
 * Shop action that raises the game's coin augment by 0.05 and records the new value.
 */
package com.midavel.slicefish;

final class Coin5Action implements ActionCallback {

	final ShopScreen shop;
	
	Coin5Action(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void run() {
		shop.game.recordCoinAugment(shop.game.coinAugment + 0.05f);
	}
	
}
