/*
 * Gives the box of one face as its top-left corner and its size.
 */
package com.velsaro.faceVision.entity;

import java.io.Serializable;

/**
 * Where a face lies in the image, in pixels.
 */
public class FaceRectangle implements Serializable {
	
	private Integer top;
	private Integer left;
	/**
	 * The stub sets width and height to 48 plus a digest byte, so 48 to 303; top and left are a
	 * single byte, 0 to 255.
	 */
	private Integer width;
	private Integer height;
	
	public Integer getTop() {
		return top;
	}
	public void setTop(Integer top) {
		this.top = top;
	}
	public Integer getLeft() {
		return left;
	}
	public void setLeft(Integer left) {
		this.left = left;
	}
	public Integer getWidth() {
		return width;
	}
	public void setWidth(Integer width) {
		this.width = width;
	}
	public Integer getHeight() {
		return height;
	}
	public void setHeight(Integer height) {
		this.height = height;
	}

}
