/*
 * SaveSuccessCallback notifies this once the registration update request succeeds.
 */
package com.teltalor.view.dialog;

public interface EventInfoListener {
    void onInfoUpdated( String contact,String phone,String email );
}
