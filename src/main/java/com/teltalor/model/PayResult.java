/*
 * The constructor parses the SDK string once into status and info, and the getters only return
 * them; a key that is missing leaves its value null.
 */
package com.teltalor.model;

/**
 * Result string that the Alipay SDK hands back after a payment, made of key={value} parts joined
 * by ';', e.g. "resultStatus={9000};memo={};result={...}". "9000" means paid.
 */
public class PayResult {
	private String resultStatus;
	private String resultInfo;

	/**
	 * @param rawResult the SDK's result string; null leaves both values null
	 */
	public PayResult(String rawResult) {
		if (rawResult == null)
			return;
		resultStatus = valueOf(rawResult, "resultStatus");
		resultInfo = valueOf(rawResult, "result");
	}

	/**
	 * Returns what stands between "key={" and the "}" that ends the part, or null when the key is
	 * missing.
	 */
	private static String valueOf(String rawResult, String key) {
		String prefix = key + "={";
		int start = rawResult.indexOf(prefix);
		if (start < 0)
			return null;
		start += prefix.length();
		// For "resultStatus={9000};memo={}" the value starts at 14 and "};" sits at 18, giving
		// "9000".
		int end = rawResult.indexOf("};", start);
		if (end < 0)
			end = rawResult.lastIndexOf('}');
		return end < start ? rawResult.substring(start) : rawResult.substring(start, end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultInfo() {
		return resultInfo;
	}
}
