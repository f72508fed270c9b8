package com.velsaro.faceVision.entity;

import java.io.Serializable;

/**
 * One face found by search, with how close it is to the face searched for.
 */
public class Result implements Serializable {
	
	private String face_token;
	private Float confidence;
	private String user_id;
	
	public String getFace_token() {
		return face_token;
	}
	public void setFace_token(String face_token) {
		this.face_token = face_token;
	}
	public Float getConfidence() {
		return confidence;
	}
	public void setConfidence(Float confidence) {
		this.confidence = confidence;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
