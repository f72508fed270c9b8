package com.velsaro.faceVision.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of ocridcard: one entry in cards for each card read from the image.
 */
public class IdCard implements Serializable {
	
	private String request_id;
	private Integer time_used;
	private List<Card> cards;
	
	public String getRequest_id() {
		return request_id;
	}
	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}
	public Integer getTime_used() {
		return time_used;
	}
	public void setTime_used(Integer time_used) {
		this.time_used = time_used;
	}
	public List<Card> getCards() {
		return cards;
	}
	public void setCards(List<Card> cards) {
		this.cards = cards;
	}
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

}
