/*
 * Robolectric tests of the Mine tab and the screens it opens. Each test logs a Store user in, then
 * opens the Mine fragment or a screen directly and follows started intents by hand. started checks
 * the class of the next intent a screen started, launch builds that activity from it, and
 * returnResult carries picker results back. loaded waits on the base screen's isFirst flag, and
 * count reads the adapter's data rows. The private rows helper reads Store tables afterwards to
 * check what the server kept, such as feedback, bank cards and commissions. The user's grade
 * decides which rows show and whom the team lists.
 */
package com.branetra.bigtree;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetra.bigtree.bean.MyBankBean;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.WebActivity;
import com.branetra.bigtree.ui.book.EmployeeInfoAty;
import com.branetra.bigtree.ui.home.AuthAty;
import com.branetra.bigtree.ui.login.LoginAty;
import com.branetra.bigtree.ui.mine.AddBankAty;
import com.branetra.bigtree.ui.mine.BankListAty;
import com.branetra.bigtree.ui.mine.BankNameAty;
import com.branetra.bigtree.ui.mine.CustomAty;
import com.branetra.bigtree.ui.mine.InviteAty;
import com.branetra.bigtree.ui.mine.MineFragment;
import com.branetra.bigtree.ui.mine.PwdAty;
import com.branetra.bigtree.ui.mine.SettingAty;
import com.branetra.bigtree.ui.mine.SuggestAty;
import com.branetra.bigtree.ui.mine.TeamAty;
import com.branetra.bigtree.ui.mine.WalletAty;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.wintone.smartvision_bankCard.ScanCamera;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab and the screens it opens (jobs M1-M11), run against the API stand-in.
 */
