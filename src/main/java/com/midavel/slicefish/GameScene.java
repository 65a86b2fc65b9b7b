/*
 * Runs one fishing round as a state machine that update() advances each frame. The line is cast,
 * the hook sinks to mid-screen, and the fish layer scrolls past it to a depth limit or to the
 * seabed. The hook is then reeled up, catching fish whose boxes it overlaps, and the caught fish
 * are launched so swipes can slice them before a score panel ends the round. Hint and pause states
 * save the running state in previousState so it can be restored. Hook and fish positions are moved
 * between screen and fishGroup coordinates by subtracting or adding fishGroup.y. show() must set
 * depthLimit before spawnFish() runs, and resetRound() detaches and recycles what the tracking
 * lists hold.
 */
package com.midavel.slicefish;

import android.opengl.GLES10;
import android.util.FloatMath;

import com.midavel.ag.Engine;
import com.midavel.ag.Game;
import com.midavel.ag.Task;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.CompletionListener;
import com.midavel.ag.scenes.scene2d.actions.Delay;
import com.midavel.ag.scenes.scene2d.actions.Forever;
import com.midavel.ag.scenes.scene2d.actions.MoveBy;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.RotateBy;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.interpolators.EaseInterpolator;
import com.midavel.slicefish.fish.*;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏的场景，处理游戏的各种状态
 */
public class GameScene extends GameScreen
{
	/**
	 * State codes for the switch in update(). Only equality is tested, so the values need only be
	 * distinct, which is why STATE_HINT can be 11 while STATE_PAUSE is 10.
	 */
	private final static int STATE_DROP = 0;
	private final static int STATE_SINK = 1;
	private final static int STATE_PULL = 2;
	private final static int STATE_PULL_UP = 3;
	private final static int STATE_HOOK_UNDER = 4;
	private final static int STATE_HOOK_PEAK = 5;
	private final static int STATE_HOOK_APPEAR = 6;
	private final static int STATE_PULL_FISH = 7;
	private final static int STATE_CUT_FISH = 8;
	private final static int STATE_REWARDS = 9;
	private final static int STATE_HINT = 11;
	private final static int STATE_PAUSE = 10;
	/** 钓线的放下及收回速度 */
	private float fallSpeed = 3.5f * 120f;
	/**
	 * pullSpeed (180 px/s) scrolls fishGroup during PULL, drops the hook in HOOK_UNDER and sets
	 * the scroll time in DROP. fallSpeed (420 px/s) scrolls fishGroup back in PULL_UP and raises
	 * the hook in HOOK_PEAK.
	 */
	private float pullSpeed = 1.5f * 120f;
	/**
	 * Seconds left in CUT_FISH before the score panel appears. It is set to 1.1.
	 */
	private float endDelay;
	/**
	 * Time gathered since the current combo began. applyCombo scores the combo once this reaches
	 * 0.2 s.
	 */
	private float comboTimer;
	/**
	 * previousState holds the state to return to after a hint or a pause ends.
	 */
	int state;
	int previousState;

	/**
	 * Set to game.depth * 80 in show(). It bounds both the descent in PULL and how deep spawnFish
	 * places fish.
	 */
	public float depthLimit;
	/**
	 * Index in fishList where checkHook starts scanning. fishList runs from shallow to deep, so
	 * fish the hook has already passed are skipped.
	 */
	private int scanIndex;
	/**
	 * Chosen in DROP so the hook reaches mid-screen in the same time the back and fore layers take
	 * to scroll.
	 */
	private float riseSpeed;
	/**
	 * Countdown to the next bubble in PULL, refilled with 0.5 to 2 s.
	 */
	private float spawnTimer;
	/**
	 * Read from prefs with true as the default. It is cleared and saved once a round reaches
	 * STATE_REWARDS.
	 */
	private boolean needHint;
	
	/**
	 * Surface height inside foreGroup, 2 px above the base of the water-flow image. Add
	 * foreGroup.y to get its screen height.
	 */
	float waterLevel;

	SpanActor backGroup = new SpanActor(this, "group.back");
	SpanActor foreGroup = new SpanActor(this, "group.fore");
	private SpanActor fishGroup = new SpanActor(this, "group.fish");
	/**
	 * Holds hooked and launched fish in screen coordinates. Its span is set to 0..screen.height in
	 * buildScene.
	 */
	private SpanActor caughtGroup = new SpanActor(this, "group.caught");

	private Group gameGroup = new PausableGroup(this, "group.game");
	private Group uiGroup;

	/**
	 * Uncaught fish in the order spawnFish added them, so y falls as the index rises. catchFish
	 * removes entries by index.
	 */
	private List<Fish> fishList = new ArrayList<Fish>();
	private List<SplashParticle> splashList = new ArrayList<SplashParticle>();
	private List<BubbleGroup> rippleList = new ArrayList<BubbleGroup>();
	private List<SparkParticle> sparkList = new ArrayList<SparkParticle>();
	private List<ComboEffect> comboList = new ArrayList<ComboEffect>();
	/**
	 * Bubbles and ink splashes are added straight to the stage, not to gameGroup. This list is the
	 * only way resetRound can find and detach them.
	 */
	private List<Actor> stageEffects = new ArrayList<Actor>();
	/**
	 * Depth of the first spawned fish below zero. Decorative fish also start under -150.
	 */
	private static final float TARGET_CARE = 150f;

	/**
	 * Fish sliced in the pending combo, in slice order. The order matters because applyCombo
	 * weights each fish by its position.
	 */
	private List<Fish> comboFish = new ArrayList<Fish>();

	private FishingHook hook;
	private SeaGround seabed;
	private HookLine hookLine;
	private Actor hint;

