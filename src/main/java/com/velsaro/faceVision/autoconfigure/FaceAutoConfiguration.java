package com.velsaro.faceVision.autoconfigure;

import org.springframework.context.annotation.ComponentScan;

/**
 * Registers every component found under com.velsaro.faceVision with Spring.
 */
@ComponentScan(basePackages = "com.velsaro.faceVision")
public class FaceAutoConfiguration {

}
