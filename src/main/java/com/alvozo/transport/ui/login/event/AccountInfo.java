package com.alvozo.transport.ui.login.event;

/**
 * 账号信息
 */
public class AccountInfo {

    /**
     * 账号昵称
     */
    private String name;

    /**
     * 账号类型
     */
    private int type;

    /**
     * 账号头像
     */
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A plain int with no range check here; an unset instance reports 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
