/*
 * Base for the game's screens: each one owns a Stage sized to the app's view that draws through
 * the screen's own batch. draw ends that batch, lets the stage draw and begins the batch again.
 * update advances both the screen and the stage, and touch input is passed to the stage with
 * coordinates truncated to whole numbers.
 */
package com.midavel.slicefish;

import com.midavel.ag.AppScreen;
import com.midavel.ag.Engine;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.scenes.scene2d.Stage;

public abstract class GameScreen extends AppScreen {

    protected Game game;
    protected GameActivity activity;
    protected Stage stage;
    Vector2 touchPoint = new Vector2();

    public GameScreen(com.midavel.ag.Game app) {
        super(app, (byte) 0);
        stage = new Stage(app.viewWidth, app.viewHeight);
        // The stage draws through this same batch, which draw ends before stage.draw and begins
        // again afterwards.
        stage.setBatch(batch);

        game = (Game) app;
        // Requires Engine.application to be a GameActivity; any other application type makes this
        // cast throw ClassCastException.
        activity = (GameActivity) Engine.application;
    }

    // Back action: leaves the game from the menu, otherwise returns to the menu
    @Override
    public void onBack() {
        if (game.getScreen() == game.menuScene)
            game.exit();
        else
            game.setScreen(game.menuScene);
    }

    @Override
    public void draw() {
        if (batch != null)
            batch.end();
        stage.draw();
        if (batch != null)
            batch.begin();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        stage.act(delta);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // Game has mapped the coordinates into stage space; they are truncated to int before dispatch.
        touchPoint.set(x, y);
        return stage.touchDown((int) touchPoint.x, (int) touchPoint.y, pointer, button);
    }

    @Override
    public boolean touchUp(float x, float y, int pointer, int button) {
        touchPoint.set(x, y);
        return stage.touchUp((int) touchPoint.x, (int) touchPoint.y, pointer, button);
    }

    @Override
    public boolean touchDragged(float x, float y, int pointer) {
        touchPoint.set(x, y);
        return stage.touchDragged((int) touchPoint.x, (int) touchPoint.y, pointer);
    }

}
