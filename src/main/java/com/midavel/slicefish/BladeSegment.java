/*
 * A pooled step of a blade trail between two touch points, drawn as a tapering ribbon with a
 * pointed tip. obtain fills it, update shrinks its widths and rebuilds the four edge corners, and
 * render emits nine vertices into a TrailMeshBatch. The texture bounds it uses are static and are
 * set by setUvRegion.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.utils.Pool;

public final class BladeSegment {

    static private float uvLeft;
    static private float uvBottom;
    static private float uvRight;
    static private float uvTop;
    static private float uvMidX;
    static private final float whiteColor = Color.toFloatBits(1, 1, 1);

    private static Pool pool = new BladeSegmentPool();

    /**
     * Shared by every segment, so it must run before rendering; uvMidX is the midpoint, e.g. U
     * from 0.2 to 0.6 gives 0.4.
     */
    public static void setUvRegion(TextureRegion region) {
        uvLeft = region.getU();
        uvBottom = region.getV();
        uvRight = region.getU2();
        uvTop = region.getV2();
        uvMidX = uvLeft + (uvRight - uvLeft) * 0.5f;
    }

    /**
     * Resets a reused segment: angle is in radians from start to end, the tip sits 12 units past
     * end along that direction, and length -1 forces length() to recompute.
     */
    public static BladeSegment obtain(float startX, float startY,
                                      float endX, float endY, float startW, float endW) {
        BladeSegment newSegment = (BladeSegment) pool.obtain();
        if (newSegment != null) {
            newSegment.start.set(startX, startY);
            newSegment.end.set(endX, endY);
            newSegment.startWidth = startW;
            newSegment.endWidth = endW;
            newSegment.angle = MathUtils.atan2(endY - startY, endX - startX);
            newSegment.tip.set(newSegment.end).add(MathUtils.cos(newSegment.angle) * 12, MathUtils.sin(newSegment.angle) * 12);
            newSegment.age = 0;
            newSegment.length = -1;
        }
        return newSegment;
    }

    /**
     * BladeSegmentPool ignores a second free of the same segment.
     */
    public final void free() {
        pool.free(this);
    }

    public final Vector2 start = new Vector2();
    public final Vector2 end = new Vector2();

    private float length = -1;

    public float startWidth;
    public float endWidth;
    private float angle;
    public int age;

    private Vector2 tip;
    private Vector2 leftEnd;
    private Vector2 leftStart;
    private Vector2 rightStart;
    private Vector2 rightEnd;

    /**
     * Local indices: two triangles form the pointed cap around tip, left end, end and right end,
     * and two form the quad between the end and start edges.
     */
    private static final int[] TRIANGLE_INDICES =
            new int[]{
                    0, 1, 2,
                    2, 3, 4,
                    5, 6, 7,
                    7, 8, 5,
            };

    boolean pooled;

    BladeSegment() {
        tip = new Vector2();
        leftEnd = new Vector2();
        leftStart = new Vector2();
        rightStart = new Vector2();
        rightEnd = new Vector2();
    }

    public final float length() {
        if (length < 0) {
            length = GeometryUtils.distance(
                    this.start.x,
                    this.start.y,
                    this.end.x,
                    this.end.y);
        }
        return length;
    }

    /**
     * Narrows both widths by 70 units per second, clamped at zero: with delta 0.1 a width of 28
     * becomes 21. The corners are then rebuilt from the new widths.
     */
    public final void update(float delta) {
        length = -1;

        if (endWidth > 0) {
            endWidth = Math.max(endWidth - 70 * delta, 0);
        }
        if (startWidth > 0) {
            startWidth = Math.max(startWidth - 70 * delta, 0);
        }

        // (-sin, cos) is the left normal of the direction; for angle 0 the left corners lie half a
        // width above start and end.
        float halfStartWidth = startWidth * 0.5f;
        float halfEndWidth = endWidth * 0.5f;

        // Edge points offset perpendicular to the segment direction
        leftEnd.set(
                end.x - halfEndWidth * MathUtils.sin(angle),
                end.y + halfEndWidth * MathUtils.cos(angle));

        leftStart.set(
                start.x - halfStartWidth * MathUtils.sin(angle),
                start.y + halfStartWidth * MathUtils.cos(angle));

        rightStart.set(
                start.x + halfStartWidth * MathUtils.sin(angle),
                start.y - halfStartWidth * MathUtils.cos(angle));

        rightEnd.set(
                end.x + halfEndWidth * MathUtils.sin(angle),
                end.y - halfEndWidth * MathUtils.cos(angle));
    }

    /**
     * Must run between begin2 and end2, since the batch's vertex throws otherwise.
     */
    public final void render(TrailMeshBatch batch) {
        batch.vertex(tip.x, tip.y, whiteColor, uvLeft, uvBottom);
        batch.vertex(leftEnd.x, leftEnd.y, whiteColor, uvLeft, uvTop);
        batch.vertex(end.x, end.y, whiteColor, uvMidX, uvTop);
        batch.vertex(rightEnd.x, rightEnd.y, whiteColor, uvRight, uvTop);
        batch.vertex(tip.x, tip.y, whiteColor, uvRight, uvBottom);

        batch.vertex(leftEnd.x, leftEnd.y, whiteColor, uvLeft, uvBottom);
        batch.vertex(leftStart.x, leftStart.y, whiteColor, uvLeft, uvTop);
        batch.vertex(rightStart.x, rightStart.y, whiteColor, uvRight, uvTop);
        batch.vertex(rightEnd.x, rightEnd.y, whiteColor, uvRight, uvBottom);

        batch.addIndices(TRIANGLE_INDICES);
    }

    /**
     * True once update has shrunk both widths to zero.
     */
    public final boolean isDead() {
        return startWidth <= 0f && endWidth <= 0f;
    }
}
