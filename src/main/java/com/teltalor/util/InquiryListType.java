/*
 * The List<Reservation> argument stays in the class file's superclass signature, where TypeToken
 * reads it.
 */
package com.teltalor.util;

import com.teltalor.model.Reservation;

import java.util.List;

/**
 * No body. Only its type argument List<Reservation> matters; TypeRegistry reads it for "inquiry".
 */
final class InquiryListType extends com.google.gson.reflect.TypeToken<List<Reservation>> {
	InquiryListType() {
	}
}
