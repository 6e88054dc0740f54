/*
 * A Realm-persisted dictionary group: one code and type name, plus a RealmList of DictionaryBean
 * entries that belong to that group.
 */
package com.alvozo.transport.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

/**  数据字典表 */
public class DataDictionaryBean extends RealmObject {
    /** 数据字典编码*/
    private String code;
    /** 数据类型名称*/
    private String typeName;
    /** 字典数据列表*/
    private RealmList<DictionaryBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns the stored RealmList reference itself, so changes made through it act on the list
     * this object holds.
     */
    public RealmList<DictionaryBean> getList() {
        return list;
    }

    public void setList(RealmList<DictionaryBean> list) {
        this.list = list;
    }
}
