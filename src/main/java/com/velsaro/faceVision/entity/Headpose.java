/*
 * Serializable holder for three boxed Float angles: yaw_angle, pitch_angle and roll_angle. No unit
 * or range is enforced here, and an angle that was never set reads as null.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Headpose implements Serializable {

	private Float yaw_angle;
	private Float pitch_angle;
	private Float roll_angle;
	
	public Float getYaw_angle() {
		return yaw_angle;
	}
	public void setYaw_angle(Float yaw_angle) {
		this.yaw_angle = yaw_angle;
	}
	public Float getPitch_angle() {
		return pitch_angle;
	}
	public void setPitch_angle(Float pitch_angle) {
		this.pitch_angle = pitch_angle;
	}
	public Float getRoll_angle() {
		return roll_angle;
	}
	public void setRoll_angle(Float roll_angle) {
		this.roll_angle = roll_angle;
	}
	
	
}
