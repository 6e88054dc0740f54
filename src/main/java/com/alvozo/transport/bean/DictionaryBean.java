/*
 * A single Realm-persisted dictionary entry. It holds a name, code, value and remark as plain
 * Strings, and DataDictionaryBean groups these entries in its list.
 */
package com.alvozo.transport.bean;

import io.realm.RealmObject;

/**
 * 字典值实体
 */
public class DictionaryBean extends RealmObject {
    /** 数据字典名称 */
    private String  name;
    /** 数据字典编码*/
    private String  code;
    /** 数据字典值*/
    private String  value;
    /** 备注*/
    private String  remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the value exactly as stored. It is null until it is set or loaded.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
