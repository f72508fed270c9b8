/*
 * Pairs a left and a right Eyetatus under the property names left_eye_status and right_eye_status.
 * The two sides are set and read independently, and either may be null.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Eyestatus implements Serializable {
	
	private Eyetatus left_eye_status;
	private Eyetatus right_eye_status;
	public Eyetatus getLeft_eye_status() {
		return left_eye_status;
	}
	public void setLeft_eye_status(Eyetatus left_eye_status) {
		this.left_eye_status = left_eye_status;
	}
	public Eyetatus getRight_eye_status() {
		return right_eye_status;
	}
	public void setRight_eye_status(Eyetatus right_eye_status) {
		this.right_eye_status = right_eye_status;
	}
	

}
