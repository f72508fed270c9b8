/*
 * Wraps a face-analysis HTTP service: each public method turns its arguments into a multipart form
 * and returns the JSON reply parsed into an entity. Every form begins with api_key and api_secret
 * and then adds one part for each non-null argument. The built entity goes to a protected xxxPost
 * method, which posts it through HttpUtils.postHttpEntity to the URL held in the matching field.
 * An HttpBack callback writes the parsed result into a one-element array, and the public method
 * reads that array once the post call returns. The setters at the bottom supply the key, the
 * secret and the endpoint URLs, and must be called before any request.
 */
package com.velsaro.faceVision.service;

import com.alibaba.fastjson.JSON;
import com.velsaro.faceVision.entity.Compare;
import com.velsaro.faceVision.entity.Detail;
import com.velsaro.faceVision.entity.Detect;
import com.velsaro.faceVision.entity.IdCard;
import com.velsaro.faceVision.entity.Search;
import com.velsaro.http.service.HttpBack;
import com.velsaro.http.util.HttpUtils;

import java.io.File;

import org.apache.http.HttpEntity;
import org.apache.http.StatusLine;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * Each call builds its own form and its own HttpUtils, so the only state shared between calls is
 * the key, secret and URL strings written by the setters.
 */
public class FaceService {
	
	/**
	 * Sent as the api_key part at the head of every request; set through setApiKey.
	 */
	private String apiKey;
	
	/**
	 * Sent as the api_secret part next to api_key in every request; set through setApiSecret.
	 */
	private String apiSecret;
	
	/*
	 * 身份证
	 */
	private String ocridcard;
	
	/*
	 * 关键点及属性识别
	 */
	private String detect;
	
	/*
	 * 两个人脸的相似度
	 */
	private String compare;
	
	/*
	 * 人脸搜索
	 */
	private String search;
	
	/*
	 * 获取检测信息
	 */
	private String getdetail;
	
	/*
	 * 设置检测信息
	 */
	private String setuserid;
	
	/**
	 * Sends one image, given as a local file, a base64 string or a URL, to the ocridcard URL and
	 * returns the reply parsed as IdCard. Any mix of the three may be passed, and each non-null
	 * one becomes its own part. Returns null when the request fails, when the error callback runs,
	 * or when success has not run by the time idCardPost returns.
	 */
	public IdCard ocridcard(File file, String image_base64, String file_url) {
		
		// A fresh builder for each call, so parts from one request never carry into the next.
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		
		// The credentials are added unconditionally, so they are sent even when every image
		// argument is null.
		multipartEntityBuilder.addPart("api_key", new StringBody(apiKey, ContentType.TEXT_PLAIN));
		multipartEntityBuilder.addPart("api_secret", new StringBody(apiSecret, ContentType.TEXT_PLAIN));
		
		// With all three image arguments null, the form carries only the credentials; the request
		// is still sent.
		if(null != file)
			multipartEntityBuilder.addPart("image_file", new FileBody(file));
		
		if(null != image_base64)
			multipartEntityBuilder.addPart("image_base64", new StringBody(image_base64, ContentType.TEXT_PLAIN));
		
		// The parameter is named file_url, but the form part is named image_url, the same name
		// that detect and search use.
		if(null != file_url)
			multipartEntityBuilder.addPart("image_url", new StringBody(file_url, ContentType.TEXT_PLAIN));
		
		HttpEntity httpEntity = multipartEntityBuilder.build();
		
		// A one-element array lets the anonymous HttpBack store the result, because a local
		// variable captured by an inner class must be effectively final. Slot 0 stays null unless
		// success runs.
		IdCard[] idCards = new IdCard[] {null};
		
		this.idCardPost(httpEntity, idCards);
		
		// Read right after the post returns, so it holds a value only if postHttpEntity called
		// success before returning.
		return idCards[0];
		
	}
	
