/*
 * Serializable holder for seven boxed Float values, one for each emotion name, from sadness to
 * happiness, each with a plain getter and setter. The accessor names match the field names
 * exactly, so the bean properties are the same strings as the fields. Nothing links the seven
 * values: no sum or range is checked, and a value that was never set reads as null rather than 0.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Emotion implements Serializable {

	private Float sadness;
	private Float neutral;
	private Float disgust;
	private Float anger;
	private Float surprise;
	private Float fear;
	private Float happiness;
	
	public Float getSadness() {
		return sadness;
	}
	public void setSadness(Float sadness) {
		this.sadness = sadness;
	}
	public Float getNeutral() {
		return neutral;
	}
	public void setNeutral(Float neutral) {
		this.neutral = neutral;
	}
	public Float getDisgust() {
		return disgust;
	}
	public void setDisgust(Float disgust) {
		this.disgust = disgust;
	}
	public Float getAnger() {
		return anger;
	}
	public void setAnger(Float anger) {
		this.anger = anger;
	}
	public Float getSurprise() {
		return surprise;
	}
	public void setSurprise(Float surprise) {
		this.surprise = surprise;
	}
	public Float getFear() {
		return fear;
	}
	public void setFear(Float fear) {
		this.fear = fear;
	}
	public Float getHappiness() {
		return happiness;
	}
	public void setHappiness(Float happiness) {
		this.happiness = happiness;
	}
}
