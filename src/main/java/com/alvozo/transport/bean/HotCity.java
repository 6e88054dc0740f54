/*
 * Builds a City whose third constructor argument is always the same fixed text.
 */
package com.alvozo.transport.bean;

public class HotCity extends City {

    public HotCity(String name, String provinceName, String pinyin) {
        super(name, provinceName, "历史城市", pinyin);
    }
}
