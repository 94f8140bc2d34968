/*
 * Read-only fields filled by Gson; the token is held as text exactly as it arrives.
 */
package com.prirerel.baseplatform.bean;

/** 登录应答的 data: 用户 id, 用户名, token. */
public class LoginBean {

    private String userId;
    private String userName;
    private String token;

    public String getUserId() { return userId; }

    public String getUserName() { return userName; }

    public String getToken() { return token; }
}
