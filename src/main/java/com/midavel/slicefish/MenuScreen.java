/*
 * Main menu. The constructor places the background, a pulsing play button, the more and options
 * buttons, the title and a hidden options panel. show hides the title, pauses music and reports
 * the page view; resume plays menu music and drops the title in with a squash-and-settle bounce.
 * Back closes the options panel first if it is open.
 */
package com.midavel.slicefish;

import com.midavel.ag.Game;
import com.midavel.ag.scenes.scene2d.actions.Forever;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.actors.ImageButton;
import com.midavel.ag.scenes.scene2d.interpolators.AccelerateInterpolator;
import com.midavel.ag.scenes.scene2d.interpolators.DecelerateInterpolator;

public final class MenuScreen extends GameScreen {
	private Image title;
	OptionsPanel options;

	public MenuScreen(Game g) {
		super(g);
		Image background = new Image("menu.background", Assets.menu_background);
		background.width = g.viewWidth;
		background.height = g.viewHeight;
		background.touchable = false;
		stage.addActor(background);
		final ImageButton play = new ImageButton("button.play", Assets.btn_play_up,
				Assets.btn_play_down);
		play.x = (g.viewWidth - play.width) * 0.5f;
		play.y = g.viewHeight * 0.25f;
		play.listener = new PlayListener(this, g);
		float pulseScale = 1.1f, pulseTime = 0.6f;
		// Pulses forever: scales to 1.1 and back to 1.0, taking 0.6 each way.
		play.addAction(Forever.create(Sequence.create(
				ScaleTo.create(pulseScale, pulseScale, pulseTime),
				ScaleTo.create(1.0f, 1.0f, pulseTime))));
		final ImageButton more = new ImageButton("button.more", Assets.btn_more_up,
				Assets.btn_more_down);
		// More and options are centered in the left and right halves; e.g. view width 480 and
		// button width 100 give x 70 and 310.
		more.x = (g.viewWidth * 0.5f - more.width) * 0.5f;
		more.y = play.y - 115f;
		more.listener = new MoreListener(this);
		final ImageButton options = new ImageButton("button.options", Assets.btn_options_up,
				Assets.btn_options_down);
		options.x = (g.viewWidth * 0.5f) + (g.viewWidth * 0.5f - options.width) * 0.5f;
		options.y = more.y;
		options.listener = new OptionsListener(this);
		title = new Image("title", Assets.title);
		title.x = (g.viewWidth - title.width) * 0.5f;
		title.y = g.viewHeight - title.height - 5;
		// A bottom origin makes the vertical squash in resume compress toward the title's base.
		title.originY = 0;
		stage.addActor(play);
		stage.addActor(more);
		stage.addActor(options);
		stage.addActor(title);
		this.options = new OptionsPanel(this);
		stage.addActor(this.options);
	}

	@Override
	public final void show() {
		super.show();
		SoundManager.pauseAllMusic();
		// The title stays hidden during the transition and appears in resume.
		title.color.alpha = 0;
		tracker.trackPageView("/menu");
		activity.showBanner();
	}

	@Override
	public final void resume() {
		super.resume();
		title.color.alpha = 1;
		SoundManager.playMusic(SoundManager.menuMusic);
		float endy = game.viewHeight - title.height - 15f;
		title.y = game.viewHeight;
		title.scaleY = 1f;
		// Drops from the top of the view to 15 below it, then scales height to 0.6, 1.1 and back
		// to 1 for a bounce.
		title.addAction(Sequence
				.create(MoveTo
						.create(title.x, endy, 0.2f),
						ScaleTo.create(1f, 0.6f,
								0.15f).setInterpolator(AccelerateInterpolator.create()), ScaleTo
								.create(1f, 1.1f, 0.12f)
								.setInterpolator(DecelerateInterpolator.create()), ScaleTo
								.create(1f, 1f, 0.08f)
								.setInterpolator(DecelerateInterpolator.create())));
	}

	@Override
	public final void onBack() {
		if (options.isVisible()) {
			options.hide();
		} else {
			super.onBack();
		}
	}
}
