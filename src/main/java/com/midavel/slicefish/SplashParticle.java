/*
 * Pooled water splash centred on a point, taken from one of three splash regions at a random size
 * and rotation, then faded out. spawn sets its look and position, act lowers alpha each frame, and
 * draw skips it once it is fully transparent. recycle returns it to the pool, where the inUse flag
 * stops a double return.
 */
package com.midavel.slicefish;

import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.utils.Pool;

public final class SplashParticle extends Image {
    private static Pool splashPool = new SplashPool();
    private boolean inUse;

    SplashParticle(String name) {
        super(name);
        touchable = false;
    }

    public static SplashParticle spawn(int type, float x, float y) {
        SplashParticle splash = (SplashParticle) splashPool.obtain();
        if (splash != null) {
            splash.inUse = true;
            // Types 0 and 1 pick the first two regions; any other value picks the third.
            switch (type) {
                case 0:
                    splash.region = Assets.splash_1;
                    break;
                case 1:
                    splash.region = Assets.splash_2;
                    break;
                default:
                    splash.region = Assets.splash_3;
                    break;
            }
            // Random scale of 3 to 5 times the region. Math.abs keeps the size positive even if a
            // region reports a negative size, and the centred origin spins the random rotation
            // around the splash's middle.
            float scale = MathUtils.random(3f, 5f);
            splash.width = Math.abs(splash.region.getRegionWidth()) * scale;
            splash.height = Math.abs(splash.region.getRegionHeight()) * scale;
            splash.originX = splash.width * 0.5f;
            splash.originY = splash.height * 0.5f;
            splash.rotation = MathUtils.random(360);
            splash.x = x - splash.originX;
            splash.y = y - splash.originY;
            splash.color.alpha = 0.8f;
        }
        return splash;
    }

    @Override
    protected void act(float delta) {
        super.act(delta);
        if (color.alpha > 0) {
            // Fades from the starting 0.8 at 0.16 per second, so a splash disappears after 5
            // seconds; the clamp keeps alpha from going negative.
            color.alpha -= 0.16f * delta;
            if (color.alpha < 0) {
                color.alpha = 0;
            }
        }
    }

    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        if (color.alpha > 0) {
            super.draw(batch, parentAlpha);
        }
    }

    public void recycle() {
        if (inUse) {
            inUse = false;
            splashPool.free(this);
        }
    }
}
