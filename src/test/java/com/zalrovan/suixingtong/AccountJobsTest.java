/*
 * Drives the account screens through their real layouts against the backend stub: splash, login,
 * register, forgotten and changed password, the account menu and the personal details, then their
 * refusals. AppHarness starts the stubs anew for each test; signIn writes the preferences a login
 * would, open builds an activity, and next or nextName wait for the intent it started. Replies
 * arrive on other threads, so server results are checked through waitFor or waitForToast. Checks
 * made before any request read the latest toast right after click. Several tests stop the backend
 * part-way to reach the network error paths.
 */
package com.zalrovan.suixingtong;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrovan.suixingtong.common.utils.MD5Util;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.ui.activity.baseactivity.AccountActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowSearchActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ForgetActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.LoginActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MainActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MyLocationActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.NewPasswordActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RegisterActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.SplashActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.TransferActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;


import stub.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, one test each, through the app's own screens against the backend stand-in,
 * then the rules and error paths they rest on.
 */
public class AccountJobsTest extends AppHarness {

    /**
     * A splash with stored credentials goes straight to MainActivity, which shows the stub
     * account's balance of 100.00 on the account button.
     */
    @Test
    public void startLogsInWithTheStoredAccount() {
        signIn(PHONE, PASSWORD);
        Activity main = next(open(SplashActivity.class));
        assertTrue(main instanceof MainActivity);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(buttonText(main, R.id.main_account_button).contains("100.00"));
    }

    @Test
    public void loginOpensMainWithTheBalance() {
        LoginActivity login = open(LoginActivity.class);
        Activity main = logIn(login, PHONE, PASSWORD);
        assertTrue(main instanceof MainActivity);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(buttonText(main, R.id.main_account_button).contains("100.00"));
        assertTrue(SharePreUtil.getPrefBoolean(app(), "isLogin", false));
        // The stored phone number has the stub's SUFFIX appended, so it differs from the typed
        // PHONE.
        assertEquals(PHONE + BackendStub.SUFFIX, SharePreUtil.getPrefString(app(), "phonenumber", ""));
        assertEquals(MD5Util.encrypt(PASSWORD), SharePreUtil.getPrefString(app(), "password", ""));
        // The typed password itself is kept nowhere, only its hash.
        assertEquals(MD5Util.encrypt(PASSWORD), SharePreUtil.getPrefString(app(), "passwordss", ""));
        // The user id comes from the login reply; the test pins the stub's value, 10001, for
        // PHONE.
        assertEquals("10001", SharePreUtil.getPrefString(app(), "keyuserid", ""));
    }

