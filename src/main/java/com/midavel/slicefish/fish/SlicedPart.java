/*
 * Image for one half of a split fish that falls on its own: Fish.split sets its start through
 * setPosition and setVelocity, then Fish's act and draw call it while its top is above y = 0.
 */
package com.midavel.slicefish.fish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class SlicedPart extends Image {
    final Fish fish;

    float speedX, speedY, spin;

    public SlicedPart(Fish fish, String atlasName, TextureRegion texture) {
        super(atlasName, texture);
        this.fish = fish;
    }

    final void setVelocity(float speedX, float spin) {
        this.speedX = speedX;
        speedY = 0;
        this.spin = spin;
    }

    final void setPosition(float x, float y, float rotation) {
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }

    @Override
    protected final void act(float delta) {
        super.act(delta);

        // Speed is updated before position, so from a speedY of 0 a 0.1 s step gives a speedY of
        // -80 and moves y down by 8.
        speedY += (Fish.GRAVITY * delta);
        x += (speedX * delta);
        y += (speedY * delta);
        rotation += spin * delta;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
