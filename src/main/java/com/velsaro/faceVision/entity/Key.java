package com.velsaro.faceVision.entity;

import java.io.Serializable;

/**
 * The key that a Threshold belongs to.
 */
public class Key implements Serializable {

}
