/*
 * Holds the API key and secret as a Spring component whose setters Spring Boot calls with
 * face.api-key and face.api-secret, which the Spring test passes as command-line arguments.
 */
package com.velsaro.faceVision.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The API credentials, bound from face.api-key and face.api-secret.
 */
@Component
@ConfigurationProperties(prefix = "face")
public class FaceInfo {

	private String apiKey;
	private String apiSecret;

	public String getApiKey() {
		return apiKey;
	}
	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}
	public String getApiSecret() {
		return apiSecret;
	}
	public void setApiSecret(String apiSecret) {
		this.apiSecret = apiSecret;
	}

}
