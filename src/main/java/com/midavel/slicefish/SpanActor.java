package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.Actor;

// Group that tracks the vertical span of its children and is skipped when that span is off screen
final class SpanActor extends com.midavel.ag.scenes.scene2d.Group {

    final GameScene scene;

    float spanStart;
    float spanEnd;
    boolean extentLocked = false;

    SpanActor(GameScene scene, String text) {
        super(text);
        this.scene = scene;
        touchable = false;
    }

    @Override
    protected final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha) {
        // The span offsets are relative to y, so this gives screen-space edges. The group is
        // skipped when both edges are at or below 0, or both are at or above the screen height.
        float start = y + spanStart;
        float end = y + spanEnd;
        if ((start <= 0 && end <= 0)
                || (start >= scene.app.viewHeight && end >= scene.app.viewHeight)) {
            return;
        }
        super.draw(batch, parentAlpha);
    }

    @Override
    public final void handleEvent(Actor event) {
        super.handleEvent(event);
        // Once extentLocked is set, the span stays fixed.
        if (extentLocked) return;
        // A span of 0 to 0 counts as empty, so the first child seeds it. A child that really lies
        // at 0 with height 0 would be treated the same way.
        if (0 == spanStart && 0 == spanEnd) {
            spanStart = event.y;
            spanEnd = event.y + event.height;
        } else {
            // A child that sticks out on both sides extends both edges.
            if (event.y + event.height > spanEnd)
                spanEnd = event.y + event.height;
            if (event.y < spanStart)
                spanStart = event.y;
        }
        height = spanEnd - spanStart;
    }

}
