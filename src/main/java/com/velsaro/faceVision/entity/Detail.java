/*
 * Carries what the service keeps for one face_token: the user_id stored against it and the face's
 * rectangle.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

/**
 * The reply of getdetail, and of setuserid, which fills face_token and user_id only.
 */
public class Detail implements Serializable {
	
	private String request_id;
	private Integer time_used;
	private String face_token;
	/**
	 * The stub returns an empty string here until setuserid stores a value; getdetail and
	 * setuserid both refuse with 400 a token that detect has not found.
	 */
	private String user_id;
	private FaceRectangle face_rectangle;
	
	public String getRequest_id() {
		return request_id;
	}
	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}
	public Integer getTime_used() {
		return time_used;
	}
	public void setTime_used(Integer time_used) {
		this.time_used = time_used;
	}
	public String getFace_token() {
		return face_token;
	}
	public void setFace_token(String face_token) {
		this.face_token = face_token;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public FaceRectangle getFace_rectangle() {
		return face_rectangle;
	}
	public void setFace_rectangle(FaceRectangle face_rectangle) {
		this.face_rectangle = face_rectangle;
	}

}