	private PandaActor fisherman;
	private SunSprite sun;
	private NumberLabel moneyLabel;
	SliceInputHandler slicer;
	private GameOverUi scorePanel;
	PauseUi pausePanel;
	/**
	 * A single box reused by checkHook. It is refilled each frame in fishGroup coordinates.
	 */
	private HitBox hookBox = new HitBox();

	private Task reminderTask = new ReminderTask(this);

	/**
	 * These two counts go to the score panel. score is a float because coinAugment scales it.
	 */
	private int caughtCount;
	private int hitCount;
	private float score;
	/**
	 * Value of the money label at round start. applyCombo uses it to work out how much of the
	 * score the label already shows.
	 */
	private int startMoney;
	private float sliceSoundTimer;
	private Image waterBack;
	private float fishTimer;
	/**
	 * Number of fish still on the hook. Entries of caughtGroup below this index are hooked, and
	 * those at or above it have been launched, since PULL_FISH launches from the end.
	 */
	private int hookedCount;
	/**
	 * Set to bladeLevel + 1 in show().
	 */
	private int bladeDamage;

	/** 暂停游戏（结算、提示及已暂停状态下不处理） */
	static void pauseGame(GameScene scene)
	{
		// Pausing is refused during results, pause, fish cutting and hints. The hint state also
		// stores its return state in previousState, so pausing over it would overwrite that value.
		if (STATE_REWARDS != scene.state && STATE_PAUSE != scene.state && STATE_CUT_FISH != scene.state
				&& STATE_HINT != scene.state)
		{
			scene.previousState = scene.state;
			scene.state = STATE_PAUSE;
			scene.pausePanel.show();
			scene.activity.showAds();
			SoundManager.playSound(SoundManager.clickSound);
		}
	}

	/**
	 * Switches to PULL_FISH so the caught fish start launching, and returns the new state code.
	 */
	static int startPullFish(GameScene scene)
	{
		scene.state = STATE_PULL_FISH;
		return STATE_PULL_FISH;
	}

	/**
	 * Shows slice hint 3. Like every hint, it appears only while needHint is true.
	 */
	static void showSliceHint(GameScene scene)
	{
		scene.showHint(3);
	}

	/**
	 * Builds the layers and the UI once. Per-round state is set later by show() and resetRound().
	 */
	public GameScene(final Game aGame)
	{
		super(aGame);
		needHint = game.prefs.getBoolean("NEED_HINT", true);

		gameGroup.touchable = false;
		uiGroup = new Group("group.ui");

		// uiGroup is added after gameGroup, so the UI draws over the scene.
		stage.addActor(gameGroup);
		stage.addActor(uiGroup);

		// 构建游戏场景
		buildScene(gameGroup);

		// 游戏金币图标
		Image moneyIcon = new Image("money.$", Assets.money);
		moneyIcon.x = 10f;
		// Pins the money icon to the top-left corner with a 10 px margin.
		moneyIcon.y = screen.height - moneyIcon.height - 10f;
		uiGroup.addActor(moneyIcon);

		moneyLabel = new NumberLabel("money.number", Assets.number, Alignment.LEFT, 28f);
		moneyLabel.x = moneyIcon.x + moneyIcon.width + 10f;
		// Places the label 10 px right of the icon and centres it vertically on the icon.
		moneyLabel.y = moneyIcon.y + moneyIcon.height * 0.5f - moneyLabel.height * 0.5f;
		moneyLabel.setValue(game.money);

		// 游戏暂停按钮
		Image pause = new SceneButton(this, "btn.pause", Assets.btn_pause);
		// Pins the pause button to the top-right corner with a 10 px margin.
		pause.x = screen.width - pause.width - 10f;
		pause.y = screen.height - pause.height - 10f;

		// 结算分数面板
		scorePanel = new GameOverUi(this);

		// 游戏暂停面板
		pausePanel = new PauseUi(this);

		uiGroup.addActor(scorePanel);
		uiGroup.addActor(pausePanel);

		// 金币
		uiGroup.addActor(moneyIcon);
		uiGroup.addActor(moneyLabel);

		// 暂停按钮
		uiGroup.addActor(pause);

		// 滑动切割处理
		slicer = new SliceInputHandler(this);
	}

