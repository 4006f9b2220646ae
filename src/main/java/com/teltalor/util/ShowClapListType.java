/*
 * Every instance yields the same List<Clap> type, recovered from the declared generic superclass.
 */
package com.teltalor.util;

import com.teltalor.model.Clap;

import java.util.List;

/**
 * No body. Only its type argument List<Clap> matters; TypeRegistry reads it for "showclap".
 */
final class ShowClapListType extends com.google.gson.reflect.TypeToken<List<Clap>> {
	ShowClapListType() {
	}
}
