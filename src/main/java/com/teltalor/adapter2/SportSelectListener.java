/*
 * Callback that SportGridAdapter2 fires, after a short delay, once a sport is picked.
 */
package com.teltalor.adapter2;

public interface SportSelectListener {
public void onSportSelected();
}