	/**
	 * 构建游戏场景 </br> backGroup -- 背景, 包括: 天空、太阳、云彩、背包海浪 </br>
	 * foreGroup -- 前景, 包括: 小岛、熊猫、绳索 </br>
	 * fishGroup -- 鱼, 鱼全部添加到鱼群容器中 </br>
	 */
	private void buildScene(Group aGroup)
	{
		// 背景图片
		Image background = new FillEdgeImage(this, "background", Assets.game_background);
		// The background is stretched to fill the screen.
		background.width = screen.width;
		background.height = screen.height;
		aGroup.addActor(background);

		// 大海后面的背景
		waterBack = new FillImage(this, "water.back", Assets.water_back);
		waterBack.width = screen.width;
		aGroup.addActor(waterBack);

		// 太阳和云朵
		sun = new SunSprite(this, Assets.sun, Assets.sun_shine, screen.height - Assets.sun.regionHeight - 50f);
		Image cloud1 = new Image("cloud1", Assets.cloud_1);
		cloud1.x = screen.width * 0.4f;
		cloud1.y = screen.height - 150f;
		Image cloud2 = new ActiveStateBackground(this, "cloud2", Assets.cloud_2);
		// Clouds 2 to 4 sit 300, 450 and 700 px above cloud1, beyond the top edge, so they show
		// only when backGroup is scrolled down.
		cloud2.y = cloud1.y + 300f;
		Image cloud3 = new ActiveStateImage(this, "cloud3", Assets.cloud_3);
		cloud3.x = screen.width - cloud3.width;
		cloud3.y = cloud1.y + 450f;
		Image cloud4 = new ActiveStateOverlay(this, "cloud4", Assets.cloud_1);
		cloud4.x = screen.width * 0.5f;
		cloud4.y = cloud1.y + 700f;

		backGroup.addActor(sun);
		backGroup.addActor(cloud4);
		backGroup.addActor(cloud3);
		backGroup.addActor(cloud2);
		backGroup.addActor(cloud1);

		// 大海
		Image water = new Image("water", Assets.water);
		water.width = screen.width;

		// 大海动画
		Image waterFlow = new Image("water.flow", Assets.water_flow);
		waterFlow.y = water.y + water.height - 10f;
		// A flow image wider than the screen slides across its overflow and back, 4 s each way.
		// For example, width 1000 on an 800 px screen moves between x = -200 and x = 0. A narrower
		// image is stretched to the screen width instead.
		if (waterFlow.width > screen.width)
		{
			waterFlow.addAction(Forever.create(Sequence.create(
					MoveTo.create(-(waterFlow.width - screen.width), waterFlow.y, 4f).setInterpolator(EaseInterpolator.create(5f)),
					MoveTo.create(0f, waterFlow.y, 4f).setInterpolator(EaseInterpolator.create(5f)))));
		} else
		{
			waterFlow.width = screen.width;
		}
		waterLevel = waterFlow.y + 2f;

		// 小岛
		Image island = new Image("island", Assets.island);
		island.x = (screen.width - island.width) * 0.5f;
		// The island overlaps the top of the water flow by 20 px.
		island.y = waterFlow.y + waterFlow.height - 20f;

		// 大海涌动的波浪
		Image wave = new Image("water.wave", Assets.wave);
		wave.x = island.x + (island.width - wave.width) * 0.5f;
		wave.y = waterFlow.y + waterFlow.height - wave.height * 0.5f;

		// 后面的小山
		Image hill = new Image("hill", Assets.hill);
		hill.y = island.y - 100f;
		hill.width = screen.width;

		// 小船
		Image boat = new Image("boat", Assets.boat);
		boat.x = island.x - 66f;
		boat.y = island.y - 10f;
		// The origin sets the pivot for the -3° tilt. The boat bobs 7 px down and then up, 3 s
		// each way.
		boat.originX = 89f;
		boat.originY = 16f;
		boat.rotation = -3f;
		boat.addAction(Forever
				.create(Sequence.create(MoveBy.create(0f, -7f, 3f).setInterpolator(EaseInterpolator.create(3f)), MoveBy.create(0f,
						7f, 3f).setInterpolator(EaseInterpolator.create(3f)))));

		// 摇摆的树
		Image tree = new Image("tree", Assets.tree);
		tree.x = island.x + 175f;
		tree.y = island.y + 129f;
		// The tree pivots near its base and sways 3° each way over 2 s.
		tree.originX = 44f;
		tree.originY = 10f;
		tree.addAction(Forever
				.create(Sequence.create(RotateBy.create(3f, 2f).setInterpolator(
						EaseInterpolator.create(5f)), RotateBy.create(-3f, 2f).setInterpolator(EaseInterpolator.create(5f)))));

		// 熊猫阴影
		Image pandaShadow = new Image("panda.shadow", Assets.panda_shadow);
		pandaShadow.x = island.x + 84f;
		pandaShadow.y = island.y + 26f;

		// 游戏人物
		fisherman = new PandaActor();
		fisherman.x = pandaShadow.x - 29f;
		fisherman.y = pandaShadow.y;

		// 钓线
		hookLine = new PlayStateImage(this, "hook.line.above", Assets.hook_line);
		// 前景容器添加海岛、钓线、熊猫等图片(主要用于上下移动)
		foreGroup.addActor(hill);
		foreGroup.addActor(boat);
		foreGroup.addActor(island);
		foreGroup.addActor(tree);
		foreGroup.addActor(pandaShadow);
		foreGroup.addActor(fisherman);
		foreGroup.addActor(hookLine);
		foreGroup.addActor(water);
		foreGroup.addActor(waterFlow);
		foreGroup.addActor(wave);

		// 钓线的钩子
		hook = new SceneLayer(this, Assets.hook, Assets.hook_line, screen.width, screen.height);

		// caughtGroup spans the whole screen.
		caughtGroup.spanStart = 0f;
		caughtGroup.spanEnd = screen.height;
		
		float topBound = -TARGET_CARE;
		float bottomBound = -12000 - TARGET_CARE;
		// Decorative fish start 100 to 600 px below -150 and continue in steps of 80 to 400 px
		// while above -12150. For example, -450, then -650, and so on. A null from spawn just
		// skips that level.
		for (float level = topBound - MathUtils.random(100, 600); level > bottomBound; level -= MathUtils.random(80, 400))
		{
			DecoSprite decoFish = DecoSprite.spawn(MathUtils.random(6), level, MathUtils.randomBoolean());
			if (decoFish != null)
				fishGroup.addActor(decoFish);
		}

		// 深海泥地
		seabed = new SeaGround(fishGroup, this);
		// Puts the seabed's top at -12000 in fishGroup, just under the band of decorative fish.
		seabed.y = -12000f - seabed.height;
		fishGroup.addActor(seabed);

		// 构建三层场景容器并添加到游戏
		aGroup.addActor(backGroup);
		aGroup.addActor(foreGroup);
		aGroup.addActor(hook);
		aGroup.addActor(fishGroup);
		aGroup.addActor(caughtGroup);

		backGroup.extentLocked = true;
	}

	private void showHint(int index)
	{
		// While needHint holds, the hint is shown at the screen centre and the state switches to
		// HINT. touchDown restores previousState and removes the hint.
		if (needHint)
		{
			hint = HintFactory.placeHint(index, screen.width * 0.5f, screen.height * 0.5f);
			hint.touchable = false;

			uiGroup.addActor(hint);

			previousState = state;
			state = STATE_HINT;
		}
	}

