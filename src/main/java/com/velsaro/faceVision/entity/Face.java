/*
 * Describes one face in a detect, compare or search reply.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

/**
 * One detected face. attributes is null unless return_attributes asked for some.
 */
public class Face implements Serializable {
	
	/**
	 * In the stub this is the SHA-256 hex of the image bytes, so detecting the same image twice
	 * gives the same token.
	 */
	private String face_token;
	private FaceRectangle face_rectangle;
	private Attributes attributes;
	
	public String getFace_token() {
		return face_token;
	}
	public void setFace_token(String face_token) {
		this.face_token = face_token;
	}
	public FaceRectangle getFace_rectangle() {
		return face_rectangle;
	}
	public void setFace_rectangle(FaceRectangle face_rectangle) {
		this.face_rectangle = face_rectangle;
	}
	public Attributes getAttributes() {
		return attributes;
	}
	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

}
