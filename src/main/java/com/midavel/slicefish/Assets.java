/*
 * Holds the game's texture regions, frame lists and font as public static fields, so other classes
 * read them directly as Assets.x. loadFonts sets the font from two internal files, and
 * bindAssetFields fills the region and list fields by reflection from a loaded TextureAtlas,
 * deriving each lookup name from the field name. Both methods only assign fields, so they must run
 * after the atlas has loaded and before any screen or helper reads a field. A field the atlas
 * lacks keeps its previous value, which is null on first load.
 */
package com.midavel.slicefish;

import java.lang.reflect.Field;
import java.util.List;

/**
 * All members are static and shared across the program; calling bindAssetFields again with another
 * atlas overwrites the regions it finds and leaves the others as they were.
 */
public class Assets {
    /**
     * Single regions: bindAssetFields calls findRegion with the field name's underscores turned
     * into dots, so sun is read from "sun" and sun_shine from "sun.shine"; with Game.chinese set,
     * "sun.shine.cn" is tried first.
     */
    public static com.midavel.ag.graphics.g2d.AtlasRegion sun;
    public static com.midavel.ag.graphics.g2d.AtlasRegion sun_shine;
    /**
     * cloud_1 to cloud_3 map to "cloud.1" to "cloud.3"; the trailing digit is part of the region
     * name, not an index into a frame list.
     */
    public static com.midavel.ag.graphics.g2d.AtlasRegion cloud_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion cloud_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion cloud_3;
    public static com.midavel.ag.graphics.g2d.AtlasRegion hill;
    public static com.midavel.ag.graphics.g2d.AtlasRegion water_back;
    public static com.midavel.ag.graphics.g2d.AtlasRegion water_flow;
    public static com.midavel.ag.graphics.g2d.AtlasRegion tree;
    public static com.midavel.ag.graphics.g2d.AtlasRegion game_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion blood;
    public static com.midavel.ag.graphics.g2d.AtlasRegion sea_ground;
    /**
     * The numbered decoration fields are separate regions, such as "sea.deco.rock.1" and
     * "sea.deco.plant.4", and each is bound on its own.
     */
    public static com.midavel.ag.graphics.g2d.AtlasRegion sea_deco_rock_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion sea_deco_rock_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion sea_deco_rock_3;
    public static com.midavel.ag.graphics.g2d.AtlasRegion sea_deco_plant_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion sea_deco_plant_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion sea_deco_plant_3;
    public static com.midavel.ag.graphics.g2d.AtlasRegion sea_deco_plant_4;
    public static com.midavel.ag.graphics.g2d.AtlasRegion bubble;
    public static com.midavel.ag.graphics.g2d.AtlasRegion hook_line;
    public static com.midavel.ag.graphics.g2d.AtlasRegion hook;
    public static com.midavel.ag.graphics.g2d.AtlasRegion water;
    public static com.midavel.ag.graphics.g2d.AtlasRegion wave;
    /**
     * Game passes slice to BladeSegment.setUvRegion right after binding, so this region has to be
     * bound before the game scene is built.
     */
    public static com.midavel.ag.graphics.g2d.AtlasRegion slice;
    public static com.midavel.ag.graphics.g2d.AtlasRegion slice_spark;

    /**
     * Declared as a raw List, so bindAssetFields takes the List branch and stores whatever
     * findRegions("fish.one") returns, an empty list included; the head and tail halves below are
     * single regions "fish.one.sliced.head" and "fish.one.sliced.tail".
     */
    public static List fish_one;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_one_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_one_sliced_tail;

    public static List fish_two;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_two_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_two_sliced_tail;

    public static List fish_three;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_three_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_three_sliced_tail;

    public static List fish_four;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_four_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_four_sliced_tail;

    public static List fish_five;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_five_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_five_sliced_tail;

    public static List fish_six;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_six_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_six_sliced_tail;

    public static List fish_seven;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_seven_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_seven_sliced_tail;

    public static List fish_eight;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_eight_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_eight_sliced_tail;

    public static List fish_nine;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_nine_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_nine_sliced_tail;

