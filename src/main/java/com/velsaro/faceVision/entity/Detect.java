package com.velsaro.faceVision.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of detect: the faces found in the image, each with the face_token that the later calls take.
 */
public class Detect implements Serializable {
	
	private String request_id;
	private Integer time_used;
	private String image_id;
	private Integer face_num;
	private List<Face> faces;
	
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
	public String getImage_id() {
		return image_id;
	}
	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}
	public Integer getFace_num() {
		return face_num;
	}
	public void setFace_num(Integer face_num) {
		this.face_num = face_num;
	}
	public List<Face> getFaces() {
		return faces;
	}
	public void setFaces(List<Face> faces) {
		this.faces = faces;
	}

}
