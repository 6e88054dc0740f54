/*
 * Read-only wrapper around a list of CarTypeBean entries for a district.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 区域价格: 车型列表 */
public class DistrictBean {
    private List<CarTypeBean> list;

    public List<CarTypeBean> getList() {
        return list;
    }
}
