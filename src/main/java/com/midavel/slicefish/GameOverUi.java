/*
 * Builds the end-of-round results panel. It holds a background pinned to the top of the view,
 * three caption images with number labels for fish got, fish sliced and money earned, and replay,
 * shop and gallery buttons. setNumbers fills the labels, show drops the panel in from above, and
 * slideOut, called by the replay listener, moves it back up. Touch is accepted only in the scene's
 * result state. Acting and drawing also continue while any part of the panel is on screen, so a
 * slide-out can finish after that state ends.
 */
package com.midavel.slicefish;

import com.midavel.ag.SlideOutTransition;
import com.midavel.ag.ScreenTransition;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actions.Forever;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actors.Button;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.interpolators.DecelerateInterpolator;

public final class GameOverUi extends Group {

	private GameScene scene;
	private NumberLabel getFishLabel, sliceFishLabel, earnMoneyLabel;
	private Button shopButton;
	ScreenTransition shopTransition;
	Button galleryButton;
	ScreenTransition galleryTransition;
	
	public GameOverUi(GameScene scene) {
		super("over.ui");
		this.scene = scene;
		// The shop and gallery button listeners read these two transitions when they switch
		// screens.
		shopTransition = new SlideOutTransition((byte) 0);
		galleryTransition = new SlideOutTransition();
		Image background = new Image("over.background", Assets.over_background);
		// The background is centered horizontally and sits flush with the top edge of the view.
		// Every other child is placed relative to the background's corner.
		background.x = (scene.app.viewWidth - background.width) * 0.5f;
		background.y = scene.app.viewHeight - background.height;
		background.touchable = false;
		
		Image title = new Image("over.title", Assets.over_title);
		title.x = background.x + (background.width - title.width) * 0.5f;
		// The title and the three captions are positioned by their vertical centers at fixed
		// distances below the background's top: 174, 286, 364 and 442.
		title.y = background.y + background.height - 174 - title.height * 0.5f;
		title.touchable = false;
		
		Image iGetLabel = new Image("over.get", Assets.over_get);
		// The get caption's right edge sits 242 in from the background's left. The slice and money
		// captions copy that right edge, so all three line up on the right.
		iGetLabel.x = background.x + 242 - iGetLabel.width;
		iGetLabel.y = background.y + background.height - 286 - iGetLabel.height * 0.5f;
		iGetLabel.touchable = false;
		Image iSliceLabel = new Image("over.slice", Assets.over_sliced);
		iSliceLabel.x = iGetLabel.x + iGetLabel.width - iSliceLabel.width;
		iSliceLabel.y = background.y + background.height - 364 - iSliceLabel.height * 0.5f;
		iSliceLabel.touchable = false;
		Image iEarnLabel = new Image("over.money", Assets.over_money);
		iEarnLabel.x = iGetLabel.x + iGetLabel.width - iEarnLabel.width;
		iEarnLabel.y = background.y + background.height - 442 - iEarnLabel.height * 0.5f;
		iEarnLabel.touchable = false;
		
		Button replayButton = new Button("button.replay", Assets.btn_replay);
		// All three buttons sit 80 above the background's bottom, at 30%, 50% and 70% of its
		// width. The outer two are nudged 5 further from the middle.
		replayButton.x = background.x + background.width * 0.3f - replayButton.width * 0.5f - 5;
		replayButton.y = background.y + 80;
		replayButton.listener = new ReplayListener(this, scene);
		
		shopButton = new Button("button.shop", Assets.btn_shop);
		shopButton.x = background.x + background.width * 0.5f - shopButton.width * 0.5f;
		shopButton.y = replayButton.y;
		shopButton.listener = new ShopButtonListener(this, scene);
		// The shop button pulses between scale 1 and 1.1 once a second. It stops only when
		// SHOP_SCALE has been cleared and BUY_CLICKED has been set, and show re-checks the same
		// condition, because this constructor runs only once.
		if (scene.game.prefs.getBoolean("SHOP_SCALE", true) || !scene.game.prefs.getBoolean("BUY_CLICKED", false)) {
			shopButton.addAction(
					Forever.create(
							Sequence.create(
									ScaleTo.create(1.1f, 1.1f, 0.5f), 
									ScaleTo.create(1, 1, 0.5f)
									)		
							)
					);
		} 
		
		galleryButton = new Button("button.gallery", Assets.btn_gallery);
		galleryButton.x = background.x + background.width * 0.7f - galleryButton.width * 0.5f + 5;
		galleryButton.y = replayButton.y;
		galleryButton.listener = new GalleryButtonListener(this, scene);
		if (scene.game.prefs.getBoolean("GALLERY_SCALE", true)) {
			// The button starts at 1.1 and shrinks first, so the pulse continues smoothly from its
			// starting size. The gallery listener clears this pulse and writes false to
			// GALLERY_SCALE.
			galleryButton.scaleX = galleryButton.scaleY = 1.1f;
			galleryButton.addAction(
					Forever.create(
							Sequence.create(
									ScaleTo.create(1, 1, 0.5f), 
									ScaleTo.create(1.1f, 1.1f, 0.5f)
									)		
							)
					);
		}
		
		getFishLabel = new NumberLabel("get.fish", Assets.number, Alignment.CENTER, 28);
		sliceFishLabel = new NumberLabel("slice.fish", Assets.number, Alignment.CENTER, 28);
		earnMoneyLabel = new NumberLabel("earn.money", Assets.number, Alignment.CENTER, 28);
		// There is one label per caption row, all at x 309 from the background's left. The rows
		// are spaced 78 apart, like the captions.
		getFishLabel.setPosition(background.x + 309, background.y + 384);
		sliceFishLabel.setPosition(getFishLabel.x, background.y + 306);
		earnMoneyLabel.setPosition(getFishLabel.x, background.y + 228);
		getFishLabel.touchable = false;
		sliceFishLabel.touchable = false;
		earnMoneyLabel.touchable = false;
		
		addActor(background);
		addActor(title);
		addActor(iGetLabel);
		addActor(iSliceLabel);
		addActor(iEarnLabel);
		addActor(replayButton);
		addActor(shopButton);
		addActor(galleryButton);
		addActor(getFishLabel);
		addActor(sliceFishLabel);
		addActor(earnMoneyLabel);
		// The height is the full screen height, which the visibility test and slideOut depend on.
		height = scene.app.viewHeight;
	}

