package com.midavel.slicefish;

import com.midavel.ag.e.a.b.f;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.utils.o;

/**
 * Pooled splash whose image is chosen per spawn.
 */
public final class SplashParticle extends f {
    private static o splashPool = new SplashPool();
    private boolean inUse;

    SplashParticle(String name) {
        super(name);
        c_3 = false;
    }

    public static SplashParticle spawn(int type, float x, float y) {
        SplashParticle splash = (SplashParticle) splashPool.c();
        if (splash != null) {
            splash.inUse = true;
            // Type 0 and 1 pick their own images; any other value uses the third.
            switch (type) {
                case 0:
                    splash.o = Assets.splash_1;
                    break;
                case 1:
                    splash.o = Assets.splash_2;
                    break;
                default:
                    splash.o = Assets.splash_3;
                    break;
            }
            // Random 3 to 5 times the image size, for example a 20-pixel image at 4 becomes 80
            // pixels, centred on (x, y) with a random rotation.
            float scale = com.midavel.ag.math.b.b(3f, 5f);
            splash.f_2 = Math.abs(splash.o.f()) * scale;
            splash.g = Math.abs(splash.o.g()) * scale;
            splash.h_2 = splash.f_2 * 0.5f;
            splash.i_2 = splash.g * 0.5f;
            splash.l_2 = com.midavel.ag.math.b.a(360);
            splash.d_3 = x - splash.h_2;
            splash.e = y - splash.i_2;
            // Starts at 0.8 alpha.
            splash.m.i = 0.8f;
        }
        return splash;
    }

    @Override
    protected void a(float delta) {
        super.a(delta);
        if (m.i > 0) {
            // Alpha drops 0.16 per second, so the splash lasts 5 s; it is clamped at zero and no
            // longer drawn.
            m.i -= 0.16f * delta;
            if (m.i < 0) {
                m.i = 0;
            }
        }
    }

    @Override
    protected void a(g batch, float parentAlpha) {
        if (m.i > 0) {
            super.a(batch, parentAlpha);
        }
    }

    /**
     * The inUse flag keeps one splash from entering the pool twice.
     */
    public void recycle() {
        if (inUse) {
            inUse = false;
            splashPool.a(this);
        }
    }
}