    @Test
    public void registerWithTheSmsCodeLogsIn() {
        // The stub has no account for this number, so registration can create one. It has 11
        // digits, which the SMS button needs; a 10-digit number sends nothing in the countdown
        // test.
        String phone = "13900000009";
        Activity register = next(clickNext(open(LoginActivity.class), R.id.login_register));
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.register_phonenumber, phone);
        click(register, R.id.register_code_button);
        // The code is fetched from the stub only after the send toast, since the request runs off
        // the main thread.
        waitForToast("验证码已发送");
        type(register, R.id.register_code, backend.smsCode(phone));
        type(register, R.id.register_password, "secret1");
        type(register, R.id.register_againpassword, "secret1");
        // The terms toggle must be ticked, or the register button only shows the agreement toast.
        click(register, R.id.register_toggle);
        click(register, R.id.register_button);
        Activity main = next(register);
        assertTrue(main instanceof MainActivity);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        BackendStub.Account account = backend.account(phone);
        // The backend keeps the MD5 of the password, so comparing hashes checks what the app sent.
        assertEquals(MD5Util.encrypt("secret1"), account.password);
        assertEquals(account.keyuserid, SharePreUtil.getPrefString(app(), "keyuserid", ""));
        assertTrue(SharePreUtil.getPrefBoolean(app(), "isLogin", false));
    }

    @Test
    public void forgottenPasswordIsResetAndWorksForTheNextLogin() {
        Activity forget = next(clickNext(open(LoginActivity.class), R.id.login_forget));
        assertTrue(forget instanceof ForgetActivity);
        type(forget, R.id.forget_phonenumber, PHONE);
        click(forget, R.id.forget_code_button);
        waitForToast("验证码已发送");
        type(forget, R.id.forget_code, backend.smsCode(PHONE));
        type(forget, R.id.forget_password, "newpass1");
        type(forget, R.id.forget_newpassword, "newpass1");
        click(forget, R.id.forget_toggle);
        click(forget, R.id.forget_button);
        // A successful reset goes straight to MainActivity, not back to login.
        assertTrue(next(forget) instanceof MainActivity);
        assertEquals(MD5Util.encrypt("newpass1"), backend.account(PHONE).password);

        // Logging in again with the new password shows the change took effect on the server.
        assertTrue(logIn(open(LoginActivity.class), PHONE, "newpass1") instanceof MainActivity);
    }

    @Test
    public void accountShowsTheNameOpensItsEntriesAndLogsOut() {
        signIn(PHONE, PASSWORD);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_account_button);
        Activity account = next(main);
        assertTrue(account instanceof AccountActivity);
        // The name arrives from the server, so the check polls until the label shows PHONE without
        // the suffix.
        waitFor(() -> PHONE.equals(text(account, R.id.account_name)));

        // Each entry only starts its screen. nextName takes that intent off the queue without
        // opening it, so each following click is checked against a fresh queue.
        click(account, R.id.account_device);
        assertEquals(TransferActivity.class.getName(), nextName(account));
        click(account, R.id.account_search);
        assertEquals(FollowSearchActivity.class.getName(), nextName(account));
        click(account, R.id.account_person);
        assertEquals(MyLocationActivity.class.getName(), nextName(account));
        click(account, R.id.account_newpassword);
        assertEquals(NewPasswordActivity.class.getName(), nextName(account));

        // Logout starts login, finishes this screen and blanks the stored credentials. The
        // defaults true and x make an absent key fail these asserts too.
        click(account, R.id.account_logout_button);
        assertEquals(LoginActivity.class.getName(), nextName(account));
        assertTrue(account.isFinishing());
        assertFalse(SharePreUtil.getPrefBoolean(app(), "isLogin", true));
        assertEquals("", SharePreUtil.getPrefString(app(), "phonenumber", "x"));
        assertEquals("", SharePreUtil.getPrefString(app(), "password", "x"));
        assertEquals("", SharePreUtil.getPrefString(app(), "keyuserid", "x"));
    }

    @Test
    public void changePasswordChangesItOnTheServer() {
        signIn(PHONE, PASSWORD);
        NewPasswordActivity screen = open(NewPasswordActivity.class);
        type(screen, R.id.newpassword_loadpassword, PASSWORD);
        type(screen, R.id.newpassword_newpassword, "changed1");
        type(screen, R.id.newpassword_againpassword, "changed1");
        click(screen, R.id.newpassword_button);
        waitForToast("修改成功");
        assertEquals(MD5Util.encrypt("changed1"), backend.account(PHONE).password);
        // Both stored hash keys follow the new password, so neither keeps the old hash.
        assertEquals(MD5Util.encrypt("changed1"), SharePreUtil.getPrefString(app(), "password", ""));
        assertEquals(MD5Util.encrypt("changed1"), SharePreUtil.getPrefString(app(), "passwordss", ""));
    }

    @Test
    public void myInfoShowsTheUsersDetails() {
        signIn(PHONE, PASSWORD);
        MyLocationActivity screen = open(MyLocationActivity.class);
        // The detail values are the stub's fixed record for PHONE. Waiting on the name makes sure
        // the reply has been shown before the other fields are read.
        waitFor(() -> "张三".equals(text(screen, R.id.mylocation_name)));
        assertEquals(PHONE, text(screen, R.id.mylocation_phone));
        assertEquals("110101199001011234", text(screen, R.id.mylocation_id));
        assertEquals("北京市东城区东长安街1号", text(screen, R.id.mylocation_location));
    }

    // The rules and error paths the jobs rest on: the codes the toasts name, empty fields, the terms
    // toggle, the SMS countdown, the start without an account, a server or a network.

    @Test
    public void startWithoutAccountServerOrNetwork() {
        // With no stored login, splash sends the user to login.
        assertEquals(LoginActivity.class.getName(), nextName(open(SplashActivity.class)));

        signIn(PHONE, PASSWORD);
        backend.stop();
        // A stored login reaches MainActivity even with the backend stopped, so this path does not
        // wait on a server reply.
        assertEquals(MainActivity.class.getName(), nextName(open(SplashActivity.class)));

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, splash falls back to login and says there is no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(LoginActivity.class.getName(), nextName(open(SplashActivity.class)));
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());

        // Wi-Fi connected while mobile info is null still counts as online, so splash again goes
        // to main.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(MainActivity.class.getName(), nextName(open(SplashActivity.class)));
    }

    @Test
    public void loginRefusalsShowTheirToastsAndDismissTheSpinner() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phonenumber, PHONE);
        type(login, R.id.login_password, PASSWORD);
        click(login, R.id.login_button);
        // This is read at once: the terms check happens before any request, so the toast is
        // already there.
        assertEquals("请仔细阅读协议后勾选", ShadowToast.getTextOfLatestToast());

        click(login, R.id.login_toggle);
        type(login, R.id.login_password, "");
        // laterClick clears the click guard first. Otherwise a second tap on the login button
        // within its interval would be swallowed, and the toast would stay the previous one.
        laterClick(login, R.id.login_button);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());

        // Each row holds a number, a password and the expected refusal toast: a wrong password, an
        // unknown number, and two stub numbers whose replies forbid login or report a user error.
        String[][] cases = {{PHONE, "wrong1", "密码错误"}, {"13899999999", PASSWORD, "登录账户不存在"},
                {"13800000003", PASSWORD, "该用户禁止登录"}, {"13800000004", PASSWORD, "登录用户错误"}};
        for (String[] c : cases) {
            type(login, R.id.login_phonenumber, c[0]);
            type(login, R.id.login_password, c[1]);
            laterClick(login, R.id.login_button);
            waitForToast(c[2]);
            // After each toast the loading dialog must be gone, or the next case would run behind
            // a spinner; idle lets the dismissal run first.
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // None of the refusals may start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginRetriesTheCheckThenGivesUp() {
        // With the backend down, the login check is retried and then abandoned with the
        // authentication-failed toast; no screen opens and the spinner closes.
        backend.stop();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phonenumber, PHONE);
        type(login, R.id.login_password, PASSWORD);
        click(login, R.id.login_toggle);
        click(login, R.id.login_button);
        waitForToast("认证失败");
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerRefusals() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.register_phonenumber, PHONE);
        type(register, R.id.register_password, "secret1");
        type(register, R.id.register_againpassword, "secret1");
        // A code is typed up front, so the only thing wrong in this first step is the unticked
        // terms box.
        type(register, R.id.register_code, "000000");
        click(register, R.id.register_button);
        assertEquals("请仔细阅读协议后勾选", ShadowToast.getTextOfLatestToast());

        click(register, R.id.register_toggle);
        type(register, R.id.register_code, "");
        click(register, R.id.register_button);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_code, "000000");
        type(register, R.id.register_againpassword, "secret2");
        click(register, R.id.register_button);
        // A mismatched password confirmation is refused locally, so its toast can be read right
        // away.
        assertEquals("验证密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_againpassword, "secret1");
        click(register, R.id.register_code_button);
        waitForToast("验证码已发送");
        String code = backend.smsCode(PHONE);
        // Picks a code sure to differ from the real one: 000001 if the real code happens to be
        // 000000, and 000000 otherwise.
        type(register, R.id.register_code, code.equals("000000") ? "000001" : "000000");
        click(register, R.id.register_button);
        waitForToast("验证码错误");

        type(register, R.id.register_code, code);
        click(register, R.id.register_button);
        // With the right code the server still refuses, because PHONE already has an account.
        waitForToast("登录用户已存在");

        // Setting the stub's code lifetime to 0 turns the same valid code into an expired one.
        backend.smsValidSeconds = 0;
        click(register, R.id.register_button);
        waitForToast("验证码超时");
        // None of these refusals changed the existing account's password.
        assertEquals(MD5Util.encrypt(PASSWORD), backend.account(PHONE).password);
    }

    @Test
    public void smsCodeButtonCountsDownAndIsNotRepeatedWithinAMinute() {
        RegisterActivity register = open(RegisterActivity.class);
        String before = text(register, R.id.register_code_button);
        // With ten digits the button label stays the same and the stub records no code, so the
        // length check runs before any request.
        type(register, R.id.register_phonenumber, "1390000000");
        click(register, R.id.register_code_button);
        assertEquals(before, text(register, R.id.register_code_button));
        assertNull(backend.smsCode("1390000000"));

        type(register, R.id.register_phonenumber, "13900000009");
        click(register, R.id.register_code_button);
        waitForToast("验证码已发送");
        String code = backend.smsCode("13900000009");
        // it counts from the tap, however long the reply took
        waitFor(() -> secondsLeft(register) > 0);
        int shown = secondsLeft(register);
        waitFor(() -> secondsLeft(register) > 0 && secondsLeft(register) < shown);

        // Resetting toasts first lets a tap during the countdown be shown to do nothing: no new
        // toast appears, and the stub still holds the first code.
        ShadowToast.reset();
        click(register, R.id.register_code_button);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(code, backend.smsCode("13900000009"));
    }

    @Test
    public void forgetRefusals() {
        ForgetActivity forget = open(ForgetActivity.class);
        // A number starting with 2 is refused as malformed, and no code is sent.
        type(forget, R.id.forget_phonenumber, "23800000001");
        click(forget, R.id.forget_code_button);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.smsCode("23800000001"));

        type(forget, R.id.forget_phonenumber, "13899999999");
        type(forget, R.id.forget_code, "123456");
        type(forget, R.id.forget_password, "newpass1");
        type(forget, R.id.forget_newpassword, "newpass1");
        click(forget, R.id.forget_button);
        assertEquals("请仔细阅读协议后勾选", ShadowToast.getTextOfLatestToast());

        click(forget, R.id.forget_toggle);
        type(forget, R.id.forget_code, "");
        click(forget, R.id.forget_button);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.forget_code, "123456");
        type(forget, R.id.forget_password, "newpass2");
        click(forget, R.id.forget_button);
        assertEquals("验证密码不一致", ShadowToast.getTextOfLatestToast());

        // Five characters are too short; the toast asks for a password of more than 5 and fewer
        // than 20 characters.
        type(forget, R.id.forget_password, "short");
        type(forget, R.id.forget_newpassword, "short");
        click(forget, R.id.forget_button);
        assertEquals("请输入一个大于5位小于20的密码", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.forget_password, "newpass1");
        type(forget, R.id.forget_newpassword, "newpass1");
        click(forget, R.id.forget_button);
        // Only once every local check passes does the server answer, here that 13899999999 has no
        // account.
        waitForToast("登录用户不存在");
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void changePasswordRefusals() {
        signIn(PHONE, PASSWORD);
        NewPasswordActivity screen = open(NewPasswordActivity.class);
        type(screen, R.id.newpassword_loadpassword, PASSWORD);
        type(screen, R.id.newpassword_newpassword, "changed1");
        type(screen, R.id.newpassword_againpassword, "changed2");
        click(screen, R.id.newpassword_button);
        // Mismatched new passwords get their own toast, read right after the click.
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.newpassword_loadpassword, "wrong1");
        type(screen, R.id.newpassword_againpassword, "changed1");
        click(screen, R.id.newpassword_button);
        // A wrong old password is refused by the server, and the stored hash stays unchanged.
        waitForToast("原密码错误");
        assertEquals(MD5Util.encrypt(PASSWORD), backend.account(PHONE).password);
    }

    @Test
    public void accountWithAStaleOrUnreachableAccount() {
        signIn(PHONE, PASSWORD);
        // Changing the stub's hash makes the stored credentials stale, so the account screen's
        // check answers that the user does not exist.
        backend.account(PHONE).password = MD5Util.encrypt("other1");
        open(AccountActivity.class);
        waitForToast("用户名不存在");

        backend.stop();
        open(AccountActivity.class);
        // With the backend stopped, the same screen reports no network instead.
        waitForToast("抱歉，当前无网络。");
    }

    /** Fills in the login screen, ticks the terms and logs in; returns the screen it opens. */
    private Activity logIn(Activity login, String phone, String password) {
        type(login, R.id.login_phonenumber, phone);
        type(login, R.id.login_password, password);
        click(login, R.id.login_toggle);
        click(login, R.id.login_button);
        // next fails the test if login starts no screen within the harness's wait.
        return next(login);
    }


    /** Clicks as after the login button's five-second guard (real time) has passed: forgets the last clicks. */
    private static void laterClick(Activity activity, int id) {
        // A reflection failure becomes an AssertionError, so callers need no throws clause.
        try {
            forgetClicks();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(activity, id);
    }

    /**
     * Returns the activity itself, so a click can be chained into next.
     */
    private static Activity clickNext(Activity activity, int id) {
        click(activity, id);
        return activity;
    }

    /** The seconds the SMS code button counts down, or 0 while it shows no count. */
    private static int secondsLeft(Activity screen) {
        String label = text(screen, R.id.register_code_button);
        // Only labels of the form digits plus s count. For 58s this strips the s and returns 58,
        // while the idle label gives 0.
        return label.matches("\\d+s") ? Integer.parseInt(label.substring(0, label.length() - 1)) : 0;
    }
}
