package com.velsaro.faceVision.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velsaro.faceVision.entity.Detect;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * FaceUtil.getInstance() in a Spring Boot application that only has this jar and the two
 * properties. Surefire gives this class a JVM of its own, so getInstance(key, secret) has not run.
 */
class FaceUtilSpringTest {

	@EnableAutoConfiguration
	static class Application {
	}

	@Test
	void getInstanceTakesTheCredentialsFromTheProperties() throws Exception {
		Process stub = Stub.start();
		try (ConfigurableApplicationContext context = SpringApplication.run(Application.class,
				"--face.api-key=" + Stub.KEY, "--face.api-secret=" + Stub.SECRET)) {
			String image = Base64.getEncoder().encodeToString("face a".getBytes(StandardCharsets.UTF_8));

			Detect detect = FaceUtil.getInstance().detect(null, image, null, null, null, null, null, null, null);

			assertEquals(Integer.valueOf(1), detect.getFace_num());
		} finally {
			stub.destroy();
		}
	}

}
