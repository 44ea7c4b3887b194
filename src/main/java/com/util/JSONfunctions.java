/*
 * Fetches a URL's whole body into memory, decodes it as UTF-8 and parses it as a single JSON
 * object.
 */
package com.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON feeds of the news server.
 */
public class JSONfunctions {

	/**
	 * Returns the JSON object in the body of url, or null when the url can't be had or its body
	 * is not a JSON object.
	 */
	public JSONObject getJSONFromUrl(String url) {
		try {
			InputStream input = new URL(url).openStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Reads 8 KB at a time until read returns -1 at the end of the stream.
			byte[] buffer = new byte[8192];
			int n;
			while ((n = input.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			input.close();
			// A body that is a JSON array rather than an object throws JSONException, so it also
			// gives null.
			return new JSONObject(body.toString("UTF-8"));
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			return null;
		}
	}
}
