/*
 * A pause dialog centered in the view, with a title and resume and menu buttons. It acts, draws
 * and takes touch only while the scene is paused. show pops it open by scaling from 0 to 1.1 and
 * back to 1 around the view's center, and resetScale sets it back to zero scale.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.actors.ImageButton;

public final class PauseUi extends Group {

	private GameScene scene;
	
	public PauseUi(GameScene scene) {
		super("pause.ui");
		this.scene = scene;
		
		Image background = new Image("paused.background", Assets.paused_background);
		background.x = (scene.app.viewWidth - background.width) * 0.5f;
		background.y = (scene.app.viewHeight - background.height) * 0.5f;
		
		Image title = new Image("paused.title", Assets.paused_title);
		title.x = background.x + (background.width - title.width) * 0.5f;
		// The title sits 50 below the background's top. The two buttons share an x and stand 250
		// and 110 above the background's bottom.
		title.y = background.y + background.height - title.height - 50;
		
		ImageButton resumeButton = new ImageButton("button.resume", Assets.btn_resume_up, Assets.btn_resume_down);
		resumeButton.x = background.x + (background.width - resumeButton.width) * 0.5f;
		resumeButton.y = background.y + 250;
		resumeButton.listener = new ResumeListener(this, scene);
		
		ImageButton menuButton = new ImageButton("button.menu", Assets.btn_menu_up, Assets.btn_menu_down);
		menuButton.x = resumeButton.x;
		menuButton.y = background.y + 110;
		menuButton.listener = new MenuListener(this, scene);
		
		addActor(background);
		addActor(title);
		addActor(resumeButton);
		addActor(menuButton);
		
		// The origin is the view center, which is also the background's center, so scaling grows
		// the dialog from its middle.
		originX = scene.app.viewWidth * 0.5f;
		originY = scene.app.viewHeight * 0.5f;
	}
	
	@Override
	protected final void act(float delta) {
		if (scene.isPaused()) {
			super.act(delta);
		}
	}
	
	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		if (scene.isPaused()) {
			super.draw(batch, parentAlpha);
		}
	}
	
	public final void resetScale() {
		scaleX = scaleY = 0;
	}
	
	public final void show() {
		// Clearing earlier actions first means a second show restarts the pop-in from zero instead
		// of running two scale sequences together.
		scaleX = scaleY = 0;
		clearActions();
		addAction(
				Sequence.create(
						ScaleTo.create(1.1f, 1.1f, 0.2f), 
						ScaleTo.create(1, 1, 0.05f)
						)
				);
	}
	
	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		// When the scene is not paused, every touch is rejected, so the dialog's buttons cannot be
		// pressed.
		return scene.isPaused() ? super.touchDown(x, y, pointer) : false;
	}
	
	@Override
	protected final boolean touchDragged(float x, float y, int pointer) {
		return scene.isPaused() ? super.touchDragged(x, y, pointer) : false;
	}
	
	@Override
	protected final boolean touchUp(float x, float y, int pointer) {
		return scene.isPaused() ? super.touchUp(x, y, pointer) : false;
	}
}
