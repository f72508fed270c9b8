/*
 * Runs each FaceUtil call through getInstance(key, secret) against the stub server that startStub
 * launches once for the class. Images are UTF-8 text sent as base64, and the stub keys each face
 * by the digest of those bytes, so the same text gives the same face_token in every test. The stub
 * keeps detected faces and user ids for its whole run, so each test sees what earlier ones
 * registered. The last test swaps out the posting methods of FaceService to read the forms it
 * builds.
 */
package com.velsaro.faceVision.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velsaro.faceVision.entity.Attributes;
import com.velsaro.faceVision.entity.Card;
import com.velsaro.faceVision.entity.Compare;
import com.velsaro.faceVision.entity.Detail;
import com.velsaro.faceVision.entity.Detect;
import com.velsaro.faceVision.entity.IdCard;
import com.velsaro.faceVision.entity.Result;
import com.velsaro.faceVision.service.FaceService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.apache.http.HttpEntity;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Every FaceUtil call as a caller makes it, getInstance(key, secret) first, against the stand-in;
 * and the forms that FaceService builds, for the parts that the stand-in does not read.
 */
class FaceUtilTest {

	private static Process stub;

	/**
	 * Stub.start sets face.host, which FaceUtil reads once when it is loaded, so this has to run
	 * before any test touches FaceUtil.
	 */
	@BeforeAll
	static void startStub() throws Exception {
		stub = Stub.start();
	}

	@AfterAll
	static void stopStub() {
		stub.destroy();
	}

	private static FaceUtil faceUtil() {
		return FaceUtil.getInstance(Stub.KEY, Stub.SECRET);
	}

	private static String base64(String image) {
		return Base64.getEncoder().encodeToString(image.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The stub reports one face for every detect, so get(0) is that image's face.
	 */
	private static String faceToken(String image) {
		return faceUtil().detect(null, base64(image), null, null, null, null, null, null, null).getFaces().get(0).getFace_token();
	}

	@Test
	void ocridcardReadsTheCardFromAFile() throws Exception {
		File file = File.createTempFile("card", ".txt");
		file.deleteOnExit();
		// The stub reads the file's bytes as text and turns each key=value line into a card key;
		// type=1 is all digits, so it comes back as a number and binds to Integer 1.
		Files.write(file.toPath(), "type=1\nside=front\nname=张三\nid_card_number=110101199001011234".getBytes(StandardCharsets.UTF_8));

		IdCard idCard = faceUtil().ocridcard(file, null, null);

		Card card = idCard.getCards().get(0);
		assertEquals(Integer.valueOf(1), card.getType());
		assertEquals("张三", card.getName());
		assertEquals("110101199001011234", card.getId_card_number());
		// toString serialises with fastjson, so the number written in the file appears in its
		// text.
		assertTrue(idCard.toString().contains("110101199001011234"));
	}

	@Test
	void detectFillsTheAttributesAskedFor() {
		// The attribute list names all six groups, so every Attributes field must be non-null.
		Detect detect = faceUtil().detect(null, base64("face a"), null, 1, "headpose,eyestatus,emotion,beauty,mouthstatus,eyegaze", null, null, 0, 100);

		assertEquals(Integer.valueOf(1), detect.getFace_num());
		Attributes attributes = detect.getFaces().get(0).getAttributes();
		assertNotNull(attributes.getHeadpose().getYaw_angle());
		assertNotNull(attributes.getEyestatus().getRight_eye_status().getDark_glasses());
		assertNotNull(attributes.getEmotion().getHappiness());
		assertNotNull(attributes.getBeauty().getFemale_score());
		assertNotNull(attributes.getMouthstatus().getSurgical_mask_or_respirator());
		assertNotNull(attributes.getEyegaze().getLeft_eye_gaze().getVector_z_component());
	}

	@Test
	void compareGivesTheSameFaceTheHighestConfidence() {
		String faceA = faceToken("face a");

		// The same bytes as faceA's image give the same digest, so the stub answers 100 and faces2
		// carries faceA's token.
		Compare same = faceUtil().compare(faceA, null, null, null, null, null, null, base64("face a"), null, null);
		// Two different digests score at most 90.
		Compare other = faceUtil().compare(faceA, null, null, null, faceToken("face b"), null, null, null, null, null);

		assertEquals(Float.valueOf(100), same.getConfidence());
		assertTrue(other.getConfidence() < same.getConfidence());
		assertNotNull(same.getThresholds().get("1e-5"));
		assertEquals(faceA, same.getFaces2().get(0).getFace_token());
	}

	@Test
	void searchPutsTheMatchingFaceFirst() {
		String faceA = faceToken("face a");
		faceToken("face b");

		// The stub requires outer_id and ranks every face detected so far, those of other tests
		// included; face a scores 100 against itself, so it comes first.
		List<Result> results = faceUtil().search(null, null, null, base64("face a"), "faceset", 2, null).getResults();

		assertEquals(2, results.size());
		assertEquals(faceA, results.get(0).getFace_token());
		assertTrue(results.get(1).getConfidence() < results.get(0).getConfidence());
	}

	@Test
	void getdetailReturnsTheUserIdThatSetuseridKept() {
		// setuserid and getdetail refuse with 400 a token that detect has not registered, so face
		// c is detected first.
		String faceC = faceToken("face c");

		assertEquals("user-1", faceUtil().setuserid(faceC, "user-1").getUser_id());

		Detail detail = faceUtil().getdetail(faceC);
		assertEquals("user-1", detail.getUser_id());
		assertNotNull(detail.getFace_rectangle().getWidth());
	}

	@Test
	void refusedCallsGiveNull() {
		// A wrong secret makes the stub answer 401, and FaceUtil returns null rather than
		// throwing.
		assertNull(FaceUtil.getInstance(Stub.KEY, "wrong secret").detect(null, base64("face a"), null, null, null, null, null, null, null));
		assertNull(faceUtil().ocridcard(null, null, null));
	}

	@Test
	void detectAndCompareSendTheRectanglesAndOptionsGiven() throws Exception {
		List<HttpEntity> forms = new ArrayList<>();
		// Overriding detectPost and comparePost keeps each built form here instead of posting it.
		FaceService faceService = new FaceService() {
			@Override
			protected void detectPost(HttpEntity httpEntity, Detect[] detects) {
				forms.add(httpEntity);
			}

			@Override
			protected void comparePost(HttpEntity httpEntity, Compare[] compares) {
				forms.add(httpEntity);
			}
		};
		faceService.setApiKey(Stub.KEY);
		faceService.setApiSecret(Stub.SECRET);

		faceService.detect(null, base64("face a"), null, null, null, 1, "10,20,30,40", null, null);
		faceService.compare("token a", null, null, null, "token b", null, null, null, "1,2,3,4", "5,6,7,8");

		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		for (HttpEntity form : forms)
			form.writeTo(sent);
		String text = sent.toString("UTF-8");
		// The closing quote in the pattern keeps face_rectangle from matching face_rectangle1 or
		// face_rectangle2.
		for (String part : new String[] {"calculate_all", "face_rectangle", "face_rectangle1", "face_rectangle2"})
			assertTrue(text.contains("name=\"" + part + "\""), part);
		assertTrue(text.contains("10,20,30,40") && text.contains("1,2,3,4") && text.contains("5,6,7,8"));
	}

}
