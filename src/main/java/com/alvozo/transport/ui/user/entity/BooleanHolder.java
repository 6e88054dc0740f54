/*
 * Wraps one boolean that the constructor sets once and isFlag only reads back.
 */
package com.alvozo.transport.ui.user.entity;

/**
 * @description
 * boolean 包装类
 */
public class BooleanHolder {
    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

}
