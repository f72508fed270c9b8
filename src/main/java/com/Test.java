/*
 * Starts a Spring Boot context from this class, then gets the FaceUtil instance and prints to
 * standard error the IdCard it returns for one image URL.
 */
package com;

import com.velsaro.faceVision.entity.IdCard;
import com.velsaro.faceVision.util.FaceUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;

@EnableAutoConfiguration
public class Test {


    public static void main(String[] args) {
        SpringApplication.run(Test.class, args);
        FaceUtil faceUtil = FaceUtil.getInstance();
        IdCard idCard = faceUtil.ocridcard(null, null, "https://images.example/api/upload/img/408992");
        System.err.println(idCard);
    }

}
