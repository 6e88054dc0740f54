/*
 * Result of an update check that wraps a nested DataBean holding the download address, version
 * code, version name, forced-update flag and release notes.
 */
package com.alvozo.transport.bean;

/** 版本更新 */
public class UpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested and read-only; getData returns null when no DataBean was set, so callers need
     * a null check before reading its fields.
     */
    public static class DataBean {
        /** 下载地址 */
        private String appDownloadUrl;
        /** 版本号 (versionCode) */
        private int appVersion;
        /** 版本名称 */
        private String appVersionName;
        /** 是否强制更新, "1" = forced */
        private String isForceUpdates;
        /** 更新说明 */
        private String remark;

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        /**
         * appVersion is an int, so two versions compare numerically; for example, 12 against an
         * installed 11 is the larger value.
         */
        public int getAppVersion() {
            return appVersion;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        /**
         * The flag is a String, so a forced update is found by text equality with "1", not by
         * testing a boolean.
         */
        public String getIsForceUpdates() {
            return isForceUpdates;
        }

        public String getRemark() {
            return remark;
        }
    }
}