public class MineJobsTest extends ApiTest {

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> rows(String table, String key, String value) {
        // Compares one field as a string, so a numeric id matches "3". Every row of the table must
        // have the key, since get(key) is read without a check.
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : Store.table(table)) {
            if (value.equals(row.getAsJsonObject().get(key).getAsString())) {
                found.add(row.getAsJsonObject());
            }
        }
        return found;
    }

    /** Starts the app, taps the Mine tab and waits until the profile has arrived. */
    private static MineFragment openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        MineFragment mine = fragment(main, MineFragment.class);
        // The profile arrives after the tab opens, and a non-empty name shows it has been applied.
        idleUntil(() -> text(mine.getView(), R.id.tv_name).length() > 0);
        return mine;
    }

    /** Taps a Mine row and opens the screen it starts. */
    private static <T extends Activity> T tap(MineFragment mine, int id, Class<T> type) {
        click(mine.getView().findViewById(id));
        // The click starts the screen through the fragment's activity, and its class is checked
        // before the activity is built.
        return launch(started(mine.getActivity(), type), type);
    }

    /** The next activity the screen started; it must be of the type. */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent becomes a null class name, so the test fails with the expected type in its
        // message instead of throwing.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T launch(Intent intent, Class<T> type) {
        // Robolectric does not start a requested activity by itself, so the intent is built and
        // set up here.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the list screen's first answer has been shown. */
    private static void loaded(BaseMvpActivity<?, ?> screen) {
        // isFirst stays true until the screen's first answer has been shown.
        idleUntil(() -> !screen.isFirst);
    }

    private static RecyclerView list(Activity activity) {
        return recycler(activity.findViewById(R.id.easyRecyclerView));
    }

    /** The data rows the list's adapter holds (its footers aside). */
    private static int count(RecyclerView list) {
        // RecyclerView's own item count would include footer items, so the adapter's getCount is
        // used instead.
        return ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    private static TextView dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog was already dismissed, so a dialog from an earlier
        // step is never read.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void profile() throws Exception {
        // M1
        login("13800000003", "333333");
        View mine = openMine().getView();
        assertEquals("孙业务", text(mine, R.id.tv_name));
        assertEquals("13800000003", text(mine, R.id.tv_mobile));
        // User 3's grade label is set with spaces around it, and is compared as shown.
        assertEquals("  业务员  ", text(mine, R.id.tv_position));
        assertEquals("大树地产", text(mine, R.id.tv_company));
        // A verified salesman sees the auth row, the wallet and the team, but not the invite row.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_auth).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_money).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_team).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_invite).getVisibility());
    }

    @Test
    public void rowsFollowTheGrade() throws Exception {
        login("13800000001", "111111");
        // Each openMine builds a new MainActivity, so the second view shows user 2. A director
        // gets invite only, and a manager gets all three rows.
        View director = openMine().getView();
        assertEquals(View.VISIBLE, director.findViewById(R.id.tv_invite).getVisibility());
        assertEquals(View.GONE, director.findViewById(R.id.tv_money).getVisibility());
        assertEquals(View.GONE, director.findViewById(R.id.tv_team).getVisibility());

        login("13800000002", "222222");
        View manager = openMine().getView();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tv_invite).getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tv_money).getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tv_team).getVisibility());
    }

    @Test
    public void changeAvatar() throws Exception {
        // M2
        login("13800000003", "333333");
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.img_head));
        // The avatar tap starts the picture picker, and returnPicture hands its result back to the
        // activity, which uploads it.
        returnPicture(mine.getActivity(), started(mine.getActivity(), PictureSelectorActivity.class));

        // The stand-in stores the portrait before it answers; wait for the app to take the answer.
        idleUntil(() -> !android.text.TextUtils.isEmpty(LoginManager.getInstance().getLogin().getPortrait()));
        String url = stored("users", "3").get("portrait").getAsString();
        assertTrue(url.startsWith("http://api.example/public/uploads/"));
        // The URL the server stored and the portrait in LoginManager must be equal, so the app
        // kept the server's answer.
        assertEquals(url, LoginManager.getInstance().getLogin().getPortrait());
        // The avatar shows the picture served at the new URL (the picker's 64 px image).
        ImageView head = mine.getView().findViewById(R.id.img_head);
        // The image loads asynchronously, so the head is read only once its drawable has become
        // the rounded bitmap.
        idleUntil(() -> head.getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals(64, ((RoundedBitmapDrawable) head.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void verificationGate() throws Exception {
        // M3: user 5 is not verified
        login("13800000005", "555555");
        MineFragment mine = openMine();
        // User 5 is unverified, so the not-verified row shows.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.ll_auth_no).getVisibility());
        // The wallet tap shows a confirm dialog instead of opening the wallet, and submitting it
        // starts AuthAty.
        click(mine.getView().findViewById(R.id.tv_money));
        assertEquals("您还未完成个人信息认证，是否前往？", dialogText(R.id.dialog_select_content).getText().toString());
        click(dialogText(R.id.dialog_select_submit));
        started(mine.getActivity(), AuthAty.class);
    }

    @Test
    public void underReviewOnlyAlerts() throws Exception {
        // authStatus "3" is set before login so that the profile reports review in progress. That
        // dialog has no cancel button, and submitting it starts nothing.
        stored("users", "5").addProperty("authStatus", "3");
        login("13800000005", "555555");
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.tv_team));
        assertEquals("你的信息平台正在审核中，请耐心等待。", dialogText(R.id.dialog_select_content).getText().toString());
        assertEquals(View.GONE, dialogText(R.id.dialog_select_cancel).getVisibility());
        click(dialogText(R.id.dialog_select_submit));
        assertNull(shadowOf(mine.getActivity()).getNextStartedActivity());
    }

    @Test
    public void settings() throws Exception {
        // M4
        login("13800000003", "333333");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes give a known size: 4096 / 1024 = 4.00 KB, shown in the clear row with two
            // decimals.
            out.write(new byte[4096]);
        }
        SettingAty setting = tap(openMine(), R.id.tv_setting, SettingAty.class);
        assertEquals("v1.0", text(setting, R.id.tv_version));
        assertEquals("清理缓存(4.00KB)", text(setting, R.id.tv_clear));
        idleUntil(() -> !setting.loadingDialog.isShowing());

        tap(setting, R.id.tv_help);
        Intent help = started(setting, WebActivity.class);
        // Help opens WebActivity with its title and URL as extras.
        assertEquals("帮助中心", help.getStringExtra("title"));
        assertEquals("http://app.example/public/member/app/home/help", help.getStringExtra("url"));

        tap(setting, R.id.tv_custom);
        CustomAty custom = launch(started(setting, CustomAty.class), CustomAty.class);
        // CustomAty shows the hotline and QQ from the platform config, and calling dials that
        // hotline.
        assertEquals("400-800-1234", text(custom, R.id.tv_mobile));
        assertEquals("800012345", text(custom, R.id.tv_qq));
        tap(custom, R.id.tv_call);
        assertEquals("tel:400-800-1234", shadowOf(custom).getNextStartedActivity().getDataString());

        tap(setting, R.id.tv_private);
        WebActivity privacy = launch(started(setting, WebActivity.class), WebActivity.class);
        // Privacy is checked by launching WebActivity and reading the URL its WebView last loaded,
        // not the extra.
        assertEquals("http://app.example/public/member/app/home/privacy_policy",
                shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        tap(setting, R.id.ll_update);
        // The update check ends in a toast saying the app is already up to date, and nothing is
        // started.
        assertEquals("当前已是最新版本！", toast());

        tap(setting, R.id.tv_clear);
        // Clearing is awaited until the row reads 0KB, written without decimals at zero, and the
        // cached file is gone.
        idleUntil(() -> text(setting, R.id.tv_clear).equals("清理缓存(0KB)"));
        assertFalse(cached.exists());
    }

    @Test
    public void changePassword() throws Exception {
        // M5
        login("13800000003", "333333");
        SettingAty setting = tap(openMine(), R.id.tv_setting, SettingAty.class);
        tap(setting, R.id.tv_pwd);
        PwdAty pwd = launch(started(setting, PwdAty.class), PwdAty.class);
        type(pwd, R.id.edt_old, "333333");
        type(pwd, R.id.edt_new, "abc123");
        type(pwd, R.id.edt_confirm, "abc123");
        tap(pwd, R.id.tv_commit);
        // A successful change starts LoginAty. The test waits for that intent, then checks the
        // toast and that the user is logged out.
        idleUntil(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        assertEquals("修改密码成功,请重新登录", toast());
        assertFalse(LoginManager.getInstance().isLogin());

        LoginAty loginAty = launch(started(pwd, LoginAty.class), LoginAty.class);
        type(loginAty, R.id.edt_mobile, "13800000003");
        type(loginAty, R.id.edt_pwd, "333333");
        tap(loginAty, R.id.tv_commit);
        // The server now refuses the old password and accepts the new one, so the stored password
        // changed.
        idleUntil(() -> "账号或密码错误".equals(toast()));
        type(loginAty, R.id.edt_pwd, "abc123");
        tap(loginAty, R.id.tv_commit);
        idleUntil(() -> LoginManager.getInstance().isLogin());
        started(loginAty, MainActivity.class);
    }

    @Test
    public void passwordRefusals() throws Exception {
        login("13800000003", "333333");
        PwdAty pwd = Robolectric.buildActivity(PwdAty.class).setup().get();
        // Empty fields are refused on the screen in order: old, then new, then the repeat.
        tap(pwd, R.id.tv_commit);
        assertEquals("请输入旧密码", toast());
        type(pwd, R.id.edt_old, "000000");
        tap(pwd, R.id.tv_commit);
        assertEquals("请输入新密码", toast());
        type(pwd, R.id.edt_new, "abc123");
        tap(pwd, R.id.tv_commit);
        assertEquals("请重复密码", toast());

        type(pwd, R.id.edt_confirm, "abc123");
        tap(pwd, R.id.tv_commit);
        // A wrong old password is refused with its own toast.
        idleUntil(() -> "原密码错误".equals(toast()));
        type(pwd, R.id.edt_old, "333333");
        type(pwd, R.id.edt_confirm, "abc124");
        tap(pwd, R.id.tv_commit);
        // A repeat that differs by one character is refused too.
        idleUntil(() -> "两次输入的新密码不一致".equals(toast()));
        // After both refusals the Store still holds the old loginPass, the user stays logged in
        // and nothing was started.
        assertEquals("333333", stored("users", "3").get("loginPass").getAsString());
        assertTrue(LoginManager.getInstance().isLogin());
        assertNull(shadowOf(pwd).getNextStartedActivity());
    }

    @Test
    public void feedback() throws Exception {
        // M6
        login("13800000003", "333333");
        SettingAty setting = tap(openMine(), R.id.tv_setting, SettingAty.class);
        tap(setting, R.id.tv_suggest);
        SuggestAty suggest = launch(started(setting, SuggestAty.class), SuggestAty.class);
        tap(suggest, R.id.tv_commit);
        // Empty content is refused on the screen, with no request.
        assertEquals("请输入反馈内容", toast());
        type(suggest, R.id.edt_content, "希望增加楼盘地图");
        tap(suggest, R.id.tv_commit);
        idleUntil(suggest::isFinishing);
        assertEquals("提交成功", toast());
        List<JsonObject> stored = rows("feedback", "memberId", "3");
        // Submitting finishes SuggestAty and leaves exactly one feedback row of member 3, holding
        // the typed text.
        assertEquals(1, stored.size());
        assertEquals("希望增加楼盘地图", stored.get(0).get("content").getAsString());
    }

    @Test
    public void myTeam() throws Exception {
        // M7: the manager's team, his director above
        login("13800000002", "222222");
        TeamAty team = tap(openMine(), R.id.tv_team, TeamAty.class);
        loaded(team);
        // User 2 is a manager, so the header shows the director above him, with the boss mark and
        // without the manager mark.
        assertEquals("赵总监", text(team, R.id.tv_name));
        assertEquals(View.VISIBLE, team.findViewById(R.id.tv_boss).getVisibility());
        assertEquals(View.GONE, team.findViewById(R.id.tv_manager).getVisibility());
        RecyclerView list = list(team);
        assertEquals(2, count(list));
        View first = item(list, 0);
        assertEquals("业务员", text(first, R.id.tv_grade));
        click(first);
        Intent employee = started(team, EmployeeInfoAty.class);
        // The first member is a salesman, and his tap opens EmployeeInfoAty with grade 3 and his
        // id. The Store name under that id must match the row.
        assertEquals(3, employee.getIntExtra("grade", 0));
        assertEquals(text(first, R.id.tv_name), stored("users", employee.getStringExtra("id")).get("name").getAsString());
    }

    @Test
    public void salesmanTeamCalls() throws Exception {
        login("13800000003", "333333");
        TeamAty team = Robolectric.buildActivity(TeamAty.class).setup().get();
        loaded(team);
        // For a salesman the header shows his manager.
        assertEquals("钱经理", text(team, R.id.tv_name));
        assertEquals(View.VISIBLE, team.findViewById(R.id.tv_manager).getVisibility());
        View mate = item(list(team), 0);
        assertEquals("周新人", text(mate, R.id.tv_name));
        click(mate);
        // Tapping a teammate opens nothing. Only his call button dials his number, and the
        // header's call dials the manager.
        assertNull(shadowOf(team).getNextStartedActivity());
        click(mate.findViewById(R.id.tv_call));
        assertEquals("tel:13800000005", shadowOf(team).getNextStartedActivity().getDataString());
        tap(team, R.id.tv_call);
        assertEquals("tel:13800000002", shadowOf(team).getNextStartedActivity().getDataString());
    }

    @Test
    public void bankCards() throws Exception {
        // M8: the wallet opens the cards; one is listed, deleted, gone
        login("13800000003", "333333");
        WalletAty wallet = tap(openMine(), R.id.tv_money, WalletAty.class);
        tap(wallet, R.id.tv_bank);
        BankListAty banks = launch(started(wallet, BankListAty.class), BankListAty.class);
        loaded(banks);
        RecyclerView list = list(banks);
        assertEquals(1, count(list));
        View card = item(list, 0);
        assertEquals("中国工商银行", text(card, R.id.tv_name));
        // The card number is masked down to its last four digits.
        assertEquals("****  ****  ****  0123", text(card, R.id.tv_code));
        click(card.findViewById(R.id.message_tv_delete));
        idleUntil(() -> count(list) == 0);
        assertEquals("删除成功", toast());
        // Deleting empties both the list and member 3's cards in the Store.
        assertTrue(rows("bankCards", "memberId", "3").isEmpty());
    }

    @Test
    public void addBankCard() throws Exception {
        // M9
        login("13800000003", "333333");
        BankListAty banks = Robolectric.buildActivity(BankListAty.class).setup().get();
        loaded(banks);
        tap(withText(banks.findViewById(R.id.titleBar), "添加银行卡"));
        Intent addIntent = started(banks, AddBankAty.class);
        AddBankAty add = launch(addIntent, AddBankAty.class);
        assertEquals("孙业务", text(add, R.id.tv_name));
        assertEquals("13800000003", text(add, R.id.edt_mobile));

        tap(add, R.id.tv_bank_name);
        Intent bankIntent = started(add, BankNameAty.class);
        BankNameAty names = launch(bankIntent, BankNameAty.class);
        loaded(names);
        // Row index 3 is the fourth bank, whose id 4 becomes the stored card's bankId below.
        View bank = item(list(names), 3);
        click(bank);
        // returnResult delivers the bank list's result to AddBankAty for the request started with
        // bankIntent.
        returnResult(add, bankIntent, names);
        assertEquals("招商银行", text(add, R.id.tv_bank_name));

        tap(add, R.id.img_camera);
        // Without camera permission the first tap only asks for it, seen as an
        // ACTION_REQUEST_PERMISSIONS intent. After granting, the second tap starts the scanner.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(add).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(add, R.id.img_camera);
        Intent scanIntent = started(add, ScanCamera.class);
        ScanCamera scan = launch(scanIntent, ScanCamera.class);
        // The scanner's content root holds a form: child 0 is the number field, and child 1 the
        // button that returns it.
        ViewGroup form = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("6225880123456789");
        click(form.getChildAt(1));
        returnResult(add, scanIntent, scan);
        assertEquals("6225880123456789", text(add, R.id.edt_bank));

        tap(add, R.id.tv_commit);
        idleUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        List<JsonObject> cards = rows("bankCards", "memberId", "3");
        assertEquals(2, cards.size());
        // Member 3 had one card, so the new one is second, at index 1.
        assertEquals("4", cards.get(1).get("bankId").getAsString());
        assertEquals("6225880123456789", cards.get(1).get("cardNo").getAsString());
        // Handing AddBankAty's result to the bank list makes it reload to two rows.
        returnResult(banks, addIntent, add);
        idleUntil(() -> count(list(banks)) == 2);
    }

    @Test
    public void addBankCardRefusals() throws Exception {
        login("13800000003", "333333");
        AddBankAty add = Robolectric.buildActivity(AddBankAty.class).setup().get();
        type(add, R.id.edt_bank, "6225880123456789");
        tap(add, R.id.tv_commit);
        // A number with no bank chosen is refused first.
        assertEquals("请选择银行", toast());

        tap(add, R.id.tv_bank_name);
        Intent bankIntent = started(add, BankNameAty.class);
        BankNameAty names = launch(bankIntent, BankNameAty.class);
        loaded(names);
        click(item(list(names), 0));
        returnResult(add, bankIntent, names);
        type(add, R.id.edt_bank, "");
        tap(add, R.id.tv_commit);
        assertEquals("请输入银行卡号", toast());
        type(add, R.id.edt_bank, "6222 0212 3456 7890 123");
        tap(add, R.id.tv_commit);
        // The spaced number is refused as one already added, so it matches member 3's existing
        // card.
        idleUntil(() -> "该银行卡已添加".equals(toast()));
        type(add, R.id.edt_bank, "62250");
        tap(add, R.id.tv_commit);
        // Five digits are refused by the format check, and the screen stays open.
        idleUntil(() -> "银行卡号格式错误".equals(toast()));
        assertFalse(add.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(add, R.id.img_camera);
        Intent scanIntent = started(add, ScanCamera.class);
        ScanCamera scan = launch(scanIntent, ScanCamera.class);
        click(((ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        returnResult(add, scanIntent, scan);
        // Submitting the scanner empty returns no number. A toast appears, and the field keeps the
        // earlier 62250.
        assertEquals("未识别到银行卡内容，请重试", toast());
        assertEquals("62250", text(add, R.id.edt_bank));
        // After all the refusals member 3 still has one card.
        assertEquals(1, rows("bankCards", "memberId", "3").size());
    }

    @Test
    public void wallet() throws Exception {
        // M10: balance and rows; a withdrawal to a picked card lowers the balance
        login("13800000003", "333333");
        WalletAty wallet = tap(openMine(), R.id.tv_money, WalletAty.class);
        loaded(wallet);
        assertEquals("6700.50", text(wallet, R.id.tv_balance));
        RecyclerView list = list(wallet);
        assertEquals(4, count(list));
        // Row 0 is a withdrawal, signed minus, and row 1 is an income, signed plus.
        assertEquals("-2000.00", text(item(list, 0), R.id.tv_amount));
        assertEquals("+5000.00", text(item(list, 1), R.id.tv_amount));

        tap(wallet, R.id.tv_bank);
        Intent pick = started(wallet, BankListAty.class);
        BankListAty banks = launch(pick, BankListAty.class);
        loaded(banks);
        click(item(list(banks), 0).findViewById(R.id.ll_content));
        // Tapping the card's content area sets a result with the MyBankBean under data, rather
        // than deleting the card.
        MyBankBean card = (MyBankBean) shadowOf(banks).getResultIntent().getSerializableExtra("data");
        assertEquals("0123", card.getTail());
        returnResult(wallet, pick, banks);
        // The bank row then shows the bank name and the card's tail.
        assertEquals("中国工商银行  尾号0123", text(wallet, R.id.tv_bank));

        type(wallet, R.id.edt_number, "700.50");
        tap(wallet, R.id.tv_commit);
        // 6700.50 - 700.50 = 6000.00. The balance is refreshed after the request, and the new
        // withdrawal becomes row 0.
        idleUntil(() -> "6000.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("提现申请已提交", toast());
        assertEquals("-700.50", text(item(list, 0), R.id.tv_amount));
        // One type 2 commission row existed before, and the withdrawal adds the second.
        assertEquals(2, rows("commissions", "type", "2").size());
    }

    @Test
    public void withdrawalRefusals() throws Exception {
        login("13800000003", "333333");
        WalletAty wallet = Robolectric.buildActivity(WalletAty.class).setup().get();
        loaded(wallet);
        type(wallet, R.id.edt_number, "100");
        tap(wallet, R.id.tv_commit);
        // The checks run in order: a card is picked, an amount is entered, and the amount is
        // within the balance.
        assertEquals("请选择银行卡", toast());

        tap(wallet, R.id.tv_bank);
        Intent pick = started(wallet, BankListAty.class);
        BankListAty banks = launch(pick, BankListAty.class);
        loaded(banks);
        click(item(list(banks), 0).findViewById(R.id.ll_content));
        returnResult(wallet, pick, banks);
        type(wallet, R.id.edt_number, "");
        tap(wallet, R.id.tv_commit);
        assertEquals("请输入提现金额", toast());
        type(wallet, R.id.edt_number, "6700.51");
        tap(wallet, R.id.tv_commit);
        // 6700.51 exceeds the balance of 6700.50 by 0.01 and is refused. Balance and commission
        // rows stay as they were.
        idleUntil(() -> "提现金额超过可提现余额".equals(toast()));
        assertEquals("6700.50", text(wallet, R.id.tv_balance));
        assertEquals(1, rows("commissions", "type", "2").size());
    }

    @Test
    public void invite() throws Exception {
        // M11: a manager's invitation, shared
        login("13800000002", "222222");
        InviteAty invite = tap(openMine(), R.id.tv_invite, InviteAty.class);
        idleUntil(() -> text(invite, R.id.tv_invite).length() > 0);
        // The manager's invite text is a link carrying his code as a query parameter.
        assertEquals("http://app.example/public/member/app/home/invite?code=bt0002", text(invite, R.id.tv_invite));
        tap(invite, R.id.tv_share);
        // Sharing ends in a success toast.
        idleUntil(() -> "分享成功".equals(toast()));
    }
}
