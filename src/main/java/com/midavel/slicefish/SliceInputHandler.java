/*
 * Turns touch input into blade trails and tests them against fish. beginSlice obtains a trail and
 * makes it current, extend adds points to it, and end only detaches it, so the trail keeps fading
 * in update until empty and is then freed. render draws every trail into one TrailMeshBatch and
 * flushes once, while trySlice checks the newest segment of the current trail.
 */
package com.midavel.slicefish;

import com.midavel.slicefish.fish.Corners;
import com.midavel.slicefish.fish.Fish;

import java.util.ArrayList;
import java.util.List;

public final class SliceInputHandler {

    private BladeTrail current;
    private GameScene scene;

    private TrailMeshBatch batch = new TrailMeshBatch(this);
    private List trails = new ArrayList();

    public SliceInputHandler(GameScene scene) {
        this.scene = scene;
    }

    public final void beginSlice(float screenX, float screenY) {
        // The first point only anchors the trail; segments appear from the next extend call.
        current = BladeTrail.obtain();
        current.addPoint(screenX, screenY);
        trails.add(current);
    }

    public final void extend(float screenX, float screenY) {
        if (current != null) {
            current.addPoint(screenX, screenY);
        }
    }

    public final void end() {
        current = null;
    }

    /**
     * Degrees of the latest movement of the current swipe, or 0 without one.
     */
    public final float currentAngle() {
        return current != null ? current.angle : 0;
    }

    /**
     * The first loop ages every trail, and the second prunes them: empty trails other than the
     * current one are freed and removed.
     */
    public final void update(float delta) {
        int i = 0, size = trails.size();
        while (i < size) {
            BladeTrail trail = ((BladeTrail) trails.get(i));
            trail.update(delta);
            i++;
        }

        i = 0;
        while (i < trails.size()) {
            BladeTrail trail = ((BladeTrail) trails.get(i));
            // The current trail survives while empty, e.g. right after beginSlice, so later points
            // still extend a listed trail.
            if (trail != this.current && trail.isEmpty()) {
                trail.free();
                trails.remove(i);
                continue;
            }
            i++;
        }
    }

    public final void render() {
        int i = 0, size = trails.size();
        if (size > 0) {
            while (i < size) {
                BladeTrail trail = ((BladeTrail) trails.get(i));
                trail.render(batch);
                i++;
            }
            // One flush after all trails; the batch holds at most 66 nine-vertex segments between
            // flushes.
            this.batch.flush2();
        }
    }

    /**
     * Frees every trail, which also frees their segments, and drops the current swipe.
     */
    public final void clear() {
        int i = 0, size = trails.size();
        while (i < size) {
            BladeTrail trail = ((BladeTrail) trails.get(i));
            trail.free();
            i++;
        }

        trails.clear();
        current = null;
    }

    /**
     * Tests only the newest segment against the fish's two diagonals. A hit adds a splash and
     * returns true only once takeHit returns false (hits run out), which also bumps the segment age.
     */
    public final boolean trySlice(Fish fish, int damage) {
        if (current != null) {
            // Null while the current trail has only its anchor point or all of its segments have
            // died.
            BladeSegment s = current.lastSegment();
            if (s != null) {
                Corners corners = fish.getCorners();
                // The last blade segment hits the fish if it crosses either diagonal
                boolean b = GeometryUtils.segmentsIntersect(s.start.x,
                        s.start.y, s.end.x, s.end.y,
                        corners.headCorner.x,
                        corners.headCorner.y,
                        corners.tailCorner.x,
                        corners.tailCorner.y);

                b = b || GeometryUtils.segmentsIntersect(s.start.x,
                        s.start.y, s.end.x, s.end.y,
                        corners.leftCorner.x,
                            corners.leftCorner.y,
                            corners.rightCorner.x,
                            corners.rightCorner.y);

                if (b) {
                    // The spark is added on every crossing, even when the fish still has hits
                    // left.
                    scene.addSpark(this, fish);
                    if (!fish.takeHit(damage)) {
                        s.age++;
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
