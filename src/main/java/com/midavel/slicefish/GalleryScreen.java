package com.midavel.slicefish;

import com.midavel.ag.DefaultTransition;
import com.midavel.ag.Game;
import com.midavel.ag.Transition;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.slicefish.fish.Fish;
import com.midavel.slicefish.fish.FishEight;
import com.midavel.slicefish.fish.FishEighteen;
import com.midavel.slicefish.fish.FishEleven;
import com.midavel.slicefish.fish.FishFifteen;
import com.midavel.slicefish.fish.FishFive;
import com.midavel.slicefish.fish.FishFour;
import com.midavel.slicefish.fish.FishFourteen;
import com.midavel.slicefish.fish.FishNine;
import com.midavel.slicefish.fish.FishNineteen;
import com.midavel.slicefish.fish.FishOne;
import com.midavel.slicefish.fish.FishSeven;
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

/**
 * Gallery of all fish, shown as a vertically scrolling list of items that stay locked until that
 * fish has been unlocked.
 */
public final class GalleryScreen extends ResScreen {
    private float touchStartY;
    private float lastY;
    private float previousY;
    private float touchStartScrollY;
    private long lastDragTime;
    private long previousDragTime;
    /**
     * Keyed by fish class, so each class maps to exactly one item; adding a class twice would
     * replace the map entry but leave both actors in the list.
     */
    private Map items = new HashMap<>();
    private Transition transition = new DefaultTransition((byte) 0);
    private GalleryList list;

    public GalleryScreen(Game game) {
        super(game);
        Image background = new Image("gallery.background", Assets.gallery_background);
        background.width = game.width;
        background.height = game.height;
        Image foreground = new Image("gallery.foreground", Assets.gallery_foreground);
        foreground.width = game.width;
        if (game.height > foreground.height) {
            foreground.height = game.height;
        }
        foreground.y = game.height - foreground.height;
        Image title = new Image("gallery.title", Assets.gallery_title);
        title.x = (game.width - title.width) * 0.5F + 20.0F;
        title.y = game.height - title.height - 15.0F;
        // The list spans from 250 below the top of the screen down to 668 below it, which is the
        // visible scroll window.
        list = new GalleryList(this, game.height - 250.0F, game.height - 668.0F);
        // Order matters: the list is drawn over the background but under the foreground and title,
        // which mask the items scrolled out of the window.
        root.addActor(background);
        root.addActor(list);
        root.addActor(foreground);
        root.addActor(title);
        // Items are laid out in the order they are added, so this order is the on-screen order.
        addItem(FishOne.class, (AtlasRegion) Assets.fish_one.get(0));
        addItem(FishTwo.class, (AtlasRegion) Assets.fish_two.get(0));
        addItem(FishThree.class, (AtlasRegion) Assets.fish_three.get(0));
        addItem(FishFour.class, (AtlasRegion) Assets.fish_four.get(0));
        addItem(FishFive.class, (AtlasRegion) Assets.fish_five.get(0));
        addItem(FishSix.class, (AtlasRegion) Assets.fish_six.get(0));
        addItem(FishSeven.class, (AtlasRegion) Assets.fish_seven.get(0));
        addItem(FishEight.class, (AtlasRegion) Assets.fish_eight.get(0));
        addItem(FishNine.class, (AtlasRegion) Assets.fish_nine.get(0));
        addItem(FishTen.class, (AtlasRegion) Assets.fish_ten.get(0));
        addItem(FishEleven.class, (AtlasRegion) Assets.fish_eleven.get(0));
        addItem(FishTwelve.class, (AtlasRegion) Assets.fish_twelve.get(0));
        addItem(FishThirteen.class, (AtlasRegion) Assets.fish_thirteen.get(0));
        addItem(FishFourteen.class, (AtlasRegion) Assets.fish_fourteen.get(0));
        addItem(FishFifteen.class, (AtlasRegion) Assets.fish_fifteen.get(0));
        addItem(FishSixteen.class, (AtlasRegion) Assets.fish_sixteen.get(0));
        addItem(FishSeventeen.class, (AtlasRegion) Assets.fish_seventeen.get(0));
        addItem(FishEighteen.class, (AtlasRegion) Assets.fish_eighteen.get(0));
        addItem(FishNineteen.class, (AtlasRegion) Assets.fish_nineteen.get(0));
        addItem(FishTwenty.class, (AtlasRegion) Assets.fish_twenty.get(0));
        addItem(FishTwentyOne.class, (AtlasRegion) Assets.fish_twentyone.get(0));
        addItem(FishTwentyTwo.class, (AtlasRegion) Assets.fish_twentytwo.get(0));
        addItem(FishTwentyThree.class, (AtlasRegion) Assets.fish_twentythree.get(0));
    }

    private void addItem(Class fishClass, AtlasRegion region) {
        GalleryItem item = new GalleryItem(this, "gallery.item." + fishClass.getSimpleName(), region);
        // items stay locked until the stored flag is cleared
        item.locked = game.preferences.getBoolean(prefKey(fishClass), true);
        items.put(fishClass, item);
        list.addActor(item);
    }

    /**
     * Preference key per fish class, for example "GF.FishOne", so renaming a fish class resets its
     * stored lock state.
     */
    private static String prefKey(Class fishClass) {
        return "GF." + fishClass.getSimpleName();
    }

    /**
     * Unlocks only once; an already unlocked fish or a class with no item leaves the preferences
     * untouched.
     */
    public final void unlock(Fish fish) {
        Class fishClass = fish.getClass();
        GalleryItem item = (GalleryItem) items.get(fishClass);
        if (item != null && item.locked) {
            item.locked = false;
            game.preferences.putBoolean(prefKey(fishClass), false);
        }
    }

    @Override
    public final void show() {
        super.show();
        list.reset();
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer, int button) {
        boolean handled;
        if (list.contains(x, y)) {
            list.touching = true;
            touchStartY = y;
            touchStartScrollY = list.y;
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
                // Scroll position follows the finger relative to where the touch began, clamped by
                // setScrollY.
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
        if (list.touching && list.dragging && Math.abs(y - previousY) > 10.0F) {
            long elapsed = System.currentTimeMillis() - previousDragTime;
            // Two samples in the same millisecond would divide by zero, so a fixed nudge in the
            // drag direction is used instead.
            if (0L == elapsed) {
                list.nudge(y > previousY);
            } else {
                // Velocity is in units per second, for example 60 moved in 50 ms gives 1200.
                list.setVelocity((y - previousY) / (elapsed / 1000.0F));
            }
        }
        list.touching = false;
        list.dragging = false;
        return super.touchUp(x, y, pointer, button);
    }

    @Override
    public final void onBackPressed() {
        game.setScreen(game.menuScreen, transition);
    }
}
