/*
 * Immutable city built in one constructor call; only name and code are readable, while province
 * and pinyin are stored but never exposed.
 */
package com.alvozo.transport.bean;

/** 城市 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }
}
