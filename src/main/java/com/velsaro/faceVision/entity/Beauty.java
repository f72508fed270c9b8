/*
 * Serializable holder for two boxed Float scores, female_score and male_score. Either one stays
 * null until it is set, instead of defaulting to 0.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Beauty implements Serializable {
	
	private Float female_score;
	private Float male_score;
	
	public Float getFemale_score() {
		return female_score;
	}
	public void setFemale_score(Float female_score) {
		this.female_score = female_score;
	}
	public Float getMale_score() {
		return male_score;
	}
	public void setMale_score(Float male_score) {
		this.male_score = male_score;
	}

}
