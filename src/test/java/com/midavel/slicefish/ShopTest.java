package com.midavel.slicefish;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.actors.Image;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop lists items by cost, scrolls, sells an affordable item and refuses the rest. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends GameHarness {
	private ShopScreen shop;
	private ShopItemList list;

	@Test
	public void shopSellsAndRefuses() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.midavel.slicefish", 0);
		prefs.edit().putInt("MONEY", 1000).commit();
		toMenu();
		shop = game.shopScene;
		game.setScreen(shop);
		until(() -> game.getScreen() == shop, 200);
		list = (ShopItemList) RoundTest.field(shop, "itemList");
		List<Actor> items = list.getActors();
		assertEquals(18, items.size());
		for (int i = 1; i < items.size(); i++)
			assertTrue(item(i - 1).costLabel.getValue() <= item(i).costLabel.getValue()
					&& items.get(i - 1).y > items.get(i).y);

		// Cancel and back close the dialog without buying
		ShopItemActor line = item(0);
		assertEquals("Line 30m", line.name);
		tapItem(line);
		assertTrue(shop.helpOverlay.visible);
		Actor coin = UiHarness.find(shop.helpOverlay, "shop.coin");
		float coinY = coin.y;
		for (int i = 0; i < 150; i++)
			shop.stage.act(0.01f); // one whole bob
		assertEquals(coinY, coin.y, 0.1f);
		tapButton(shop.helpOverlay.cancelButton);
		assertFalse(shop.helpOverlay.visible);
		tapItem(line);
		back();
		assertFalse(shop.helpOverlay.visible);
		assertEquals(1000, game.money);

		// Buy spends the money, raises the line and marks the item bought
		tapItem(line);
		tapButton(shop.helpOverlay.buyButton);
		assertFalse(shop.helpOverlay.visible);
		assertEquals(850, game.money);
		assertEquals(850, prefs.getInt("MONEY", -1));
		assertEquals(50, game.depth);
		assertEquals(50, prefs.getInt("DEPTH", -1));
		assertTrue(line.bought && prefs.getBoolean("Line 30m", false));
		tapItem(line); // a bought item opens no dialog
		assertFalse(shop.helpOverlay.visible);

		// a drag scrolls the list to its end, where the dearest item is refused
		for (int i = 0; i < 10 && list.y < list.maxY; i++) {
			touch(MotionEvent.ACTION_DOWN, 240, 200);
			touch(MotionEvent.ACTION_MOVE, 240, 230);
			touch(MotionEvent.ACTION_MOVE, 240, 600);
			touch(MotionEvent.ACTION_MOVE, 240, 600);
			touch(MotionEvent.ACTION_UP, 240, 600);
		}
		assertEquals(list.maxY, list.y, 0);
		ShopItemActor dearest = item(items.size() - 1);
		tapItem(dearest);
		assertFalse(shop.helpOverlay.visible);
		assertEquals(850, game.money);
		assertFalse(dearest.bought);

		back(); // returns to the game
		until(() -> game.getScreen() == game.scene, 200);
	}

	private ShopItemActor item(int i) {
		return (ShopItemActor) list.getActors().get(i);
	}

	private void tapItem(ShopItemActor item) {
		tap(item.x + item.width / 2, list.y + item.y + item.height / 2);
	}

	private void tapButton(Image b) {
		ShopBuyDialog d = shop.helpOverlay;
		tap(d.x + b.x + b.width / 2, d.y + b.y + b.height / 2);
	}
}
