/*
 * Robolectric tests that open each home list screen with launch, wait for its rows to arrive from
 * the Store tables, check a few rendered fields, then tap a row and check the intent it starts.
 * Screens with tabs are reached through their fragments, found by type or by an argument value.
 * fragments collects every fragment of one type so a test can wait until a pager has created its
 * pages. openRow holds the shared check that a row opens WebActivity with that row's title and
 * content.
 */
package com.branetra.bigtree;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.branetra.bigtree.bean.StarBean;
import com.branetra.bigtree.bean.WinBean;
import com.branetra.bigtree.ui.WebActivity;
import com.branetra.bigtree.ui.home.FightAty;
import com.branetra.bigtree.ui.home.LifeAty;
import com.branetra.bigtree.ui.home.NewsDetailAty;
import com.branetra.bigtree.ui.home.NewsFragement;
import com.branetra.bigtree.ui.home.NewsListAty;
import com.branetra.bigtree.ui.home.PkPersonalFragment;
import com.branetra.bigtree.ui.home.PkProjectAty;
import com.branetra.bigtree.ui.home.PkTeamAty;
import com.branetra.bigtree.ui.home.PkTeamFragment;
import com.branetra.bigtree.ui.home.SaleTopAty;
import com.branetra.bigtree.ui.home.StarPersonAty;
import com.branetra.bigtree.ui.home.StarPersonalFragment;
import com.branetra.bigtree.ui.home.StarTeamFragment;
import com.branetra.bigtree.ui.home.TravelExtraAty;
import com.branetra.bigtree.ui.home.TravelExtraFragment;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * H8-H14: the home screens that nothing in the code starts, launched with the intent the host
 * sends, then used as a user would.
 */
public class HomeListsJobsTest extends HomeTestSupport {

