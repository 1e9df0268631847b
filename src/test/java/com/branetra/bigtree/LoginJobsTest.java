/*
 * Tests of start, login, session refusal and logout that drive the login screen and the presenters
 * against the Store. Recorder serves as the view for both LoginPresenter and MsgPresenter and
 * keeps the last bean, list or ApiException, so idleUntil can wait on whichever arrives. The login
 * helper sends a real request and returns the bean without storing it, while login(int) leaves a
 * user logged in for the screens. After Store.reset, an earlier sessionid is refused. The app then
 * logs out, drops the saved login and opens LoginAty, finishing the screen except when it is
 * MainActivity.
 */
package com.branetra.bigtree;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.branetra.bigtree.bean.ConfigBean;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.bean.MsgBean;
import com.branetra.bigtree.presenter.LoginCollection;
import com.branetra.bigtree.presenter.MsgCollection;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.house.AddHouseAty;
import com.branetra.bigtree.ui.login.LoginAty;
import com.branetra.bigtree.ui.mine.SettingAty;
import com.branetra.bigtree.ui.msg.MsgAty;
import com.branetra.bigtree.ui.stay.StayHomeAty;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.interceptor.ParamsInterceptor;
import com.loper7.base.utils.SharedPreferencesUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.Store;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, login, session and logout (A1-A6) and the login layer under them.
 */
public class LoginJobsTest extends ApiTest {

    /** A view of the login and message presenters that keeps what reaches it. */
    static class Recorder implements LoginCollection.LoginView, MsgCollection.MsgView {
        /**
         * Each field stays null until its callback fires, so a non-null value marks an answer.
         */
        LoginBean login;
        List<MsgBean> list;
        ApiException error;

        public void login(LoginBean bean) { login = bean; }
        public void config(ConfigBean bean) { }
        public void getList(List<MsgBean> msgs) { list = msgs; }
        public void getInfo(MsgBean bean) { }
        public void deleteMsg() { }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { }
        public boolean disposeHttp() { return true; }
        public void showSuccessMessage(String message) { }
        public void showWarningMessage(String message) { }
        public void showErrorMessage(String message) { }
        /**
         * The only place a refusal is kept; the remaining display callbacks do nothing.
         */
        public void requestException(ApiException ex) { error = ex; }
    }

    /** A real login request through LoginPresenter; the bean as the view gets it (not stored). */
    protected static LoginBean login(String mobile, String pwd) {
        Recorder view = new Recorder();
        LoginCollection.LoginPresenter presenter = new LoginCollection.LoginPresenter();
        presenter.attach(view);
        presenter.login(mobile, pwd);
        // Waiting on either field keeps the helper from hanging on refused credentials; on a
        // refusal it returns null.
        idleUntil(() -> view.login != null || view.error != null);
        return view.login;
    }

    static LoginAty openLogin() {
        return Robolectric.buildActivity(LoginAty.class).setup().get();
    }

    // A1
    @Test
    public void startShowsHomeLoggedOutThenTheStoredUser() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first MainActivity starts with nobody logged in, so the home shows the logged-out
        // prompt and no name.
        idleUntil(() -> screen(main).contains("未登录，点击登录"));
        assertFalse(screen(main).contains("孙业务"));

