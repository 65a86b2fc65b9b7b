/*
 * Starts a new PromoFetcher; Game.create posts this to the UI thread.
 */
package com.midavel.ag;

import com.midavel.ag.promo.PromoFetcher;

final class TaskRunnable implements Runnable {

	final Game game;

	TaskRunnable(Game game) {
		this.game = game;
	}

	@Override
	public void run() {
		new PromoFetcher().execute();
	}
}
