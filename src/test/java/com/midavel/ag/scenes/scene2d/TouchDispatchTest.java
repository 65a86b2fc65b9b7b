/*
 * Checks touch routing through a Stage: a group offers a touch to its children from the last added
 * down, in each child's local coordinates, and stops at the first one that takes it. The touch up
 * goes only to the child that took the down, and untouchable actors are never offered touches. A
 * button clicks on release only when both press and release land inside its bounds.
 */
package com.midavel.ag.scenes.scene2d;

import android.graphics.Bitmap;

import com.midavel.ag.graphics.Pixmap;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Touches go top-most child first, fall through refusals, skip untouchable actors; buttons click on release inside. */
@RunWith(RobolectricTestRunner.class)
public class TouchDispatchTest {
	final List<String> log = new ArrayList<String>();

	/** logs each touch it is offered with its local point, and takes it when `takes` */
	class Probe extends Actor {
		boolean takes;

		Probe(String name, float x, float y, boolean takes) {
			super(name);
			this.x = x;
			this.y = y;
			this.takes = takes;
		}

		@Override
		protected boolean touchDown(float x, float y, int pointer) {
			log.add(name + " down " + (int) x + "," + (int) y);
			return takes;
		}

		@Override
		protected boolean touchUp(float x, float y, int pointer) {
			log.add(name + " up");
			return takes;
		}
	}

	@Test
	public void groupTriesTopChildFirstAndFallsThrough() {
		Stage stage = new Stage(480, 800);
		Group group = new Group("group");
		group.x = 100;
		// top is added last, so it is offered the touch first; it refuses, and the touch falls
		// through to bottom.
		Probe bottom = new Probe("bottom", 10, 20, true), top = new Probe("top", 0, 0, false);
		group.addActor(bottom);
		group.addActor(top);
		stage.addActor(group);

		assertTrue(stage.touchDown(150, 70, 0, 0));
		// Stage point 150,70 is 50,70 in the group because of group.x = 100; bottom, at 10,20,
		// sees 40,50.
		assertEquals(List.of("top down 50,70", "bottom down 40,50"), log);
		log.clear();
		assertTrue(stage.touchUp(150, 70, 0, 0)); // only to the child that took the down
		assertEquals(List.of("bottom up"), log);

		log.clear();
		top.takes = true;
		top.touchable = false;
		bottom.touchable = false;
		// With both children untouchable, nothing is offered and the stage reports the touch as
		// not taken.
		assertFalse(stage.touchDown(150, 70, 0, 0));
		assertEquals(List.of(), log);
	}

	@Test
	public void buttonClicksOnlyWhenReleasedInside() {
		TextureRegion region = new TextureRegion(new Texture(new Pixmap(64, 32, Bitmap.Config.ARGB_8888)), 0, 0, 64, 32);
		Button button = new Button("button", region);
		button.x = 100;
		button.y = 100;
		button.listener = () -> log.add("click");
		Stage stage = new Stage(480, 800);
		stage.addActor(button);

		// The button covers 100..164 by 100..132, so 120,110 is local 20,10, inside it.
		assertTrue(stage.touchDown(120, 110, 0, 0));
		assertEquals(List.of(), log); // not on press
		stage.touchUp(120, 110, 0, 0);
		assertEquals(List.of("click"), log);
		stage.touchDown(120, 110, 0, 0);
		// A release at 300 is local x 200, past the 64 px width, so there is no click.
		stage.touchUp(300, 110, 0, 0); // dragged off before release
		// 90 is local x -10, which fails x > 0, so the press is refused and the next release
		// cannot click.
		assertFalse(stage.touchDown(90, 110, 0, 0)); // outside
		stage.touchUp(120, 110, 0, 0);
		assertEquals(List.of("click"), log);
	}
}
