/*
 * Chooses one promoted game from the stored promo list, shows its downloaded image with close and
 * download buttons, and then hands control to the screen it was given. selectPromo ranks the
 * entries. showOrSkip switches either to this screen or straight to the next one, and loadUi
 * builds the stage from two bundled button images and the promo file. The two listeners read
 * nextScreen, promoShown and promoUrl from this object. The static helpers are shared with the
 * fetch and download tasks, so all of them agree on which image name is valid and where its file
 * lives.
 */
package com.midavel.ag.promo;

import android.content.pm.PackageManager;
import android.opengl.GLES10;
import android.os.Environment;
import android.text.TextUtils;

import com.midavel.ag.AppScreen;
import com.midavel.ag.Engine;
import com.midavel.ag.Game;
import com.midavel.ag.files.FileHandle;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.scenes.scene2d.actors.Button;
import com.midavel.ag.graphics.GLApi;
import com.midavel.ag.graphics.Pixmap;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.utils.ImageLoadException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that shows a promoted game with close and download buttons.
 */
public final class PromoOverlay extends AppScreen {
  /**
   * Replaced by selectPromo with the ad_timeout of the list entry whose pkgname matches this app;
   * stays 5 when no such entry has the key.
   */
  public static int adTimeout = 5;
  
  AppScreen nextScreen;
  boolean promoShown;
  String promoUrl;
  private TextureRegion promoRegion;
  private TextureRegion closeRegion;
  private TextureRegion downloadRegion;
  private float promoX;
  private float promoY;
  private Button closeButton;
  private Button promoButton;
  private Button downloadButton;
  private FileHandle promoFile;
  private boolean musicWasPlaying;
  Vector2 touchPoint = new Vector2();
  private String utmSource = "promo";
  /**
   * Field initializers run before the constructor body, so the campaign name and the starting
   * stage size come from the activity and graphics as they are when the overlay is built.
   */
  private String packageName = activity.getPackageName();
  private String utmCampaign = "promo_from_" + packageName;
  private float stageWidth = Engine.graphics.getWidth();
  private float stageHeight = Engine.graphics.getHeight();
  private Stage stage;
  
  public PromoOverlay(Game game) {
    super(game, (byte) 0);
    // scale the stage so that its shorter side is 320 units
    if (stageHeight > stageWidth) {
      // A 480 by 800 screen becomes 320 by 800*320/480 = 533.3; an 800 by 480 screen becomes 533.3
      // by 320.
      stageHeight = stageHeight * 320.0F / stageWidth;
      stageWidth = 320.0F;
    } else {
      stageWidth = stageWidth * 320.0F / stageHeight;
      stageHeight = 320.0F;
    }
    stage = new Stage(stageWidth, stageHeight);
    stage.setBatch(batch);
    // the view shows the stage's units
    screen.width = stageWidth;
    screen.height = stageHeight;
  }
  
  public final boolean showOrSkip(AppScreen next) {
    return showPromoOrSkip(next);
  }
  
  // Shows the promo if one is ready, otherwise switches straight to the next screen.
  private boolean showPromoOrSkip(AppScreen next) {
    // Every branch sets a screen, so the caller never has to. Only a valid package, a non-empty
    // image name, an existing file and a successful loadUi lead to this overlay and a true result.
    JSONObject promo = selectPromo();
    boolean shown;
    if (promo == null) {
      app.setScreen(next);
      shown = false;
    } else {
      String promoPackage = null;
      try {
        promoPackage = promo.getString("pkgname");
      } catch (JSONException ex) {
      }
      if (TextUtils.isEmpty(promoPackage)) {
        app.setScreen(next);
        shown = false;
      } else {
        String image = getPromoImage(promo);
        promoFile = getPromoFile(image);
        if (!TextUtils.isEmpty(image) && promoFile.exists()) {
          nextScreen = next;
          promoShown = true;
          // After format turns %% into %, the referrer is percent-encoded and decodes to
          // utm_source=promo&utm_medium=<this package>&utm_campaign=promo_from_<this package>, so
          // it stays a single URL parameter.
          promoUrl = String.format("http://market.android.com/details?id=%s&referrer=utm_source%%3D%s%%26utm_medium%%3D%s%%26utm_campaign%%3D%s",
              promoPackage, utmSource, packageName, utmCampaign);
          if (!loadUi()) {
            app.setScreen(next);
            shown = false;
          } else {
            // selectPromo compares this show time against the entry's interval; it is recorded
            // only after loadUi succeeds, so a failed load does not delay the next attempt.
            activity.putValue("KEY_PROMO_SHOWN_" + promoPackage, System.currentTimeMillis());
            tracker.trackPageView("/promo_shown");
            app.setScreen(this);
            shown = true;
          }
        } else {
          app.setScreen(next);
          shown = false;
        }
      }
    }
    return shown;
  }
  