        login(3);
        // newProcess comes between login(3) and the new MainActivity, so the name shown afterwards
        // must come from what was saved.
        newProcess();
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> screen(again).contains("孙业务"));
        assertFalse(screen(again).contains("未登录，点击登录"));
        assertTrue(LoginManager.getInstance().isLogin());
    }

    // A2
    @Test
    public void loginOfASalesmanOpensMain() {
        LoginAty login = openLogin();
        type(login, R.id.edt_mobile, "13800000003");
        type(login, R.id.edt_pwd, "333333");
        tap(login, R.id.tv_commit);
        idleUntil(() -> started(MainActivity.class));
        // A successful commit both starts MainActivity and finishes the login screen.
        assertTrue(login.isFinishing());
        LoginBean stored = LoginManager.getInstance().getLogin();
        assertEquals("孙业务", stored.getName());
        // The saved sessionid is looked up in the Store to prove it is a live session of user id
        // 3.
        assertEquals("3", Store.userBySession(stored.getSessionid()).get("id").getAsString());
    }

    @Test
    public void loginChecksFieldsAndShowsTheServersRefusal() {
        LoginAty login = openLogin();
        // An empty mobile is refused before an empty password, both by toast on the screen with no
        // request.
        tap(login, R.id.tv_commit);
        assertTrue(toast("请输入手机号"));
        type(login, R.id.edt_mobile, "13800000004");
        tap(login, R.id.tv_commit);
        assertTrue(toast("请输入密码"));

        type(login, R.id.edt_pwd, "000000");
        tap(login, R.id.tv_commit);
        // A wrong password is refused by the server. The user stays logged out and nothing is
        // started.
        idleUntil(() -> toast("账号或密码错误"));
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(nextStarted());

        type(login, R.id.edt_pwd, "444444");
        tap(login, R.id.tv_commit);
        // The right password of user 4 opens StayHomeAty instead of MainActivity, so the screen
        // after login depends on the user.
        idleUntil(() -> started(StayHomeAty.class));
    }

    @Test
    public void loginLayerCarriesTheSessionUntilTheServerRejectsIt() {
        Recorder view = new Recorder();
        LoginCollection.LoginPresenter presenter = new LoginCollection.LoginPresenter();
        presenter.attach(view);
        presenter.login("13800000003", "000000");
        idleUntil(() -> view.error != null);
        // A refusal reaches requestException with code 1001 and the server's message, and the
        // login callback never fires.
        assertEquals(1001, view.error.code);
        assertEquals("账号或密码错误", view.error.getMessage());
        assertNull(view.login);

        LoginBean bean = login("13800000003", "333333");
        // The returned bean keeps the mobile and password as sent, next to the new session.
        assertEquals("13800000003", bean.getMobile());
        assertEquals("333333", bean.getPwd());
        assertEquals("3", Store.userBySession(bean.getSessionid()).get("id").getAsString());

        // The message requests below are to carry this session, which is what makes the first list
        // succeed.
        ParamsInterceptor.setSessionid(bean.getSessionid());
        Recorder msgs = new Recorder();
        MsgCollection.MsgPresenter list = new MsgCollection.MsgPresenter();
        list.attach(msgs);
        list.getList(1, 1);
        idleUntil(() -> msgs.list != null || msgs.error != null);
        assertEquals(2, msgs.list.size());

        // After the reset the same sessionid is refused with code 121, which reaches the view as
        // an ApiException rather than an empty list.
        Store.reset();
        list.getList(1, 1);
        idleUntil(() -> msgs.error != null);
        assertEquals(121, msgs.error.code);
    }

    // A3
    @Test
    public void loginScreenLogsAStoredUserInAgain() {
        String old = login(3).getSessionid();
        LoginAty login = openLogin();
        // With a saved user, LoginAty fills in the mobile and logs in by itself.
        assertEquals("13800000003", ((EditText) login.findViewById(R.id.edt_mobile)).getText().toString());
        idleUntil(() -> started(MainActivity.class));
        String session = LoginManager.getInstance().getLogin().getSessionid();
        // A new sessionid shows that a fresh login was sent rather than the old session being
        // reused.
        assertNotEquals(old, session);
        assertEquals("3", Store.userBySession(session).get("id").getAsString());
    }

    // A4
    @Test
    public void hotlineIsDialled() {
        LoginAty login = openLogin();
        // The test waits until the loading dialog for the platform config is gone before tapping
        // call.
        idleUntil(() -> !login.loadingDialog.isShowing());
        tap(login, R.id.tv_call);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // Clearing the intents started so far means nextStarted below sees only what the second
        // tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Without the hotline key in the config, the tap shows an error toast instead of dialling.
        Store.object("config").remove("cserviceHotline");
        LoginAty without = openLogin();
        idleUntil(() -> !without.loadingDialog.isShowing());
        tap(without, R.id.tv_call);
        assertTrue(toast("获取平台信息失败"));
        assertNull(nextStarted());
    }

    // A5
    @Test
    public void rejectedSessionLogsOutAndOpensLogin() {
        login(3);
        // The app still holds a session the server no longer knows, so the first request of MsgAty
        // is refused.
        Store.reset();
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MsgAty.class).putExtra("type", 1);
        Activity msgs = Robolectric.buildActivity(MsgAty.class, list).setup().get();
        idleUntil(() -> started(LoginAty.class));
        assertFalse(LoginManager.getInstance().isLogin());
        // The saved login under LOGIN_CONFIG is removed as well as the in-memory one.
        assertNull(SharedPreferencesUtils.readObject(RuntimeEnvironment.getApplication(), Constants.LOGIN_CONFIG));
        assertTrue(msgs.isFinishing());
    }

    @Test
    public void rejectedSessionOnATabKeepsMainOpen() {
        login(3);
        Store.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 3 is the tab whose request meets the refused session. Login opens, but
        // MainActivity is not finished.
        main.setPosition(3);
        idleUntil(() -> started(LoginAty.class));
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(main.isFinishing());
    }

    @Test
    public void uploadWithARejectedSessionOpensLoginWhichLogsInAgain() throws Exception {
        login(3);
        Store.reset();
        AddHouseAty house = Robolectric.buildActivity(AddHouseAty.class).setup().get();
        File image = File.createTempFile("house", ".png");
        image.deleteOnExit();
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // The upload goes through the presenter with a three-byte temp file, skipping the picker.
        // The refused session opens login, finishes AddHouseAty and sets LOGIN_PUSH_OUT.
        house.presenter.upLoadImgs(Collections.singletonList(image), house);
        idleUntil(() -> started(LoginAty.class) && house.isFinishing());
        assertTrue(BaseMvpActivity.LOGIN_PUSH_OUT);

        // LoginAty built from the intent AddHouseAty started logs in again by itself and reaches
        // MainActivity with a live session.
        LoginAty login = Robolectric.buildActivity(LoginAty.class, shadowOf(house).getNextStartedActivity()).setup().get();
        idleUntil(() -> started(MainActivity.class));
        assertNotNull(Store.userBySession(LoginManager.getInstance().getLogin().getSessionid()));
    }

    // A6
    @Test
    public void logoutClearsLoginSessionAndAlias() {
        login(3);
        Application app = RuntimeEnvironment.getApplication();
        // The push alias is set after login arrives, so it is awaited before logging out.
        idleUntil(() -> "bt0003".equals(JPushInterface.getAlias(app)));
        SettingAty setting = Robolectric.buildActivity(SettingAty.class).setup().get();
        tap(setting, R.id.tv_commit);
        confirm("您确认要退出当前账号吗？");
        // Confirming the dialog empties the alias, drops the saved login and starts MainActivity.
        idleUntil(() -> "".equals(JPushInterface.getAlias(app)));
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(SharedPreferencesUtils.readObject(app, Constants.LOGIN_CONFIG));
        assertTrue(started(MainActivity.class));

        Recorder msgs = new Recorder();
        MsgCollection.MsgPresenter list = new MsgCollection.MsgPresenter();
        list.attach(msgs);
        list.getList(1, 1);
        idleUntil(() -> msgs.error != null);
        // A message request after logout is refused with code 121.
        assertEquals(121, msgs.error.code);
    }

    // N6
    @Test
    public void pushAliasFollowsLoginAndLogout() {
        Application app = RuntimeEnvironment.getApplication();
        LoginAty login = openLogin();
        type(login, R.id.edt_mobile, "13800000002");
        type(login, R.id.edt_pwd, "222222");
        tap(login, R.id.tv_commit);
        idleUntil(() -> "bt0002".equals(JPushInterface.getAlias(app)));
        // loginOut alone empties the alias, but push is not stopped.
        LoginManager.getInstance().loginOut();
        idleUntil(() -> "".equals(JPushInterface.getAlias(app)));
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void profileRefreshKeepsTheCredentialsForTheNextStart() throws Exception {
        login(3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setPosition(3);
        // The profile refresh on tab 3 rewrites the saved login, seen as isunread turning true.
        idleUntil(() -> LoginManager.getInstance().getLogin().isIsunread());
        newProcess();
        LoginBean stored = LoginManager.getInstance().getLogin();
        assertEquals("13800000003", stored.getMobile());
        // After newProcess the saved bean still holds mobile and password, so the next start can
        // log in again.
        assertEquals("333333", stored.getPwd());
        assertTrue(LoginManager.getInstance().isLogin());
    }
}