	private void updateHookLine()
	{
		// Stretches the hook's own line up to the water surface in screen coordinates.
		hook.stretchLine(waterLevel + foreGroup.y);

		// The line runs from hook.x + 5 at the surface to a point offset (260, 203) from the
		// fisherman. Its length is the distance between the ends. Rotation is atan2 in degrees
		// minus 90, because the image points up: dx = 0 with dy = 100 gives 90 - 90 = 0, a
		// vertical line.
		float x3 = hook.x + 5f;
		float y3 = waterLevel;

		float x4 = fisherman.x + 260;
		float y4 = fisherman.y + 203f;
		float dx = x4 - x3;
		float dy = y4 - y3;

		hookLine.x = x3;
		hookLine.y = y3;
		hookLine.height = FloatMath.sqrt(dx * dx + dy * dy);
		hookLine.rotation = MathUtils.atan2(dy, dx) * 57.295776f - 90;
	}

	@Override
	public final void update(float delta)
	{
		// The base update runs first, before this frame's state logic.
		super.update(delta);
		switch (state)
		{
		case STATE_DROP:
			// DROP waits until fisherman.isCaught() is true, then sets up the sink.
			if (fisherman.isCaught())
			{
				state = STATE_SINK;
				fisherman.restart();

				// 使钩子宽度位于屏幕中间
				hook.x = screen.width * 0.5f;
				// Places the hook just below the surface, centred horizontally.
				hook.y = waterLevel - hook.height;

				// The scroll time is a tenth of a screen height at pullSpeed. For an 800 px screen
				// that is 800 / 180 * 0.1 ≈ 0.44 s, so a hook at y 300 gets a riseSpeed of 100 /
				// 0.44 ≈ 225 px/s.
				float time = screen.height / pullSpeed * 0.1f;
				backGroup.addAction(MoveTo.create(0f, screen.height, time));
				foreGroup.addAction(MoveTo.create(0f, screen.height, time));
				updateHookLine();

				// 钩子移动到屏幕中间的速度
				riseSpeed = Math.abs((screen.height * 0.5f) - hook.y) / time;

				// 满足条件时鱼群延迟后直接下移到该深度
				float depth = game.weight * 80;
				// Skips ahead to depth weight*80 only when that depth is positive and deepest
				// has reached it. The jump starts halfway through the scroll and lasts for the
				// other half.
				if (depth > 0 && game.deepest >= depth)
				{
					fishGroup.addAction(Delay.create(MoveTo.create(0, depth, time * 0.5f), time * 0.5f));
				}

				// The game music is paused while the diving sound plays.
				SoundManager.pauseMusic(SoundManager.gameMusic);
				SoundManager.playSound(SoundManager.divingSound);

			}

			break;
		case STATE_SINK:
			// The hook moves toward mid-screen from whichever side it is on and snaps there once
			// it crosses. Returning early keeps SINK until it arrives.
			float hookVisible = screen.height * 0.5f;

			// 钩子移动到屏幕中间
			float delta2 = riseSpeed * delta;
			if (hook.y < hookVisible)
			{
				hook.y += delta2;
				if (hook.y >= hookVisible)
				{
					hook.y = hookVisible;
				} else
				{
					updateHookLine();
					return;
				}
			} else
			{
				hook.y -= delta2;
				if (hook.y <= hookVisible)
				{
					hook.y = hookVisible;
				} else
				{
					updateHookLine();
					return;
				}
			}

			// Once the hook is centred, descent begins and the first bubble is set 0.5 to 2 s
			// away.
			this.state = STATE_PULL;
			this.spawnTimer = MathUtils.random(0.5f, 2.0f);
			SoundManager.playMusic(SoundManager.bubbleMusic);
			
			showHint(1);
			
			updateHookLine();

			break;
		case STATE_PULL:
			// 钩子不断向下移动
			fishGroup.y += pullSpeed * delta;
			// Compares depth to TARGET_CARE. When they are equal, the descent runs to the
			// seabed and then the hook drops on its own (HOOK_UNDER). Otherwise the descent stops
			// with the mid-screen hook at depthLimit and reeling starts at once.
			if (game.depth == TARGET_CARE)
			{
				if (fishGroup.y > depthLimit + seabed.height)
				{
					fishGroup.y = depthLimit + seabed.height;
					state = STATE_HOOK_UNDER;
					game.recordDeepest(fishGroup.y);
				}
			} else if (fishGroup.y > depthLimit + (screen.height * 0.5f))
			{
				// Stops with fishGroup level depthLimit at the mid-screen hook. For example,
				// depthLimit 800 on an 800 px screen stops at y 1200.
				fishGroup.y = depthLimit + (screen.height * 0.5f);
				state = STATE_PULL_UP;
				game.recordDeepest(fishGroup.y);
				showHint(2);
			}

			// Bubbles appear at a random x just below the bottom edge, at y equal to minus the
			// bubble size.
			if (spawnTimer > 0)
			{
				spawnTimer -= delta;
			} else
			{
				spawnTimer = MathUtils.random(0.5f, 2.0f);
				BubbleParticle bubble = BubbleParticle.spawn(this,
						MathUtils.random(0, screen.width - BubbleParticle.bubbleSize), -BubbleParticle.bubbleSize);

				stage.addActor(bubble);
				// Bubbles are tracked in stageEffects so that resetRound can detach them. They are
				// added to the stage, outside gameGroup.
				stageEffects.add(bubble);
			}

			// Fish are tested against the hook before the line is redrawn.
			this.checkHook();
			this.updateHookLine();
			break;

		case STATE_PULL_UP:
			// Reels fishGroup back down. On reaching 0, the DROP scroll actions are cleared and
			// the fore and back layers scroll back into view.
			fishGroup.y -= fallSpeed * delta;
			if (fishGroup.y <= 0)
			{
				fishGroup.y = 0;
				state = STATE_HOOK_APPEAR;

				foreGroup.clearActions();
				backGroup.clearActions();

				// The time covers the remaining distance at one screen height per 0.4 s. For
				// example, 1600 px on an 800 px screen moves at 2000 px/s and takes 0.8 s.
				float height1 = foreGroup.spanEnd + foreGroup.y;
				float speed1 = screen.height / 0.4f;
				float time = height1 / speed1;

				foreGroup.addAction(MoveTo.create(0f, -foreGroup.spanEnd, time));
				// reelInListener fires when the background scroll ends, which drives the next step
				// after HOOK_APPEAR.
				backGroup.addAction(MoveTo.create(0f, -(backGroup.spanStart + Assets.hill.regionHeight * 0.5f), time).setListener(reelInListener));
				// Hooked fish follow the hook's centre every frame the hook moves.
				updateCaughtFish();
				SoundManager.pauseMusic(SoundManager.bubbleMusic);
			} else
			{
				this.checkHook();
				this.updateCaughtFish();
			}

			break;

		case STATE_HOOK_UNDER:
			// The hook drops on screen until it reaches a floor. That floor is 40% up the seabed,
			// moved to screen space by adding fishGroup.y, or 40% of the screen height when the
			// depths differ.
			hook.y -= pullSpeed * delta;
			float deco = 0;
			if (game.depth == TARGET_CARE)
			{
				deco = seabed.y + seabed.height * 0.4f + fishGroup.y;
			} else
			{
				deco = 0.4f * screen.height;
			}

			if (hook.y < deco)
			{
				hook.y = deco;
				state = STATE_HOOK_PEAK;
				showHint(2);
			}

			this.checkHook();
			this.updateHookLine();

			break;

		case STATE_HOOK_PEAK:
			// The hook rises back to 40% of the screen height and then hands off to PULL_UP, which
			// scrolls fishGroup home.
			hook.y += fallSpeed * delta;
			if (hook.y > 0.4f * screen.height)
			{
				hook.y = 0.4f * screen.height;
				state = STATE_PULL_UP;
			}

			this.updateCaughtFish();
			this.checkHook();
			this.updateHookLine();
			break;
		case STATE_HOOK_APPEAR:
			// While the surface is on screen, the hook is held at the water line so caught fish
			// and line rise with it.
			if (foreGroup.y + waterLevel < screen.height)
			{
				this.updateCaughtFish();

				float waterY = foreGroup.y + waterLevel;
				if (waterY < hook.y + hook.height)
					hook.y = waterY;

				this.updateHookLine();
			}
			break;

		case STATE_PULL_FISH:

			// Launches one hooked fish every 0 to 1.1 s, taking from the end of caughtGroup and
			// shrinking hookedCount.
			fishTimer -= delta;
			if (fishTimer <= 0)
			{
				fishTimer = MathUtils.random(0f, 1.1f);
				if (hookedCount > 0)
				{
					Fish fish = (Fish) caughtGroup.getActors().get(--hookedCount);
					fish.launch();
				}
			}

			if (hookedCount <= 0)
			{
				// Once every fish is launched, the round moves to cutting only when every caught
				// fish is sunk or split. Any other fish keeps PULL_FISH running.
				List fishs = caughtGroup.getActors();
				int size = fishs.size();
				boolean isAllSafe = true;
				for (int i = 0; i < size; i++)
				{
					Fish fish = (Fish) fishs.get(i);
					if (fish.isSunk() || fish.isSplit())
					{
						continue;
					}

					isAllSafe = false;
					break;
				}

				if (isAllSafe)
				{
					state = STATE_CUT_FISH;
					endDelay = 1.1f;
					SoundManager.playSound(SoundManager.overSound);
				}
			}

			this.slicer.update(delta);
			applyCombo(delta);

			// Counts down the slice-sound gate that touchDragged resets to 0.3 s.
			sliceSoundTimer -= delta;
			break;

		case STATE_CUT_FISH:
			applyCombo(delta);

			if (endDelay > 0)
			{
				endDelay -= delta;
			} else
			{
				state = STATE_REWARDS;
				// The float score is cut to an int before it is shown and added to the money.
				int score = (int) this.score;
				scorePanel.setNumbers(caughtCount, hitCount, score);
				scorePanel.show();

				activity.showAds();

				game.addMoney(score);

				needHint = false;
				game.prefs.putBoolean("NEED_HINT", false);
			}

			this.slicer.update(delta);

			sliceSoundTimer -= delta;
			break;

		case STATE_REWARDS:
			// In results, only the slice trail keeps updating.
			this.slicer.update(delta);
			break;
		}
	}

