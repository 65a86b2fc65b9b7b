/*
 * Shop action that raises the game's coin augment by 0.15 and records the new value through
 * recordCoinAugment.
 */
package com.midavel.slicefish;

final class Coin15Action implements ActionCallback {

	final ShopScreen shop;
	
	Coin15Action(ShopScreen shop) {
		this.shop = shop;
	}
	
	@Override
	public final void run() {
		shop.game.recordCoinAugment(shop.game.coinAugment + 0.15f);
	}
	
}
