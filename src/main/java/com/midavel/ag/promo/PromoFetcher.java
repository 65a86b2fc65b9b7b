/*
 * Fetches the promo list in the background and, on success, hands it to the overlay through stored
 * preferences. request runs off the UI thread and leaves the parsed reply in json. onSuccess,
 * which PromoTask calls only on an ok result, saves the reply under KEY_PROMO, where selectPromo
 * reads it. It then starts a PromoImageDownloader for the chosen promo's image when that file is
 * missing, so the overlay can show it on a later call.
 */
package com.midavel.ag.promo;

import android.text.TextUtils;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.Engine;
import com.midavel.ag.common.AppInfo;
import com.midavel.ag.files.FileHandle;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class PromoFetcher extends PromoTask {
  
  @Override
  protected final Object doInBackground(Object... arr1) {
    return this.request(arr1);
  }

  @Override
  protected final String request(Object... arr1) {
    HttpResponse httpResponse;
    String result;
    
    final HttpParams params = createHttpParams();
    final HttpClient client_ = new DefaultHttpClient(params);
    
    String channel = BaseActivity.channelName;
    String package_name = activity.getPackageName();
    String version_name = AppInfo.getVersionName(activity);
    final int run_count = activity.getInt("KEY_RUN_COUNT");
    HttpGet get = new HttpGet(String.format(
        "http://m.studio.example/promo.json?channel=%s&" + "f=%s&" + "version=%s&" + "run_count=%s", 
        channel, package_name, version_name, run_count));
    // Stays error unless a 200 reply parses as a JSON object; other status codes are logged and
    // network or parse failures only print their trace, so no exception reaches the caller.
    result = "error";
    
    try {
      httpResponse = client_.execute(get);
      int status_ = httpResponse.getStatusLine().getStatusCode();
      if (status_ == 200) {
        final HttpEntity entity = httpResponse.getEntity();
        String res_json_ = EntityUtils.toString(entity);
        json = new JSONObject(res_json_);
        result = "ok";
      } else {
        Engine.application.log("studio", "server status code "
            + status_);
      }
    } catch (ClientProtocolException e) {
      e.printStackTrace(System.err);
    } catch (IOException e) {
      e.printStackTrace(System.err);
    } catch (JSONException e) {
      e.printStackTrace(System.err);
    }
    return result;
  }

  // Stores the promo list and fetches the chosen promo image if it is not on disk yet.
  @Override
  final void onSuccess() {
    
    activity.putValue("KEY_PROMO", json.toString());
    JSONObject promo_ = PromoOverlay.selectPromo();
    if (promo_ != null) {
      String image_ = PromoOverlay.getPromoImage(promo_);
      if (!TextUtils.isEmpty(image_)) {
        FileHandle imageFile = PromoOverlay.getPromoFile(image_);
        // An image already on disk is not fetched again; one the overlay deleted as unreadable is
        // downloaded again after a later successful list fetch.
        if (!imageFile.exists()) {
          new PromoImageDownloader().execute(image_);
        }
      }
    }
  }
  
}