  private boolean loadUi() {
    boolean loaded;
    // Any exception while building the textures, including the rethrown image failure, prints its
    // trace and makes loadUi return false.
    try {
      stage.clear();
      Pixmap closePixmap = new Pixmap(Engine.files.internal("promo/promo_close.png"));
      Pixmap downloadPixmap = new Pixmap(Engine.files.internal("promo/promo_download.png"));
      // both button images share one texture, the download image starts at row 64
      Pixmap buttonsPixmap = new Pixmap(128, 256, closePixmap.getFormat());
      buttonsPixmap.drawPixmap(closePixmap, 0, closePixmap.getWidth(), closePixmap.getHeight());
      buttonsPixmap.drawPixmap(downloadPixmap, 64, downloadPixmap.getWidth(), downloadPixmap.getHeight());
      Texture buttonsTexture = new Texture(buttonsPixmap);
      buttonsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      // The regions read each image back at its own size, so the close image must stay within 64
      // rows and both within 128 columns for the regions not to overlap or leave the texture.
      closeRegion = new TextureRegion(buttonsTexture, 0, 0, closePixmap.getWidth(), closePixmap.getHeight());
      downloadRegion = new TextureRegion(buttonsTexture, 0, 64, downloadPixmap.getWidth(), downloadPixmap.getHeight());
      closePixmap.dispose();
      downloadPixmap.dispose();
      buttonsPixmap.dispose();
      Pixmap imagePixmap;
      try {
        // A failed decode deletes the file, so showPromoOrSkip skips this promo until a later list
        // fetch downloads it again.
        imagePixmap = new Pixmap(promoFile);
      } catch (ImageLoadException ex) {
        // remove the unreadable image file
        if (promoFile.exists()) {
          promoFile.delete();
        }
        throw ex;
      }
      // The image is copied into a texture sized by nextPowerOfTwo, and the region keeps only the
      // image's own width and height, so the padding is never drawn.
      int textureWidth = MathUtils.nextPowerOfTwo(imagePixmap.getWidth());
      int textureHeight = MathUtils.nextPowerOfTwo(imagePixmap.getHeight());
      Pixmap promoPixmap = new Pixmap(textureWidth, textureHeight, imagePixmap.getFormat());
      promoPixmap.drawPixmap(imagePixmap, 0, imagePixmap.getWidth(), imagePixmap.getHeight());
      Texture promoTexture = new Texture(promoPixmap);
      promoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      promoRegion = new TextureRegion(promoTexture, 0, 0, imagePixmap.getWidth(), imagePixmap.getHeight());
      imagePixmap.dispose();
      promoPixmap.dispose();
      // Centres the image: on a 533.3 by 320 stage a 300 by 200 image gets promoX 116.7 and promoY
      // 60.
      promoX = (stageWidth - promoRegion.getRegionWidth()) * 0.5F;
      promoY = (stageHeight - promoRegion.getRegionHeight()) * 0.5F;
      closeButton = new Button("btn.close", closeRegion);
      promoButton = new Button("btn.promo", promoRegion);
      downloadButton = new Button("btn.download", downloadRegion);
      promoButton.x = promoX;
      promoButton.y = promoY;
      // The close button is centred on the corner (promoX, promoY + image height) and pushed right
      // if it would start below x 0. The download button is centred on the opposite corner (promoX
      // + image width, promoY) and pulled left to stay within stageWidth.
      closeButton.x = Math.max(0.0F, promoX - closeButton.width * 0.5F);
      closeButton.y = promoY + promoRegion.getRegionHeight() - closeButton.height * 0.5F;
      downloadButton.x = promoX + promoRegion.getRegionWidth() - downloadButton.width * 0.5F;
      downloadButton.x = Math.min(downloadButton.x, stageWidth - downloadButton.width);
      downloadButton.y = promoY - downloadButton.height * 0.5F;
      closeButton.listener = new PromoCloseListener(this);
      downloadButton.listener = new PromoDownloadListener(this);
      // Tapping the image does the same as the download button.
      promoButton.listener = downloadButton.listener;
      stage.addActor(promoButton);
      stage.addActor(closeButton);
      stage.addActor(downloadButton);
      loaded = true;
    } catch (Exception ex) {
      ex.printStackTrace(System.err);
      loaded = false;
    }
    return loaded;
  }
  
