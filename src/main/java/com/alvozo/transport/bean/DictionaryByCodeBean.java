/*
 * Read-only dictionary entry holding a code, a name and a value, and implementing MultiItemEntity
 * so that it can sit in a list adapter next to other row kinds.
 */
package com.alvozo.transport.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 按编码查询的字典项; itemType picks the list row layout */
public class DictionaryByCodeBean implements MultiItemEntity {
    private String code;
    private String name;
    private String value;
    private int itemType;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * itemType is the only settable field, so callers assign the row kind after the entry is
     * built; it is 0 until set.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
