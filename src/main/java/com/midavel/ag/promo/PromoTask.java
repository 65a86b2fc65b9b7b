/*
 * Base for the promo network tasks. A subclass implements request, which runs in the background
 * and returns ok or another string, and onSuccess, which onPostExecute calls on the UI thread only
 * for ok.
 */
package com.midavel.ag.promo;

import android.os.AsyncTask;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.Engine;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public abstract class PromoTask extends AsyncTask {
  
  BaseActivity activity;
  protected JSONObject json;
  
  public PromoTask() {
    // Engine.application must be a BaseActivity when the task is created; otherwise the cast
    // throws.
    activity = (BaseActivity) Engine.application;
  }
  
  @Override
  protected Object doInBackground(Object... arr1) {
    return this.request(arr1);
  }

  @Override
  protected void onPostExecute(Object a) {
    String result = (String)a;
    super.onPostExecute(a);
    if (result.equals("ok")) {
      onSuccess();
    }
  }
  
  abstract void onSuccess();

  protected abstract String request(Object... arr1);
  
  protected static HttpParams createHttpParams() {
    final HttpParams p = new BasicHttpParams();
    // Connecting may take up to 3 seconds and each wait for data up to 10 seconds before the
    // request fails.
    HttpConnectionParams.setConnectionTimeout(p, 3000);
    HttpConnectionParams.setSoTimeout(p, 10000);
    return p;
  }
}
