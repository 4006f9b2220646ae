/*
 * Carries an account's alias, type and id as read from JSON. All three fields are serialize=false
 * and have getters only, so instances come from parsing. A key missing from the input leaves the
 * alias null and the numbers 0.
 */
package com.teltalor.model;

public class AccountInfo {

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("account_alias")
    private String accountAlias;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("account_type")
    private int accountType;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("id")
    private int id;

    public String getAccountAlias(){ return accountAlias; }

    public int getAccountType(){ return accountType; }

    public int getId(){ return id; }

}
