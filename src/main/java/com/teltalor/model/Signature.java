package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

/**
 * Holds one string, with a getter only and no setter.
 */
public class Signature {
	@b_2(a = "sign") 
	@a_2(a = false)
	private String sign;
	
	public String getSign() {
		return sign;
	}
}
