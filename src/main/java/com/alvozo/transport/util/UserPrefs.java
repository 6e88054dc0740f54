/*
 * Singleton wrapper over the "user_info" SharedPreferences file. It holds the login tokens and
 * flag, user profile fields, the last location, city choices, countdown values and lists stored as
 * JSON. The single instance is created on the first getInstance call and reads its Context from
 * AppHelper, so AppHelper.setContext must have run before that. Every write goes through apply,
 * which saves to disk in the background while later reads in the same process already see the new
 * value. Lists are stored as Gson JSON strings: a failed read is logged and returns null, or the
 * two-entry default list for routes. logout empties the whole file.
 */
package com.alvozo.transport.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.HotCity;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UserPrefs {
    private SharedPreferences prefs;

    private UserPrefs() {
        // If AppHelper has no Context yet, this throws during class initialization and getInstance
        // fails.
        prefs = AppHelper.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * The holder class is initialized only on first access, and JVM class initialization creates
     * the instance exactly once even when several threads call at the same time.
     */
    private static final class InstanceHolder{
        private static final  UserPrefs instance=new UserPrefs();
    }

    public static UserPrefs getInstance(){
        return InstanceHolder.instance;
    }

    /**
     * Static convenience method that copies the bean's fields into preferences; a null bean writes
     * nothing.
     */
    public static void saveUserInfo(UserInfoBean userInfo) {
        if (userInfo != null){
            String userId = userInfo.getShipperId();
            getInstance().setUserId(userId);

            String userName = userInfo.getContacts();
            getInstance().setUserName(userName);

            String userStatus = userInfo.getShipperStatus();
            getInstance().setShipperStatus(userStatus);

            // setAccountStatus writes the same "user_status" key as setShipperStatus, so after
            // this call the stored value is the account status.
            String userCertifyStatus = userInfo.getAccountStatus();
            getInstance().setAccountStatus(userCertifyStatus);

            boolean isBindWeChat = userInfo.isBindWeChat();
            getInstance().setBindWeChat(isBindWeChat);
        }
    }

    public void saveHotCities(List<HotCity> hotCities) {
        if (hotCities == null) {
            return;
        }

        Gson gson = new Gson();
        // If serialization throws, an empty string is stored, which getHotCities treats as absent
        // and answers with null.
        String hotCitiesJson = "";
        try {
            hotCitiesJson = gson.toJson(hotCities);
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs.edit().putString("history_city", hotCitiesJson).apply();
    }
    /**
     * Returns null when nothing is stored or the JSON cannot be parsed.
     */
    public List<HotCity> getHotCities(){
        List<HotCity> hotCities = null;
        String hotCitiesJson = prefs.getString("history_city", "");
        if (!TextUtils.isEmpty(hotCitiesJson)) {
            Gson gson = new Gson();
            try {
                hotCities = gson.fromJson(hotCitiesJson, new TypeToken<List<HotCity>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hotCities;
    }


    /**
     * Builds request parameters from the stored coordinates, address, default area name and
     * current city code, and not from the default city code.
     */
    public AddressLogParams buildAddressLogParams() {
        AddressLogParams params = new AddressLogParams();
        params.setLatitude(getLatitude());
        params.setLongitude(getLongitude());
        params.setAddress(getAddress());
        params.setAreaName(getDefaultAreaName());
        params.setCityCode(getCurrentCityCode());
        return params;
    }
    public void setBindWeChat(boolean bind){
        prefs.edit().putBoolean("is_bind_wechat",bind).apply();
    }
    public boolean isBindWeChat(){
        return prefs.getBoolean("is_bind_wechat",false);
    }
    public void setAccountStatus(String status){
        prefs.edit().putString("user_status",status).apply();
    }
    public void saveDefaultRoute(List<ShipperLineDtoList> shipperLineDtoList){
        if (shipperLineDtoList==null){
            return;
        }
        Gson gson = new Gson();
        String defaultRouteJson="";
        try {
            defaultRouteJson = gson.toJson(shipperLineDtoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs.edit().putString("default_route",defaultRouteJson).apply();
    }
    /**
     * A missing value or JSON that fails to parse gives the two built-in default routes instead.
     */
    public List<ShipperLineDtoList> getDefaultRoute(){
        List<ShipperLineDtoList> routes;
        String defaultRouteJson = prefs.getString("default_route", "");
        if (TextUtils.isEmpty(defaultRouteJson)) {
            routes=createDefaultRoutes();
        }else{
            Gson gson = new Gson();
            try {
                routes = gson.fromJson(defaultRouteJson,  new TypeToken<ArrayList<ShipperLineDtoList>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                routes=createDefaultRoutes();
            }
        }
        return routes;
    }
    /**
     * Works like getDefaultRoute but reads the "default_route_logistics" key, with the same
     * fallback to the built-in routes.
     */
    public List<ShipperLineDtoList> getDefaultRouteLogistics(){
        List<ShipperLineDtoList> routes;
        String defaultRouteJson = prefs.getString("default_route_logistics", "");
        if (TextUtils.isEmpty(defaultRouteJson)) {
            routes=createDefaultRoutes();
        }else{
            Gson gson = new Gson();
            try {
                routes = gson.fromJson(defaultRouteJson,  new TypeToken<ArrayList<ShipperLineDtoList>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                routes=createDefaultRoutes();
            }
        }
        return routes;
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting later results.
     */
    private List<ShipperLineDtoList> createDefaultRoutes() {
        List<ShipperLineDtoList> routes;
        routes=new ArrayList<>();
        routes.add(new ShipperLineDtoList(1));
        routes.add(new ShipperLineDtoList(2));
        return routes;
    }

    public void setDefaultAreaName(String defaultAreaName) {
        prefs.edit().putString("default_area_name",defaultAreaName).apply();
    }
    public String getDefaultAreaName(){
        return prefs.getString("default_area_name","");
    }

    /**
     * The caller supplies the JSON directly; getHistoryAddresses later parses it as a list of
     * AddressBean.
     */
    public void setSelectHistoryAddress(String json) {
        prefs.edit().putString("select_history_address",json).apply();
    }
    public List<AddressBean> getHistoryAddresses(){
        String json = prefs.getString("select_history_address", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<AddressBean> history=null;
        Gson gson = new Gson();
        try {
            history = gson.fromJson(json, new TypeToken<List<AddressBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return history;
    }

    public void setAddress(String address){
        prefs.edit().putString("address",address).apply();
    }
    public String getAddress(){
        return prefs.getString("address","");
    }
    public void setDefaultCityName(String cityName) {
        prefs.edit().putString("default_city_name", cityName).apply();
    }

    /**
     * A stored default city wins over the current city, and the current city falls back to 广州市
     * when unset, so with neither stored the result is 广州市.
     */
    public String getDefaultCityName() {
        String defaultCityName = prefs.getString("default_city_name", "");
        String cityName = prefs.getString("current_city_name", "广州市");

        return TextUtils.isEmpty(defaultCityName) ? cityName : defaultCityName;
    }
    public void setDefaultCityCode(String cityCode){
        prefs.edit().putString("default_city_code",cityCode).apply();
    }
    /**
     * Same precedence as getDefaultCityName: the default code, then the current code, then 440106.
     */
    public String getDefaultCityCode(){
        String defaultCityCode = prefs.getString("default_city_code", "");
        String cityCode = prefs.getString("current_city_code", "440106");
        return TextUtils.isEmpty(defaultCityCode) ? cityCode : defaultCityCode;
    }

    public void setCurrentCityName(String cityName){
        prefs.edit().putString("current_city_name",cityName).apply();
    }
    //当前城市的CODE
    public void setCurrentCityCode(String cityCode){
        prefs.edit().putString("current_city_code",cityCode).apply();
    }
    //获取城市的CODE
    public String getCurrentCityCode() {
        return prefs.getString("current_city_code", "440106");
    }
    /**
     * 设置用户状态
     * @param status 用户状态
     */
    public void setShipperStatus(String status){
        prefs.edit().putString("user_status",status).apply();
    }
    /**
     * Coordinates are stored as strings; a missing value reads as "0" and text that cannot be
     * parsed also gives 0.0.
     */
    public double getLongitude() {
        double longitude = 0;
        try {
            String longitudeStr = prefs.getString("longitude", "0");
            longitude = Double.valueOf(longitudeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return longitude;
    }

    public void setLongitude(double longitude) {
        prefs.edit().putString("longitude",String.valueOf(longitude)).apply();
    }

    public double getLatitude() {
        double latitude = 0;
        try {
            String lat = prefs.getString("latitude", "0");
            latitude = Double.valueOf(lat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latitude;
    }

    public void setLatitude(double latitude) {
        try {
            prefs.edit().putString("latitude", String.valueOf(latitude)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setAccessToken(String accessToken){
        prefs.edit().putString("access_token",accessToken).apply();
    }
    public String getAccessToken(){
        return prefs.getString("access_token","");
    }
    public void setRefreshToken(String refreshToken){
        prefs.edit().putString("refresh_token",refreshToken).apply();
    }
    public String getRefreshToken(){
        return prefs.getString("refresh_token","");
    }
    public void setUserName(String userName){
        prefs.edit().putString("user_name",userName).apply();
    }
    public String getUserName(){
        return prefs.getString("user_name","");
    }
    public void setNickName(String nickName){
        prefs.edit().putString("nick_name",nickName).apply();
    }
    public String getNickName(){
        return prefs.getString("nick_name","");
    }
    public void setUserToken(String userToken){
        prefs.edit().putString("user_token",userToken).apply();
    }
    public String getUserToken(){
        return prefs.getString("user_token","");
    }
    public void setLoggedIn(boolean isLoggedIn){
        prefs.edit().putBoolean("is_login",isLoggedIn).apply();
    }
    public boolean isLoggedIn(){
        return prefs.getBoolean("is_login",false);
    }
    /**
     * The account password used for the JMessage login; "" when none is stored.
     */
    public String getPassword(){
        return prefs.getString("password","");
    }
    public void setUserPhone(String mobile){
        prefs.edit().putString("user_phone",mobile).apply();
    }
    public String getUserPhone(){
        return prefs.getString("user_phone","");
    }
    public void setUserId(String userId){
        prefs.edit().putString("UserId",userId).apply();
    }
    public String getUserId(){
        return prefs.getString("UserId","");
    }
    /**
     * The countdown values are stored as longs, with read defaults of 10 for this one, 20 for the
     * high-seas countdown and 10 for the no-driver countdown.
     */
    public void setFavoriteDriverCountDown(long favoriteDriverCountDown){
        prefs.edit().putLong("favoriteDriverCountDown",favoriteDriverCountDown).apply();
    }
    public long getFavoriteDriverCountDown(){
        return prefs.getLong("favoriteDriverCountDown",10);
    }
    public void setHighSeasDriverCountDown(long highSeasDriverCountDown){
        prefs.edit().putLong("highSeasDriverCountDown",highSeasDriverCountDown).apply();
    }

    public long getHighSeasDriverCountDown(){
        return prefs.getLong("highSeasDriverCountDown",20);
    }
    public void setNoDriverCountDown(long noDriverCountDown){
        prefs.edit().putLong("no_driver_count_down",noDriverCountDown).apply();
    }
    public long getNoDriverCountDown(){
        return prefs.getLong("no_driver_count_down",10);
    }
    public void setServicePhoneNumber(String servicePhoneNumber){
        prefs.edit().putString("servicePhoneNumber",servicePhoneNumber).apply();
    }
    public String getServicePhoneNumber(){
        return prefs.getString("servicePhoneNumber","");
    }
    /**
     * Logs out of JMessage only when a user is logged in there, then empties every key in
     * "user_info", including tokens, location and city choices, and finally deletes the JPush
     * alias with sequence 1. The result of that alias call reaches
     * MyJPushMessageReceiver.onAliasOperatorResult.
     */
    public void logout(){
        if (JMessageClient.getMyInfo()!=null){
            JMessageClient.logout();
        }
        prefs.edit().clear().apply();
        JPushInterface.deleteAlias(AppHelper.getContext(),1);
    }

    /**
     * Reads the separate "user_type_name" file, the same one AppHelper.isUserType reads; logout
     * does not clear it, so the flag outlives logout.
     */
    public boolean isUserType() {
        SharedPreferences sharedPreferences = AppHelper.getContext().getSharedPreferences("user_type_name", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("user_type", false);
    }
}
