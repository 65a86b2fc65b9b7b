package com.midavel.slicefish;

import com.midavel.ag.AppScreen;
import com.midavel.ag.Engine;
import com.midavel.ag.ScreenTransition;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.Group;

import java.util.List;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** GameHarness plus finding actors by name, tapping them, screen switches and the sounds played. */
abstract class UiHarness extends GameHarness {

	/**
	 * Depth-first search that returns the first actor with the name in child order, or null. The
	 * name must not be null.
	 */
	static Actor find(Group group, String name) {
		for (Actor actor : group.getActors()) {
			Actor found = name.equals(actor.name) ? actor
					: actor instanceof Group ? find((Group) actor, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static Actor find(GameScreen screen, String name) {
		// The search starts at the stage's root group, read by field name.
		Actor actor = find((Group) ReflectionHelpers.getField(screen.stage, "root"), name);
		assertNotNull(name, actor);
		return actor;
	}

	/** taps the middle of the actor, placed through its parents */
	final void tapActor(Actor actor) {
		// Positions are relative to the parent, so adding each parent's x and y gives stage
		// coordinates. An actor at 10,20 sized 40 by 40 in a group at 100,200 is tapped at
		// 130,240. Rotation and scale are ignored.
		float x = actor.x + actor.width / 2, y = actor.y + actor.height / 2;
		for (Group g = actor.parent; g != null; g = g.parent) {
			x += g.x;
			y += g.y;
		}
		tap(x, y);
	}

	/** runs frames until the screen is a `type`; returns the transition seen on the way */
	final ScreenTransition switchTo(Class<? extends AppScreen> type) {
		ScreenTransition seen = null;
		// Gives up after 900 frames, and then the assert fails.
		for (int i = 0; i < 900 && !type.isInstance(game.getScreen()); i++) {
			ScreenTransition running = ReflectionHelpers.getField(game, "runningTransition");
			// Keeps the last transition seen even after the field reads null again.
			seen = running != null ? running : seen;
			frames(1);
		}
		assertTrue(type.getSimpleName(), type.isInstance(game.getScreen()));
		return seen;
	}

	static int soundsPlayed() {
		Object pool = ReflectionHelpers.getField(Engine.audio, "soundPool");
		// Counts every sound played so far, not only the sounds since the last call.
		return ((List<?>) ReflectionHelpers.getField(Shadow.extract(pool), "playedSounds")).size();
	}
}
