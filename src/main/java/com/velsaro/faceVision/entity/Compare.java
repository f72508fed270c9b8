/*
 * Carries the reply of compare, which weighs two faces, each given by a face_token from detect or
 * by an image; the fields ending in 1 describe the first side and those ending in 2 the second.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The reply of compare. thresholds maps an error rate such as 1e-5 to the confidence that it takes.
 */
public class Compare implements Serializable {
	
	private String request_id;
	private Integer time_used;
	/**
	 * The stub gives 100 when both sides have the same digest; otherwise it gives 90 times the
	 * summed byte closeness over 32 times 255, so at most 90.
	 */
	private Float confidence;
	private Map<String, Float> thresholds;
	/**
	 * In the stub the image id is the image's digest, which is also the face_token of its one
	 * face.
	 */
	private String image_id1;
	private String image_id2;
	private List<Face> faces1;
	private List<Face> faces2;
	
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
	public Float getConfidence() {
		return confidence;
	}
	public void setConfidence(Float confidence) {
		this.confidence = confidence;
	}
	public Map<String, Float> getThresholds() {
		return thresholds;
	}
	public void setThresholds(Map<String, Float> thresholds) {
		this.thresholds = thresholds;
	}
	public String getImage_id1() {
		return image_id1;
	}
	public void setImage_id1(String image_id1) {
		this.image_id1 = image_id1;
	}
	public String getImage_id2() {
		return image_id2;
	}
	public void setImage_id2(String image_id2) {
		this.image_id2 = image_id2;
	}
	public List<Face> getFaces1() {
		return faces1;
	}
	public void setFaces1(List<Face> faces1) {
		this.faces1 = faces1;
	}
	public List<Face> getFaces2() {
		return faces2;
	}
	public void setFaces2(List<Face> faces2) {
		this.faces2 = faces2;
	}

}
