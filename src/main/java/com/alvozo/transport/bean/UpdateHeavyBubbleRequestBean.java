/*
 * Carries one range record for update: a start int and an end int, a type and a unit, plus id,
 * company, audit and delete-flag fields. The constructor fills only the range and the labels,
 * leaving the rest for setters. All accessors are plain and unchecked.
 */
package com.alvozo.transport.bean;

public class UpdateHeavyBubbleRequestBean {

    /**
     * companyId : 公司id
     * createTime : 创建时间
     * creater : 创建人
     * delFlag : 删除标志（0，正常；1，删除；2，审核
     * endVolume : 重泡货标识值 2/3
     * id : id
     * startVolume : 重泡货标识值 2/3
     * updateTime : 更新时间
     * updater : 修改人
     * volumeWeightType : 类型
     * volumeWeightUnit : 单位
     */

    private String companyId;//公司id
    /**
     * Both timestamps are longs that stay 0 unless their setters run; their unit is not fixed
     * here.
     */
    private long createTime;//创建时间
    private String creater;//创建人
    /**
     * Text flag whose codes are listed in its note; nothing here limits it to those values.
     */
    private String delFlag;//删除标志（0，正常；1，删除；2，审核
    /**
     * Start and end are independent ints; no check keeps startVolume at or below endVolume.
     */
    private int endVolume;//	重泡货标识值 2/3
    private String id;//id
    private int startVolume;//	重泡货标识值 2/3
    private long updateTime;//更新时间
    private String updater;//修改人
    private String volumeWeightType;//类型
    private String volumeWeightUnit;//单位

    /**
     * The only constructor, so every instance starts from these four values. id, companyId,
     * creater, updater and delFlag stay null and both timestamps stay 0, so setId must be called
     * for any id to be carried.
     */
    public UpdateHeavyBubbleRequestBean(int startStr, int endStr, String typeStr, String unitStr) {
        this.endVolume = endStr;
        this.startVolume = startStr;
        this.volumeWeightType = typeStr;
        this.volumeWeightUnit = unitStr;

    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getEndVolume() {
        return endVolume;
    }

    public void setEndVolume(int endVolume) {
        this.endVolume = endVolume;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStartVolume() {
        return startVolume;
    }

    public void setStartVolume(int startVolume) {
        this.startVolume = startVolume;
    }

    public String getVolumeWeightType() {
        return volumeWeightType;
    }

    public void setVolumeWeightType(String volumeWeightType) {
        this.volumeWeightType = volumeWeightType;
    }

    public String getVolumeWeightUnit() {
        return volumeWeightUnit;
    }

    public void setVolumeWeightUnit(String volumeWeightUnit) {
        this.volumeWeightUnit = volumeWeightUnit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