    public static List fish_ten;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_ten_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_ten_sliced_tail;

    public static List fish_eleven;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_eleven_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_eleven_sliced_tail;

    public static List fish_twelve;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twelve_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twelve_sliced_tail;

    public static List fish_thirteen;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_thirteen_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_thirteen_sliced_tail;

    public static List fish_fourteen;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_fourteen_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_fourteen_sliced_tail;

    public static List fish_fifteen;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_fifteen_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_fifteen_sliced_tail;

    public static List fish_sixteen;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_sixteen_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_sixteen_sliced_tail;

    public static List fish_seventeen;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_seventeen_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_seventeen_sliced_tail;

    public static List fish_eighteen;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_eighteen_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_eighteen_sliced_tail;

    public static List fish_nineteen;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_nineteen_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_nineteen_sliced_tail;

    /**
     * The same three-field pattern repeats for each fish up to twentythree; the numbers are
     * spelled out, so fish_twentyone looks up "fish.twentyone" with no dot inside the number.
     */
    public static List fish_twenty;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twenty_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twenty_sliced_tail;

    public static List fish_twentyone;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twentyone_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twentyone_sliced_tail;

    public static List fish_twentytwo;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twentytwo_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twentytwo_sliced_tail;

    public static List fish_twentythree;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twentythree_sliced_head;
    public static com.midavel.ag.graphics.g2d.AtlasRegion fish_twentythree_sliced_tail;

    public static com.midavel.ag.graphics.g2d.AtlasRegion boat;
    public static com.midavel.ag.graphics.g2d.AtlasRegion panda_shadow;
    public static com.midavel.ag.graphics.g2d.AtlasRegion panda_eye_close;
    /**
     * panda is a frame list like the fish fields, while panda_shadow and panda_eye_close above are
     * single regions.
     */
    public static List panda;
    public static com.midavel.ag.graphics.g2d.AtlasRegion white_rect;
    public static com.midavel.ag.graphics.g2d.AtlasRegion island;
    public static com.midavel.ag.graphics.g2d.AtlasRegion money;

    /**
     * With a Chinese locale each shop region also tries its ".cn" name first, so shop_can_i_help_u
     * tries "shop.can.i.help.u.cn" before "shop.can.i.help.u".
     */
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_coin_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_coin_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_coin_3;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_weight_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_weight_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_weight_3;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_power_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_power_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_power_3;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_blade_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_blade_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_blade_3;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_item_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_frame;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_title;
    public static com.midavel.ag.graphics.g2d.AtlasRegion ink;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_bought;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_panda;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_can_i_help_u;

    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_line_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_line_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_line_3;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_line_4;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_line_5;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_line_6;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_background_bottom;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_background_top;

    public static com.midavel.ag.graphics.g2d.AtlasRegion splash_1;
    public static com.midavel.ag.graphics.g2d.AtlasRegion splash_2;
    public static com.midavel.ag.graphics.g2d.AtlasRegion splash_3;

    /**
     * Bound from findRegions("number"); the order of its elements is the order that call returns.
     */
    public static List number;
    public static com.midavel.ag.graphics.g2d.AtlasRegion hook_gold;
    public static com.midavel.ag.graphics.g2d.AtlasRegion hook_silver;
    public static com.midavel.ag.graphics.g2d.AtlasRegion hook_copper;

    public static com.midavel.ag.graphics.g2d.AtlasRegion menu_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion title;
    /**
     * Buttons come as up/down pairs that are bound independently, so one half of a pair can be set
     * while the other stays null.
     */
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_play_up;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_play_down;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_options_up;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_options_down;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_more_up;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_more_down;

    public static com.midavel.ag.graphics.g2d.AtlasRegion paused_title;
    public static com.midavel.ag.graphics.g2d.AtlasRegion paused_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_resume_up;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_resume_down;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_menu_up;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_menu_down;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_pause;

    public static com.midavel.ag.graphics.g2d.AtlasRegion over_title;
    public static com.midavel.ag.graphics.g2d.AtlasRegion over_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion over_sliced;
    public static com.midavel.ag.graphics.g2d.AtlasRegion over_money;
    public static com.midavel.ag.graphics.g2d.AtlasRegion over_get;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_shop;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_replay;

    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_dialog_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_dialog_btn_buy;
    public static com.midavel.ag.graphics.g2d.AtlasRegion shop_dialog_btn_cancel;

