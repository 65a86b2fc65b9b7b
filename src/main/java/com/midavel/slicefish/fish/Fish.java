/*
 * Drives one fish actor through four states kept in state (0 swim, 1 hooked, 2 flying, 3 sliced),
 * and the state picks what act and draw do each frame. tryHook takes a swimming fish to hooked,
 * launch sets flying, split sets sliced and hands motion to the head and tail SlicedParts, and
 * reset returns to swimming. Screen size and jump speeds are static and shared by all fish, so
 * setScreenSize must run before launch. Subclasses give the bounds box, pivot, points and starting
 * hits.
 */
package com.midavel.slicefish.fish;

import android.util.FloatMath;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actors.AnimatedActor;
import com.midavel.slicefish.GeometryUtils;
import com.midavel.slicefish.HitBox;

import java.util.List;

public abstract class Fish extends AnimatedActor {
    /**
     * Written only by setScreenSize; while still 0, launch puts x at 0 and act never counts a fish
     * as on screen.
     */
    private static float screenWidth;
    private static float screenHeight;

    private static float minJumpSpeed;
    private static float maxJumpSpeed;

    private static float minDelay = 3;
    private static float maxDelay = 6;

    static final float GRAVITY = -800;

    private static final float INITIAL_ANGULAR_SPEED = 120;

    public static void setScreenSize(float width, float height) {
        screenWidth = width;
        screenHeight = height;

        // Speed needed to rise 35% (min) or 90% (max) of the height under GRAVITY, from v =
        // sqrt(2gh): a height of 800 gives about 669 and about 1073.
        minJumpSpeed = Math.abs(FloatMath.sqrt(Math.abs(2 *  (-(height * 0.35f)) / GRAVITY)) * GRAVITY);
        maxJumpSpeed = Math.abs(FloatMath.sqrt(Math.abs(2 * -(height * 0.9f) / GRAVITY)) * GRAVITY);
    }

    // Game objects
    protected final Vector2 pivot;
    protected final HitBox body;

    // Dimensions
    protected float halfWidth;
    protected float halfHeight;
    private float angularSpeed = INITIAL_ANGULAR_SPEED;

    // Bounds
    private HitBox bounds = new HitBox();
    private Corners corners = new Corners(this);

    // Motions
    private final float maxSpeed;
    protected float speedX;
    protected float speedY;
    protected float spin;
    /**
     * Set by tryHook so that leftAngle is always below rightAngle, which the hooked swing in act
     * relies on.
     */
    private float leftAngle;
    private float rightAngle;
    protected boolean active;
    protected float timer; // random delay before the swim animation runs again.

    // State
    private int state; // 0: swim, 1: hook, 2: fly, 3: sliced
    private boolean onScreen;

    // Sliced parts
    private SlicedPart head, tail;

    // Logics
    protected int hits;

    public Fish(String atlasName, List children,
                AtlasRegion headTexture, AtlasRegion tailTexture) {
        super(atlasName, 0.1f, children);

        // Origins sit near the side where the pieces meet, because split places the tail right
        // after the head's width.
        if (headTexture != null) {
            head = new SlicedPart(this, atlasName + ".sliced.head", headTexture);
            head.originX = head.width * 0.8f;
        }
        if (tailTexture != null) {
            tail = new SlicedPart(this, atlasName + ".sliced.tail", tailTexture);
            tail.originX = tail.width * 0.2f;
        }

        stop();

        timer = MathUtils.random(minDelay, maxDelay);
        maxSpeed = MathUtils.random(100f, 160f);

        // Subclass getters run inside this constructor, before subclass fields are set; the shown
        // ones return constants.
        body = getBounds();
        pivot = getPivot();
        halfWidth = width * 0.5f;
        halfHeight = height * 0.5f;

        hits = getInitialHits();
    }

    protected int getInitialHits() {
        return 1;
    }