	/**
	 * Posts the form to the ocridcard URL and, on success, parses the body with fastjson into
	 * idCards[0]. The fail and error callbacks only print to standard error and leave the slot
	 * untouched. Because it is protected, it can be overridden to change how the form is sent
	 * without touching ocridcard.
	 */
	protected void idCardPost(HttpEntity httpEntity, IdCard[] idCards) {
		
		// A new HttpUtils for each request; no client is kept between calls.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.postHttpEntity(this.ocridcard, httpEntity, new HttpBack() {
			// Prints the string it is given to standard error; nothing is stored.
			@Override
			public void print(String request) {
				System.err.println(request);
			}

			// An exception during the request is logged by its message only, and the caller sees
			// just a null return.
			@Override
			public void fail(Exception e) {
				System.err.println("请求异常：" + e.getMessage());
			}

			// Receives the status line, the entity and an error text, but prints only the text, so
			// the status code never reaches the caller.
			@Override
			public void error(StatusLine statusLine, HttpEntity httpEntity, String error) {
				System.err.println("请求失败：" + error);
			}

			@Override
			public void success(HttpEntity httpEntity, String result, Object index) {
				// fastjson maps JSON keys onto IdCard properties by name; a body that is not valid
				// JSON makes parseObject throw from inside this callback.
				idCards[0] = JSON.parseObject(result, IdCard.class);
			}
		});
		
	}
	
	
	/**
	 * Every non-null argument becomes one form part. A null argument is simply not sent, rather
	 * than being sent empty.
	 */
	public Detect detect(File file, String image_base64, String image_url, Integer return_landmark, String return_attributes, Integer calculate_all, String face_rectangle, Integer beauty_score_min, Integer beauty_score_max) {
		
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		
		multipartEntityBuilder.addPart("api_key", new StringBody(apiKey, ContentType.TEXT_PLAIN));
		multipartEntityBuilder.addPart("api_secret", new StringBody(apiSecret, ContentType.TEXT_PLAIN));
		
		if(null != file)
			multipartEntityBuilder.addPart("image_file", new FileBody(file));
		
		if(null != image_base64)
			multipartEntityBuilder.addPart("image_base64", new StringBody(image_base64, ContentType.TEXT_PLAIN));
		
		if(null != image_url)
			multipartEntityBuilder.addPart("image_url", new StringBody(image_url, ContentType.TEXT_PLAIN));
		
		// Integer options are sent as decimal text, so a return_landmark of 1 goes out as the
		// string "1".
		if(null != return_landmark)
			multipartEntityBuilder.addPart("return_landmark", new StringBody(String.valueOf(return_landmark), ContentType.TEXT_PLAIN));
		
		// Forwarded exactly as given; no list format is checked here.
		if(null != return_attributes)
			multipartEntityBuilder.addPart("return_attributes", new StringBody(return_attributes, ContentType.TEXT_PLAIN));
		
		if(null != calculate_all)
			multipartEntityBuilder.addPart("calculate_all", new StringBody(String.valueOf(calculate_all), ContentType.TEXT_PLAIN));
		
		if(null != face_rectangle)
			multipartEntityBuilder.addPart("face_rectangle", new StringBody(face_rectangle, ContentType.TEXT_PLAIN));
		
		// beauty_score_min and beauty_score_max are each sent only when non-null, and nothing here
		// compares one with the other.
		if(null != beauty_score_min)
			multipartEntityBuilder.addPart("beauty_score_min", new StringBody(String.valueOf(beauty_score_min), ContentType.TEXT_PLAIN));
		
		if(null != beauty_score_max)
			multipartEntityBuilder.addPart("beauty_score_max", new StringBody(String.valueOf(beauty_score_max), ContentType.TEXT_PLAIN));
		
		HttpEntity httpEntity = multipartEntityBuilder.build();
		
		// Same one-slot pattern as ocridcard: null unless detectPost's success callback fills it
		// before returning.
		Detect[] detects = new Detect[] {null};
		
		this.detectPost(httpEntity, detects);
		
		return detects[0];
		
	}
	
	/**
	 * Works the same way as idCardPost, except that it posts to the detect URL and parses the body
	 * as Detect.
	 */
	protected void detectPost(HttpEntity httpEntity, Detect[] detects) {
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.postHttpEntity(this.detect, httpEntity, new HttpBack() {
			@Override
			public void print(String request) {
				System.err.println(request);
			}

			@Override
			public void fail(Exception e) {
				System.err.println("请求异常：" + e.getMessage());
			}

			@Override
			public void error(StatusLine statusLine, HttpEntity httpEntity, String error) {
				System.err.println("请求失败：" + error);
			}

			@Override
			public void success(HttpEntity httpEntity, String result, Object index) {
				detects[0] = JSON.parseObject(result, Detect.class);
			}
		});
		
	}
	
	
	/**
	 * Each of the two faces may be given by a face token, a URL, a file or a base64 string, marked
	 * with suffix 1 or 2, and each non-null one is sent under its own numbered part name. Nothing
	 * here checks that either side has at least one source. The result is parsed as Compare and is
	 * null when the request does not succeed.
	 */
	public Compare compare(String face_token1, String image_url1, File image_file1, String image_base64_1, String face_token2, 
			String image_url2, File image_file2, String image_base64_2, String face_rectangle1, String face_rectangle2) {

		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		
		multipartEntityBuilder.addPart("api_key", new StringBody(apiKey, ContentType.TEXT_PLAIN));
		multipartEntityBuilder.addPart("api_secret", new StringBody(apiSecret, ContentType.TEXT_PLAIN));
		
		if(null != face_token1)
			multipartEntityBuilder.addPart("face_token1", new StringBody(face_token1, ContentType.TEXT_PLAIN));
		
		if(null != image_url1)
			multipartEntityBuilder.addPart("image_url1", new StringBody(image_url1, ContentType.TEXT_PLAIN));
		
		if(null != image_file1)
			multipartEntityBuilder.addPart("image_file1", new FileBody(image_file1));
		
		// The base64 parts are named image_base64_1 and image_base64_2, with an underscore before
		// the digit, while the file and URL parts are not (image_file1, image_url1).
		if(null != image_base64_1)
			multipartEntityBuilder.addPart("image_base64_1", new StringBody(image_base64_1, ContentType.TEXT_PLAIN));
		
		if(null != face_token2)
			multipartEntityBuilder.addPart("face_token2", new StringBody(face_token2, ContentType.TEXT_PLAIN));
		
		if(null != image_url2)
			multipartEntityBuilder.addPart("image_url2", new StringBody(image_url2, ContentType.TEXT_PLAIN));
		
		if(null != image_file2)
			multipartEntityBuilder.addPart("image_file2", new FileBody(image_file2));
		
		if(null != image_base64_2)
			multipartEntityBuilder.addPart("image_base64_2", new StringBody(image_base64_2, ContentType.TEXT_PLAIN));
		
		if(null != face_rectangle1)
			multipartEntityBuilder.addPart("face_rectangle1", new StringBody(face_rectangle1, ContentType.TEXT_PLAIN));
		
		if(null != face_rectangle2)
			multipartEntityBuilder.addPart("face_rectangle2", new StringBody(face_rectangle2, ContentType.TEXT_PLAIN));
		
		HttpEntity httpEntity = multipartEntityBuilder.build();
		
		// One-slot holder filled only by comparePost's success callback.
		Compare[] compares = new Compare[] {null};
		
		this.comparePost(httpEntity, compares);
		
		return compares[0];
		
	}

	/**
	 * Posts to the compare URL with the same callback handling as idCardPost; the result is parsed
	 * as Compare.
	 */
	protected void comparePost(HttpEntity httpEntity, Compare[] compares) {
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.postHttpEntity(this.compare, httpEntity, new HttpBack() {
			@Override
			public void print(String request) {
				System.err.println(request);
			}

			@Override
			public void fail(Exception e) {
				System.err.println("请求异常：" + e.getMessage());
			}

			@Override
			public void error(StatusLine statusLine, HttpEntity httpEntity, String error) {
				System.err.println("请求失败：" + error);
			}

			@Override
			public void success(HttpEntity httpEntity, String result, Object index) {
				compares[0] = JSON.parseObject(result, Compare.class);
			}
		});
		
	}
	
	
	/**
	 * Sends a face, given as a token, URL, file or base64 string, to the search URL together with
	 * outer_id, return_result_count and face_rectangle when they are non-null, and returns the
	 * reply parsed as Search, or null on failure.
	 */
	public Search search(String face_token, String image_url, File image_file, String image_base64, String outer_id,
			Integer return_result_count, String face_rectangle) {
		
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		
		multipartEntityBuilder.addPart("api_key", new StringBody(apiKey, ContentType.TEXT_PLAIN));
		multipartEntityBuilder.addPart("api_secret", new StringBody(apiSecret, ContentType.TEXT_PLAIN));
		
		if(null != face_token)
			multipartEntityBuilder.addPart("face_token", new StringBody(face_token, ContentType.TEXT_PLAIN));
		
		if(null != image_url)
			multipartEntityBuilder.addPart("image_url", new StringBody(image_url, ContentType.TEXT_PLAIN));
		
		if(null != image_file)
			multipartEntityBuilder.addPart("image_file", new FileBody(image_file));
		
		if(null != image_base64)
			multipartEntityBuilder.addPart("image_base64", new StringBody(image_base64, ContentType.TEXT_PLAIN));
		
		if(null != outer_id)
			multipartEntityBuilder.addPart("outer_id", new StringBody(outer_id, ContentType.TEXT_PLAIN));
		
		// Converted with String.valueOf, so a count of 5 is sent as "5".
		if(null != return_result_count)
			multipartEntityBuilder.addPart("return_result_count", new StringBody(String.valueOf(return_result_count), ContentType.TEXT_PLAIN));
		
		if(null != face_rectangle)
			multipartEntityBuilder.addPart("face_rectangle", new StringBody(face_rectangle, ContentType.TEXT_PLAIN));
		
		HttpEntity httpEntity = multipartEntityBuilder.build();
		
		Search[] searches = new Search[] {null};
		
		this.searchPost(httpEntity, searches);
		
		return searches[0];
		
	}
	
	/**
	 * Same as idCardPost, but posts to the search URL and writes a Search into the slot.
	 */
	protected void searchPost(HttpEntity httpEntity, Search[] searches) {
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.postHttpEntity(this.search, httpEntity, new HttpBack() {
			@Override
			public void print(String request) {
				System.err.println(request);
			}

			@Override
			public void fail(Exception e) {
				System.err.println("请求异常：" + e.getMessage());
			}

			@Override
			public void error(StatusLine statusLine, HttpEntity httpEntity, String error) {
				System.err.println("请求失败：" + error);
			}

			@Override
			public void success(HttpEntity httpEntity, String result, Object index) {
				searches[0] = JSON.parseObject(result, Search.class);
			}
		});
		
	}
	
	/**
	 * Takes only a face token; a null token sends a form that holds just the credentials.
	 */
	public Detail getdetail(String face_token) {
		
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		
		multipartEntityBuilder.addPart("api_key", new StringBody(apiKey, ContentType.TEXT_PLAIN));
		multipartEntityBuilder.addPart("api_secret", new StringBody(apiSecret, ContentType.TEXT_PLAIN));
		
		if(null != face_token)
			multipartEntityBuilder.addPart("face_token", new StringBody(face_token, ContentType.TEXT_PLAIN));
		
		HttpEntity httpEntity = multipartEntityBuilder.build();
		
		Detail[] details = new Detail[] {null};
		
		this.getdetailPost(httpEntity, details);
		
		return details[0];
		
	}
	
	/**
	 * Posts to the getdetail URL and parses a successful body as Detail; on fail or error it only
	 * prints.
	 */
	protected void getdetailPost(HttpEntity httpEntity, Detail[] details) {
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.postHttpEntity(this.getdetail, httpEntity, new HttpBack() {
			@Override
			public void print(String request) {
				System.err.println(request);
			}

			@Override
			public void fail(Exception e) {
				System.err.println("请求异常：" + e.getMessage());
			}

			@Override
			public void error(StatusLine statusLine, HttpEntity httpEntity, String error) {
				System.err.println("请求失败：" + error);
			}

			@Override
			public void success(HttpEntity httpEntity, String result, Object index) {
				details[0] = JSON.parseObject(result, Detail.class);
			}
		});
		
	}
	
	
	/**
	 * Sends face_token and user_id to the setuserid URL and parses the reply as Detail, the same
	 * type that getdetail returns.
	 */
	public Detail setuserid(String face_token, String user_id) {
		
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		
		multipartEntityBuilder.addPart("api_key", new StringBody(apiKey, ContentType.TEXT_PLAIN));
		multipartEntityBuilder.addPart("api_secret", new StringBody(apiSecret, ContentType.TEXT_PLAIN));
		
		if(null != face_token)
			multipartEntityBuilder.addPart("face_token", new StringBody(face_token, ContentType.TEXT_PLAIN));
		
		if(null != user_id)
			multipartEntityBuilder.addPart("user_id", new StringBody(user_id, ContentType.TEXT_PLAIN));
		
		HttpEntity httpEntity = multipartEntityBuilder.build();
		
		Detail[] details = new Detail[] {null};
		
		this.setuseridPost(httpEntity, details);
		
		return details[0];
		
	}
	
	/**
	 * Same as getdetailPost but aimed at the setuserid URL; both write a Detail into slot 0.
	 */
	protected void setuseridPost(HttpEntity httpEntity, Detail[] details) {
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.postHttpEntity(this.setuserid, httpEntity, new HttpBack() {
			@Override
			public void print(String request) {
				System.err.println(request);
			}

			@Override
			public void fail(Exception e) {
				System.err.println("请求异常：" + e.getMessage());
			}

			@Override
			public void error(StatusLine statusLine, HttpEntity httpEntity, String error) {
				System.err.println("请求失败：" + error);
			}

			@Override
			public void success(HttpEntity httpEntity, String result, Object index) {
				details[0] = JSON.parseObject(result, Detail.class);
			}
		});
		
	}
	
	
	
	/**
	 * None of these setters checks its argument; the key and secret go into every form, and each
	 * URL is used by exactly one xxxPost method.
	 */
	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setApiSecret(String apiSecret) {
		this.apiSecret = apiSecret;
	}
	
	/**
	 * URL used by idCardPost.
	 */
	public void setOcridcard(String ocridcard) {
		this.ocridcard = ocridcard;
	}

	/**
	 * URL used by detectPost.
	 */
	public void setDetect(String detect) {
		this.detect = detect;
	}

	/**
	 * URL used by comparePost.
	 */
	public void setCompare(String compare) {
		this.compare = compare;
	}

	/**
	 * URL used by searchPost.
	 */
	public void setSearch(String search) {
		this.search = search;
	}

	/**
	 * URL used by getdetailPost.
	 */
	public void setGetdetail(String getdetail) {
		this.getdetail = getdetail;
	}

	/**
	 * URL used by setuseridPost.
	 */
	public void setSetuserid(String setuserid) {
		this.setuserid = setuserid;
	}
	
	
	
}
