/*
 * Android activity that boots the game. onCreate reads debug and channel settings from a classpath
 * properties file and installs a crash reporter when debug is off. It then starts analytics,
 * preferences, the more-apps link and ads, creates the Game, and lays out its view with an ad
 * banner in the bottom-right corner. The static debug, paid and channelName values are read by the
 * rest of the code, for example Game checks debug before logging fps. The preference getters and
 * putValue delegate to a PreferenceStore created in onCreate, and onDestroy saves it and stops the
 * helpers.
 */
package com.midavel.ag;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.midavel.ag.backends.android.AndroidApplication;
import com.midavel.ag.backends.android.AndroidConfiguration;
import com.midavel.ag.common.AdsManager;
import com.midavel.ag.common.AppHelper;
import com.midavel.ag.common.AppInfo;
import com.midavel.ag.common.CrashReporter;
import com.midavel.ag.common.MoreAppsLink;
import com.midavel.ag.common.PreferenceStore;
import com.midavel.ag.files.FileHandle;
import com.midavel.ag.promo.PromoOverlay;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

public abstract class BaseActivity extends AndroidApplication {
	/**
	 * in debug mode no crash reporter is installed
	 */
	public static boolean debug = true;

	/**
	 * false: free version, true: paid version
	 */
	public static boolean paid;

	/**
	 * the distribution channel of this game, default unknown
	 */
	public static String channelName = "unknown";

	protected RelativeLayout layout;

	public GoogleAnalyticsTracker tracker;

	public MoreAppsLink moreApps;

	public AdsManager ads;
	private PreferenceStore preferences;
	public Game game;

	/**
	 * @return the ad service app id
	 */
	protected String getAppId() {
		// Subclasses override this to supply their ad id; the result is passed to AdsManager in
		// onCreate.
		return "YOUR_AD_APP_ID";
	}

	/**
	 * Called in onCreate after the default update interval and sensor flags are set, so an
	 * override can change any of them before the game view is built.
	 */
	protected void configure(AndroidConfiguration cfg) {

	}

	/**
	 * @return the analytics account id
	 */
	protected abstract String getTrackingId();

	/**
	 * Called once in onCreate after AppScreen.activity is set; the result is stored in game and
	 * handed to initializeForView.
	 */
	protected abstract Game createGame();

	/** @return whether the game's music is playing; the promo screen pauses and resumes it */
	public abstract boolean isMusicPlaying();

	public abstract void pauseMusic();

	public abstract void resumeMusic();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A package name ending in .paid marks the paid version, e.g. a.b.paid gives true and a.b
		// gives false.
		paid = getPackageName().endsWith(".paid");
		try {
			// Loads game.properties from the classpath root; replace turns backslash separators
			// into the forward slashes resource paths need. If the file is missing, debug stays
			// true and the channel stays unknown.
			InputStream in = FileHandle.class.getResourceAsStream("/" + new File("game.properties").getPath().replace('\\', '/'));
			if (in != null) {
				try {
					Properties p = new Properties();
					p.load(in);
					// parseBoolean gives false for a missing or non-true value, so a file without
					// debug=true turns debug mode off.
					debug = Boolean.parseBoolean(p.getProperty("debug"));
					channelName = p.getProperty("channel.name", channelName);
				} finally {
					in.close();
				}
			}
		} catch (Exception ex) {
			// A read failure is only logged, and startup continues with whatever values were
			// already set.
			ex.printStackTrace(System.err);
		}
		// Runs after the properties are read, so the file's debug flag decides whether crashes get
		// reported.
		if (!debug) {
			new CrashReporter().install(this);
		}
		// google analytics tracker
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.start(getTrackingId(), this);
		tracker.trackPageView("/on_create");

		preferences = new PreferenceStore(this);
		moreApps = new MoreAppsLink(this, "apps.example");
		ads = new AdsManager(this, getAppId());

		AndroidConfiguration cfg = new AndroidConfiguration();
		cfg.updateInterval = 50;
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		configure(cfg);
		// Set before createGame so screens built by the game can reach this activity.
		AppScreen.activity = this;
		game = createGame();

		View gameView = initializeForView(game, cfg);
		gameView.setKeepScreenOn(true);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout layout = new RelativeLayout(this);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the layout fills the window, and the game
		// view fills its width with a wrapped height.
		addContentView(layout, new RelativeLayout.LayoutParams(-1, -1));
		layout.addView(gameView, new RelativeLayout.LayoutParams(-1, -2));
		// bottom right of the screen, width: auto, height: auto
		View adView = ads.createBanner();
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(-2, -2);
		// -1 is RelativeLayout.TRUE, which turns the rule on.
		rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		layout.addView(adView, rl);
		this.layout = layout;

		// Increments the stored run count and reads it back; when the count is 1, the launch is
		// reported as a download under the channel name, with the installer as the label.
		int runCount = getInt("KEY_RUN_COUNT");
		putValue("KEY_RUN_COUNT", runCount + 1);
		if (getInt("KEY_RUN_COUNT") == 1) { // first run
			tracker.trackEvent(channelName, "download", AppInfo.getInstaller(this));
		}
		AppHelper.start(this);
	}

	@Override
	protected void onDestroy() {
		// preferences is null if onCreate stopped before creating it. Every error here is only
		// logged, so super.onDestroy still runs.
		try {
			if (preferences != null) {
				preferences.save();
			}
			AppHelper.stop();
			tracker.dispatch();
			tracker.stop();
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		super.onDestroy();
	}

	/**
	 * Tracks a /more page view before opening the more-apps link.
	 */
	public final void openMore() {
		tracker.trackPageView("/more");
		moreApps.openMoreApps();
	}

	public final void showAds() {
		ads.show();
	}

	public final void hideAds() {
		ads.hide();
	}

	public final void showBanner() {
		// The banner is shown with the promo overlay's ad timeout.
		ads.showBanner(PromoOverlay.adTimeout);
	}

	/**
	 * One runnable is reused for every rating request.
	 */
	Runnable ratingRequest = new ActivityRunnable(this);

	/**
	 * shows the rating request on the UI thread
	 */
	public final void requestRating() {
		// runOnUiThread lets this be called from the game's render thread; AppHelper shows the
		// request itself.
		runOnUiThread(ratingRequest);
	}

	/**
	 * These accessors delegate to the store created in onCreate, so calling them before onCreate
	 * throws NullPointerException.
	 */
	public final int getInt(String key) {
		return preferences.getInt(key);
	}

	public final long getLong(String key) {
		return preferences.getLong(key);
	}

	public final String getString(String key) {
		return preferences.getString(key);
	}

	public final void putValue(String key, Object value) {
		preferences.put(key, value);
	}

}