    /**
     * Only a swimming fish can be hooked: the body box, given relative to the texture, is moved to
     * the fish (mirrored when scaleX is not positive) and tested against the hook; on overlap the
     * origin moves to the pivot and the fish starts at one of its two swing limits.
     */
    public final boolean tryHook(HitBox hook) {
        boolean hooked = false;

        if (0 == state) {
            bounds.set(body.x, body.y, body.width, body.height);
            if (scaleX > 0) {
                bounds.setPosition(x, y);
            } else {
                // Mirrors the bounds' left edge: width = 80, body.x = 8 and body.width = 70 give
                // diff = -6, so the bounds start at x + 2 rather than x + 8.
                float diff = width - body.width - body.x - body.x;
                bounds.setPosition(x + diff, y);
            }
            if (GeometryUtils.boundingBoxesOverlap(bounds.x, bounds.y,
                    bounds.x + bounds.width, bounds.y + bounds.height,
                    hook.x, hook.y,
                    hook.x + hook.width, hook.y + hook.height)) {
                state = 1; // Hooked.
                stop();
                originX = pivot.x;
                originY = pivot.y;
                if (scaleX > 0) {
                    leftAngle = - MathUtils.random(45, 50);
                    rightAngle= - MathUtils.random(35, 40);
                    rotation = (MathUtils.randomBoolean() ? leftAngle : rightAngle);
                } else {
                    leftAngle = MathUtils.random(35, 40);
                    rightAngle= MathUtils.random(45, 50);
                    rotation = (MathUtils.randomBoolean() ? leftAngle : rightAngle);
                }
                hooked = true;
            }
        }

        return hooked;
    }

    /**
     * Puts the origin, which tryHook set to the pivot, on the given point, so call it only after a
     * hook has succeeded.
     */
    public final void followHook(float x, float y) {
        this.x = x - originX;
        this.y = y - originY;
    }

    /**
     * Starts in the middle 40% of the width with its top 1 pixel above y = 0, which act counts as
     * on screen when the parent sits at 0.
     */
    public final void launch() {
        state = 2; // Launched.

        x = MathUtils.random(screenWidth * 0.3f, screenWidth * 0.7f);
        y = - height + 1;

        speedY = MathUtils.random(minJumpSpeed, maxJumpSpeed);

        speedX = MathUtils.random(80f, 120f);
        // Faster sideways speed spins faster: 80 gives 120°/s, 100 gives 210°/s and 120 gives
        // 300°/s; the sign is then set opposite to speedX.
        spin = 180 * ((speedX - 80) / 40) + 120;

        speedX = (MathUtils.randomBoolean() ? speedX : - speedX);
        spin = (speedX > 0 ? -spin : spin);

        originX = width * 0.5f;
        originY = height * 0.5f;
    }

    public final boolean isFlying() {
        return onScreen && (2 == state);
    }

    /**
     * Returns true while hits stay above 0, and in that case pulses to 1.4× (keeping the mirror
     * sign) and sets speedY to 560. E.g. 2 hits and damage 1 return true; the next hit returns
     * false.
     */
    public final boolean takeHit(int damage) {
        boolean alive = false;

        hits -= damage;
        if (hits > 0) {
            alive = true;

            addAction(Sequence.create(
                    ScaleTo.create(scaleX > 0 ? 1.4f : -1.4f, 1.4f, 0.15f),
                    ScaleTo.create(scaleX > 0 ? 1f : -1f, 1f, 0.2f)
            ));
            speedY = 560;
        }

        return alive;
    }

    /**
     * The head starts at the fish's position and rotation and the tail right after it; they drift
     * apart at 30 px/s each way and spin at twice the fish's spin.
     */
    public final void split() {
        state = 3; // Sliced.

        if (null != head) {
            head.setPosition(x, y, rotation);
            head.setVelocity(-30, spin * 2);
            if (null != tail) {
                tail.setPosition(x + head.width, y, rotation);
                tail.setVelocity(30, spin * 2);
            }
        }
    }

    public final boolean isSplit() {
        return 3 == state;
    }

    /**
     * Falling with its top below y = 0, which is the point where act stops moving it vertically.
     */
    public final boolean isSunk() {
        return (speedY < 0) && (y + height < 0);
    }

    /**
     * Avoid memory allocations: each fish has its own non-static corners.
     */
    public final Corners getCorners() {
        // Center of fish.
        float cx = x + halfWidth;
        float cy = y + halfHeight;
        // Calculates the unit fish vector according to the rotation.
        float ux = MathUtils.cosDeg(rotation);
        float uy = MathUtils.sinDeg(rotation);
        // Sets the head and tail point.
        float offsetX = halfWidth * ux;
        float offsetY = halfWidth * uy;
        // Head and tail lie halfWidth either side of the center along the rotated axis: at 0° the
        // head is the left middle point, at 90° it is the bottom middle (cx, cy - halfWidth).
        corners.headCorner.set(cx - offsetX, cy - offsetY);
        corners.tailCorner.set(cx + offsetX, cy + offsetY);
        // Sets the left and right point.
        offsetX = halfHeight * ux;
        offsetY = halfHeight * uy;
        // Sides use the axis turned 90°, (-uy, ux), times halfHeight: at 0° left is the top middle
        // point and right the bottom middle.
        corners.leftCorner.set(cx - offsetY, cy + offsetX);
        corners.rightCorner.set(cx + offsetY, cy - offsetX);
        // Each call overwrites and returns this same object, so copy any values that must outlive
        // the next call.
        return corners;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        if (onScreen) {
            switch (state) {
                case 0:
                case 1:
                case 2:
                    super.draw(batch, parentAlpha);
                    break;

                case 3:
                    if (null != head)
                        if (head.y + head.height > 0)
                            head.draw(batch, parentAlpha);
                    if (null != tail)
                        if (tail.y + tail.height > 0)
                            tail.draw(batch, parentAlpha);
                    break;
            }
        }
    }

