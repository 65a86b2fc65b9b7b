/*
 * Builds the shop screen. It holds a full-view background, a scrollable list of item actors sorted
 * by EntryCostComparator, top and bottom frames and the title added after the list, a panda with a
 * speech label, the player's money, and a buy dialog added last. touchDown starts a drag,
 * touchDragged turns it into a scroll after more than 15 pixels of movement, and touchUp either
 * taps an item or flings the list at the speed of the last drag step. While the buy dialog is
 * visible, releases go to it, and back closes it instead of leaving the screen.
 */
package com.midavel.slicefish;

import com.midavel.ag.Game;
import com.midavel.ag.SlideInTransition;
import com.midavel.ag.ScreenTransition;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actors.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShopScreen extends GameScreen {

	/**
	 * The slide-in transition used when back returns to the game scene.
	 */
	private ScreenTransition transition;
	private ShopItemList itemList;
	private Image canIHelpLabel;
	NumberLabel moneyNumberLabel;
	ShopBuyDialog helpOverlay;

	public ShopScreen(Game app) {
		super(app);
		transition = new SlideInTransition();
		Image background = new Image("shop.background", Assets.shop_background);
		background.width = app.viewWidth;
		background.height = app.viewHeight;
		background.touchable = false;
		stage.addActor(background);
		
		Image title = new Image("shop.title", Assets.shop_title);
		title.x = (app.viewWidth - title.width) * 0.5f;
		title.y = app.viewHeight - title.height;
		title.touchable = false;
		
		// The list is bounded by two positions, 48 and 460 below the title's bottom edge.
		itemList = new ShopItemList(this, title.y - 48, title.y - 460);
		stage.addActor(itemList);
		
		Image backTop = new Image("shop.back.top", Assets.shop_background_top);
		backTop.y = app.viewHeight - backTop.height;
		
		Image backBottom = new Image("shop.back.bottom", Assets.shop_background_bottom);
		// bh is the part of an 800-high layout above the bottom frame. On a taller view the frame
		// stretches so it still starts at y 0. For a 960 view and a 200 frame, bh is 600 and 360
		// is greater than 200, so the height becomes 360 and y becomes 0. For a 700 view the frame
		// stays at 200 with y = -100.
		float bh = 800 - backBottom.height;
		if (app.viewHeight - bh > backBottom.height) backBottom.height = app.viewHeight - bh;
		backBottom.y = app.viewHeight - bh - backBottom.height;
		stage.addActor(backBottom);
		stage.addActor(backTop);
		stage.addActor(title);
		
		Image panda = new Image("shop.panda", Assets.shop_panda);
		panda.x = app.viewWidth - panda.width;
		// The panda is lowered until its height minus 35 ends at the list's bottom limit. For
		// example, height 300 and bottomLimit 200 give y = 200 - 265 = -65. Otherwise the panda
		// stays at y 0.
		if (panda.height - 35 > itemList.bottomLimit) {
			panda.y = itemList.bottomLimit - (panda.height - 35);
		}
		panda.touchable = false;
		canIHelpLabel = new Image("can.i.help.u", Assets.shop_can_i_help_u);
		canIHelpLabel.x = panda.x + 23;
		// The speech label sits 23 in from the panda's left and 82 below its top, so it follows
		// the panda when the panda is lowered.
		canIHelpLabel.y= panda.y + panda.height - canIHelpLabel.height - 82;
		stage.addActor(panda);
		stage.addActor(canIHelpLabel);
		
		Image moneyIcon = new Image("money.$", Assets.money);
		moneyIcon.x = 30;
		moneyIcon.y = backTop.y + 30;
		moneyNumberLabel = new NumberLabel("money.number", Assets.number, Alignment.LEFT, 28);
		moneyNumberLabel.x = moneyIcon.x + moneyIcon.width + 10;
		moneyNumberLabel.y = moneyIcon.y + moneyIcon.height * 0.5f - moneyNumberLabel.height * 0.5f;
		// The money is set once here and refreshed by show on every visit.
		moneyNumberLabel.setValue(game.money);
		stage.addActor(moneyIcon);
		stage.addActor(moneyNumberLabel);
		
		helpOverlay = new ShopBuyDialog(this);
		stage.addActor(helpOverlay);
		
		// Items are written here by category, but the sort below decides their order in the list.
		List<ShopItemActor> list = new ArrayList<ShopItemActor>();
		list.add(new ShopItemActor(this, "Line 30m", Assets.shop_line_1, 150, "Increases your fishing line to 30m.", new Line30mAction(this)));
		list.add(new ShopItemActor(this, "Line 60m", Assets.shop_line_2, 350, "Increases your fishing line to 60m.", new Hide70Action(this)));
		list.add(new ShopItemActor(this, "Line 100m", Assets.shop_line_3, 600, "Increases your fishing line to 100m.", new Hide90Action(this)));
		list.add(new ShopItemActor(this, "Line 150m", Assets.shop_line_4, 1000, "Increases your fishing line to 150m.", new Hide110Action(this)));
		list.add(new ShopItemActor(this, "Line 200m", Assets.shop_line_5, 2000, "Increases your fishing line to 200m.", new Hide130Action(this)));
		list.add(new ShopItemActor(this, "Line 300m", Assets.shop_line_6, 3500, "Increases your fishing line to 300m.", new Hide150Action(this)));
		
		list.add(new ShopItemActor(this, "Copper Hook", Assets.hook_copper, 500, "Takes 30 fishes each time at maximum.", new Select1Action(this)));
		list.add(new ShopItemActor(this, "Silver Hook", Assets.hook_silver, 1000, "Takes 40 fishes each time at maximum.", new Select2Action(this)));
		list.add(new ShopItemActor(this, "Gold Hook", Assets.hook_gold, 2000, "Takes 80 fishes each time at maximum.", new Select3Action(this)));
		
		list.add(new ShopItemActor(this, "Sharp Blade", Assets.shop_blade_1, 250, "A powerful blade that causes double damage.", new SharpBladeAction(this)));
		list.add(new ShopItemActor(this, "Master Blade", Assets.shop_blade_2, 700, "More powerful blade that causes triple damage.", new MasterBladeAction(this)));
		list.add(new ShopItemActor(this, "Relic Blade", Assets.shop_blade_3, 1500, "Most powerful blade that causes fourfold damage.", new RelicBladeAction(this)));
		
		list.add(new ShopItemActor(this, "Coin +5%", Assets.shop_coin_1, 250, "Helps you earn money for 5% more.", new Coin5Action(this)));
		list.add(new ShopItemActor(this, "Coin +10%", Assets.shop_coin_2, 800, "Helps you earn money for 10% more.", new Coin10Action(this)));
		list.add(new ShopItemActor(this, "Coin +15%", Assets.shop_coin_3, 1500, "Helps you earn money for 15% more.", new Coin15Action(this)));
		
		list.add(new ShopItemActor(this, "Weight 100", Assets.shop_weight_1, 800, "Starts fishing from 100m after you reached it once.", new Weight100Action(this)));
		list.add(new ShopItemActor(this, "Weight 200", Assets.shop_weight_2, 1800, "Starts fishing from 200m after you reached it once.", new Show130Action(this)));
		list.add(new ShopItemActor(this, "Weight 300", Assets.shop_weight_3, 2800, "Starts fishing from 300m after you reached it once.", new Show150Action(this)));
		
		// The list receives items in the comparator's order, not in the order they were written
		// above.
		Collections.sort(list, new EntryCostComparator(this));
		for (int i = 0; i < list.size(); i++) 
		{
			itemList.addActor(list.get(i));
		}
	}
	
	@Override
	public final void onBack() {
		if (helpOverlay.visible) {
			helpOverlay.hide();
		} else {
			app.setScreen(game.scene, transition);
		}
	}
	
	@Override
	public final void resume() {
		// Pops the speech label up to 1.1 and back to 1 over 0.6 s.
		canIHelpLabel.addAction(
					Sequence.create(
							ScaleTo.create(1.1f, 1.1f, 0.5f), 
							ScaleTo.create(1, 1, 0.1f)
							)
					);
	}
	
	@Override
	public final void show() {
		super.show();
		itemList.reset();
		// The label starts at zero scale so that resume can pop it in once the screen has
		// arrived.
		canIHelpLabel.scaleX = canIHelpLabel.scaleY = 0;
		// Each visit shows the current money, pauses all music and starts the shop music.
		moneyNumberLabel.setValue(game.money);
		SoundManager.pauseAllMusic();
		SoundManager.playMusic(SoundManager.shopMusic);
	}
	
	/**
	 * touchStartY and startScroll anchor the scroll offset. The last two touch samples and their
	 * times give the fling speed on release.
	 */
	private float touchStartY, lastTouchY, prevTouchY, startScroll;
	private long lastTouchTime, prevTouchTime;
	
	@Override
	public final boolean touchDown(float x, float y, int pointer, int button) {
		// A drag starts only when the touch lands inside the list and the dialog is hidden. Any
		// running list motion is stopped, and both sample times start equal.
		if (!helpOverlay.visible && itemList.contains(x, y)) {
			itemList.dragging = true;
			touchStartY = y;
			lastTouchY = y;
			startScroll = itemList.y;
			itemList.stop();
			lastTouchTime = System.currentTimeMillis();
			prevTouchTime = lastTouchTime;
			return true;
		}
		
		return false;
	}
	
	@Override
	public final boolean touchDragged(float x, float y, int pointer) {
		if (!helpOverlay.visible && itemList.dragging) {
			// The newest sample is shifted into prev before this one is recorded, so touchUp can
			// measure the final step.
			prevTouchTime = lastTouchTime;
			lastTouchTime = System.currentTimeMillis();
			prevTouchY = lastTouchY;
			lastTouchY = y;
			// A drag becomes a scroll only after moving more than 15 pixels vertically, which
			// leaves room for taps. From then on the scroll is startScroll plus the drag distance;
			// for example, start 100 and a touch from 400 to 380 give 80.
			if (itemList.scrolling) {
				itemList.setScrollY(y - touchStartY + startScroll);
			} else if (Math.abs(y - touchStartY) > 15) {
				itemList.scrolling = true;
				itemList.setScrollY(y - touchStartY + startScroll);
			}
		}
		return super.touchDragged(x, y, pointer);
	}
	
	@Override
	public final boolean touchUp(float x, float y, int pointer, int button) {
		// While the dialog is open, every release goes to it, and the drag flags are still cleared
		// below.
		if (helpOverlay.visible) {
			helpOverlay.handleTouch(x, y);
		} else if (itemList.dragging) {
			// A release without scrolling counts as a tap on an item. A scroll release flings only
			// if the finger moved more than 10 pixels since the second-to-last sample.
			if (!itemList.scrolling) {
				itemList.checkItemTap(x, y);
			} else if (Math.abs(y - prevTouchY) > 10) {
				// The speed is pixels per second since the second-to-last sample; for example, 30
				// pixels in 50 ms gives 600. If no time has passed, only the direction is passed,
				// which avoids an infinite speed.
				long diff = System.currentTimeMillis() - prevTouchTime;
				if (0 == diff) {
					itemList.flingDirection(y > prevTouchY);
				} else {
					itemList.flingBy((y - prevTouchY) / (diff / 1000f));
				}
			}
		}
		
		// These flags are cleared on every release, including dialog touches and touches that
		// started outside the list.
		itemList.dragging = false;
		itemList.scrolling = false;
		return super.touchUp(x, y, pointer, button);
	}
	
}
