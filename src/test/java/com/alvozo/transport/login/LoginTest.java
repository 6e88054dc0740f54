/*
 * Walks each login path screen by screen: SMS code, company login, WeChat with phone binding, the
 * older login screen and the forgotten password reset. Every path is checked against both the UI
 * and the backend's account, session, binding and SMS code maps. Tests move between screens with
 * next and started, fill fields with type, and read the code the backend issued with smsCode.
 * wrong(code) swaps only the first digit, so the refused code differs from the real one in exactly
 * one place. Each test uses its own phone number, which keeps their accounts and codes apart in
 * the shared backend maps.
 */
package com.alvozo.transport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.backend.AccountRoutes;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.login.activity.ForgetPasswordFirstActivity;
import com.alvozo.transport.ui.login.activity.ForgetPasswordSecondActivity;
import com.alvozo.transport.ui.login.activity.LoginActivity;
import com.alvozo.transport.ui.login.activity.LoginCaptchaActivity;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.Md5Utils;
import com.alvozo.transport.util.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** SMS, company, WeChat and legacy login, forgotten password. */
public class LoginTest extends LoginTestBase {

    /** Phone screen, then the code screen: a wrong code is refused, the right one logs in. */
    @Test
    public void smsLogin() {
        String mobile = "13900000401";
        // false leaves the company box unchecked, so this is a personal login.
        LoginCaptchaActivity captcha = codeScreenFor(mobile, false);
        // The code screen's tip names the number the code went to.
        assertTrue(((TextView) captcha.findViewById(R.id.tvTips)).getText().toString().contains(mobile));
        // smsCode waits until the backend has recorded a code for this number, so it must be
        // called after the phone screen's Next.
        String code = smsCode(mobile);

        // wrong swaps the first digit, '0' to '1' and anything else to '0', e.g. 482913 becomes
        // 082913; the backend refuses it with a toast and nothing is stored.
        type(captcha, R.id.etCapcha, wrong(code));
        click(captcha, R.id.btnLogin);
        waitUntil(() -> "账号或验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.getInstance().isLoggedIn());

        type(captcha, R.id.etCapcha, code);
        click(captcha, R.id.btnLogin);
        // Login completes asynchronously, so the test polls the stored state before checking which
        // screen was started.
        waitUntil(() -> UserPrefs.getInstance().isLoggedIn());
        started(captcha, MainActivity.class);
        assertEquals(mobile, UserPrefs.getInstance().getUserPhone());
        // The stored user id must be the id of the backend account created for this number.
        assertEquals(AccountRoutes.instance.accounts.get(mobile).userId, UserPrefs.getInstance().getUserId());
        // The backend's session map, keyed by the user token, must resolve back to the same phone
        // number.
        assertEquals(mobile, backend().sessions.get(UserPrefs.getInstance().getUserToken()));
        // A personal login leaves the user type flag off; companyLogin expects it on.
        assertFalse(AppHelper.isUserType());
    }

    /** The company box makes the login a company one, ending with the company user token. */
    @Test
    public void companyLogin() {
        String mobile = "13900000402";
        // The call count is taken before logging in, so the later comparison proves that this
        // login made at least one new call, whatever earlier tests asked.
        int userTokens = asked("POST /aflc-common/aflcLogisticsCompanyAccountApi/getUserToken");
        LoginCaptchaActivity captcha = codeScreenFor(mobile, true);
        type(captcha, R.id.etCapcha, smsCode(mobile));
        click(captcha, R.id.btnLogin);
        waitUntil(() -> UserPrefs.getInstance().isLoggedIn());
        assertTrue(AppHelper.isUserType());
        assertTrue(AccountRoutes.instance.accounts.get(mobile).company);
        assertTrue(asked("POST /aflc-common/aflcLogisticsCompanyAccountApi/getUserToken") > userTokens);
        assertEquals(mobile, backend().sessions.get(UserPrefs.getInstance().getUserToken()));
        // The company login's main screen has a pager with exactly two pages.
        MainActivity main = next(captcha, MainActivity.class);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** A first WeChat login asks for a phone and binds it; the next WeChat login is straight in. */
    @Test
    public void weChatLoginAndBindPhone() {
        String mobile = "13900000403";
        // Set before the screen launches, so the WeChat control is in effect when it is tapped.
        System.setProperty("wechat.installed", "true");
        LoginPhoneActivity phone = launch(LoginPhoneActivity.class, null);
        weChatSignIn(phone, R.id.imgWeChatLogin, "alice-0403");
        // not bound yet: the screen asks for a phone to bind
        waitUntil(() -> phone.findViewById(R.id.linWeChat).getVisibility() == View.VISIBLE);
        assertFalse(UserPrefs.getInstance().isLoggedIn());

        type(phone, R.id.etPhone, mobile);
        click(phone, R.id.btnNext);
        LoginCaptchaActivity captcha = next(phone, LoginCaptchaActivity.class);
        // The code screen opened from the bind block shows its WeChat section, so the login that
        // follows also binds the WeChat account.
        assertEquals(View.VISIBLE, captcha.findViewById(R.id.linWeChat).getVisibility());
        type(captcha, R.id.etCapcha, smsCode(mobile));
        click(captcha, R.id.btnLogin);
        waitUntil(() -> UserPrefs.getInstance().isLoggedIn());
        // The binding is keyed by the WeChat user with a wx- prefix and maps to the phone number.
        assertEquals(mobile, AccountRoutes.instance.weChatBindings.get("wx-alice-0403"));
        started(captcha, MainActivity.class);

        // Logging out directly through UserPrefs leaves the phone screen open, so the second
        // WeChat sign-in starts from the same screen.
        UserPrefs.getInstance().logout();
        weChatSignIn(phone, R.id.imgWeChatLogin, "alice-0403");
        waitUntil(() -> UserPrefs.getInstance().isLoggedIn());
        // This time no code is asked for: the bound WeChat account logs straight in and the
        // binding flag is set.
        assertTrue(UserPrefs.getInstance().isBindWeChat());
        assertEquals(mobile, backend().sessions.get(UserPrefs.getInstance().getUserToken()));
        started(phone, MainActivity.class);
    }

    /** The older login screen: send a code to a valid number only, then log in with it. */
    @Test
    public void legacyLogin() {
        String mobile = "13900000404";
        LoginActivity login = launch(LoginActivity.class, null);
        // Seven digits is refused on the screen with a toast, so no code is requested.
        type(login, R.id.et_login_mobile, "1390000");
        click(login, R.id.tv_login_code);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_login_mobile, mobile);
        // With a valid number the code request goes out, and smsCode waits for it.
        click(login, R.id.tv_login_code);
        type(login, R.id.etCapcha, smsCode(mobile));
        click(login, R.id.btnLogin);
        waitUntil(() -> UserPrefs.getInstance().isLoggedIn());
        assertEquals(mobile, backend().sessions.get(UserPrefs.getInstance().getUserToken()));
        started(login, MainActivity.class);
    }

    /** Forgotten password: code, check, new password by the rules, back to login. */
    @Test
    public void forgotPassword() {
        String mobile = "13900000405";
        LoginActivity login = launch(LoginActivity.class, null);
        // The forgotten password link is reached through the password login mode, so that mode is
        // switched on first.
        click(login, R.id.tv_login_passlogin);
        click(login, R.id.tv_login_forget_password);
        ForgetPasswordFirstActivity first = next(login, ForgetPasswordFirstActivity.class);
        type(first, R.id.et_forgetfirst_mobile, mobile);
        click(first, R.id.tv_forgetfirst_code);
        String code = smsCode(mobile);

        type(first, R.id.et_forgetfirst_code, wrong(code));
        click(first, R.id.tv_forgetfirst_submit);
        // The code is checked by the backend, so the refusal toast is polled for.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(first, R.id.et_forgetfirst_code, code);
        click(first, R.id.tv_forgetfirst_submit);
        // A correct code finishes the first step before the second is opened.
        waitUntil(() -> first.isFinishing());
        ForgetPasswordSecondActivity second = next(first, ForgetPasswordSecondActivity.class);
        type(second, R.id.et_forgetsecond_passwork, "abc12345");
        // Passwords that differ by one character are refused on the screen, without a call.
        type(second, R.id.et_forgetsecond_confirmpassword, "abc12346");
        click(second, R.id.tv_forgetsecond_submit);
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // Matching passwords made of letters only are refused with the app's password rule text.
        type(second, R.id.et_forgetsecond_passwork, "abcdefgh");
        type(second, R.id.et_forgetsecond_confirmpassword, "abcdefgh");
        click(second, R.id.tv_forgetsecond_submit);
        assertEquals(second.getString(R.string.text_psw_rule), ShadowToast.getTextOfLatestToast());

        type(second, R.id.et_forgetsecond_passwork, "abc12345");
        type(second, R.id.et_forgetsecond_confirmpassword, "abc12345");
        click(second, R.id.tv_forgetsecond_submit);
        // The reset is asynchronous; the test waits until the account exists and has a password.
        waitUntil(() -> AccountRoutes.instance.accounts.containsKey(mobile)
                && AccountRoutes.instance.accounts.get(mobile).password != null);
        // The backend stores the MD5 of the new password, not the password itself.
        assertEquals(Md5Utils.md5("abc12345"), AccountRoutes.instance.accounts.get(mobile).password);
        waitUntil(() -> second.isFinishing());
        // After the reset, the screen returns the user to the login screen.
        started(second, LoginActivity.class);
    }

    /** A code typed without a number leaves the reset step off. */
    @Test
    public void forgotPasswordNeedsNumber() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tv_login_passlogin);
        click(login, R.id.tv_login_forget_password);
        ForgetPasswordFirstActivity first = next(login, ForgetPasswordFirstActivity.class);
        type(first, R.id.et_forgetfirst_code, "123456");
        // With a code but no number typed, the submit button stays disabled.
        assertFalse(first.findViewById(R.id.tv_forgetfirst_submit).isEnabled());
    }

    private LoginCaptchaActivity codeScreenFor(String mobile, boolean company) {
        // The company box is set before anything is typed, so that the choice is in place when
        // Next is pressed.
        LoginPhoneActivity phone = launch(LoginPhoneActivity.class, null);
        ((CheckBox) phone.findViewById(R.id.checkBox)).setChecked(company);
        // Ten digits, e.g. 1390000040 from 13900000401, must leave Next disabled; all eleven
        // enable it.
        type(phone, R.id.etPhone, mobile.substring(0, 10));
        assertFalse(phone.findViewById(R.id.btnNext).isEnabled());
        type(phone, R.id.etPhone, mobile);
        assertTrue(phone.findViewById(R.id.btnNext).isEnabled());
        click(phone, R.id.btnNext);
        return next(phone, LoginCaptchaActivity.class);
    }
}