	public final float getWaterY()
	{
		// Screen y of the water surface, since waterLevel is held in foreGroup coordinates.
		return foreGroup.y + waterLevel;
	}

	private void applyCombo(float delta)
	{
		// Scores the pending combo once comboTimer reaches 0.2 s. touchUp passes a delta of 100 to
		// flush it at once. comboTimer is not reset here; touchDragged zeroes it when a new combo
		// begins.
		int size = comboFish.size();
		if (size > 0)
		{
			comboTimer += delta;
			if (comboTimer >= 0.2f)
			{
				int score = 0;
				for (int i = 0; i < size; i++)
				{
					// Each slice in a swipe is weighted by its position in the swipe. Example:
					// three fish worth 10 each give 10 + 20 + 30 = 60, which is then scaled by 1 +
					// coinAugment.
					score += (i + 1) * comboFish.get(i).getPoints();
				}

				if (score > 0)
				{
					this.score += score * (1 + game.coinAugment);
					// The gain is the part of the score the label does not yet show. For example,
					// startMoney 50, label 60 and score 25 give a gain of 15, so the label reaches
					// 75.
					int gain = (int) (this.score - (moneyLabel.getValue() - startMoney));
					moneyLabel.animateBy(gain);
				}

				if (size > 1)
				{
					// With two or more fish, the combo effect shows the fish count 50 px above the
					// last sliced fish.
					Fish fish = comboFish.get(size - 1);
					float scoreX = fish.x + fish.originX;
					float scoreY = fish.y;

					ComboEffect comboEffect = ComboEffect.spawn(scoreX, scoreY + fish.originY + 50, size);
					if (comboEffect != null)
					{
						comboList.add(comboEffect);
						gameGroup.addActor(comboEffect);
					}

					SoundManager.playSound(SoundManager.comboSound);
				}

				comboFish.clear();
			}
		}
	}

