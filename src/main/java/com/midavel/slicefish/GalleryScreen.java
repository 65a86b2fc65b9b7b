/*
 * Builds the fish gallery: a full-view background, the scrolling item list, a foreground frame and
 * a title, then one item per fish class whose locked flag is read from preferences. unlock clears
 * that flag for a caught fish's class, both on the item and in stored preferences. Touch handling
 * turns a press inside the list into a drag once the finger has moved more than 15 units, and on
 * release converts the last drag step into a fling velocity for the list. Back returns to the menu
 * scene with a slide-in transition.
 */
package com.midavel.slicefish;

import com.midavel.ag.SlideInTransition;
import com.midavel.ag.Game;
import com.midavel.ag.ScreenTransition;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.slicefish.fish.Fish;
import com.midavel.slicefish.fish.EightFish;
import com.midavel.slicefish.fish.EighteenFish;
import com.midavel.slicefish.fish.ElevenFish;
import com.midavel.slicefish.fish.FifteenFish;
import com.midavel.slicefish.fish.FiveFish;
import com.midavel.slicefish.fish.FourFish;
import com.midavel.slicefish.fish.FourteenFish;
import com.midavel.slicefish.fish.NineFish;
import com.midavel.slicefish.fish.NineteenFish;
import com.midavel.slicefish.fish.OneFish;
import com.midavel.slicefish.fish.SevenFish;
import com.midavel.slicefish.fish.FishSeventeen;
import com.midavel.slicefish.fish.FishSix;
import com.midavel.slicefish.fish.FishSixteen;
import com.midavel.slicefish.fish.FishTen;
import com.midavel.slicefish.fish.FishThirteen;
import com.midavel.slicefish.fish.FishThree;
import com.midavel.slicefish.fish.FishTwelve;
import com.midavel.slicefish.fish.FishTwenty;
import com.midavel.slicefish.fish.FishTwentyOne;
import com.midavel.slicefish.fish.FishTwentyThree;
import com.midavel.slicefish.fish.FishTwentyTwo;
import com.midavel.slicefish.fish.FishTwo;

import java.util.HashMap;
import java.util.Map;

public final class GalleryScreen extends GameScreen {
    /**
     * Paired with touchStartScrollY so a drag sets the list to its scroll at the press plus the
     * finger's total movement.
     */
    private float touchStartY;
    private float lastY;
    /**
     * Position of the drag event before the latest one; touchUp measures the fling from here to
     * the release point.
     */
    private float previousY;
    private float touchStartScrollY;
    private long lastDragTime;
    /**
     * Time of the drag event before the latest one, used as the start of the fling's elapsed time.
     */
    private long previousDragTime;
    /**
     * Keyed by fish class so unlock can find an item from the runtime class of a caught fish.
     */
    private Map items = new HashMap<>();
    private ScreenTransition transition = new SlideInTransition((byte) 0);
    private GalleryList list;

    public GalleryScreen(Game game) {
        super(game);
        Image background = new Image("gallery.background", Assets.gallery_background);
        background.width = game.viewWidth;
        background.height = game.viewHeight;
        Image foreground = new Image("gallery.foreground", Assets.gallery_foreground);
        foreground.width = game.viewWidth;
        // The foreground is stretched up to the view height but never shrunk; setting y to
        // viewHeight minus its height then aligns its top with the view's top.
        if (game.viewHeight > foreground.height) {
            foreground.height = game.viewHeight;
        }
        foreground.y = game.viewHeight - foreground.height;
        Image title = new Image("gallery.title", Assets.gallery_title);
        title.x = (game.viewWidth - title.width) * 0.5F + 20.0F;
        title.y = game.viewHeight - title.height - 15.0F;
        // With a view height of 800, the list starts its first item at y 550 and uses 132 as its
        // bottom limit.
        list = new GalleryList(this, game.viewHeight - 250.0F, game.viewHeight - 668.0F);
        // Actors are added back to front, so the foreground and title are drawn over the scrolling
        // list.
        stage.addActor(background);
        stage.addActor(list);
        stage.addActor(foreground);
        stage.addActor(title);
        // Call order sets list order, since each item is stacked below the one added before it.
        addItem(OneFish.class, (AtlasRegion) Assets.fish_one.get(0));
        addItem(FishTwo.class, (AtlasRegion) Assets.fish_two.get(0));
        addItem(FishThree.class, (AtlasRegion) Assets.fish_three.get(0));
        addItem(FourFish.class, (AtlasRegion) Assets.fish_four.get(0));
        addItem(FiveFish.class, (AtlasRegion) Assets.fish_five.get(0));
        addItem(FishSix.class, (AtlasRegion) Assets.fish_six.get(0));
        addItem(SevenFish.class, (AtlasRegion) Assets.fish_seven.get(0));
        addItem(EightFish.class, (AtlasRegion) Assets.fish_eight.get(0));
        addItem(NineFish.class, (AtlasRegion) Assets.fish_nine.get(0));
        addItem(FishTen.class, (AtlasRegion) Assets.fish_ten.get(0));
        addItem(ElevenFish.class, (AtlasRegion) Assets.fish_eleven.get(0));
        addItem(FishTwelve.class, (AtlasRegion) Assets.fish_twelve.get(0));
        addItem(FishThirteen.class, (AtlasRegion) Assets.fish_thirteen.get(0));
        addItem(FourteenFish.class, (AtlasRegion) Assets.fish_fourteen.get(0));
        addItem(FifteenFish.class, (AtlasRegion) Assets.fish_fifteen.get(0));
        addItem(FishSixteen.class, (AtlasRegion) Assets.fish_sixteen.get(0));
        addItem(FishSeventeen.class, (AtlasRegion) Assets.fish_seventeen.get(0));
        addItem(EighteenFish.class, (AtlasRegion) Assets.fish_eighteen.get(0));
        addItem(NineteenFish.class, (AtlasRegion) Assets.fish_nineteen.get(0));
        addItem(FishTwenty.class, (AtlasRegion) Assets.fish_twenty.get(0));
        addItem(FishTwentyOne.class, (AtlasRegion) Assets.fish_twentyone.get(0));
        addItem(FishTwentyTwo.class, (AtlasRegion) Assets.fish_twentytwo.get(0));
        addItem(FishTwentyThree.class, (AtlasRegion) Assets.fish_twentythree.get(0));
    }

