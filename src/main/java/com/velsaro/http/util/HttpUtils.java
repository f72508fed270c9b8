/*
 * Sends one POST per call on a new default client and reports to the HttpBack: print first, then
 * success or error by status, or fail on any exception.
 */
package com.velsaro.http.util;

import com.velsaro.http.service.HttpBack;

import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Posts with Apache HttpClient and reports the outcome to an HttpBack before returning.
 */
public class HttpUtils {

	public void postHttpEntity(String url, HttpEntity entity, HttpBack back) {
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			HttpPost post = new HttpPost(url);
			post.setEntity(entity);
			back.print(post.getRequestLine().toString());
			try (CloseableHttpResponse response = client.execute(post)) {
				StatusLine statusLine = response.getStatusLine();
				HttpEntity reply = response.getEntity();
				String body = null == reply ? null : EntityUtils.toString(reply, StandardCharsets.UTF_8);
				// Integer division keeps 200 to 299: 204 / 100 is 2, so success; 401 / 100 is 4,
				// so error.
				if (statusLine.getStatusCode() / 100 == 2)
					back.success(reply, body, null);
				else
					back.error(statusLine, reply, body);
			}
		} catch (Exception e) {
			// An exception thrown by print, success or error also lands here, so fail can follow
			// another callback.
			back.fail(e);
		}
	}

}
