/*
 * Sends company verification requests through AuthApiClient. Each method reads the current user
 * token from UserPrefs, applies RxSchedulers.ioToMain() and subscribes the caller's Observer.
 * Results reach the caller only through that observer; nothing is returned or kept here.
 */
package com.alvozo.transport.ui.logistics.company.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.SubmitVerifyInfoRequestBean;
import com.alvozo.transport.bean.SubmitVerifyRequestBean;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class CompanyVerifyModel {

    //获取个人信息
    public void getUserInfo(Observer<HttpResponse<UserInfoBean>> observer){
        // The user-type flag picks one of two user-info endpoints. Both take the same token and
        // report to the same observer.
        if (UserPrefs.getInstance().isUserType())
            AuthApiClient.getInstance().getUserInfoForType(UserPrefs.getInstance().getUserToken()).compose(RxSchedulers.ioToMain()).subscribe(observer);
        else
            AuthApiClient.getInstance().getUserInfo(UserPrefs.getInstance().getUserToken()).compose(RxSchedulers.ioToMain()).subscribe(observer);
    }

    //提交审核材料
    public void submitVerify(SubmitVerifyRequestBean requestBean,Observer<HttpResponse> observer){

        AuthApiClient.getInstance().submitVerify(UserPrefs.getInstance().getUserToken(),requestBean).compose(RxSchedulers.ioToMain()).subscribe(observer);
    }

    //保存资料
    public void submitVerifyInfo(SubmitVerifyInfoRequestBean requestBean,Observer<HttpResponse> observer){
        // Works like submitVerify but posts the save-info bean. The token is read at each call, so
        // the latest stored token is the one sent.
        AuthApiClient.getInstance().submitVerifyInfo(UserPrefs.getInstance().getUserToken(),requestBean).compose(RxSchedulers.ioToMain()).subscribe(observer);
    }
}
