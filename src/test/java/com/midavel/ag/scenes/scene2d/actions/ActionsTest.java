package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.scenes.scene2d.interpolators.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

/** Actions run in sequence, wait, repeat, end on their interpolated end values and tell their listeners once. */
public class ActionsTest {
	final List<String> told = new ArrayList<String>();
	final Actor actor = new Actor("actor") {};
	final Stage stage = new Stage(480, 800);

	/**
	 * Adds the actor on first use, so the stage acts on it and its actions.
	 */
	void run(int frames) {
		if (actor.parent == null)
			stage.addActor(actor);
		for (int i = 0; i < frames; i++)
			stage.act(0.25f); // a 0.25 s frame
	}

	@Test
	public void sequenceAndDelayFinishOnTheirEndValuesAndTellOnce() {
		actor.addAction(Sequence.create(
				MoveTo.create(100, 50, 1).setInterpolator(DecelerateInterpolator.create()).setListener(() -> told.add("move")),
				Delay.create(ScaleTo.create(2, 3, 0.4f).setListener(() -> told.add("scale")), 0.5f))
				.setListener(() -> told.add("sequence")));
		// 0.5 s into the 1 s move.
		run(2);
		assertEquals(75, actor.x, 0); // decelerated: 1 - (1 - 0.5)^2 of the way
		// The move ends at 1 s; the Sequence starts the delay on the next frame.
		run(2);
		assertEquals(100, actor.x, 0);
		assertEquals(50, actor.y, 0);
		// At 1.25 s the delay has counted one frame of its 0.5 s.
		run(1);
		assertEquals(1, actor.scaleX, 0); // still waiting
		// The frame that ends the wait also gives the scale 0.25 s, and the next frame adds
		// another 0.25 s.
		run(2);
		assertEquals(2, actor.scaleX, 0);
		assertEquals(3, actor.scaleY, 0); // clamped at its end though 0.5 s ran
		// Extra frames show that each listener ran only once.
		run(4);
		assertEquals(List.of("move", "scale", "sequence"), told);
	}

	@Test
	public void foreverRepeatsWithoutEnding() {
		actor.addAction(Forever.create(Sequence.create(ScaleTo.create(1.1f, 1.1f, 0.5f), ScaleTo.create(1, 1, 0.5f))
				.setListener(() -> told.add("cycle"))).setListener(() -> told.add("forever")));
		run(2);
		assertEquals(1.1f, actor.scaleX, 0);
		// Each cycle is four 0.25 s frames, so 13 frames end three cycles.
		run(11);
		assertEquals(List.of("cycle", "cycle", "cycle"), told); // Forever itself never ends
		assertEquals(1.05f, actor.scaleX, 0.001f); // a quarter into the fourth cycle
		actor.clearActions();
		// After clearActions, nothing changes the scale any more.
		run(2);
		assertEquals(1.05f, actor.scaleX, 0.001f);
	}
}
