/*
 * Read-only holder of an account's id, login name, type, display name, phone and role id. With no
 * setters and no constructor taking values, the fields stay null unless filled by reflection, such
 * as a JSON parser.
 */
package com.telrotro.smartheatinguser.model;

/**
 * The logged-in account as returned by the login call.
 */
public class UserModel {

    private String accountId;
    private String account;
    private String accountType;
    private String name;
    private String phone;
    private String roleId;

    public String getAccountId() {
        return accountId;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoleId() {
        return roleId;
    }
}
