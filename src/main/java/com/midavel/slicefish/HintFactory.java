/*
 * Places one of four hint animations centred on a point and returns it for the caller to add to a
 * stage. Each animation is built from its Assets.hintN frame list the first time its index is
 * requested, so Assets must be bound by then.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.actors.AnimatedActor;

public final class HintFactory {

    // Each hint animation is created once and reused
    private static AnimatedActor hint0Cache;
    private static AnimatedActor hint1Cache;
    private static AnimatedActor hint2Cache;
    private static AnimatedActor hint3Cache;

    public static Actor placeHint(int index, float x, float y) {
        AnimatedActor actor = null;
        // index must be 0 to 3; any other value leaves actor null, and the next line throws a
        // NullPointerException.
        switch (index) {
            case 0:
                if (hint0Cache == null)
                    hint0Cache = new AnimatedActor("hint0", 0.6f, Assets.hint0);
                actor = hint0Cache;
                break;
            case 1:
                if (hint1Cache == null)
                    hint1Cache = new AnimatedActor("hint1", 0.6f, Assets.hint1);
                actor = hint1Cache;
                break;
            case 2:
                if (hint2Cache == null)
                    hint2Cache = new AnimatedActor("hint2", 0.6f, Assets.hint2);
                actor = hint2Cache;
                break;
            case 3:
                if (hint3Cache == null)
                    hint3Cache = new AnimatedActor("hint3", 0.6f, Assets.hint3);
                actor = hint3Cache;
                break;
        }

        // Centres the actor on (x, y): a 100-wide actor placed at x 240 gets actor.x 190. Because
        // the actor is shared, a second call moves the one already placed.
        actor.x = x - actor.width * 0.5f;
        actor.y = y - actor.height * 0.5f;
        actor.restart();

        return actor;
    }


}