    public static com.midavel.ag.graphics.g2d.AtlasRegion options_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion options_music;
    public static com.midavel.ag.graphics.g2d.AtlasRegion options_sound;
    public static com.midavel.ag.graphics.g2d.AtlasRegion options_check;
    public static com.midavel.ag.graphics.g2d.AtlasRegion options_ok;

    public static com.midavel.ag.graphics.g2d.AtlasRegion gallery_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion gallery_title;
    public static com.midavel.ag.graphics.g2d.AtlasRegion gallery_item_background;
    public static com.midavel.ag.graphics.g2d.AtlasRegion gallery_foreground;
    public static com.midavel.ag.graphics.g2d.AtlasRegion btn_gallery;

    /**
     * Frame lists read by HintFactory, which builds one animated actor from each list on first
     * use, so they must be bound before placeHint is called.
     */
    public static List hint0;
    public static List hint1;
    public static List hint2;
    public static List hint3;

    /**
     * slash_n and slash are distinct: the list is read from "slash.n" and the single region from
     * "slash".
     */
    public static List slash_n;
    public static com.midavel.ag.graphics.g2d.AtlasRegion slash;

    /**
     * Its type matches neither branch in bindAssetFields, so only loadFonts assigns it.
     */
    public static com.midavel.ag.graphics.g2d.BitmapFont font;

    /**
     * Creates a new BitmapFont on each call and replaces the previous reference; Game calls it
     * just before binding the atlas.
     */
    public static void loadFonts() {
        font = new com.midavel.ag.graphics.g2d.BitmapFont(com.midavel.ag.Engine.files.internal("font/footlight.mt.light.fnt"),
                com.midavel.ag.Engine.files.internal("font/footlight.mt.light.png"), (byte) 0);
    }

    // Fills every public static field from the atlas; a field name maps to a region name with '_' replaced by '.'.
    // With a Chinese locale a ".cn" variant is preferred when the atlas has one.
    public static void bindAssetFields(com.midavel.ag.graphics.g2d.TextureAtlas pack) {
        // getFields returns only public fields, so a field declared without public is never bound;
        // the null receiver in field.set below means each field listed here has to be static.
        Field[] fields = Assets.class.getFields();
        for (Field field : fields) {
            Class<?> type = field.getType();
            String n = field.getName();
            // For example shop_weight_2 becomes "shop.weight.2"; a name without an underscore,
            // such as hook, is used unchanged.
            String name = n.replace('_', '.');
            Object v = null;
            // The declared type is compared exactly, so a field declared as a subclass of
            // AtlasRegion or as ArrayList matches neither branch and stays unset.
            if (type == com.midavel.ag.graphics.g2d.AtlasRegion.class) {
                // Game.chinese is set from the default locale in createFirstScreen, which runs
                // before loading, so it is settled by the time binding runs.
                if (Game.chinese) {
                    v = pack.findRegion(name + ".cn");
                }
                // Reached when the locale is not Chinese or when the atlas has no ".cn" variant.
                if (v == null) {
                    v = pack.findRegion(name);
                }
            } else if (type == List.class) {
                List list = null;
                if (Game.chinese) {
                    list = pack.findRegions(name + ".cn");
                }
                // Both checks are needed because a missing name may come back as an empty list
                // rather than null; the fallback then queries the plain name.
                if (list == null || list.size() == 0) {
                    list = pack.findRegions(name);
                }
                // An empty result is still a non-null list, so the field is overwritten with it;
                // only a null result leaves the old value.
                v = list;
            }
            // A region that findRegion cannot find yields null here, and the field keeps its old
            // value instead of being cleared.
            if (v != null) {
                try {
                    field.set(null, v);
                } catch (Exception e) {
                    // Any reflective failure ends the whole binding loop with an unchecked
                    // exception; fields visited earlier stay assigned.
                    throw new RuntimeException(e);
                }
            }
        }
    }

}
