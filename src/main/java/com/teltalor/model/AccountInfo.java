package com.teltalor.model;

/**
 * id is an int here, unlike the long ids of UserProfile and the comment classes; no conversion
 * between them is done.
 */
public class AccountInfo {

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "account_alias")
    private String accountAlias;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "account_type")
    private int accountType;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "id")
    private int id;

    public String getAccountAlias(){ return accountAlias; }

    public int getAccountType(){ return accountType; }

    public int getId(){ return id; }

}
