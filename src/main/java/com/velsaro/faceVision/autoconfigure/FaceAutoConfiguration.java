package com.velsaro.faceVision.autoconfigure;

import com.velsaro.bean.core.BeanContextHolder;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Import;

/**
 * Registers every component found under com.velsaro.faceVision with Spring, and the
 * BeanContextHolder that FaceUtil.getInstance() reads the context from.
 */
@ComponentScan(basePackages = "com.velsaro.faceVision")
@Import(BeanContextHolder.class)
public class FaceAutoConfiguration {

}