    /**
     * Scans the support fragment manager's current fragments and keeps, in the manager's order,
     * those that are instances of type. An empty result means the pages are not created yet, so
     * callers poll its size rather than reading it once.
     */
    private static <F extends Fragment> List<F> fragments(Activity activity, Class<F> type) {
        List<F> found = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
        }
        return found;
    }

    /** Taps the row and returns the web page it opens, with its title and HTML content. */
    private static Intent openRow(Activity activity, View list, int row, String title, String content) {
        tapRow(list, row);
        Intent web = nextStarted(activity);
        // The url extra carries the row's HTML body, not an address, so content is compared
        // against it.
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertEquals(content, web.getStringExtra("url"));
        return web;
    }

    // H8
    @Test
    public void starPeopleRankTeamsAndPersonsAndOpenATeam() {
        StarPersonAty stars = launch(StarPersonAty.class);
        View team = fragment(stars, StarTeamFragment.class).getView();
        View persons = fragment(stars, StarPersonalFragment.class).getView();
        // rows(view, n) waits for at least n rows, not exactly n, so a count or item read
        // afterwards is what pins the list down.
        RecyclerArrayAdapter<StarBean.ListBean> teams = rows(team, 3);
        assertEquals("销售一部", teams.getItem(0).getTitle());
        rows(persons, 4);
        assertEquals("王业务", text(persons, R.id.tv_mvp_name));
        // Index 3 is the fourth person and shows rank 4, so the rank text is one-based.
        assertEquals("4", text(item(persons, 3), R.id.tv_rank));
        Intent web = openRow(stars, team, 0, "销售一部", "<p>销售一部本月签约十二套。</p>");
        // Launching WebActivity with the captured intent checks that the title extra reaches its
        // title bar.
        WebActivity page = launch(WebActivity.class, web);
        assertNotNull(withText(page.findViewById(R.id.titleBar), "销售一部"));
    }

    @Test
    @Config(qualifiers = "zh")
    public void starFilterGoesToTheVisibleTabAndAnEmptyPeriodHidesTheMvp() {
        StarPersonAty stars = launch(StarPersonAty.class);
        View team = fragment(stars, StarTeamFragment.class).getView();
        View persons = fragment(stars, StarPersonalFragment.class).getView();
        RecyclerArrayAdapter<StarBean.ListBean> teams = rows(team, 3);
        RecyclerArrayAdapter<StarBean.ListBean> people = rows(persons, 4);
        // Month mode is chosen because the month is non-zero, and the picker gets month index 11 -
        // 1 = 10, since DatePicker months start at 0. With the team tab showing, only the team
        // list reloads, to one row, while the person list keeps its four.
        filter(stars, "筛选", 2026, 11);
        // Polls for the exact count because the list already held three rows and must drop to one
        // after the reload.
        idleUntil(() -> teams.getCount() == 1);
        assertEquals("销售三部", teams.getItem(0).getTitle());
        assertNotNull(withText(stars.findViewById(R.id.titleBar), "2026-11"));
        assertEquals(4, people.getCount());

        ((TabLayout) stars.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The menu is now found by its new label, since a chosen month replaces the default one.
        // Month 0 switches to year mode, and the picker gets month index max(0, 1) - 1 = 0.
        filter(stars, "2026-11", 2025, 0);
        idleUntil(() -> people.getCount() == 0);
        // With no rows the MVP block is hidden, while the team list keeps the single row from the
        // first filter.
        assertEquals(View.GONE, persons.findViewById(R.id.ll_mvp).getVisibility());
        assertEquals(1, teams.getCount());
    }

    // H9
    @Test
    public void pkAwardsListProjectsThenTheirWinningTeamsAndPersons() {
        PkProjectAty projects = launch(PkProjectAty.class);
        View list = projects.findViewById(R.id.easyRecyclerView);
        rows(list, 2);
        assertEquals("十二月楼盘PK赛", text(item(list, 0), R.id.tv_title));
        tapRow(list, 0);
        Intent toWinners = nextStarted(projects);
        // The project's id travels as a string extra, and the same intent launches PkTeamAty, so
        // the winners are those of project 1.
        assertEquals("1", toWinners.getStringExtra("id"));
        PkTeamAty winners = launch(PkTeamAty.class, toWinners);
        View teams = fragment(winners, PkTeamFragment.class).getView();
        RecyclerArrayAdapter<WinBean> teamRows = rows(teams, 2);
        assertEquals("销售一部", teamRows.getItem(0).getTitle());
        // Person winners are read from the screen's second fragment without switching tabs.
        RecyclerArrayAdapter<WinBean> people = rows(fragment(winners, PkPersonalFragment.class).getView(), 1);
        assertEquals("孙业务", people.getItem(0).getTitle());
        // Row 1 is the second team, so it opens that team's own content, not the first row's.
        openRow(winners, teams, 1, "销售二部", "<p>销售二部获得亚军。</p>");
    }

    // H10
    @Test
    public void honourListOpensAnEntry() {
        FightAty honours = launch(FightAty.class);
        View list = honours.findViewById(R.id.easyRecyclerView);
        rows(list, 2);
        assertEquals("十二月战功簿", text(item(list, 0), R.id.tv_title));
        openRow(honours, list, 1, "十一月战功簿", "<p>十一月战功。</p>");
    }

    @Test
    public void anEntryGoneSinceTheListLoadedShowsTheServersMessage() {
        FightAty honours = launch(FightAty.class);
        View list = honours.findViewById(R.id.easyRecyclerView);
        rows(list, 2);
        // Dropping the first honours row after the list has rendered leaves a stale row on screen.
        // Tapping it gets the server's message as a toast, and nothing is started.
        Store.table("honours").remove(0);
        tapRow(list, 0);
        idleUntil(() -> "内容不存在".equals(toast()));
        assertNull(shadowOf(honours).getNextStartedActivity());
    }

    // H11
    @Test
    public void lifeListShowsLifeArticlesOnly() {
        LifeAty life = launch(LifeAty.class);
        View list = life.findViewById(R.id.easyRecyclerView);
        // The exact count of two checks that only life articles are listed.
        assertEquals(2, rows(list, 2).getCount());
        assertEquals("大树读书会", text(item(list, 0), R.id.tv_title));
        openRow(life, list, 1, "员工生日会", "<p>十一月员工生日会。</p>");
    }

    // H12
    @Test
    public void salesChampionShareShowsTheChampionsStory() {
        SaleTopAty top = launch(SaleTopAty.class);
        View list = top.findViewById(R.id.easyRecyclerView);
        assertEquals(1, rows(list, 1).getCount());
        openRow(top, list, 0, "销冠孙业务：用心服务每位客户", "<p>孙业务分享成交心得。</p>");
    }

    // H13
    @Test
    public void travelTabsListTripsAndOutreach() {
        TravelExtraAty travel = launch(TravelExtraAty.class);
        // The two tabs are one fragment class, told apart by the type argument: 1 for trips and 2
        // for outreach.
        View trips = fragment(travel, TravelExtraFragment.class, "type", 1).getView();
        View outreach = fragment(travel, TravelExtraFragment.class, "type", 2).getView();
        rows(trips, 1);
        assertEquals("三亚五日游", text(item(trips, 0), R.id.tv_title));
        assertEquals(1, rows(outreach, 1).getCount());
        ((TabLayout) travel.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The outreach tab is selected before its row is tapped, as a user would reach it.
        openRow(travel, outreach, 0, "山地拓展训练", "<p>团队山地拓展。</p>");
    }

    // H14
    @Test
    public void newsTabsByCategoryAndDetail() {
        NewsListAty news = launch(NewsListAty.class);
        // The category tabs come from a request, so the pager's pages exist only after the answer
        // arrives, and the test waits for both.
        idleUntil(() -> fragments(news, NewsFragement.class).size() == 2);
        TabLayout tabs = news.findViewById(R.id.tabLayout);
        assertEquals("政策解读", tabs.getTabAt(1).getText().toString());
        View company = fragments(news, NewsFragement.class).get(0).getView();
        assertEquals(2, rows(company, 2).getCount());
        assertEquals("大树地产新开三家门店", text(item(company, 0), R.id.tv_title));
        tapRow(company, 0);
        Intent toDetail = nextStarted(news);
        // A news row passes its id as a string extra to the detail screen.
        assertEquals("1", toDetail.getStringExtra("id"));
        NewsDetailAty detail = launch(NewsDetailAty.class, toDetail);
        // The detail loads after launch, so the title is polled before the time is read.
        idleUntil(() -> "大树地产新开三家门店".equals(text(detail, R.id.tv_title)));
        assertEquals("2026-12-14 09:00:00", text(detail, R.id.tv_time));

        // Recreated, the pager's restored pages keep their categories.
        ActivityController<NewsListAty> again = controller(NewsListAty.class, new Intent(RuntimeEnvironment.getApplication(), NewsListAty.class));
        idleUntil(() -> fragments(again.get(), NewsFragement.class).size() == 2);
        // recreate rebuilds the activity from saved state, so the pages below are the ones the
        // fragment manager restored, not newly made.
        again.recreate();
        View restored = fragments(again.get(), NewsFragement.class).get(0).getView();
        assertEquals(2, rows(restored, 2).getCount());
        assertEquals("大树地产新开三家门店", text(item(restored, 0), R.id.tv_title));
    }

    @Test
    public void newsWithoutCategoriesWarns() {
        // Index 1 is removed before index 0 so that each index still points at an original row.
        // Removing 0 first would shift the second row down to 0.
        Store.table("newsCategories").remove(1);
        Store.table("newsCategories").remove(0);
        NewsListAty news = launch(NewsListAty.class);
        idleUntil(() -> "获取分类信息异常".equals(toast()));
        // With no categories no pages are created, and the test waits for the warning toast.
        assertEquals(0, fragments(news, NewsFragement.class).size());
    }
}
