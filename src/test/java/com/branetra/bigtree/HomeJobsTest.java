/*
 * Robolectric tests for the home tab that check what the app shows and starts against the rows in
 * Store's JSON tables. Tests read those tables to compute expected values and edit them to set up
 * cases. Many tests log in as a seeded user and launch MainActivity. They then drive the home
 * list's header through tap and inspect the started intents through Robolectric shadows, the
 * dialogs shown, or the Store rows the app changed. The header is item 0 of the home fragment's
 * list, so feed rows start at item 1. Store edits sit ahead of the login, launch or lifecycle step
 * expected to pick them up.
 */
package com.branetra.bigtree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.bean.AchievementBean;
import com.branetra.bigtree.bean.LifeInfoNewBean;
import com.branetra.bigtree.bean.LifeNewBean;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.customerneed.CustomerNeedNewAty;
import com.branetra.bigtree.ui.home.AchievementAty;
import com.branetra.bigtree.ui.home.AchievementPersonalFragment;
import com.branetra.bigtree.ui.home.AchievementTeamFragment;
import com.branetra.bigtree.ui.home.AuthAty;
import com.branetra.bigtree.ui.home.HomeFragment;
import com.branetra.bigtree.ui.home.LifeNewAty;
import com.branetra.bigtree.ui.home.LifeNewDetailAty;
import com.branetra.bigtree.ui.home.LifeNewFragment;
import com.branetra.bigtree.ui.house.AddHouseAty;
import com.branetra.bigtree.ui.house.HouseAty;
import com.branetra.bigtree.ui.login.LoginAty;
import com.branetra.bigtree.ui.mine.BuildAty;
import com.branetra.bigtree.ui.msg.MsgHomeAty;
import com.branetra.bigtree.ui.order.OrderListAty;
import com.branetra.bigtree.widget.dialog.ProgressDialog;
import com.branetra.bigtree.widget.dialog.UpdataDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: H1-H7, from the launcher's MainActivity and the screens its header opens. */
public class HomeJobsTest extends HomeTestSupport {

    /**
     * Root view of the HomeFragment hosted by the given activity; header and the feed tests read
     * list items from it.
     */
    private static View home(Activity main) {
        return fragment(main, HomeFragment.class).getView();
    }

    /** The home list's header (the dashboard), laid out as on screen. */
    private static View header(Activity main) {
        // Index 0 is the header, which is why feed row r is read as item 1 + r elsewhere.
        return item(home(main), 0);
    }