	/**
	 * Fires when startRound's foreGroup move ends, so new fish are placed only after the layers
	 * are back at 0.
	 */
	private CompletionListener spawnListener = new CompletionListener()
	{
		@Override
		public final void onComplete()
		{
			spawnFish();
		}
	};

	public final void startRound()
	{
		// Reuses the depthLimit that show() last set. The layers return to y 0 over 0.5 s, and
		// spawnListener then refills the fish.
		resetRound();

		backGroup.addAction(MoveTo.create(0, 0, 0.5f));
		foreGroup.addAction(MoveTo.create(0f, 0f, 0.5f).setListener(spawnListener));

		fishGroup.y = 0f;

		SoundManager.playMusic(SoundManager.gameMusic);
		activity.hideAds();
	}

	public final void resume()
	{
		// Does nothing unless paused. Otherwise it restores the state saved by pauseGame.
		if (STATE_PAUSE == state)
		{
			state = previousState;
			pausePanel.resetScale();

			activity.hideAds();
		}
	}

	public final boolean isResultState()
	{
		return STATE_REWARDS == state;
	}

	public final boolean isHooking()
	{
		return STATE_SINK == state || STATE_PULL == state;
	}

	public final boolean isPaused()
	{
		return STATE_PAUSE == state;
	}

	private void updateCaughtFish()
	{
		// Hook centre in screen coordinates, which caught fish track.
		float x = hook.x + hook.width * 0.5f;
		float y = hook.y + hook.height * 0.5f;

		List fishs = caughtGroup.getActors();
		int size = fishs.size();
		for (int i = 0; i < size; i++)
		{
			Fish fish = (Fish) fishs.get(i);
			fish.followHook(x, y);
		}
	}

	private CompletionListener reelInListener = new PostActionListener(this);

	private void catchFish(Fish fish, float fx, float fy, int i)
	{
		// i must be the fish's current index in fishList. The fish is appended to caughtGroup and
		// counted as hooked.
		caughtCount++;
		fish.detach();
		fishList.remove(i);

		fish.followHook(fx, fy);
		caughtGroup.addActor(fish);
		hookedCount++;

		SoundManager.playSound(SoundManager.hitSound);
	}

	private void checkHook()
	{
		List list = fishList;

		// x2 and y1 give the hook's centre, where the caught fish is placed.
		float x1 = hook.x;
		float x2 = x1 + hook.width * 0.5f;
		float y2 = hook.y;
		float y1 = y2 + hook.height * 0.5f; // 位于中间

		float y3 = hook.y - fishGroup.y; // 钩子在鱼群容器中的高度
		// Moves the hook into fishGroup coordinates by subtracting fishGroup.y. Only the upper
		// half of the hook's height is tested.
		hookBox.set(hook.x, hook.y - fishGroup.y, hook.width, hook.height * 0.5f);

		int i = scanIndex;
		// While descending, the scan runs deeper from scanIndex. A fish above the hook's top moves
		// scanIndex past it, and the scan stops at the first fish wholly below the hook. At most
		// one fish is caught per call, and only while hookedCount is below hook.getStrength().
		if (STATE_PULL == state || STATE_HOOK_UNDER == state)
		{
			int size = list.size();
			for (; i < size; i++)
			{
				Fish fish = (Fish) list.get(i);

				if (hookedCount < hook.getStrength() && fish.tryHook(hookBox))
				{
					catchFish(fish, x2, y1, i);
					// A catch during PULL starts the reel-up. A catch during HOOK_UNDER switches
					// to HOOK_PEAK.
					state = (STATE_PULL == state) ? STATE_PULL_UP : STATE_HOOK_PEAK;
					scanIndex = Math.max(0, i - 1);

					if (STATE_PULL_UP == state)
						game.recordDeepest(fishGroup.y);

					showHint(2);

					return;
				}

				if (fish.y > y3 + hook.height)
				{
					scanIndex = Math.min(i + 1, list.size() - 1);
				}

				if (fish.y + fish.height < y3)
				{
					return;
				}
			}
		} else if (STATE_PULL_UP == state || STATE_HOOK_PEAK == state)
		{
			// Once the hook has taken every fish the list is empty and there is nothing to scan.
			for (i = Math.min(i, list.size() - 1); i >= 0; --i)
			{
				Fish fish = (Fish) list.get(i);

				if (hookedCount < hook.getStrength() && fish.tryHook(hookBox))
				{
					catchFish(fish, x2, y1, i);
					scanIndex = Math.max(0, i - 1);

					return;
				}

				if (fish.y > y3 + hook.height)
				{
					return;
				}

				if (fish.y + fish.height < y3)
				{
					scanIndex = Math.max(0, i - 1);
				}
			}
		}
	}

	@Override
	public final void draw()
	{
		super.draw();

		// The slice texture is bound after the stage draws, since slicer.render draws with
		// whatever texture is bound.
		Engine.gl.glEnable(GLES10.GL_TEXTURE_2D);
		Assets.slice.getTexture().bind();

		slicer.render();
	}

