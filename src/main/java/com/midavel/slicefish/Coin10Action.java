/*
 * Shop action that raises the game's coin augment by 0.1 and records the new value.
 */
package com.midavel.slicefish;

final class Coin10Action implements ActionCallback {

	final ShopScreen shop;
	
	Coin10Action(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void run() {
		shop.game.recordCoinAugment(shop.game.coinAugment + 0.1f);
	}
	
}
