/*
 * Two ways to POST a byte array as a protobuf request with 10 s connect and read timeouts and
 * return the response body. send uses HttpURLConnection, accepts any status and reports failures
 * by throwing IOException. httpSend uses the Apache client, returns bytes only for status 200, and
 * returns null on every failure it catches.
 */
package com.bralatia.stappsdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class SendProtocolBuffer {
	private static final int REQUEST_TIMEOUT = 10000;
	private static final int SO_TIMEOUT = 10000;
	/**
	 * Chunk size for each read; each call allocates one 1 MiB buffer.
	 */
	static final int BUFFER_SIZE = 1024 * 1024;

	/**
	 * Posts data as a protobuf body and returns the response body whatever the status. Non-2xx
	 * replies return the error stream's bytes, none when it has no body. Connection failures, and a
	 * server silent past the 10 s timeouts, throw IOException.
	 */
	public static byte[] send(String url, byte[] data) throws IOException {
		URL localURL = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) localURL.openConnection();
		connection.setConnectTimeout(REQUEST_TIMEOUT);
		connection.setReadTimeout(SO_TIMEOUT);
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestProperty("Content-Type", "application/x-protobuf");
		connection.setRequestProperty("Accept", "application/x-protobuf");
		connection.setRequestMethod("POST");

		connection.setRequestProperty("Connect-Length", Integer.toString(data.length));
		// Fixed-length streaming sends the body without buffering all of it and sets
		// Content-Length itself. Exactly data.length bytes must then be written.
		connection.setFixedLengthStreamingMode(data.length);

		OutputStream dataOut = null;
		InputStream dataIn = null;
		try {
			dataOut = connection.getOutputStream();
			dataOut.write(data);
			dataOut.flush();

			// Asking for the code completes the request, so it must come after the full write. For
			// example, 204 reads the input stream, while 404 or 500 reads the error stream.
			int responseCode = connection.getResponseCode();
			boolean succeed = responseCode >= 200 && responseCode < 300;
			if (succeed) {
				dataIn = connection.getInputStream();
			} else {
				dataIn = connection.getErrorStream();
			}

			ByteArrayOutputStream out = new ByteArrayOutputStream();

			byte[] buf = new byte[BUFFER_SIZE];
			int len;

			// An error reply with no body has no error stream and gives no bytes.
			while (dataIn != null && (len = dataIn.read(buf, 0, buf.length)) != -1) {
				out.write(buf, 0, len);
			}

			return out.toByteArray();
		} finally {
			if (dataIn != null) {
				dataIn.close();
			}
			if (dataOut != null) {
				dataOut.close();
			}
			connection.disconnect();
		}
	}

	/**
	 * Returns null unless the status is exactly 200, so 201 or 204 also give null. Protocol,
	 * timeout and I/O errors and OutOfMemoryError are logged and also give null.
	 */
	public static byte[] httpSend(String url, byte[] data) {
		byte[] bytes = null;
		HttpPost httpRequest = new HttpPost(url);

		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);

		httpRequest.setHeader("Content-Type", "application/x-protobuf");
		httpRequest.setHeader("Accept", "application/x-protobuf");
		httpRequest.setHeader("Connect-Length", Integer.toString(data.length));

		// A new client is made for each call, and its connection manager is shut down in finally.
		DefaultHttpClient httpclient = new DefaultHttpClient(httpParams);

		HttpEntity entity;
		InputStream ins = null;
		ByteArrayOutputStream os = null;

		try {
			entity = new ByteArrayEntity(data);
			httpRequest.setEntity(entity);
			HttpResponse httpResponse = httpclient.execute(httpRequest);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				ins = httpResponse.getEntity().getContent();

				os = new ByteArrayOutputStream();

				byte[] buf = new byte[BUFFER_SIZE];
				int len;
				while ((len = ins.read(buf, 0, buf.length)) != -1) {
					os.write(buf, 0, len);
				}

				// Closing a ByteArrayOutputStream has no effect, so toByteArray below still
				// returns the data; finally closes both streams again.
				ins.close();
				os.close();

				bytes = os.toByteArray();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			httpclient.getConnectionManager().shutdown();
		}

		return bytes;
	}
}
