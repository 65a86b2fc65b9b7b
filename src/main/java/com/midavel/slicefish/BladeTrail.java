/*
 * One continuous swipe, kept as a list of pooled BladeSegments. addPoint appends a segment from
 * the previous point to the new one, update ages segments and drops dead ones, and render draws
 * each segment as its own group in a TrailMeshBatch. free returns every segment and the trail to
 * their pools and rearms the first-point state.
 */
package com.midavel.slicefish;

import com.midavel.ag.math.MathUtils;
import com.midavel.ag.utils.Pool;

import java.util.ArrayList;
import java.util.List;

public final class BladeTrail {
    private List segments;

    private static Pool pool =
            new BladeTrailPool();

    public static BladeTrail obtain() {
        return (BladeTrail) pool.obtain();
    }

    public final void free() {
        int i = 0, size = this.segments.size();
        while (i < size) {
            BladeSegment segment = ((BladeSegment) this.segments.get(i));
            segment.free();
            i++;
        }

        this.segments.clear();
        pool.free(this);
        this.started = false;
    }

    private boolean started;
    public float angle;
    private float lastX;
    private float lastY;

    boolean pooled;

    BladeTrail() {
        this.segments = new ArrayList();
    }

    /**
     * The first call only records the anchor. Each later call sums the cached lengths of the live
     * segments plus the new step; the end width is 28 times that total over 240, capped at 28, so
     * 120 units give 14. The start width copies the previous segment's end width, or 0 for the
     * first, keeping the ribbon continuous.
     */
    public final void addPoint(float screenX, float screenY) {
        if (!started) {
            started = true;
            lastX = screenX;
            lastY = screenY;
        } else {
            float startWidth = 0;
            int m = segments.size();
            BladeSegment lastSegment;
            float sum = 0;
            for (int i = 0; i < m; i++) {
                sum += ((BladeSegment) segments.get(i)).length();
            }

            float distance = sum + GeometryUtils
                    .distance(lastX, lastY, screenX, screenY);

            if (m > 0) {
                lastSegment =
                        ((BladeSegment) segments.get(m - 1));
                startWidth = lastSegment.endWidth;
            }

            // Width grows with the total trail length up to a maximum
            float lastEndWidth = 28 * Math.min(1f, distance * 0.004166667f);

            segments.add(
                    BladeSegment.obtain(lastX, lastY, screenX, screenY, startWidth, lastEndWidth)
            );

            // Degrees, since 57.295776 is 180 over pi.
            angle = MathUtils.atan2(screenY - lastY, screenX - lastX) * 57.295776f;

            lastX = screenX;
            lastY = screenY;
        }
    }

    public final void update(float delta) {
        int i = 0;
        // Removes dead segments in place, advancing only when nothing was removed. Removed
        // segments are returned to the pool.
        while (i < segments.size()) {
            BladeSegment s = ((BladeSegment) segments.get(i));
            s.update(delta);
            if (s.isDead()) {
                s.free();
                segments.remove(i);
            }
            else {
                ++i;
            }
        }
    }

    public final void render(TrailMeshBatch batch) {
        int i = 0, size = segments.size();
        while (i < size) {
            BladeSegment segment = ((BladeSegment) segments.get(i));
            // A begin2/end2 pair per segment lets the batch advance its index base after each
            // nine-vertex group.
            batch.begin2();
            segment.render(batch);
            batch.end2();
            i++;
        }
    }

    public final boolean isEmpty() {
        return segments.size() == 0;
    }

    /**
     * Null when only the anchor point exists or every segment has died.
     */
    public final BladeSegment lastSegment() {
        int size = segments.size();
        if (size > 0) {
            return (BladeSegment) segments.get(size - 1);
        }
        return null;
    }

}
