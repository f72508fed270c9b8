/*
 * Carries the reply of search, which ranks the known faces against one face given by a token or an
 * image.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The reply of search: results holds the closest faces, best first.
 */
public class Search implements Serializable {
	
	private String request_id;
	private Integer time_used;
	/**
	 * The stub sorts every face that detect has registered by confidence, highest first, and keeps
	 * return_result_count of them, or one when that part is absent; a count of 2 with two faces
	 * gives both.
	 */
	private List<Result> results;
	private Map<String, Float> thresholds;
	private String image_id;
	/**
	 * The face searched for, with its token and rectangle.
	 */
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
	public List<Result> getResults() {
		return results;
	}
	public void setResults(List<Result> results) {
		this.results = results;
	}
	public Map<String, Float> getThresholds() {
		return thresholds;
	}
	public void setThresholds(Map<String, Float> thresholds) {
		this.thresholds = thresholds;
	}
	public String getImage_id() {
		return image_id;
	}
	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}
	public List<Face> getFaces() {
		return faces;
	}
	public void setFaces(List<Face> faces) {
		this.faces = faces;
	}

}