	/**
	 * Pushes the round's fish got, fish sliced and money earned into the three labels.
	 */
	public final void setNumbers(int get, int slice, int money) {
		getFishLabel.setValue(get);
		sliceFishLabel.setValue(slice);
		earnMoneyLabel.setValue(money);
	}
	
	@Override
	protected final void act(float delta) {
		// Outside the result state the panel keeps acting while any part is on screen. A slideOut
		// MoveTo started by replay therefore runs until the panel leaves the view.
		if (scene.isResultState() || isVisibleOnScreen())
			super.act(delta);
	}
	
	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		if (scene.isResultState() || isVisibleOnScreen())
			super.draw(batch, parentAlpha);
	}
	
	/**
	 * Returns true while the span from y to y + height overlaps the view. With height equal to a
	 * view height of 800, that means y lies strictly between -800 and 800.
	 */
	private boolean isVisibleOnScreen() {
		return y < scene.app.viewHeight && y + height > 0;
	}
	
	public final void slideOut() {
		// Moves the group to y = height, the first position at which isVisibleOnScreen turns
		// false. Once the result state has ended, act and draw stop there.
		addAction(MoveTo.create(0, height, 0.5f));
	}
	
	public final void show() {
		// Stops the constructor's shop pulse once SHOP_SCALE is false and BUY_CLICKED is true. The
		// scale is reset to 1 so the button does not freeze mid-pulse.
		if (!scene.game.prefs.getBoolean("SHOP_SCALE", true) && scene.game.prefs.getBoolean("BUY_CLICKED", false)) {
			shopButton.scaleX = shopButton.scaleY = 1;
			shopButton.clearActions();
		}
		// The panel starts one view height above, decelerates down to -20 over 0.5 s, rebounds to
		// 10 and settles at 0, a 0.65 s drop-in.
		y = scene.app.viewHeight;
		addAction(
				Sequence.create(
						MoveTo.create(0, -20, 0.5f).setInterpolator(DecelerateInterpolator.create()), 
						MoveTo.create(0, 10, 0.1f),
						MoveTo.create(0, 0, 0.05f)
						)
				);
	}
	
	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		// Touches reach the buttons only in the result state, so a panel that is sliding out
		// cannot be clicked.
		return scene.isResultState() ? super.touchDown(x, y, pointer) : false;
	}
	
	@Override
	protected final boolean touchDragged(float x, float y, int pointer) {
		return scene.isResultState() ? super.touchDragged(x, y, pointer) : false;
	}
	
	@Override
	protected final boolean touchUp(float x, float y, int pointer) {
		return scene.isResultState() ? super.touchUp(x, y, pointer) : false;
	}
}
