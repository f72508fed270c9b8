package com.velsaro.http.service;

import org.apache.http.HttpEntity;
import org.apache.http.StatusLine;

/**
 * Callback for HttpUtils.postHttpEntity: print, then fail, error or success.
 */
public interface HttpBack {

	/**
	 * The request line, before the request goes out.
	 */
	void print(String request);

	void fail(Exception e);

	/**
	 * A reply whose status is not 2xx, with its body as text.
	 */
	void error(StatusLine statusLine, HttpEntity httpEntity, String error);

	/**
	 * A 2xx reply with its body as text. index is null: postHttpEntity takes no index.
	 */
	void success(HttpEntity httpEntity, String result, Object index);

}
