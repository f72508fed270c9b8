/*
 * Serializable holder for five boxed Float values: a position given as x and y coordinates, and a
 * vector given as x, y and z components. The fields are declared out of axis order, which has no
 * effect on the accessors. Getters and setters keep the underscored names, so the bean properties
 * are strings such as position_x_coordinate and vector_z_component. Unset values read as null.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

public class Eyegazes implements Serializable {

	private Float position_x_coordinate;
	private Float vector_z_component;
	private Float vector_x_component;
	private Float vector_y_component;
	private Float position_y_coordinate;
	
	public Float getPosition_x_coordinate() {
		return position_x_coordinate;
	}
	public void setPosition_x_coordinate(Float position_x_coordinate) {
		this.position_x_coordinate = position_x_coordinate;
	}
	public Float getVector_z_component() {
		return vector_z_component;
	}
	public void setVector_z_component(Float vector_z_component) {
		this.vector_z_component = vector_z_component;
	}
	public Float getVector_x_component() {
		return vector_x_component;
	}
	public void setVector_x_component(Float vector_x_component) {
		this.vector_x_component = vector_x_component;
	}
	public Float getVector_y_component() {
		return vector_y_component;
	}
	public void setVector_y_component(Float vector_y_component) {
		this.vector_y_component = vector_y_component;
	}
	public Float getPosition_y_coordinate() {
		return position_y_coordinate;
	}
	public void setPosition_y_coordinate(Float position_y_coordinate) {
		this.position_y_coordinate = position_y_coordinate;
	}
	
	
}