	@SuppressWarnings("unchecked")
	final void spawnFish()
	{
		// Resets to DROP so the next tap casts.
		state = STATE_DROP;

		// Places up to 1000 fish, starting at -150 with gaps of 10 to 200 px, until y falls below
		// -|depthLimit|. Each 1600 px band from 2400 down picks from its own five kinds, and below
		// 2400 a FishTwelve is chosen whenever MathUtils.random(12) returns 0. At a depth of 12000
		// or more no branch matches, fish stays null and nothing is added. For example, depth 3000
		// picks from the 2400 to 4000 band.
		float currentY = -TARGET_CARE;
		for (int i = 0; i < 1000; i++)
		{
			Fish fish = null;

			if (i > 0)
			{
				currentY -= MathUtils.random(10, 200); // 相邻两条鱼之间的间隔
			}

			if (currentY < -Math.abs(depthLimit))
			{
				break;
			}

			float depth = -currentY; // 鱼的深度
			if (depth < 2400)
			{
				switch (MathUtils.random(4))
				{
				case 0:
					fish = OneFish.obtain();
					break;

				case 1:
					fish = FishTwo.obtain();
					break;

				case 2:
					fish = FiveFish.obtain();
					break;

				case 3:
					fish = SevenFish.obtain();
					break;

				case 4:
					fish = NineFish.obtain();
					break;
				}
			} else if (MathUtils.random(12) == 0)
			{
				fish = FishTwelve.obtain();
			} else if (depth < 4000)
			{
				switch (MathUtils.random(4))
				{
				case 0:
					fish = FishThree.obtain();
					break;

				case 1:
					fish = FishSix.obtain();
					break;

				case 2:
					fish = EightFish.obtain();
					break;

				case 3:
					fish = OneFish.obtain();
					break;

				case 4:
					fish = NineFish.obtain();
					break;
				}
			} else if (depth < 5600)
			{
				switch (MathUtils.random(4))
				{
				case 0:
					fish = FourFish.obtain();
					break;

				case 1:
					fish = ElevenFish.obtain();
					break;

				case 2:
					fish = EighteenFish.obtain();
					break;

				case 3:
					fish = FishSix.obtain();
					break;

				case 4:
					fish = FishThree.obtain();
					break;
				}
			} else if (depth < 7200)
			{
				switch (MathUtils.random(4))
				{
				case 0:
					fish = FishTen.obtain();
					break;

				case 1:
					fish = FishSixteen.obtain();
					break;

				case 2:
					fish = NineteenFish.obtain();
					break;

				case 3:
					fish = FourFish.obtain();
					break;

				case 4:
					fish = ElevenFish.obtain();
					break;
				}
			} else if (depth < 8800)
			{
				switch (MathUtils.random(4))
				{
				case 0:
					fish = FishThirteen.obtain();
					break;

				case 1:
					fish = FishSeventeen.obtain();
					break;

				case 2:
					fish = FishSixteen.obtain();
					break;

				case 3:
					fish = FishTen.obtain();
					break;

				case 4:
					fish = NineteenFish.obtain();
					break;
				}
			} else if (depth < 10400)
			{
				switch (MathUtils.random(4))
				{
				case 0:
					fish = FourteenFish.obtain();
					break;

				case 1:
					fish = FifteenFish.obtain();
					break;

				case 2:
					fish = FishTwentyTwo.obtain();
					break;

				case 3:
					fish = FishThirteen.obtain();
					break;

				case 4:
					fish = FishSeventeen.obtain();
					break;
				}
			} else if (depth < 12000)
			{
				switch (MathUtils.random(4))
				{
				case 0:
					fish = FishTwenty.obtain();
					break;

				case 1:
					fish = FishTwentyOne.obtain();
					break;

				case 2:
					fish = FishTwentyThree.obtain();
					break;

				case 3:
					fish = FourteenFish.obtain();
					break;

				case 4:
					fish = FishTwentyTwo.obtain();
					break;
				}
			}

			if (fish != null)
			{
				// Random x across the screen and a random facing. fishList keeps spawn order for
				// checkHook.
				fish.setPosition(MathUtils.random(screen.width), currentY);
				fish.setFacing(MathUtils.randomBoolean());
				fishGroup.addActor(fish);

				fishList.add(fish);
			}
		}

		this.scanIndex = 0;
	}

	@Override
	public final void show()
	{
		super.show();

		// The round is reset before the layers are repositioned, the score panel is moved off the
		// top and the pause panel is scaled to nothing.
		resetRound();

		scorePanel.y = screen.height;
		pausePanel.scaleX = 0f;
		pausePanel.scaleY = 0f;
		backGroup.y = 0f;
		foreGroup.y = 0f;
		fishGroup.y = 0f;

		SoundManager.stopAll();
		SoundManager.playMusic(SoundManager.gameOpeningMusic);

		reminderTask.reset();
		schedule(reminderTask);
		showHint(0);

		// depthLimit must be set here before spawnFish, which uses it to bound placement.
		depthLimit = game.depth * 80;
		hook.setType(game.hookLevel);
		bladeDamage = game.bladeLevel + 1;

		this.spawnFish();

		activity.hideAds();

		tracker.trackPageView("/game");
	}

	@Override
	public final void pause()
	{
		super.pause();
		activity.showAds();
	}

