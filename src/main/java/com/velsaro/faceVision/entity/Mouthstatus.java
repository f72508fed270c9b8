/*
 * Serializable holder for four boxed Float values named for mouth states: close, open,
 * surgical_mask_or_respirator and other_occlusion. Each is set and read on its own. Nothing checks
 * a range or a total, and unset values read as null rather than 0.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Mouthstatus implements Serializable {
	
	private Float close;
	private Float surgical_mask_or_respirator;
	private Float open;
	private Float other_occlusion;
	
	public Float getClose() {
		return close;
	}
	public void setClose(Float close) {
		this.close = close;
	}
	public Float getSurgical_mask_or_respirator() {
		return surgical_mask_or_respirator;
	}
	public void setSurgical_mask_or_respirator(Float surgical_mask_or_respirator) {
		this.surgical_mask_or_respirator = surgical_mask_or_respirator;
	}
	public Float getOpen() {
		return open;
	}
	public void setOpen(Float open) {
		this.open = open;
	}
	public Float getOther_occlusion() {
		return other_occlusion;
	}
	public void setOther_occlusion(Float other_occlusion) {
		this.other_occlusion = other_occlusion;
	}

}
