/*
 * Pairs a right and a left Eyegazes value under the property names right_eye_gaze and
 * left_eye_gaze. Either side may be null on its own.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Eyegaze implements Serializable {
	
	private Eyegazes right_eye_gaze;
	private Eyegazes left_eye_gaze;
	public Eyegazes getRight_eye_gaze() {
		return right_eye_gaze;
	}
	public void setRight_eye_gaze(Eyegazes right_eye_gaze) {
		this.right_eye_gaze = right_eye_gaze;
	}
	public Eyegazes getLeft_eye_gaze() {
		return left_eye_gaze;
	}
	public void setLeft_eye_gaze(Eyegazes left_eye_gaze) {
		this.left_eye_gaze = left_eye_gaze;
	}

}
