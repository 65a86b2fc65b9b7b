/*
 * Modal options overlay on the menu: a full-screen mask, a centered background, music and sound
 * toggles and an OK button. The visible flag gates everything, so while hidden the panel neither
 * draws, runs actions nor takes touches; show starts a fade on the mask and hide resets it.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actions.FadeTo;
import com.midavel.ag.scenes.scene2d.actors.Button;
import com.midavel.ag.scenes.scene2d.actors.Image;

public final class OptionsPanel extends Group {
    private boolean visible;
    MenuScreen menu;
    private Image mask;

    public OptionsPanel(MenuScreen menu) {
        this.menu = menu;
        mask = new Image("options.mask", Assets.white_rect);
        mask.width = menu.game.viewWidth;
        mask.height = menu.game.viewHeight;
        // The mask's color is cleared and the mask is added first, beneath the background and
        // controls.
        mask.color.clear();
        Image background = new Image("options.back", Assets.options_background);
        background.x = (menu.game.viewWidth - background.width) * 0.5f;
        background.y = (menu.game.viewHeight - background.height) * 0.5f;
        CheckableWidget music = new MusicToggle(this, "options.music",
                Assets.options_music, menu.game.musicOn);
        music.x = background.x + (background.width - music.width) * 0.5f;
        // Music sits 166 above the background's bottom, sound 14 below music, and OK 25 above the
        // bottom.
        music.y = background.y + 166;
        CheckableWidget sound = new SoundToggle(this, "options.sound",
                Assets.options_sound, menu.game.soundOn);
        sound.x = music.x;
        sound.y = music.y - sound.height - 14f;
        Button ok = new Button("options.ok", Assets.options_ok);
        ok.x = background.x + (background.width - ok.width) * 0.5f;
        ok.y = background.y + 25f;
        ok.listener = new OptionsOkListener(this);
        addActor(mask);
        addActor(background);
        addActor(music);
        addActor(sound);
        addActor(ok);
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void show() {
        if (!visible) {
            visible = true;
            mask.color.alpha = 0;
            // Alpha is reset to 0 first so the fade always starts from transparent.
            mask.addAction(FadeTo.create(0.6f, 0.5f));
        }
    }

    public final void hide() {
        if (visible) {
            visible = false;
            mask.color.alpha = 0;
            // Clearing actions stops a fade still in progress, so the next show starts fresh.
            mask.clearActions();
        }
    }

    @Override
    protected final void draw(SpriteBatch dc, float parentAlpha) {
        if (visible) {
            super.draw(dc, parentAlpha);
        }
    }

    @Override
    protected final void act(float delta) {
        // Actions, including the mask fade, advance only while the panel is visible.
        if (visible) {
            super.act(delta);
        }
    }

    @Override
    protected final boolean touchDown(float x, float y, int pointer) {
        return !visible ? false : super.touchDown(x, y, pointer);
    }

    @Override
    protected final boolean touchUp(float x, float y, int pointer) {
        return !visible ? false : super.touchUp(x, y, pointer);
    }

    @Override
    protected final boolean touchDragged(float x, float y, int pointer) {
        return !visible ? false : super.touchDragged(x, y, pointer);
    }

}
