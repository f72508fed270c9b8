/*
 * Carries the attribute groups of one detected face, one field per group, each named as the key
 * the reply uses inside attributes. The stub fills only the groups named in return_attributes, or
 * every group for all.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

/**
 * The attribute groups of a face. A group that was not asked for stays null.
 */
public class Attributes implements Serializable {
	
	/**
	 * The stub derives yaw, pitch and roll from the face's digest, each a value from -30 to 30.
	 */
	private Headpose headpose;
	private Eyestatus eyestatus;
	private Emotion emotion;
	private Beauty beauty;
	private Mouthstatus mouthstatus;
	private Eyegaze eyegaze;
	
	public Headpose getHeadpose() {
		return headpose;
	}
	public void setHeadpose(Headpose headpose) {
		this.headpose = headpose;
	}
	public Eyestatus getEyestatus() {
		return eyestatus;
	}
	public void setEyestatus(Eyestatus eyestatus) {
		this.eyestatus = eyestatus;
	}
	public Emotion getEmotion() {
		return emotion;
	}
	public void setEmotion(Emotion emotion) {
		this.emotion = emotion;
	}
	public Beauty getBeauty() {
		return beauty;
	}
	public void setBeauty(Beauty beauty) {
		this.beauty = beauty;
	}
	public Mouthstatus getMouthstatus() {
		return mouthstatus;
	}
	public void setMouthstatus(Mouthstatus mouthstatus) {
		this.mouthstatus = mouthstatus;
	}
	public Eyegaze getEyegaze() {
		return eyegaze;
	}
	public void setEyegaze(Eyegaze eyegaze) {
		this.eyegaze = eyegaze;
	}

}
