// Stand-in for the dandelion app framework's image control: a small working replacement written from this app's calls.
package com.dandelion.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An ImageView (a layout may give it a picture of its own) whose source can load a picture from
 * the network.
 */
public class ImageBox extends ImageView {

	private final Source source = new Source();

	public ImageBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Source getSource() {
		return source;
	}

	/**
	 * Loads a picture from a URL off the main thread over HttpURLConnection (so the JVM's proxy
	 * setting applies) and shows it on the main thread once it decodes. A picture larger than the
	 * limit, a failed request or data that does not decode leaves the box as it was. When URLs are
	 * set one after another, only the last one is shown.
	 */
	public class Source {

		private int limitSize = Integer.MAX_VALUE;
		private volatile String currentUrl;

		/** The largest picture, in bytes, that is shown. */
		public void setLimitSize(int bytes) {
			limitSize = bytes;
		}

		/**
		 * type is the picture's file type ("jpg", "png"); BitmapFactory tells the format from the
		 * data itself, so loading does not need it.
		 */
		public void setImageUrl(final String url, String type) {
			currentUrl = url;
			final int limit = limitSize;
			new Thread(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = load(url, limit);
					if (bitmap == null) {
						return;
					}
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(currentUrl)) {
								setImageBitmap(bitmap);
							}
						}
					});
				}
			}, "ImageBox").start();
		}

		private Bitmap load(String url, int limit) {
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(url).openConnection();
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || connection.getContentLength() > limit) {
					return null;
				}
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				InputStream in = connection.getInputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					data.write(buffer, 0, n);
					if (data.size() > limit) {
						return null;
					}
				}
				return BitmapFactory.decodeByteArray(data.toByteArray(), 0, data.size());
			} catch (IOException e) {
				Log.w("ImageBox", "cannot load " + url, e);
				return null;
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}
}