  @Override
  public final void show() {
    super.show();
    // The music state is read before pausing, so hide resumes only music that was playing when the
    // promo appeared.
    musicWasPlaying = activity.isMusicPlaying();
    activity.pauseMusic();
  }
  
  @Override
  public final void hide() {
    super.hide();
    if (musicWasPlaying) {
      activity.resumeMusic();
    }
  }
  
  @Override
  public final void resume() {
    super.resume();
    // Clears the stage and rebuilds it with all three textures from the bundled images and the
    // promo file.
    loadUi();
  }
  
  @Override
  public final void onBack() {
    // Back acts like the close button.
    app.setScreen(nextScreen);
  }
  
  @Override
  public final void update(float delta) {
    stage.act(delta);
  }
  
  @Override
  public final void draw() {
    GLApi gl = Engine.gl;
    // The shared batch, also handed to the stage in the constructor, is ended before stage.draw
    // and begun again after, so it is left begun as it was on entry.
    gl.glClear(GLES10.GL_COLOR_BUFFER_BIT);
    gl.glEnable(GLES10.GL_TEXTURE_2D);
    batch.end();
    stage.draw();
    batch.begin();
  }
  
  @Override
  public final boolean touchDown(float x, float y, int pointer, int button) {
    // Float touch coordinates are truncated toward zero because the stage takes ints.
    return stage.touchDown((int) x, (int) y, pointer, button);
  }
  
  @Override
  public final boolean touchUp(float x, float y, int pointer, int button) {
    return stage.touchUp((int) x, (int) y, pointer, button);
  }
  
  @Override
  public final boolean touchDragged(float x, float y, int pointer) {
    return stage.touchDragged((int) x, (int) y, pointer);
  }
  
  private static boolean isPackageInstalled(String package_name) {
    boolean exists = false;
    try {
      // createPackageContext throws NameNotFoundException for a package that is not installed, the
      // only case reported as false; other exceptions propagate.
      activity.createPackageContext(package_name, 0);
      exists = true;
    } catch (PackageManager.NameNotFoundException e) {
    }
    return exists;
  }
  
  /**
   * Returns null when promo_image is missing or unreadable as a string, or when the name would
   * resolve outside the app's files folder, so callers can test one value with isEmpty.
   */
  public static String getPromoImage(JSONObject promo) {
    String img_url = null;
    try {
      img_url = promo.getString("promo_image");
    } catch (Exception e) {
    }
    if (img_url != null && !staysInPromoFolder(img_url)) {
      img_url = null;
    }
    return img_url;
  }
  