    /**
     * Counts order rows whose memberId and status both equal the arguments, comparing as strings.
     * For example, after orderNow("9001", "3", "1"), orders("3", "1") is one higher than before.
     */
    private static int orders(String memberId, String status) {
        int n = 0;
        for (JsonElement row : Store.table("orders")) {
            JsonObject order = row.getAsJsonObject();
            // The ternary adds 1 for a row matching both fields and 0 otherwise.
            n += memberId.equals(order.get("memberId").getAsString())
                    && status.equals(order.get("status").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** A copy of a seed report, of the member and status, made now. */
    private static void orderNow(String id, String memberId, String status) {
        // Starts from a deep copy of seed order 401 so that changing fields leaves the seed row as
        // it was.
        JsonObject order = Store.find("orders", "id", "401").deepCopy();
        // Time is formatted to the minute in the pattern the order rows use, so the copy counts as
        // made now.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        order.addProperty("id", id);
        order.addProperty("memberId", memberId);
        order.addProperty("status", status);
        order.addProperty("addtime", now);
        order.addProperty("signTime", now);
        // The copy is added to the orders table itself, so the app sees it on its next request.
        Store.table("orders").add(order);
    }

    /** Taps the view of the id in the home list's header. */
    protected static void tap(Activity main, int id) {
        // Looks the id up in the header only, so ids that exist elsewhere on the screen are not
        // reached.
        click(header(main).findViewById(id));
    }

    private static String nextClass(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // each see the next start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // H1
    @Test
    public void dashboardShowsTheSalesmanCardCountersAndUnreadDot() throws Exception {
        // Logs in as member 3, whose counts orders("3", ...) computes below.
        login("13800000003", "333333");
        Activity main = launch(MainActivity.class);
        // Computed from Store before launch, so it is the count the app should receive.
        String toView = String.valueOf(orders("3", "1"));
        // Waits for both the left counter and the unread dot, so the later reads see a header that
        // has finished loading.
        idleUntil(() -> toView.equals(text(header(main), R.id.tv_count_left))
                && header(main).findViewById(R.id.img_new).getVisibility() == View.VISIBLE);
        View header = header(main);
        assertEquals("孙业务", text(header, R.id.tv_name));
        assertEquals("大树地产", text(header, R.id.tv_company));
        // The position label is padded with two spaces on each side.
        assertEquals("  业务员  ", text(header, R.id.tv_position));
        assertEquals("待看房", text(header, R.id.tv_title_left));
        assertEquals(String.valueOf(orders("3", "2")), text(header, R.id.tv_count_right));
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_auth).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.ll_auth_no).getVisibility());
    }

    /**
     * Three reports made now are added with statuses 1, 3 and 3 for members 3, 2 and 4. The
     * director's expected counts of 2 and 1 rest on these plus the seed rows.
     */
    @Test
    public void directorCountsHisTeamsReportsAndSigningsOfTheLast30Days() throws Exception {
        orderNow("9001", "3", "1");
        orderNow("9002", "2", "3");
        orderNow("9003", "4", "3");
        login("13800000001", "111111");
        Activity main = launch(MainActivity.class);
        idleUntil(() -> "2".equals(text(header(main), R.id.tv_count_left)));
        assertEquals("1", text(header(main), R.id.tv_count_right));
        assertEquals("近30天完成报备", text(header(main), R.id.tv_title_left));
        assertEquals("  销售总监  ", text(header(main), R.id.tv_position));
    }

    @Test
    public void unreadDotGoesWhenTheMessagesWereReadOnReturn() throws Exception {
        login("13800000003", "333333");
        // A controller is used instead of launch so the same activity can later be paused and
        // resumed.
        ActivityController<MainActivity> controller =
                controller(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity main = controller.get();
        idleUntil(() -> header(main).findViewById(R.id.img_new).getVisibility() == View.VISIBLE);
        // Marks every message read after the dot has appeared, so only a refresh on resume can
        // hide it.
        for (JsonElement msg : Store.table("messages")) {
            msg.getAsJsonObject().addProperty("isunread", false);
        }
        // The pause-and-resume cycle is what the test expects to reload the unread state.
        controller.pause().resume();
        idleUntil(() -> header(main).findViewById(R.id.img_new).getVisibility() == View.GONE);
    }

    // H2
    @Test
    public void newerVersionOffersDownloadThenInstallThroughTheFileProvider() {
        // A version number of 2 on the server is what this test uses to get the update offer; with
        // the seed value the second H2 test sees no dialog.
        Store.object("version").addProperty("number", 2);
        Activity main = launch(MainActivity.class);
        idleUntil(() -> shown(UpdataDialog.class) != null);
        Dialog offer = shown(UpdataDialog.class);
        assertEquals("版本号：v1.0.0", text(offer.getWindow().getDecorView(), R.id.tv_code));
        click(offer.findViewById(R.id.tv_sure));
        Dialog progress = shown(ProgressDialog.class);
        // The offer and the install prompt are both UpdataDialog, so the wait is for a different
        // instance to be the one shown.
        idleUntil(() -> shown(UpdataDialog.class) != offer);
        Dialog install = shown(UpdataDialog.class);
        assertFalse(progress.isShowing());
        assertEquals("立即安装", text(install.getWindow().getDecorView(), R.id.tv_sure));
        // The download is expected under the app's external files directory at
        // bigtree/dashu1.0.0.apk, and must be non-empty.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "bigtree/dashu1.0.0.apk");
        assertTrue(apk.length() > 0);

        click(install.findViewById(R.id.tv_sure));
        // The install tap starts a VIEW intent for the APK MIME type, with a content URI from the
        // app's FileProvider authority.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.branetra.bigtree.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("dashu1.0.0.apk"));
    }

    /**
     * The first half checks that no offer appears; the second points the download at a missing
     * file.
     */
    @Test
    public void sameVersionOffersNothingAndAFailedDownloadClosesItsProgress() {
        Activity main = launch(MainActivity.class);
        rows(home(main), 1);
        // Absence cannot be waited for, so the test lets 500 ms of wall time pass before checking
        // that no UpdataDialog is shown.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shown(UpdataDialog.class));

        Store.object("version").addProperty("number", 2);
        // A URL with no file behind it makes the download fail.
        Store.object("version").addProperty("file", "http://api.example/public/uploads/missing.apk");
        Activity again = launch(MainActivity.class);
        idleUntil(() -> shown(UpdataDialog.class) != null);
        shown(UpdataDialog.class).findViewById(R.id.tv_sure).performClick();
        Dialog progress = shown(ProgressDialog.class);
        idleUntil(() -> !progress.isShowing());
        // The failure is reported only by this toast text, with a 404 status, and no install
        // activity is started.
        assertEquals("  Exception =HTTP 404", toast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    // H3
    @Test
    public void homeFeedListsArticlesNewestFirstAndOpensOne() {
        Activity main = launch(MainActivity.class);
        // The adapter is expected to hold 4 articles, newest first.
        RecyclerArrayAdapter<LifeNewBean> feed = rows(home(main), 4);
        assertEquals("大树地产年终总结大会", feed.getItem(0).getTitle());
        // Feed row 0 is list item 1, because the header occupies item 0.
        assertEquals("公司动态", text(item(home(main), 1), R.id.tv_mark));
        tapRow(home(main), 0);
        Activity detail = launch(LifeNewDetailAty.class, nextStarted(main));
        assertEquals("大树地产年终总结大会", text(detail, R.id.tv_title));
        assertEquals("121浏览", text(detail, R.id.tv_watch));
        // The view count stored for article 1 matches the "121浏览" shown, so opening the detail is
        // checked against Store.
        assertEquals(121, Store.find("lifeArticles", "id", "1").get("viewsNumber").getAsInt());
    }

    @Test
    public void aPictureOfASeveralPictureRowOpensItsArticle() {
        Activity main = launch(MainActivity.class);
        RecyclerArrayAdapter<LifeNewBean> feed = rows(home(main), 4);
        // Finds the first feed row with at least two pictures; the seed feed is assumed to hold
        // one.
        int row = 0;
        while (feed.getItem(row).getIconList().size() < 2) {
            row++;
        }
        // 1 + row converts the adapter index to the list position past the header.
        GridView grid = item(home(main), 1 + row).findViewById(R.id.gridView);
        // Builds the grid cell at position 1, the second picture, straight from the adapter and
        // clicks its image.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.itemImage_image).performClick();
        Intent detail = nextStarted(main);
        assertEquals(LifeNewDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals(feed.getItem(row).getTitle(),
                ((LifeInfoNewBean) detail.getSerializableExtra("data")).getTitle());
    }

    // H4
    @Test
    public void lifeArticlesByCategoryTabsAndOpenOne() {
        Activity main = launch(MainActivity.class);
        tap(main, R.id.tv_news_list);
        Activity life = follow(main);
        // One LifeNewFragment per category is expected, so three fragments mean all tabs are
        // built.
        idleUntil(() -> ((LifeNewAty) life).getSupportFragmentManager().getFragments().size() == 3);
        XTabLayout tabLayout = life.findViewById(R.id.tabLayout);
        assertEquals("员工风采", tabLayout.getTabAt(1).getText().toString());
        tabLayout.getTabAt(1).select();
        // Fragments are told apart by their "type" argument; here tab index 1 matches type "2".
        View staff = fragment(life, LifeNewFragment.class, "type", "2").getView();
        RecyclerArrayAdapter<LifeNewBean> list = rows(staff, 2);
        assertEquals("销售冠军分享经验", list.getItem(0).getTitle());
        // Category type 1 is expected to hold exactly one article.
        assertEquals(1, rows(fragment(life, LifeNewFragment.class, "type", "1").getView(), 1).getCount());
        tapRow(staff, 0);
        Activity detail = launch(LifeNewDetailAty.class, nextStarted(life));
        assertEquals("员工风采", text(detail, R.id.tv_mark));
    }

    @Test
    public void lifeCategoryPagesOnAndAnEmptyCategoryListShowsTheEmptyView() {
        JsonObject seed = Store.find("lifeArticles", "id", "4");
        // Adds 11 copies of article 4 with ids "900" to "909" and then "9010", giving its category
        // 12 articles.
        for (int i = 0; i < 11; i++) {
            JsonObject more = seed.deepCopy();
            more.addProperty("id", "90" + i);
            Store.table("lifeArticles").add(more);
        }
        LifeNewAty life = launch(LifeNewAty.class);
        idleUntil(() -> life.getSupportFragmentManager().getFragments().size() == 3);
        View news = fragment(life, LifeNewFragment.class, "type", "3").getView();
        // The first page is expected to hold 10 of the 12.
        RecyclerArrayAdapter<LifeNewBean> list = rows(news, 10);
        assertEquals(10, list.getCount());
        // Reaching list position 10, just past the first page, is how the test gets the next page
        // loaded.
        item(news, 10);
        rows(news, 12);
        // With all 12 rows loaded, position 12 is a TextView footer with the end-of-list text.
        idleUntil(() -> "没有更多了".equals(((TextView) item(news, 12)).getText().toString()));
        assertEquals(12, list.getCount());

        // Removes indices 2, 1, then 0, highest first, so each removal leaves the lower indices
        // where they were.
        Store.table("lifeCategories").remove(2);
        Store.table("lifeCategories").remove(1);
        Store.table("lifeCategories").remove(0);
        LifeNewAty empty = launch(LifeNewAty.class);
        // With those categories gone, the empty view is expected to show and the content to be
        // hidden.
        idleUntil(() -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.linear_content).getVisibility());
    }

    // H5
    @Test
    public void unverifiedSalesmanVerifiesWithPortraitAndIsThenUnderReview() throws Exception {
        // Member 5 starts unverified, so the left counter opens a prompt instead of the order
        // list.
        login("13800000005", "555555");
        ActivityController<MainActivity> mainController =
                controller(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity main = mainController.get();
        tap(main, R.id.ll_left);
        assertEquals("您还未完成个人信息认证，是否前往？",
                text(latestDialog().getWindow().getDecorView(), R.id.dialog_select_content));
        latestDialog().findViewById(R.id.dialog_select_submit).performClick();
        // The auth screen is started for a result, and that same intent is later handed back to
        // main as the result.
        Intent toAuth = shadowOf(main).getNextStartedActivityForResult().intent;
        AuthAty auth = launch(AuthAty.class, toAuth);
        ((EditText) auth.findViewById(R.id.edt_name)).setText("周新");
        ((EditText) auth.findViewById(R.id.edt_company)).setText("大树地产二店");
        click(auth.findViewById(R.id.img_head));
        // The portrait tap starts a picker for a result, and returnPicture answers it with an
        // image.
        returnPicture(auth, shadowOf(auth).getNextStartedActivityForResult().intent);
        click(auth.findViewById(R.id.tv_commit));
        idleUntil(auth::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        JsonObject user = Store.find("users", "id", "5");
        assertEquals("周新", user.get("name").getAsString());
        assertEquals("大树地产二店", user.get("companyName").getAsString());
        // An authStatus of "3" is what the second tap below shows as under review.
        assertEquals("3", user.get("authStatus").getAsString());
        assertTrue(user.get("portrait").getAsString().startsWith("http://api.example/public/uploads/"));
        assertEquals("3", LoginManager.getInstance().getLogin().getAuthStatus());

        // Back on the home screen: the result, then the screen resumes.
        mainController.pause();
        // The result arrives before resume, as in Android, so the header's refresh on resume sees
        // the new name.
        shadowOf(main).receiveResult(toAuth, Activity.RESULT_OK, null);
        mainController.resume();
        assertEquals("周新", text(header(main), R.id.tv_name));
        tap(main, R.id.ll_left);
        assertEquals("你的信息平台正在审核中，请耐心等待。",
                text(latestDialog().getWindow().getDecorView(), R.id.dialog_select_content));
    }

    @Test
    public void verificationAsksForNameCompanyAndPortraitInTurnAndAManagerKeepsHisSession() throws Exception {
        // Keeps the session id to show that verifying updates the stored login without replacing
        // the session.
        String session = login("13800000002", "222222").getSessionid();
        AuthAty auth = launch(AuthAty.class);
        // Commit checks name, then company, then portrait, and stops with a toast at the first one
        // missing.
        click(auth.findViewById(R.id.tv_commit));
        assertEquals("请输入真实姓名", toast());
        ((EditText) auth.findViewById(R.id.edt_name)).setText("钱新");
        click(auth.findViewById(R.id.tv_commit));
        assertEquals("请输入公司全称", toast());
        ((EditText) auth.findViewById(R.id.edt_company)).setText("大树地产");
        click(auth.findViewById(R.id.tv_commit));
        assertEquals("请选择头像", toast());
        // No field is written to Store until all three are present.
        assertEquals("钱经理", Store.find("users", "id", "2").get("name").getAsString());

        click(auth.findViewById(R.id.img_head));
        returnPicture(auth, shadowOf(auth).getNextStartedActivityForResult().intent);
        click(auth.findViewById(R.id.tv_commit));
        idleUntil(auth::isFinishing);
        assertEquals("钱新", LoginManager.getInstance().getLogin().getName());
        assertEquals(session, LoginManager.getInstance().getLogin().getSessionid());
        // The manager's grade stays 2 after verifying.
        assertEquals(2, LoginManager.getInstance().getLogin().getGrade());
    }

    // H6
    @Test
    @Config(qualifiers = "zh")
    public void rankingShowsTeamsAndPersonsAndFiltersByMonth() throws Exception {
        login("13800000003", "333333");
        Activity main = launch(MainActivity.class);
        tap(main, R.id.fl_fight);
        AchievementAty ranking = (AchievementAty) follow(main);
        View team = fragment(ranking, AchievementTeamFragment.class).getView();
        View persons = fragment(ranking, AchievementPersonalFragment.class).getView();
        RecyclerArrayAdapter<AchievementBean> teams = rows(team, 2);
        assertEquals("销售二部", teams.getItem(0).getTitle());
        // Team amounts are shown with the "业绩：" prefix and the "万" unit.
        assertEquals("业绩：760万", text(item(team, 0), R.id.tv_amount));
        RecyclerArrayAdapter<AchievementBean> people = rows(persons, 4);
        assertEquals("孙业务", text(item(persons, 0), R.id.tv_name));
        assertEquals("4", text(item(persons, 3), R.id.tv_rank));

        // Filtering to one month is expected to narrow the list to 1 team and 2 persons, and to
        // show that year-month in the title bar.
        filter(ranking, "筛选", 2026, 11);
        idleUntil(() -> teams.getCount() == 1 && people.getCount() == 2);
        assertEquals("销售一部", teams.getItem(0).getTitle());
        assertEquals("郑业务", people.getItem(0).getTitle());
        assertTrue(withText(ranking.findViewById(R.id.titleBar), "2026-11") != null);
    }

    // H7
    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        login("13800000003", "333333");
        Activity main = launch(MainActivity.class);
        tap(main, R.id.ll_top);
        assertEquals(MsgHomeAty.class.getName(), nextClass(main));
        tap(main, R.id.ll_left);
        // The left and right counters both open OrderListAty, told apart by the "position" extra:
        // 0 on the left, 1 on the right.
        Intent toView = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListAty.class.getName(), toView.getComponent().getClassName());
        assertEquals(0, toView.getIntExtra("position", -1));
        tap(main, R.id.ll_right);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));
        tap(main, R.id.ll_pk);
        assertEquals(AddHouseAty.class.getName(), nextClass(main));
        tap(main, R.id.ll_star);
        assertEquals(CustomerNeedNewAty.class.getName(), nextClass(main));
        tap(main, R.id.ll_travel);
        assertEquals(BuildAty.class.getName(), nextClass(main));
        tap(main, R.id.fl_life);
        assertEquals(LifeNewAty.class.getName(), nextClass(main));
        // The avatar starts no activity; it switches the main pager to page 3.
        tap(main, R.id.img_head);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void loggedOutShortcutsAskForLogin() {
        Activity out = launch(MainActivity.class);
        assertEquals(View.VISIBLE, header(out).findViewById(R.id.ll_auth_no).getVisibility());
        // Each of these header views, when logged out, starts the login screen for a result; the
        // next-started call consumes one intent per loop pass.
        for (int id : new int[]{R.id.ll_auth_no, R.id.fl_fight, R.id.ll_left, R.id.ll_pk}) {
            tap(out, id);
            assertEquals(LoginAty.class.getName(), shadowOf(out).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
    }

    @Test
    public void shortcutsFollowGradeDepartmentAndReview() throws Exception {
        login("13800000001", "111111");
        Activity director = launch(MainActivity.class);
        tap(director, R.id.ll_right);
        // For the director the right counter switches the pager to page 2 instead of opening the
        // order list.
        assertEquals(2, ((ViewPager) director.findViewById(R.id.viewPager)).getCurrentItem());

        // Member 2 is changed before the login that reads him, so the session carries department
        // 20 and the under-review status.
        Store.find("users", "id", "2").addProperty("departmentId", "20");
        Store.find("users", "id", "2").addProperty("authStatus", "3");
        login("13800000002", "222222");
        Activity manager = launch(MainActivity.class);
        tap(manager, R.id.ll_pk);
        // For this manager the ll_pk shortcut opens HouseAty instead of AddHouseAty.
        assertEquals(HouseAty.class.getName(), nextClass(manager));
        tap(manager, R.id.ll_left);
        assertEquals("你的信息平台正在审核中，请耐心等待。",
                text(latestDialog().getWindow().getDecorView(), R.id.dialog_select_content));
        // While under review, the left counter only shows the dialog and starts nothing.
        assertNull(shadowOf(manager).getNextStartedActivity());
    }
}
