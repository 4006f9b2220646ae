/*
 * Defines the contract a host implements to receive results, selected comments and refresh
 * requests.
 */
package com.teltalor.adapter;

import com.teltalor.model.Comment2;

public interface GroupActionListener {
    void onResult(String message, int result);

    void onItemSelected(Comment2 msg);

    void refresh();
}
