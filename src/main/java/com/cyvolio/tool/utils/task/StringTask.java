/*
 * Posts a form-encoded body to a URL on AsyncTask's background thread and reads the whole response
 * as UTF-8 text. The text then goes to the TaskListener in onPostExecute on the main thread. Any
 * exception on the way becomes a null result, so the listener gets null both for network errors
 * and for HTTP error statuses.
 */
package com.cyvolio.tool.utils.task;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台以表单POST参数到url，把返回的文本交给TaskListener
 */
public class StringTask extends AsyncTask<Void, Void, String> {

	/**
	 * Sent as given, so it has to be already encoded as key=value pairs.
	 */
	private final String params;
	private final String url;
	private final TaskListener taskListener;

	public StringTask(String params, String url, TaskListener taskListener) {
		this.params = params;
		this.url = url;
		this.taskListener = taskListener;
	}

	@Override
	protected String doInBackground(Void... voids) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			// The body has to be written before getInputStream reads the response.
			OutputStream out = connection.getOutputStream();
			out.write(params.getBytes("UTF-8"));
			out.close();

			// getInputStream throws for HTTP error statuses, which lands in the catch below and
			// yields null.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, len);
			}
			in.close();
			// Decoded as UTF-8 whatever charset the response declares.
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on both the success path and the failure path.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the main thread; result is null after any failure.
		taskListener.onResult(result);
	}
}
