// Stand-in for the Aliyun OSS SDK's OSSFederationCredentialProvider: the app supplies STS tokens.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider {
    public abstract OSSFederationToken getFederationToken();
}
