/*
 * Downloads one promo image, named by the first task argument, into the file that getPromoFile
 * picks for it. The body streams through openPromoOutput, and on any failure after that stream
 * opens the file is removed. The overlay treats an existing file as ready to show, so onSuccess
 * has nothing left to do.
 */
package com.midavel.ag.promo;

import com.midavel.ag.Engine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public final class PromoImageDownloader extends PromoTask {
  
  @Override
  protected final Object doInBackground(Object... arr1) {
    return this.request(arr1);
  }

  @Override
  protected final String request(Object... arr1) {
    
    HttpGet get_1;
    HttpResponse response;
    String result;
    InputStream content;
    String image_;
    OutputStream out;
    int total;

    // The name is expected to have passed getPromoImage's folder check, as PromoFetcher does
    // before starting this task.
    image_ = (String) arr1[0];
    final HttpParams params = createHttpParams();
    final HttpClient c = new DefaultHttpClient(params);

    get_1 = new HttpGet(
        String.format("http://m.studio.example/static/promo/%s", image_));

    result = "error";
    content = null;
    out = null;
    byte[] buffer = new byte[1024];
    try {
      // Any exception, including a runtime failure while opening the output, leaves result at
      // error so the finally block deletes the written file; ClientProtocolException is caught
      // before IOException because it is a subclass of it.
      response = c.execute(get_1);
      int status_ = response.getStatusLine().getStatusCode();
      if (status_ == 200) {
        content = response.getEntity().getContent();
        out = PromoOverlay.openPromoOutput(image_);
        // Copies until read returns -1 at end of stream, writing only the bytes each read filled.
        while ((total = content.read(buffer)) > 0) {
          out.write(buffer, 0, total);
        }
        result = "ok";
      } else {
        Engine.application.log("studio", "server status code "
            + status_);
      }
    } catch (ClientProtocolException e) {
      e.printStackTrace(System.err);
    } catch (IOException e) {
      e.printStackTrace(System.err);
    } catch (Exception e) {
      e.printStackTrace(System.err);
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException ioexp) {
        }
        // a download cut short leaves no partial image that would pass for a whole one
        if (!"ok".equals(result)) {
          PromoOverlay.getPromoFile(image_).delete();
        }
      }
      if (content != null) {
        try {
          content.close();
        } catch (IOException ioe) {
        }
      }
    }
    return result;
  }

  @Override
  final void onSuccess() {

  }
  
}