  /**
   * Compares canonical paths, so .. segments and symlinks are resolved first: a.png passes,
   * ../a.png resolves to the parent folder and fails, and an IOException counts as failure. The
   * trailing separator keeps a sibling folder whose name only begins with the same text from
   * passing.
   */
  private static boolean staysInPromoFolder(String name) {
    try {
      File base = activity.getFilesDir().getCanonicalFile();
      String target = new File(base, name).getCanonicalPath();
      return target.startsWith(base.getPath() + File.separator);
    } catch (IOException e) {
      return false;
    }
  }
  
  public static FileHandle getPromoFile(String promo) {
    FileHandle promo_file;
    // Chosen again on every call from whether external storage is writable at that moment: a
    // Studio/Promo folder there, otherwise the app's private files folder.
    if (Environment.getExternalStorageDirectory().canWrite()) {
      promo_file = Engine.files.external("Studio/Promo/" + promo);
    } else {
      File files_dir = activity.getFilesDir();
      promo_file = Engine.files.absolute(files_dir.getAbsolutePath() + "/" + promo);
    }
    return promo_file;
  }
  
  public static OutputStream openPromoOutput(String promo) {
    FileHandle promo_file = getPromoFile(promo);
    // Parent folders are created before opening, since the Studio/Promo folder may not exist yet.
    if (!promo_file.parent().exists()) {
      promo_file.parent().mkdirs();
    }
    return promo_file.write();
  }
  
  // Picks the promo game that is not installed, is due again and has the best priority.
  public static final JSONObject selectPromo() {
    JSONObject promo_game = null;
    try {
      String promo_json = activity.getString("KEY_PROMO");
      if (TextUtils.isEmpty(promo_json)) {
        promo_game = null;
      } else {
        // A missing games array, an entry without pkgname or priority, or any other exception ends
        // the scan, and the entry chosen up to that point is returned.
        JSONArray promo_games = new JSONObject(promo_json).getJSONArray("games");
        int count = promo_games.length();
        for (int i = 0; i < count; i++) {
          if (!promo_games.isNull(i)) {
            JSONObject candidate = promo_games.getJSONObject(i);
            String package_name = candidate.getString("pkgname");
            // The ad_timeout of this app's own entry is read whether or not that entry could be
            // chosen.
            if (candidate.has("ad_timeout") 
                && activity.getPackageName().equals(package_name)) {
              adTimeout = candidate.getInt("ad_timeout");
            }
            // Entries with a negative priority or no valid image are never chosen. An entry gets
            // the further checks only when its priority number is no higher than the current
            // pick's, so priority 1 can displace priority 2 and equal priorities compete.
            if (candidate.getInt("priority") >= 0 
                && !TextUtils.isEmpty(getPromoImage(candidate))
                && (promo_game == null 
                || promo_game.getInt("priority") >= candidate.getInt("priority"))) {
              long current_time = System.currentTimeMillis();
              if (!isPackageInstalled(package_name)) {
                long last_shown_time = activity.getLong("KEY_PROMO_SHOWN_" + package_name);
                long min_interval = getIntervalMillis(candidate);
                // An entry is due once more than its interval has passed since its last recorded
                // show; with a 3600-second interval and a show two hours ago it is overdue by
                // 3,600,000 ms.
                if (current_time - last_shown_time > min_interval) {
                  if (promo_game == null) {
                    promo_game = candidate;
                  } else {
                    String promo_game_package = promo_game.getString("pkgname");
                    // Among due entries the one overdue by most wins: against a pick overdue by
                    // 1,000 ms, an entry overdue by 3,600,000 ms replaces it, while equal amounts
                    // keep the earlier pick.
                    if (current_time - last_shown_time - min_interval
                        > current_time - activity.getLong("KEY_PROMO_SHOWN_" + promo_game_package)
                        - getIntervalMillis(promo_game)) {
                      promo_game = candidate;
                    }
                  }
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }
    return promo_game;
  }
  
  private static long getIntervalMillis(JSONObject promo_game) throws JSONException {
    // Multiplying by 1000L makes the product long, so intervals above about 2,147,483 seconds do
    // not overflow int.
    return promo_game.getInt("interval") * 1000L;
  }
}
