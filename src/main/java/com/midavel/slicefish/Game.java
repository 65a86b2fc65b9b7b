/*
 * Sets the view size and texture filtering, then hands off to a LoadingScreen. loadAssetPack
 * queues the atlas, and tryLoadGame polls it; on the first call after loading finishes it reads
 * saved progress, binds Assets and builds the scenes. Call order matters: createFirstScreen sets
 * chinese and the atlas filters, loadAssetPack creates the asset manager, and only then can
 * tryLoadGame run. The progress fields mirror preference keys: addMoney, spendMoney and the record
 * methods write each change to prefs, and the record methods change a value only when the new one
 * is higher.
 */
package com.midavel.slicefish;

import com.midavel.ag.Engine;
import com.midavel.ag.common.AppInfo;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.slicefish.fish.Fish;

import java.util.Locale;

public class Game extends com.midavel.ag.Game {

    static {
        // Runs when the class loads, before any instance exists, so the native jniInitEngine
        // method is available.
        System.loadLibrary("fg");
    }

    public static boolean chinese;

    private com.midavel.ag.assets.AssetManager assetManager;
    private boolean initialized = false;

    public GameScene scene;
    public MenuScreen menuScene;
    public ShopScreen shopScene;
    public GalleryScreen galleryScene;

    public com.midavel.ag.Preferences prefs;

    public boolean soundOn;
    public boolean musicOn;

    public int money;
    public int depth;
    public int hookLevel;
    public int bladeLevel;
    public float coinAugment;
    public float deepest;
    public int weight;

    @Override
    public final com.midavel.ag.AppScreen createFirstScreen() {
        viewWidth = 480;
        // Width is fixed at 480 units and height follows the screen aspect: a 1080x1920 screen
        // gives 1920 / 1080 * 480 = 853.3.
        viewHeight = (float) Engine.graphics.getHeight() / Engine.graphics.getWidth() * 480;

        Fish.setScreenSize(viewWidth, viewHeight);
        DecoSprite.setScreenSize(viewWidth, viewHeight);
        BubbleParticle.waterLevel = viewHeight;

        resizeViewport();

        Engine.system.init();

        if (Locale.getDefault().getLanguage().equals("zh"))
            chinese = true;

        // Linear filtering on larger screens or a high device rating
        TextureFilter textureFilter = TextureFilter.Nearest;
        int deviceWidth = Engine.graphics.getWidth();
        int deviceHeight = Engine.graphics.getHeight();
        int deviceRating = AppInfo.getDeviceRating();
        int largerSide = Math.max(deviceWidth, deviceHeight);
        // Example: an 800x480 screen has a larger side of 800 > 500 and gets Linear; a 480x320
        // screen needs a rating of at least 800000.
        if (largerSide > 500 || deviceRating >= 800000)
            textureFilter = TextureFilter.Linear;
        com.midavel.ag.graphics.g2d.TextureAtlas.minFilter = textureFilter;
        com.midavel.ag.graphics.g2d.TextureAtlas.magFilter = textureFilter;

        return new LoadingScreen(this);
    }

    public final void loadAssetPack() {
        assetManager = new com.midavel.ag.assets.AssetManager();
        assetManager.setErrorListener(new RethrowingErrorListener(this));
        assetManager.load("image/pack", com.midavel.ag.graphics.g2d.TextureAtlas.class);
    }

    public final boolean tryLoadGame() {
        // assetManager is null until loadAssetPack has run. Until initialized is set, each call
        // advances loading through update(); after that the block is skipped and true is returned
        // at once.
        if (!initialized && assetManager.update() && assetManager.isLoaded("image/pack")) {
            prefs = Engine.application.getPreferences("com.midavel.slicefish");
            money = prefs.getInt("MONEY", 0);
            depth = prefs.getInt("DEPTH", 30);
            hookLevel = prefs.getInt("HOOK", 0);
            bladeLevel = prefs.getInt("BLADE", 0);
            coinAugment = prefs.getFloat("COIN_AUGMENT");
            deepest = prefs.getFloat("DEEPEST");
            weight = prefs.getInt("WEIGHT", 0);
            soundOn = prefs.getBoolean("SOUND", true);
            musicOn = prefs.getBoolean("MUSIC", true);

            addComponent(new com.midavel.ag.GameComponent());

            Assets.loadFonts();
            Assets.bindAssetFields(assetManager.get("image/pack",
                    com.midavel.ag.graphics.g2d.TextureAtlas.class));
            SoundManager.init(this);

            // Needs Assets.slice, so it has to follow bindAssetFields.
            BladeSegment.setUvRegion(Assets.slice);

            scene = new GameScene(this);
            // The native call returns the scene to keep, which replaces the one just built.
            scene = jniInitEngine(this, scene);
            menuScene = new MenuScreen(this);
            shopScene = new ShopScreen(this);
            galleryScene = new GalleryScreen(this);
            initialized = true;
        }

        return initialized;
    }

    private native GameScene jniInitEngine(Game game, GameScene scene);

    public final void addMoney(int value) {
        // Zero and negative amounts are ignored.
        if (value > 0) {
            money += value;
            prefs.putInt("MONEY", money);
        }
    }

    /**
     * Returns false and leaves money unchanged when the balance is short, for example money 50 and
     * value 80.
     */
    public final boolean spendMoney(int value) {
        if (money >= value) {
            money -= value;
            prefs.putInt("MONEY", money);
            return true;
        }
        return false;
    }

    public final void recordDepth(int value) {
        if (value > depth) {
            depth = value;
            prefs.putInt("DEPTH", depth);
        }
    }

    public final void recordHook(int value) {
        if (value > hookLevel) {
            hookLevel = value;
            prefs.putInt("HOOK", hookLevel);
        }
    }

    public final void recordBlade(int value) {
        if (value > bladeLevel) {
            bladeLevel = value;
            prefs.putInt("BLADE", bladeLevel);
        }
    }

    public final void recordDeepest(float value) {
        if (value > deepest) {
            deepest = value;
            prefs.putFloat("DEEPEST", deepest);
        }
    }

    public final void recordWeight(int value) {
        if (value > weight) {
            weight = value;
            prefs.putInt("WEIGHT", weight);
        }
    }

    public final void recordCoinAugment(float value) {
        if (value > coinAugment) {
            coinAugment = value;
            prefs.putFloat("COIN_AUGMENT", coinAugment);
        }
    }

    public final void toggleMusic() {
        musicOn = !musicOn;
        prefs.putBoolean("MUSIC", musicOn);
        if (!musicOn) {
            SoundManager.pauseAllMusic();
        } else if (getScreen() == menuScene)
            SoundManager.playMusic(SoundManager.menuMusic);
    }

    public final void toggleSound() {
        soundOn = !soundOn;
        prefs.putBoolean("SOUND", soundOn);
    }

}
