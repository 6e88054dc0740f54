/*
 * Backend stand-in: the shipper's profile and verification. Nickname, sex and avatar (modifyInfo);
 * the mobile number change (validSmsCode checks the code sent to the old number, modifyInfo with
 * newMobile needs both codes, moves the account to the new number and ends its sessions); shipper
 * verification (authentication, after which the account waits for review); the temporary STS
 * credentials that OSS uploads ask for. Accounts, their info and the SMS codes are AccountRoutes'.
 * An uploaded object key is answered as the URL of the file that the OSS stand-in stored.
 */
package com.alvozo.transport.backend;

import com.alvozo.transport.backend.AccountRoutes.Account;
import com.alvozo.transport.backend.BackendServer.Reply;
import com.alvozo.transport.backend.BackendServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class ProfileRoutes {

    /** shipperStatus of an account whose verification waits for review */
    private static final String WAITING = "AF0010402";

    private static final String[] PHOTOS = {"businessLicenceFile", "companyFacadeFile", "shipperCardFile"};

    private final BackendServer server;

    ProfileRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.on("POST", "aflc-common/aflcShipperAccountApi/modifyInfo", this::modifyInfo);
        server.on("POST", "aflc-common/aflcShipperAccountApi/validSmsCode", this::validSmsCode);
        server.on("POST", "aflc-uc/aflcShipperApi/authentication", this::authenticate);
        server.on("GET", "api-common/common/oss/v1/stsToken", this::stsToken);
    }

    private static AccountRoutes accounts() {
        return AccountRoutes.instance;
    }

    private static Account account(Request request) {
        String mobile = request.user();
        return mobile == null ? null : accounts().accounts.get(mobile);
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean codeMatches(String mobile, String code) {
        return !code.isEmpty() && code.equals(accounts().smsCodes.get(mobile));
    }

    /**
     * Where the OSS stand-in stored the object "aflc/" + key of bucket "aflc"; a URL of any scheme
     * (one issued here, file:/..., sent back on a resubmit; http://...) stays as it is.
     */
    static String url(String key) {
        if (key.matches("[A-Za-z][A-Za-z0-9+.-]*:.*")) {
            return key;
        }
        return new File(System.getProperty("java.io.tmpdir"), "oss-standin/aflc/aflc/" + key).toURI().toString();
    }

    private Object modifyInfo(Request request) {
        Account account = account(request);
        if (account == null) {
            return Reply.fail(401, "请先登录");
        }
        JsonObject body = request.json().getAsJsonObject();
        if (!text(body, "newMobile").isEmpty()) {
            return changeMobile(account, body);
        }
        // the info changes under its own lock, which tests take to read it
        synchronized (account.info) {
            for (String key : new String[]{"nickname", "sex"}) {
                if (!text(body, key).isEmpty()) {
                    account.info.addProperty(key, text(body, key));
                }
            }
            if (!text(body, "personalImageFile").isEmpty()) {
                account.info.addProperty("personalImageFile", url(text(body, "personalImageFile")));
            }
        }
        return "修改成功";
    }

    private Object validSmsCode(Request request) {
        Account account = account(request);
        if (account == null) {
            return Reply.fail(401, "请先登录");
        }
        return codeMatches(account.mobile, text(request.json().getAsJsonObject(), "validSmsCode"))
                ? "验证成功" : Reply.fail(400, "验证码错误");
    }

    /** The account, with its info, moves to the new number; the user signs in again with it. */
    private Object changeMobile(Account account, JsonObject body) {
        String newMobile = text(body, "newMobile");
        if (!codeMatches(account.mobile, text(body, "validSmsCode"))
                || !codeMatches(newMobile, text(body, "newValidSmsCode"))) {
            return Reply.fail(400, "验证码错误");
        }
        if (accounts().accounts.containsKey(newMobile)) {
            return Reply.fail(400, "该手机号已注册");
        }
        accounts().smsCodes.remove(account.mobile);
        accounts().smsCodes.remove(newMobile);
        Account moved = new Account(newMobile, account.userId);
        for (Map.Entry<String, JsonElement> e : account.info.entrySet()) {
            if (!"mobile".equals(e.getKey())) {
                moved.info.add(e.getKey(), e.getValue());
            }
        }
        moved.company = account.company;
        moved.password = account.password;
        moved.openId = account.openId;
        if (account.openId != null) {
            accounts().weChatBindings.put(account.openId, newMobile);
        }
        accounts().accounts.remove(account.mobile);
        accounts().accounts.put(newMobile, moved);
        server.sessions.values().removeIf(account.mobile::equals);
        return "修改成功";
    }

    private Object authenticate(Request request) {
        Account account = account(request);
        if (account == null) {
            return Reply.fail(401, "请先登录");
        }
        JsonObject body = request.json().getAsJsonObject();
        if (text(body, "contacts").isEmpty() || text(body, "companyFacadeFile").isEmpty()
                || text(body, "shipperCardFile").isEmpty()) {
            return Reply.fail(400, "请填写联系人并上传门头照和名片");
        }
        synchronized (account.info) {
            for (String key : new String[]{"contacts", "companyName", "creditCode"}) {
                account.info.addProperty(key, text(body, key));
            }
            for (String key : PHOTOS) {
                String file = text(body, key);
                account.info.addProperty(key, file.isEmpty() ? "" : url(file));
                account.info.remove(key + "NoPass");
            }
            account.info.remove("remark");
            account.info.addProperty("shipperStatus", WAITING);
        }
        return "提交成功";
    }

    /** Temporary credentials for the signed-in user, valid for an hour. */
    private Object stsToken(Request request) {
        if (request.user() == null) {
            return Reply.fail(401, "请先登录");
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        token.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        token.put("securityToken", UUID.randomUUID().toString());
        token.put("expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        return token;
    }
}
