/*
 * Splash screen that plays a timed story intro while game assets load. The constructor lays out a
 * background and four invisible story images and schedules tasks that fade them in, the first show
 * starts asset loading at minimum thread priority, and update moves to the menu once loading
 * reports done and the mask task has set readyToStart.
 */
package com.midavel.slicefish;

import com.midavel.ag.Engine;
import com.midavel.ag.Game;
import com.midavel.ag.WipeTransition;
import com.midavel.ag.graphics.g2d.TextureAtlas;
import com.midavel.ag.scenes.scene2d.actors.Image;

public final class LoadingScreen extends GameScreen {
	/**
	 * Oznake za da li je zavrsena inicijalna animacija pre startovanja igre.
	 */
	boolean readyToStart = false;
	/**
	 * Flag da se inicijalizacija teksture i zvukova desi tek kad se screen
	 * prikaze.
	 */
	private boolean needsInit = true;

	public LoadingScreen(Game g) {
		super(g);
		TextureAtlas loadPack = new TextureAtlas(Engine.files.internal("loading/pack"));

		Image background = new Image("loading.background", loadPack.findRegion("loading.background"));
		background.width = g.viewWidth;
		background.height = g.viewHeight;
		stage.addActor(background);

		// Story images are scaled in height only, by view height over the background's original
		// height; e.g. 800 over 960 gives about 0.83, and the top offsets 52, 264 and 394 scale
		// with it.
		final float scale = g.viewHeight / loadPack.findRegion("loading.background").originalHeight;
		Image story1 = new Image(
				"story1", loadPack.findRegion("story1"));
		story1.x = 2f;
		story1.height *= scale;
		story1.y = g.viewHeight - story1.height - 52.0f * scale;
		Image story2 = new Image("story2", loadPack.findRegion("story2"));
		story2.height *= scale;
		story2.y = g.viewHeight - story2.height - 264.0f * scale;
		Image story3 = new Image("story3", loadPack.findRegion("story3"));
		story3.x = g.viewWidth - story3.width;
		story3.height *= scale;
		story3.y = g.viewHeight - story3.height - 394.0f * scale;
		Image story4 = new Image("story4", loadPack.findRegion("story4"));
		story4.x = 30f;
		story4.height *= scale;
		story1.color.alpha = 0;
		story2.color.alpha = 0;
		story3.color.alpha = 0;
		story4.color.alpha = 0;
		stage.addActor(story1);
		stage.addActor(story2);
		stage.addActor(story3);
		stage.addActor(story4);

		// Each task gets its own value, 1.5 up to 9.15, so the images appear in order before the
		// mask.
		schedule(new ShowStory1Task(this, story1));
		schedule(new ShowStory2Task(this, story2));
		schedule(new ShowStory3Task(this, story3));
		schedule(new ShowStory4Task(this, story4));
		schedule(new ShowMaskTask(this, loadPack, g));
	}

	@Override
	public final void onBack() {
	}

	@Override
	public final void update(float deltaTime) {
		super.update(deltaTime);
		// All three conditions must hold; readyToStart is cleared so the menu switch runs once,
		// and priority is raised from the minimum set in show.
		if (!needsInit && game.tryLoadGame() && readyToStart) {
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			readyToStart = false;
			game.setDefaultTransition(new WipeTransition(Assets.white_rect));
			game.promoOverlay.showOrSkip(game.menuScene);
		}
	}

	/**
	 * Screen je postao aktivan. Pri prelazu u igru pre menija scheduliramo
	 * ucitavanje resursa.
	 */
	@Override
	public final void show() {
		super.show();
		if (needsInit) {
			needsInit = false;
			game.loadAssetPack();
			Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		}
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer, int button) {
		return super.touchDown(x, y, pointer, button);
	}
}
