package com.midavel.ag.scenes.scene2d.actors;

import com.midavel.ag.graphics.g2d.TextureRegion;

import java.util.List;

/**
 * An image that shows its frames in turn, frameDuration seconds each, looping while playing; the
 * listener is told each time the last frame has been shown.
 */
public class AnimatedActor extends Image {
	public final List frames;
	private final float frameDuration;
	private AnimationListener listener;
	private boolean playing = true, loop = true;
	private int frame, last;
	private float time;

	public AnimatedActor(String name, float frameDuration, List frames) {
		// The first frame fixes the image size. frames must be non-empty and hold TextureRegions.
		super(name, (TextureRegion) frames.get(0));
		this.frames = frames;
		this.frameDuration = frameDuration;
		last = frames.size() - 1;
	}

	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	/** Plays on from the current frame, looping. */
	public void play() {
		// Resets last to the final frame, undoing a shorter range set by animate.
		playing = loop = true;
		last = frames.size() - 1;
	}

	/** Stops on the first frame. */
	public void stop() {
		playing = false;
		show(0);
	}

	/** Plays looping from the first frame. */
	public void restart() {
		show(0);
		play();
	}

	/** Plays once from the first frame to the given frame, then stops on the first. */
	public void animate(int lastFrame) {
		show(0);
		playing = true;
		loop = false;
		// lastFrame must be below frames.size(), or the frame lookup fails once playing reaches
		// it.
		last = lastFrame;
	}

	private void show(int index) {
		frame = index;
		time = 0;
		region = (TextureRegion) frames.get(index);
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		// At most one frame advances per act, even when delta spans several frame durations;
		// leftover time carries to the next act.
		if (playing && (time += delta) >= frameDuration) {
			time -= frameDuration;
			frame++;
			// Past last, it wraps to frame 0. A one-shot play stops there, and the listener is
			// told on every wrap, looping or not.
			if (frame > last) {
				frame = 0;
				playing = loop;
				if (listener != null) {
					listener.onFinished(this);
				}
			}
			region = (TextureRegion) frames.get(frame);
		}
	}
}