	private void resetRound()
	{
		// The label is synced to game.money so startMoney matches the real balance.
		if (moneyLabel.getValue() != game.money)
			moneyLabel.setValue(game.money);

		startMoney = moneyLabel.getValue();

		score = 0;
		caughtCount = 0;
		hitCount = 0;
		backGroup.clearActions();
		foreGroup.clearActions();
		slicer.clear();
		fisherman.restart();
		hook.reset();
		sun.resetPosition();
		fishTimer = 1.0f;
		hookedCount = 0;
		if (hint != null)
		{
			hint.detach();
			hint = null;
		}

		int size;
		// Fish are detached and recycled from the end of each list so removals do not shift the
		// remaining entries.
		while ((size = fishList.size()) > 0)
		{
			Fish fish = fishList.remove(size - 1);
			fish.detach();
			fish.recycle();
		}

		List fishs = caughtGroup.getActors();
		// Each pass reads the last caught fish and relies on detach to take it out of caughtGroup,
		// since nothing else here shrinks that list.
		while ((size = fishs.size()) > 0)
		{
			Fish fish = (Fish) fishs.get(size - 1);
			fish.detach();
			fish.recycle();
		}

		while (splashList.size() > 0)
		{
			SplashParticle splash = splashList.remove(splashList.size() - 1);
			splash.detach();
			splash.recycle();
		}

		while (rippleList.size() > 0)
		{
			// Ripples are returned with release, not recycle.
			BubbleGroup ripple = rippleList.remove(rippleList.size() - 1);
			ripple.detach();
			ripple.release();
		}

		while (sparkList.size() > 0)
		{
			SparkParticle spark = sparkList.remove(sparkList.size() - 1);
			spark.detach();
			spark.recycle();
		}

		while (comboList.size() > 0)
		{
			ComboEffect comboEffect = comboList.remove(comboList.size() - 1);
			comboEffect.detach();
			comboEffect.recycle();
		}

		while (stageEffects.size() > 0)
		{
			stageEffects.remove(stageEffects.size() - 1).detach();
		}

		comboFish.clear();
	}

	public final void addSpark(SliceInputHandler slicer, Fish fish)
	{
		// Sparks go into backGroup, so y is moved into its coordinates by subtracting backGroup.y.
		// The angle is perpendicular to the slice.
		float fx = fish.x + fish.originX;
		float fy = fish.y + fish.originY - backGroup.y;
		float angle = slicer.currentAngle() + 90;

		SparkParticle spark = SparkParticle.spawn(fx, fy, angle);
		if (spark != null)
		{
			sparkList.add(spark);
			backGroup.addActor(spark);
		}
	}

	/**
	 * Implemented in native code. touchDragged uses its result to decide whether to play the slice
	 * sound.
	 */
	private native boolean compute(float a, float b);

	@Override
	public final void onBack()
	{
		// Back closes the pause panel when paused. In every other state it goes to the base
		// handler.
		if (STATE_PAUSE == state)
			resume();
		else
			super.onBack();
	}

	private boolean isSlicing()
	{
		// States in which swipes cut fish.
		return STATE_PULL_FISH == state || STATE_CUT_FISH == state || STATE_REWARDS == state;
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer, int button)
	{
		boolean result;
		// While a hint is shown, any touch closes it, restores the saved state and is consumed.
		if (STATE_HINT == state)
		{
			state = previousState;
			if (hint != null)
			{
				hint.detach();
				hint = null;
			}

			result = true;
		} else
		{
			// UI actors get the touch first. Only unhandled touches cast the line in DROP or begin
			// a slice.
			result = super.touchDown(x, y, pointer, button);
			if (!result)
			{
				if (state == STATE_DROP)
				{
					if (fisherman.isIdle())
						fisherman.start();

					if (hint != null)
					{
						hint.detach();
					}
				} else if (isSlicing())
				{
					slicer.beginSlice(x, y);
				}
			}
		}

		return result;
	}

	private boolean isBelow(float target, float value)
	{
		return target <= value;
	}

	@Override
	public final boolean touchDragged(float x, float y, int pointer)
	{
		if (isSlicing())
		{
			// Throttles the slice sound: after playing, sliceSoundTimer is set to 0.3 s, and update()
			// counts it down.
			if (compute(sliceSoundTimer, 0.0f))
			{
				SoundManager.playSound(SoundManager.slice1Sound);
				sliceSoundTimer = 0.3f;
			}

			slicer.extend(x, y);

			List fishs = caughtGroup.getActors();
			// Walks only the launched fish, from index hookedCount to the end. Hooked fish below
			// that index cannot be cut.
			for (int i = fishs.size() - 1; i >= hookedCount; i--)
			{
				Fish fish = (Fish) fishs.get(i);
				if (fish.isFlying())
				{
					// bladeDamage is bladeLevel + 1 and is passed to every slice hit test.
					if (slicer.trySlice(fish, bladeDamage))
					{
						fish.split();
						hitCount++;

						if (fish instanceof FishTwelve)
						{
							InkSplash inkSplash = InkSplash.obtain();
							this.stage.addActor(inkSplash);
							stageEffects.add(inkSplash);

							SoundManager.playSound(SoundManager.spurtSound);
						} else
						{
							switch (MathUtils.random(1))
							{
							case 0:
								SoundManager.playSound(SoundManager.splash1Sound);
								break;
							case 1:
								SoundManager.playSound(SoundManager.splash2Sound);
								break;
							}
						}

						float splashX = fish.x + fish.originX;
						// The splash and ripple share the fish's centre, moved into backGroup
						// coordinates.
						float splashY = fish.y + fish.originY - backGroup.y;

						// 添加水花
						SplashParticle splash = SplashParticle.spawn(MathUtils.random(2), splashX, splashY);
						if (splash != null)
						{
							splashList.add(splash);
							backGroup.addActor(splash);
						}

						// 添加气泡
						BubbleGroup ripple = BubbleGroup.obtain(splashX, splashY);
						if (ripple != null)
						{
							rippleList.add(ripple);
							backGroup.addActor(ripple);
						}

						// 设置combo
						if (comboFish.size() == 0)
							comboTimer = 0;
						else
							comboTimer = Math.max(comboTimer - 0.05f, 0);

						// 保存鱼到list中以计算(分)数
						comboFish.add(fish);
						game.galleryScene.unlock(fish);
					}
				}
			}
		}

		return super.touchDragged(x, y, pointer);
	}

	@Override
	public final boolean touchUp(float x, float y, int pointer, int button)
	{
		if (isSlicing())
		{
			// Lifting the finger ends the trail and scores any pending combo at once.
			slicer.end();
			applyCombo(100);
		}

		return super.touchUp(x, y, pointer, button);
	}
}
