/*
 * Static registry through which code reaches platform services and shared renderers, such as
 * Engine.batch in Game.resizeViewport and Engine.gl in Game.renderFrame. Every field is null until
 * it is assigned elsewhere.
 */
package com.midavel.ag;

import com.midavel.ag.graphics.GLApi;
import com.midavel.ag.graphics.GLContext;
import com.midavel.ag.graphics.GLScissor;
import com.midavel.ag.graphics.ShapeRenderer;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.audio.Audio;

public final class Engine {
	public static GameApplication application;
	public static Graphics graphics;
	public static AssetLoader assetLoader;
	public static GameLoop gameLoop;
	public static Files files;
	public static GLApi gl;
	public static GLScissor glScissor;
	public static ShapeRenderer shapes;
	public static GLContext glContext;
	public static SpriteBatch batch;
	public static Audio audio;
	public static Input input;
	public static GameSystem system;

}