    private void addItem(Class fishClass, AtlasRegion region) {
        GalleryItem item = new GalleryItem(this, "gallery.item." + fishClass.getSimpleName(), region);
        // items stay locked until the stored flag is cleared
        item.locked = game.prefs.getBoolean(prefKey(fishClass), true);
        items.put(fishClass, item);
        list.addActor(item);
    }

    /**
     * Preference key per fish class, for example "GF.OneFish", so renaming a fish class resets its
     * stored lock state.
     */
    private static String prefKey(Class fishClass) {
        return "GF." + fishClass.getSimpleName();
    }

    /**
     * Writes only when the class has an item that is still locked, so repeat catches or classes
     * without an item change nothing.
     */
    public final void unlock(Fish fish) {
        Class fishClass = fish.getClass();
        GalleryItem item = (GalleryItem) items.get(fishClass);
        if (item != null && item.locked) {
            item.locked = false;
            game.prefs.putBoolean(prefKey(fishClass), false);
        }
    }

    @Override
    public final void show() {
        super.show();
        // Each showing starts at scroll position 0 with no leftover fling, touch or drag state.
        list.reset();
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer, int button) {
        boolean handled;
        // Presses outside the list area are left unhandled and return false.
        if (list.contains(x, y)) {
            list.touching = true;
            touchStartY = y;
            lastY = y;
            touchStartScrollY = list.y;
            // Stopping any fling here lets a press halt a moving list.
            list.stopScrolling();
            lastDragTime = System.currentTimeMillis();
            previousDragTime = lastDragTime;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean touchDragged(float x, float y, int pointer) {
        if (list.touching) {
            previousDragTime = lastDragTime;
            lastDragTime = System.currentTimeMillis();
            previousY = lastY;
            lastY = y;
            if (list.dragging) {
                // Example: pressing at y 300 with scroll 0 and dragging to 360 calls
                // setScrollY(60), which clamps to the allowed range.
                list.setScrollY(y - touchStartY + touchStartScrollY);
            } else if (Math.abs(y - touchStartY) > 15.0F) {
                // start dragging only after the finger moved far enough
                list.dragging = true;
                list.setScrollY(y - touchStartY + touchStartScrollY);
            }
        }
        return super.touchDragged(x, y, pointer);
    }

    @Override
    public final boolean touchUp(float x, float y, int pointer, int button) {
        // A fling needs an active drag and more than 10 units between the release point and the
        // drag point before the last one.
        if (list.touching && list.dragging && Math.abs(y - previousY) > 10.0F) {
            long elapsed = System.currentTimeMillis() - previousDragTime;
            // Zero elapsed milliseconds would divide by zero, so a fixed 500 in the drag direction
            // is used instead.
            if (0L == elapsed) {
                list.nudge(y > previousY);
            } else {
                // Example: moving 60 units over 50 ms gives 60 / 0.05 = 1200 units per second.
                list.setVelocity((y - previousY) / (elapsed / 1000.0F));
            }
        }
        // Both flags are cleared on every release, even outside the list, so the next drag needs a
        // new press inside it.
        list.touching = false;
        list.dragging = false;
        return super.touchUp(x, y, pointer, button);
    }

    @Override
    public final void onBack() {
        game.setScreen(game.menuScene, transition);
    }
}
