package com.velsaro.faceVision.util;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Starts the stand-in in stubs/ on a free port and points face.host at it. Call it before this
 * JVM first loads FaceUtil, which reads face.host once.
 */
final class Stub {

	static final String KEY = "test-key";
	static final String SECRET = "test-secret";

	static Process start() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String java = System.getProperty("java.home") + "/bin/java";
		Process stub = new ProcessBuilder(java, "stubs/FaceApiStub.java", String.valueOf(port), KEY, SECRET).inheritIO().start();
		for (int i = 0; i < 150; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				break;
			} catch (IOException notYet) {
				Thread.sleep(200);
			}
		}
		System.setProperty("face.host", "http://127.0.0.1:" + port);
		return stub;
	}

}
