/*
 * Serializable pair of a Key and a boxed Float threshold. Both start as null and are set
 * independently.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Threshold implements Serializable {
	
	private Key key;
	private Float threshold;
	
	public Key getKey() {
		return key;
	}
	public void setKey(Key key) {
		this.key = key;
	}
	public Float getThreshold() {
		return threshold;
	}
	public void setThreshold(Float threshold) {
		this.threshold = threshold;
	}
	
}
