/*
 * An animated panda with three states. It is idle (0) after construction or restart, playing (1)
 * after start, and caught (2) once the animation finishes and onFinished stops it. Separately, a
 * blink timer counts down, and the closed eye is drawn while the timer lies between 0 and -0.2.
 * The timer is then reset to a random value from 3 to 5.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.scenes.scene2d.actors.AnimatedActor;
import com.midavel.ag.scenes.scene2d.actors.AnimationListener;

public final class PandaActor extends AnimatedActor implements AnimationListener {

	public PandaActor() {
		super("panda", 0.1f, Assets.panda);
		stop();
	}
	
	public final void start() {
		play();
		setListener(this);
		state = 1;
	}
	
	public final boolean isIdle() {
		return state == 0;
	}
	
	public final boolean isCaught() {
		return 2 == state;
	}
	
	public final void restart() {
		state = 0;
		stop();
	}
	
	@Override
	protected final void act(float delta) {
		super.act(delta);
		if (blinkTimer > -0.2f) {
			blinkTimer -= delta;
		} else {
			blinkTimer = MathUtils.random(3, 5);
		}
	}
	
	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (blinkTimer < 0 && blinkTimer > -0.2f)
			batch.draw(Assets.panda_eye_close, x + 87, y + 157);
	}
	
	@Override
	public final void onFinished(AnimatedActor actor) {
		actor.stop();
		state = 2;
	}
	
	private int state;
	private float blinkTimer;
}
