/*
 * Serializable holder for six boxed Float values, one for each eye-state name: open or closed with
 * normal glasses or with none, plus occlusion and dark_glasses. The class only stores them. It
 * checks no range or total and picks no winning state, so a caller that wants the largest value
 * must compare all six and handle nulls. The accessors keep the underscored field names.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Eyetatus implements Serializable {
	
	private Float normal_glass_eye_open;
	private Float no_glass_eye_close;
	private Float occlusion;
	private Float no_glass_eye_open;
	private Float normal_glass_eye_close;
	private Float dark_glasses;
	
	public Float getNormal_glass_eye_open() {
		return normal_glass_eye_open;
	}
	public void setNormal_glass_eye_open(Float normal_glass_eye_open) {
		this.normal_glass_eye_open = normal_glass_eye_open;
	}
	public Float getNo_glass_eye_close() {
		return no_glass_eye_close;
	}
	public void setNo_glass_eye_close(Float no_glass_eye_close) {
		this.no_glass_eye_close = no_glass_eye_close;
	}
	public Float getOcclusion() {
		return occlusion;
	}
	public void setOcclusion(Float occlusion) {
		this.occlusion = occlusion;
	}
	public Float getNo_glass_eye_open() {
		return no_glass_eye_open;
	}
	public void setNo_glass_eye_open(Float no_glass_eye_open) {
		this.no_glass_eye_open = no_glass_eye_open;
	}
	public Float getNormal_glass_eye_close() {
		return normal_glass_eye_close;
	}
	public void setNormal_glass_eye_close(Float normal_glass_eye_close) {
		this.normal_glass_eye_close = normal_glass_eye_close;
	}
	public Float getDark_glasses() {
		return dark_glasses;
	}
	public void setDark_glasses(Float dark_glasses) {
		this.dark_glasses = dark_glasses;
	}
	
	

}
