/*
 * Callback interface that receives one chosen integer through onSelected.
 */
package com.teltalor.view.dialog;

public interface IntValueListener {
    void onSelected(int number);
}