    @Override
    protected final void act(float delta) {
        // On screen when the bottom or top edge, in parent space, lies strictly within (0,
        // screenHeight).
        float bottom = parent.y + y;
        float top = bottom + height;
        onScreen = (bottom > 0 && bottom < screenHeight) || ((top < screenHeight) && (top > 0));

        if (onScreen || 2 == state) {
            super.act(delta);

            switch (state) {
                case 0: { // Swim.
                    timer -= delta;
                    if (timer <= 0) {
                        animate(frames.size() - 1);
                        timer = MathUtils.random(minDelay, maxDelay);
                    }

                    x += (speedX * delta);

                    // Past a side edge the fish brakes at 200 px/s² (speedX -100 stops in 0.5 s),
                    // then leaves at maxSpeed with scaleX flipped, so it is mirrored while heading
                    // right.
                    if (x < 0) {
                        if (speedX < 0) {
                            speedX += 200 * delta;
                        } else {
                            speedX = Math.abs(maxSpeed);
                            scaleX = -1;
                        }
                    } else if (x + width > screenWidth) {
                        if (speedX > 0) {
                            speedX -= 200 * delta;
                        } else {
                            speedX = -Math.abs(maxSpeed);
                            scaleX = 1;
                        }
                    }
                }
                break;

                case 1: { // Hooked
                    rotation += (angularSpeed * delta);
                    // Swings between the two limits at 120°/s, clamping and reversing at each;
                    // going from -50 to -35 takes 0.125 s.
                    if (angularSpeed > 0 && rotation >= rightAngle) {
                        rotation = rightAngle;
                        angularSpeed = -INITIAL_ANGULAR_SPEED;
                    } else if (angularSpeed < 0 && rotation <= leftAngle) {
                        rotation = leftAngle;
                        angularSpeed = INITIAL_ANGULAR_SPEED;
                    }
                }
                break;

                case 2: { // Launched.
                    x += (speedX * delta);
                    if (x < 0) {
                        speedX = Math.abs(speedX);
                    } else if (x + width > screenWidth) {
                        speedX = -Math.abs(speedX);
                    }

                    // Gravity acts while the fish rises or while any part is above y = 0, then
                    // vertical motion stops; a speedY of 600 peaks after 0.75 s.
                    if (speedY > 0 || y + height > 0) {
                        speedY += (GRAVITY * delta);
                        y += (speedY * delta);
                    }

                    if (0 != spin) {
                        rotation += spin * delta;
                    }
                }
                break;

                case 3: { // Sliced.
                    if (null != head) {
                        if (head.y + head.height > 0)
                            head.act(delta);
                    }
                    if (null != tail) {
                        if (tail.y + tail.height > 0)
                            tail.act(delta);
                    }
                }
                break;

                default:
                    break;
            }
        }

    }

    public final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final void setFacing(boolean left) {
        // Keeps scaleX's magnitude and sets only its sign; speedX is then forced to point
        // opposite the facing.
        scaleX = Math.abs(scaleX) * (left ? -1 : 1);
        if (1 == scaleX) {
            speedX = -Math.abs(speedX);
        }
        if (-1 == scaleX) {
            speedX = Math.abs(speedX);
        }
    }

    /**
     * Restores swimming at maxSpeed with scale 1, a centered origin, full hits and no actions;
     * position, speedY, spin and angularSpeed keep their values.
     */
    public final void reset() {
        timer = MathUtils.random(minDelay, maxDelay);
        state = 0;
        speedX = maxSpeed;
        originX = width * 0.5f;
        originY = height * 0.5f;
        rotation = 0;
        scaleX = 1;
        scaleY = 1;
        clearActions();
        hits = getInitialHits();
    }

    public abstract void recycle();

    /**
     * Original bounds rect of the fish without any rotation. The bounds sit
     * within the texture of the fish.
     */
    public abstract HitBox getBounds();

    /**
     * Rotation point used while the fish is hooked.
     */
    protected abstract Vector2 getPivot();

    public abstract int getPoints();
}
