/*
 * Backend stand-in: accounts and sessions. SMS codes (one per number, kept until used), the OAuth
 * token paths (raw answers; a wrong code is refused with HTTP 401, an unknown refresh token with
 * HTTP 400), login info and user info, WeChat sign-in and binding (the stand-in takes a WeChat auth
 * code as standing for one WeChat user), forgotten password and logout.
 *
 * A signed-in user's tokens are in BackendServer.sessions (token -> mobile), so request.user() of
 * every routes file knows the user. Other routes files may answer an expired access token as this
 * one does: Reply r = AccountRoutes.instance.expired(request); if (r != null) return r;
 * Tests read the code "sent" to a number from smsCodes and end an access token with expire(token).
 */
package com.alvozo.transport.backend;

import com.alvozo.transport.backend.BackendServer.Reply;
import com.alvozo.transport.backend.BackendServer.Request;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes {

    /** The routes object registered last; tests and other routes files reach the accounts through it. */
    public static AccountRoutes instance;

    /** One shipper account; info is what the user-info path answers. */
    public static final class Account {
        public final String mobile;
        public final String userId;
        /** true for a logistics company account (signed in with the |aflc-5 client) */
        public boolean company;
        public String openId;
        /** MD5 of the password set through "forgot password" */
        public String password;
        public final JsonObject info = new JsonObject();

        Account(String mobile, String userId) {
            this.mobile = mobile;
            this.userId = userId;
            info.addProperty("shipperId", userId);
            info.addProperty("mobile", mobile);
            info.addProperty("contacts", mobile);
            // a normal account whose shipper verification has not been submitted
            info.addProperty("accountStatus", "AF0010501");
            info.addProperty("shipperStatus", "AF0010401");
        }
    }

    /** What an access token was issued for: a number, or a WeChat user not yet bound to one. */
    static final class Grant {
        final String mobile;
        final String openId;
        final boolean company;
        String accessToken;
        String refreshToken;

        Grant(String mobile, String openId, boolean company) {
            this.mobile = mobile;
            this.openId = openId;
            this.company = company;
        }
    }

    /** mobile -> the last code sent to it by SMS, until it is used */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** mobile -> account */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** WeChat openId -> bound mobile */
    public final Map<String, String> weChatBindings = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final BackendServer server;

    AccountRoutes(BackendServer server) {
        this.server = server;
        instance = this;
    }

    void register() {
        server.on("POST", "aflc-common/aflcCommonSms/sendCodeSms/{mobile}", this::sendCode);
        server.on("POST", "aflc-common/aflcCommonSms/check/{mobile}/{code}", request ->
                codeMatches(request.param("mobile"), request.param("code")) ? Reply.ok(true) : Reply.fail(400, "验证码错误"));
        server.on("POST", "api-uaa/mobile/token", this::mobileToken);
        server.on("POST", "uaa/oauth/token", this::refresh);
        server.on("POST", "api-uaa/wechat/token", this::weChatToken);
        server.on("POST", "aflc-common/aflcShipperAccountApi/loginByMobile", request -> loginInfo(request, false));
        server.on("POST", "aflc-common/aflcLogisticsCompanyAccountApi/getUserToken", request -> loginInfo(request, true));
        server.on("POST", "aflc-common/aflcShipperAccountApi/loginByWechat", this::weChatLogin);
        server.on("POST", "aflc-common/aflcShipperAccountApi/bindMobile", this::bindMobile);
        server.on("POST", "aflc-common/aflcShipperAccountApi/bindWeiXinHaveLogin", this::bindWeChat);
        server.on("PUT", "aflc-common/aflcUserAccountApi/retrievePassword", this::retrievePassword);
        server.on("POST", "uaa/app/oauth/logout", this::logout);
        server.on("GET", "aflc-uc/aflcShipperApi/info", this::userInfo);
    }

    /** Ends an access token, as its lifetime running out would. */
    public void expire(String accessToken) {
        accessTokens.remove(accessToken);
        server.sessions.remove(accessToken);
    }

    /** HTTP 401 when the request carries an access token that is not (or no longer) valid, else null. */
    public Reply expired(Request request) {
        String token = request.query.get("access_token");
        if (token == null || token.isEmpty() || accessTokens.containsKey(token)) {
            return null;
        }
        return Reply.http(401, "{\"error\":\"invalid_token\",\"error_description\":\"Access token expired\"}");
    }

    private Object sendCode(Request request) {
        String mobile = request.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail(400, "手机号码格式错误");
        }
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return true;
    }

    private boolean codeMatches(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile));
    }

    /** grant_type authorization_code: mobile is "number|aflc-2" (shipper) or "number|aflc-5" (company). */
    private Object mobileToken(Request request) {
        String[] user = request.param("mobile").split("\\|");
        String mobile = user[0];
        if (!codeMatches(mobile, request.param("code"))) {
            return Reply.http(401, "{\"error\":\"invalid_grant\",\"error_description\":\"Bad credentials\"}");
        }
        smsCodes.remove(mobile);
        boolean company = user.length > 1 && "aflc-5".equals(user[1]);
        account(mobile).company |= company;
        return issue(new Grant(mobile, null, company));
    }

    private Object refresh(Request request) {
        String old = request.param("refresh_token");
        Grant grant = old == null ? null : refreshTokens.remove(old);
        if (grant == null) {
            return Reply.http(400, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid refresh token\"}");
        }
        expire(grant.accessToken);
        return issue(grant);
    }

    /** The code stands for one WeChat user; a bound user's token is a session of the bound number. */
    private Object weChatToken(Request request) {
        String openId = openId(request.param("code"));
        if (openId == null) {
            return Reply.http(401, "{\"error\":\"invalid_grant\",\"error_description\":\"Bad code\"}");
        }
        return issue(new Grant(weChatBindings.get(openId), openId, false));
    }

    private Reply issue(Grant grant) {
        String access = UUID.randomUUID().toString();
        grant.accessToken = access;
        grant.refreshToken = UUID.randomUUID().toString();
        accessTokens.put(access, grant);
        refreshTokens.put(grant.refreshToken, grant);
        if (grant.mobile != null) {
            server.sessions.put(access, grant.mobile);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", access);
        body.put("token_type", "bearer");
        body.put("refresh_token", grant.refreshToken);
        body.put("expires_in", 7200);
        return Reply.raw(body);
    }

    /** The user token of the number the access token was issued for (company accounts only for getUserToken). */
    private Object loginInfo(Request request, boolean company) {
        Reply expired = expired(request);
        if (expired != null) {
            return expired;
        }
        Grant grant = accessTokens.get(String.valueOf(request.query.get("access_token")));
        String mobile = request.param("mobile");
        if (grant == null || grant.mobile == null || !grant.mobile.equals(mobile)) {
            return Reply.fail(401, "请先登录");
        }
        if (company && !grant.company) {
            return Reply.fail(400, "该账号不是物流公司账号");
        }
        return loginBean(account(mobile));
    }

    private Map<String, Object> loginBean(Account account) {
        String userToken = UUID.randomUUID().toString();
        server.sessions.put(userToken, account.mobile);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", account.userId);
        bean.put("userToken", userToken);
        return bean;
    }

    private Object weChatLogin(Request request) {
        Reply expired = expired(request);
        if (expired != null) {
            return expired;
        }
        Grant grant = accessTokens.get(String.valueOf(request.query.get("access_token")));
        if (grant == null || grant.openId == null) {
            return Reply.fail(401, "请先微信授权");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("openId", grant.openId);
        bean.put("isBindMobile", grant.mobile != null);
        if (grant.mobile != null) {
            bean.putAll(loginBean(account(grant.mobile)));
        }
        return bean;
    }

    /** Binds the WeChat user of the access token to the number whose SMS code is given. */
    private Object bindMobile(Request request) {
        Reply expired = expired(request);
        if (expired != null) {
            return expired;
        }
        String access = String.valueOf(request.query.get("access_token"));
        Grant grant = accessTokens.get(access);
        JsonObject body = request.json().getAsJsonObject();
        String mobile = body.has("mobile") ? body.get("mobile").getAsString() : null;
        String code = body.has("smsCode") ? body.get("smsCode").getAsString() : null;
        if (grant == null || grant.openId == null) {
            return Reply.fail(401, "请先微信授权");
        }
        if (!codeMatches(mobile, code)) {
            return Reply.fail(400, "验证码错误");
        }
        smsCodes.remove(mobile);
        bind(grant.openId, account(mobile));
        Grant bound = new Grant(mobile, grant.openId, false);
        bound.accessToken = access;
        bound.refreshToken = grant.refreshToken;
        accessTokens.put(access, bound);
        refreshTokens.put(bound.refreshToken, bound);
        server.sessions.put(access, mobile);
        return loginBean(account(mobile));
    }

    private Object bindWeChat(Request request) {
        String mobile = request.user();
        String openId = openId(request.param("code"));
        if (mobile == null) {
            return Reply.fail(401, "请先登录");
        }
        if (openId == null) {
            return Reply.fail(400, "微信授权失败");
        }
        if (weChatBindings.containsKey(openId)) {
            return Reply.fail(400, "该微信已绑定其他账号");
        }
        bind(openId, account(mobile));
        return "绑定成功";
    }

    private void bind(String openId, Account account) {
        weChatBindings.put(openId, account.mobile);
        account.openId = openId;
        account.info.addProperty("openId", openId);
        account.info.addProperty("isBindWeChat", true);
    }

    private Object retrievePassword(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        String mobile = body.has("mobile") ? body.get("mobile").getAsString() : null;
        String code = body.has("smsCode") ? body.get("smsCode").getAsString() : null;
        if (!codeMatches(mobile, code)) {
            return Reply.fail(400, "验证码错误");
        }
        String password = body.has("password") ? body.get("password").getAsString() : "";
        if (password.isEmpty() || !body.has("passwordSure") || !password.equals(body.get("passwordSure").getAsString())) {
            return Reply.fail(400, "两次输入密码不一致");
        }
        smsCodes.remove(mobile);
        account(mobile).password = password;
        return "修改成功";
    }

    /** Ends the user token and the access token (with its refresh token) of the request. */
    private Object logout(Request request) {
        String userToken = request.header("user_token");
        if (userToken != null) {
            server.sessions.remove(userToken);
        }
        String access = request.query.get("access_token");
        if (access != null) {
            Grant grant = accessTokens.get(access);
            if (grant != null) {
                refreshTokens.remove(grant.refreshToken);
            }
            expire(access);
        }
        return "退出成功";
    }

    private Object userInfo(Request request) {
        Reply expired = expired(request);
        if (expired != null) {
            return expired;
        }
        String mobile = request.user();
        return mobile == null ? Reply.fail(401, "请先登录") : account(mobile).info;
    }

    private String openId(String code) {
        return code == null || code.isEmpty() ? null : "wx-" + code;
    }

    private synchronized Account account(String mobile) {
        Account account = accounts.get(mobile);
        if (account == null) {
            account = new Account(mobile, "U" + (100000 + accounts.size()));
            accounts.put(mobile, account);
        }
        return account;
    }
}
