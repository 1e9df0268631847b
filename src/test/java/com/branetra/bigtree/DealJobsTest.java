/*
 * Drives the app's real screens under Robolectric and checks what they show and store for customer
 * needs, house listings, buildings with their documents, and report lists and statistics. Each
 * test first changes rows in Store if it needs to, logs a member in, then builds activities with
 * setup() and waits with idleUntil for their asynchronous loads before it reads them. The static
 * helpers find views by whether they are on show, pick dialog rows, tap recycler rows after
 * forcing a layout, and read the intents a screen started through its shadow. Results that cross
 * screens are passed back by feeding the captured intent to the calling activity.
 */
package com.branetra.bigtree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branetra.bigtree.bean.CustomerNeedBean;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.book.AddHouseRemarkAty;
import com.branetra.bigtree.ui.book.EmployeeInfoAty;
import com.branetra.bigtree.ui.building.BuildingProjectAty;
import com.branetra.bigtree.ui.customerneed.CustomerNeedAddAty;
import com.branetra.bigtree.ui.customerneed.CustomerNeedAty;
import com.branetra.bigtree.ui.customerneed.CustomerNeedDetailAty;
import com.branetra.bigtree.ui.customerneed.CustomerNeedNewAty;
import com.branetra.bigtree.ui.house.AddHouseAty;
import com.branetra.bigtree.ui.house.HouseAty;
import com.branetra.bigtree.ui.house.HouseInfoAty;
import com.branetra.bigtree.ui.mine.BuildAty;
import com.branetra.bigtree.ui.order.OrderDetailAty;
import com.branetra.bigtree.ui.order.OrderListAty;
import com.branetra.bigtree.widget.dialog.AreaChooseDialog;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Needs, listings, buildings and reports (D1-D13) through the real screens against the API stand-in.
 */
public class DealJobsTest extends ApiTest {

    // D1
    @Test
    public void homeShortcutOpensNeedsThatFilterByTypeAndArea() {
        // Member 3 is the user for every screen built after this call; the need added in D3 is
        // stored with memberId 3.
        login(3);
        // open builds MainActivity, taps the shortcut and builds whatever activity the tap asked
        // for, so the need list here is the class named in that intent.
        Activity need = open(MainActivity.class, R.id.ll_star);
        // The list fills asynchronously, so the names are read only once all four rows have
        // arrived.
        idleUntil(() -> needs(need).size() == 4);
        assertEquals(Arrays.asList("刘女士", "吴老板", "张先生", "郑小姐"), needNames(need));

        need.findViewById(R.id.tv_type).performClick();
        // The first row of the type picker narrows the four needs to two; choose waits for the
        // dialog to close before the next wait starts.
        choose(SingleTextDialog.class, 0);
        idleUntil(() -> needs(need).size() == 2);
        assertEquals(Arrays.asList("张先生", "郑小姐"), needNames(need));

        need.findViewById(R.id.tv_address).performClick();
        // The area picker has two levels, and row 0 is taken in each, so only one need is left.
        choose(AreaChooseDialog.class, 0, 0);
        idleUntil(() -> needs(need).size() == 1);
        assertEquals("珠江新城", text(need, R.id.tv_address));

        ((ListView) need.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // The row tap above passes a null view and position 0; the screen answers by starting the
        // detail screen.
        Intent detail = shadowOf(need).getNextStartedActivity();
        assertEquals(CustomerNeedDetailAty.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the need's id as a String extra, not an int.
        assertEquals("51", detail.getStringExtra("id"));
    }

    // D2
    @Test
    public void needDetailShowsTheCustomerAndItsLabels() {
        login(3);
        // The id extra is the one the list row sent in D1, so this checks the screen that D1
        // opens.
        Activity detail = Robolectric.buildActivity(CustomerNeedDetailAty.class,
                new Intent().putExtra("id", "51")).setup().get();
        // The other fields are read only after the name has appeared.
        idleUntil(() -> "张先生".equals(text(detail, R.id.tv_name)));
        assertEquals("求购", text(detail, R.id.tv_type));
        // District and area names are joined with a hyphen.
        assertEquals("天河区-珠江新城", text(detail, R.id.tv_address));
        assertEquals("50-100㎡", text(detail, R.id.tv_square));
        assertEquals("餐饮", text(detail, R.id.tv_profession));
        assertEquals("想在珠江新城买铺面", text(detail, R.id.edt_remark));
    }

    // D3
    @Test
    public void addedNeedIsStoredAndShowsInTheReloadedList() {
        login(3);
        // Kept as its own class so that the add screen's result can be delivered to it at the end.
        CustomerNeedNewAty list = Robolectric.buildActivity(CustomerNeedNewAty.class).setup().get();
        idleUntil(() -> needs(list).size() == 4);
        click(list, "添加客户");
        // The intent is captured so that the same one can be handed back to receiveResult below.
        Intent intent = shadowOf(list).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(CustomerNeedAddAty.class, intent).setup().get();
        type(add, R.id.edt_name, "冯先生");
        type(add, R.id.edt_mobile, "13700000099");
        // With rb_2 checked the row is stored with need "1"; the later test submits with no radio
        // picked and gets need "2".
        add.findViewById(R.id.rb_2).performClick();
        // The size picker only opens once its options have loaded, so the tap is repeated until a
        // dialog shows.
        idleUntil(() -> clickWorks(add, R.id.tv_square));
        // Picking position 3 stores areas "4": the stored value is the position plus one.
        choose(SingleTextDialog.class, 3);
        click(add, "提交");
        // The screen finishes itself only after a successful save, so the toast is read after
        // that.
        idleUntil(add::isFinishing);
        assertEquals("添加成功", toast());

        // The row is looked up by the mobile number typed above, which no other need uses.
        JsonObject row = Store.find("needs", "telephone", "13700000099");
        assertEquals("1", row.get("need").getAsString());
        assertEquals("4", row.get("areas").getAsString());
        assertEquals("3", row.get("memberId").getAsString());
        // An OK result makes the list reload, so the count goes from four to five.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        idleUntil(() -> needs(list).size() == 5);
        assertTrue(needNames(list).contains("冯先生"));
    }

    // D4
    @Test
    public void twoTabNeedListShowsPurchaseAndRentalNeeds() {
        login(3);
        CustomerNeedAty tabs = Robolectric.buildActivity(CustomerNeedAty.class).setup().get();
        // The fragment list is taken once; page 0 holds purchase needs and page 1 rental needs.
        List<android.support.v4.app.Fragment> pages = tabs.getSupportFragmentManager().getFragments();
        // A page's view can be null before it is created; listNames then returns an empty list and
        // the wait goes on.
        idleUntil(() -> Arrays.asList("张先生", "郑小姐").equals(listNames(pages.get(0).getView())));
        ((android.support.v4.view.ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second page is checked after the pager was switched to it.
        idleUntil(() -> Arrays.asList("刘女士", "吴老板").equals(listNames(pages.get(1).getView())));
    }

    // D5
    @Test
    public void listingShortcutOpensListingsThatFilterByAreaRoomAndCommunity() {
        // With departmentId set to "20" the listing shortcut opens HouseAty; without it the same
        // shortcut opens AddHouseAty, as publishFormOfOtherDepartmentsChecksItsFieldsInOrder
        // shows.
        Store.find("users", "id", "3").addProperty("departmentId", "20");
        login(3);
        Activity houses = open(MainActivity.class, R.id.ll_pk);
        assertEquals(HouseAty.class, houses.getClass());
        // All four listings are shown, in the order of the ids checked next, highest first.
        idleUntil(() -> ids(houses).size() == 4);
        assertEquals(Arrays.asList("24", "23", "22", "21"), ids(houses));

        houses.findViewById(R.id.tv_area).performClick();
        choose(AreaChooseDialog.class, 0, 0);
        idleUntil(() -> ids(houses).size() == 2);
        assertEquals(Arrays.asList("22", "21"), ids(houses));

        // The room picker has to load its options first, so the tap is repeated until it opens.
        idleUntil(() -> clickWorks(houses, R.id.tv_room));
        // Position 2 of the room picker sets the label checked below and leaves one listing.
        choose(SingleTextDialog.class, 2);
        idleUntil(() -> ids(houses).size() == 1);
        assertEquals("三室", text(houses, R.id.tv_room));

        houses.findViewById(R.id.tv_build).performClick();
        // The community picker loads after the tap, so the test waits for it before counting its
        // rows.
        idleUntil(() -> shown(SingleTextDialog.class) != null);
        SingleTextDialog communities = shown(SingleTextDialog.class);
        // Only the two communities of the area picked above are offered.
        assertEquals(2, ((ListView) communities.findViewById(R.id.listView)).getCount());
        choose(SingleTextDialog.class, 1);
        // The chosen community has no listing that also matches the area and room filters.
        idleUntil(() -> ids(houses).isEmpty());
        assertEquals("珠江豪庭", text(houses, R.id.tv_build));
    }

    // D6
    @Test
    public void listingRowOpensItsDetail() {
        login(3);
        HouseAty houses = Robolectric.buildActivity(HouseAty.class).setup().get();
        idleUntil(() -> ids(houses).size() == 4);
        // Position 3 is the fourth row, so tapRow lays the list out first to make its view holder
        // exist.
        tapRow(houses, 3);
        // The detail is started after the tap, so the test waits for the intent before taking it.
        idleUntil(() -> shadowOf(houses).peekNextStartedActivity() != null);
        Intent intent = shadowOf(houses).getNextStartedActivity();
        Activity info = Robolectric.buildActivity(HouseInfoAty.class, intent).setup().get();
        // screen gives the text on show; the title joins the community name and the room layout.
        assertTrue(screen(info).contains("大树花园 2室1厅"));
        assertEquals("2室1厅1卫", text(info, R.id.tv_room));
        assertEquals("4500", text(info, R.id.tv_price));
        assertEquals("陈业主", text(info, R.id.tv_name));
        assertEquals("13900000021", text(info, R.id.tv_mobile));
    }

    // D7
    @Test
    public void listingPickedForAReportGoesBackToTheReportForm() {
        login(3);
        AddHouseRemarkAty form = Robolectric.buildActivity(AddHouseRemarkAty.class).setup().get();
        // In the report form the building field opens the listing list for picking rather than a
        // community picker.
        form.findViewById(R.id.tv_build).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        HouseAty houses = Robolectric.buildActivity(HouseAty.class, pick).setup().get();
        idleUntil(() -> ids(houses).size() == 4);
        tapRow(houses, 1);
        // Opened for picking, a row tap ends the list instead of opening the listing's detail.
        assertTrue(houses.isFinishing());
        // Hands the list's result to the form through the intent the form started it with.
        returnResult(form, pick, houses);
        // The picked listing's title and its district-area label fill the form.
        assertEquals("越秀公馆 1室1厅", text(form, R.id.tv_house_name));
        assertEquals("越秀区-北京路", text(form, R.id.tv_area));
    }

    // D8
    @Test
    public void publishedListingWithPhotoIsStoredAndListed() {
        login(3);
        HouseAty houses = Robolectric.buildActivity(HouseAty.class).setup().get();
        idleUntil(() -> ids(houses).size() == 4);
        click(houses, "发布房源");
        Intent publish = shadowOf(houses).getNextStartedActivity();
        AddHouseAty add = Robolectric.buildActivity(AddHouseAty.class, publish).setup().get();

        // The area must be set first because the building picker is started with the area's id.
        add.findViewById(R.id.tv_area).performClick();
        choose(AreaChooseDialog.class, 0, 0);
        add.findViewById(R.id.tv_build).performClick();
        Intent pickBuilding = shadowOf(add).getNextStartedActivity();
        // After picking row 0 at both levels, the picker gets "101", the second-level id; the
        // stored row below keeps "100,101", both levels joined by a comma.
        assertEquals("101", pickBuilding.getStringExtra("id"));
        BuildAty builds = Robolectric.buildActivity(BuildAty.class, pickBuilding).setup().get();
        // Two buildings lie in that area; tapping row 1 picks the one stored as building_id "12".
        idleUntil(() -> rows(builds).size() == 2);
        tapRow(builds, 1);
        returnResult(add, pickBuilding, builds);
        assertEquals("珠江豪庭", text(add, R.id.tv_build));

        android.widget.GridView grid = add.findViewById(R.id.gridView);
        // The grid's first cell is built outside layout through its adapter, and its add image
        // starts the picture picker.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemImage_image_add).performClick();
        // returnPicture answers the picker's intent; the grid then holds the photo plus the add
        // cell, so two items for one stored image.
        returnPicture(add, shadowOf(add).getNextStartedActivity());
        idleUntil(() -> grid.getAdapter().getCount() == 2);

        // Rooms 3 and halls 2 go into the stored title after the building name, as the title check
        // below shows.
        type(add, R.id.edt_fang, "3");
        type(add, R.id.edt_ting, "2");
        type(add, R.id.edt_wei, "1");
        type(add, R.id.edt_square, "98");
        type(add, R.id.edt_recent, "7600");
        type(add, R.id.edt_name, "钟业主");
        type(add, R.id.edt_mobile, "13900000099");
        click(add, "添加");
        idleUntil(add::isFinishing);

        // The new row is found by the owner's mobile number typed above.
        JsonObject row = Store.find("houses", "ownerPhone", "13900000099");
        assertEquals("12", row.get("building_id").getAsString());
        assertEquals("100,101", row.get("areas").getAsString());
        assertEquals("珠江豪庭 3室2厅", row.get("title").getAsString());
        JsonArray images = row.getAsJsonArray("images");
        assertEquals(1, images.size());
        // The photo was uploaded and is stored as a URL under the server's uploads path, not as a
        // local file.
        assertTrue(images.get(0).getAsString().startsWith("http://api.example/public/uploads/"));
        // A row bound again for a listing without areas shows none.
        View list = houses.getWindow().getDecorView();
        // Blanks the areas of listing 24 before the list reloads, so its row is bound again with
        // no areas.
        Store.find("houses", "id", "24").addProperty("areas", "");
        // The OK result makes the list reload, adding the new listing.
        shadowOf(houses).receiveResult(publish, Activity.RESULT_OK, null);
        idleUntil(() -> ids(houses).size() == 5);
        // The new listing comes first, ahead of the four older ones.
        assertEquals(row.get("id").getAsString(), ids(houses).get(0));
        // item gives the row view at the position of listing 24 in the reloaded list.
        assertEquals("", text(item(list, ids(houses).indexOf("24")), R.id.tv_area));
    }

    // D9
    @Test
    public void buildingShortcutListsBuildingsByAreaAndKeyword() {
        login(3);
        // The building shortcut opens the building list with all four buildings.
        Activity builds = open(MainActivity.class, R.id.ll_travel);
        idleUntil(() -> rows(builds).size() == 4);
        builds.findViewById(R.id.tv_area).performClick();
        choose(AreaChooseDialog.class, 0, 0);
        idleUntil(() -> rows(builds).size() == 2);
        // Typing alone does not search; the keyword is applied when tv_search is tapped.
        type(builds, R.id.edt_search, "豪庭");
        builds.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> rows(builds).size() == 1);
        // rows holds the adapter's BuildBean objects, so the name is read from the bean.
        assertEquals("珠江豪庭", ((com.branetra.bigtree.bean.BuildBean) rows(builds).get(0)).getName());
    }

    // D10
    @Test
    public void buildingOpensItsProjectDocumentsAndOneDocument() {
        login(3);
        BuildAty builds = Robolectric.buildActivity(BuildAty.class).setup().get();
        idleUntil(() -> rows(builds).size() == 4);
        // Row 0 is the first building; its tap starts the project screen with an intent.
        tapRow(builds, 0);
        Intent intent = shadowOf(builds).getNextStartedActivity();
        BuildingProjectAty project = Robolectric.buildActivity(BuildingProjectAty.class, intent).setup().get();
        // The header and the document rows load apart, so the test waits for both.
        idleUntil(() -> rows(project).size() == 3 && "大树花园".equals(text(project, R.id.tv_name)));
        assertEquals("天河区珠江新城花城大道8号", text(project, R.id.tv_address));
        assertEquals("大树花园户型图说明", ((com.branetra.bigtree.bean.ProjectBean) rows(project).get(0)).getTitle());
        // Tapping a document starts another BuildingProjectAty, which then shows just that one
        // document.
        tapRow(project, 2);
        idleUntil(() -> shadowOf(project).peekNextStartedActivity() != null);
        BuildingProjectAty doc = Robolectric.buildActivity(BuildingProjectAty.class,
                shadowOf(project).getNextStartedActivity()).setup().get();
        assertEquals("大树花园项目介绍", text(doc, R.id.tv_title));
        // The document's time is shown to the minute.
        assertEquals("2024-01-05 10:00", text(doc, R.id.tv_time));
    }

    // D11
    @Test
    public void directorSeesReportStatisticsOfTheTeamAndThePeriod() {
        // Adds a report of member 3 with status "2" dated now, so both the totals and the today
        // counters include it.
        addReportDatedNow("3", "2");
        // Member 1 is the director, who sees the team's statistics.
        login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab view is on show only once MainActivity has laid out its tabs.
        idleUntil(() -> main.findViewById(R.id.ll_left) != null);
        main.findViewById(R.id.ll_left).performClick();
        View count = fragmentView(main, com.branetra.bigtree.ui.order.OrderCountFragment.class);
        // Nine reports exist before this test, as the later tests show; the one added above makes
        // ten.
        idleUntil(() -> "10".equals(text(count, R.id.tv_mark_count)));
        assertEquals("2", text(count, R.id.tv_deal_count));
        // Only the report added above falls on today.
        assertEquals("1", text(count, R.id.tv_mark_today));
        assertEquals("报备(10)", text(count, R.id.tv_mark));

        count.findViewById(R.id.tv_date).performClick();
        // The first period option is today: only the added report is left, and its status "2" is
        // counted as awaiting signing.
        period(0);
        idleUntil(() -> "报备(1)".equals(text(count, R.id.tv_mark)));
        assertEquals("待签约(1)", text(count, R.id.tv_dqy));
        assertEquals("签约(0)", text(count, R.id.tv_deal));
        assertEquals("今日", text(count, R.id.tv_date));

        // Tapping the first member row opens that member's page with the member id, grade and the
        // chosen period's key.
        tapRow(count, 0);
        Intent person = shadowOf(main).getNextStartedActivity();
        assertEquals(EmployeeInfoAty.class.getName(), person.getComponent().getClassName());
        assertEquals("3", person.getStringExtra("id"));
        assertEquals(3, person.getIntExtra("grade", 0));
        assertEquals("today", person.getStringExtra("date"));
    }

    // D12
    @Test
    public void reportShortcutsOpenMyReportsByStatus() {
        login(3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The right shortcut opens the salesman's own report list.
        main.findViewById(R.id.ll_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListAty.class.getName(), intent.getComponent().getClassName());
        OrderListAty reports = Robolectric.buildActivity(OrderListAty.class, intent).setup().get();
        // status finds the page by its status argument; the page loaded first holds the reports
        // awaiting signing.
        idleUntil(() -> Arrays.asList("402", "409").equals(ids(status(reports, "dqy"))));

        ((android.support.v4.view.ViewPager) reports.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Page 0 holds the reports awaiting a viewing; the ids show the order the list keeps.
        idleUntil(() -> Arrays.asList("405", "407", "401").equals(ids(status(reports, "dkf"))));
        // The row is tapped inside that page's view, since each page has its own list with the
        // same ids.
        tapRow(status(reports, "dkf"), 0);
        Intent detail = shadowOf(reports).getNextStartedActivity();
        assertEquals(OrderDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("405", detail.getStringExtra("id"));
    }

    // D13
    @Test
    public void reportDetailShowsTheListingReportAndDialsTheCustomer() {
        login(3);
        OrderDetailAty detail = Robolectric.buildActivity(OrderDetailAty.class, new Intent().putExtra("id", "405"))
                .setup().get();
        // The status label is the last thing checked for before the fields are read.
        idleUntil(() -> "待看房".equals(text(detail, R.id.tv_status)));
        assertEquals("大树花园 2室1厅", text(detail, R.id.tv_build_name));
        assertEquals("89㎡", text(detail, R.id.tv_room));
        assertEquals("李驻场", text(detail, R.id.tv_stay));
        assertEquals("陈杰", text(detail, R.id.tv_customer));
        // No re-report button is offered for this report.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_commit).getVisibility());
        // The customer icon starts the dialler with the customer's number as a tel: URI, without
        // placing a call.
        detail.findViewById(R.id.img_customer).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000104", dial.getDataString());
    }

    // ---- rules and branches under the jobs

    @Test
    public void needFiltersShowTheEmptyStateAndClearBackToTheirLabels() {
        login(3);
        CustomerNeedNewAty need = Robolectric.buildActivity(CustomerNeedNewAty.class).setup().get();
        idleUntil(() -> needs(need).size() == 4);
        need.findViewById(R.id.tv_type).performClick();
        // Type row 1 keeps two needs.
        choose(SingleTextDialog.class, 1);
        idleUntil(() -> needs(need).size() == 2);
        // The size picker loads its options first; row 1 then matches none of the two needs.
        idleUntil(() -> clickWorks(need, R.id.tv_square));
        choose(SingleTextDialog.class, 1);
        idleUntil(() -> needs(need).isEmpty());
        // With no rows the screen swaps its content area for the empty view.
        assertEquals(View.VISIBLE, need.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, need.findViewById(R.id.ll_content).getVisibility());

        need.findViewById(R.id.tv_type).performClick();
        idleUntil(() -> shown(SingleTextDialog.class) != null);
        // Clearing the type filter resets the label to its default and drops only that filter; the
        // size filter still holds, so one need is left.
        shown(SingleTextDialog.class).findViewById(R.id.tv_clear).performClick();
        idleUntil(() -> needs(need).size() == 1);
        assertEquals("类型", text(need, R.id.tv_type));
        assertEquals("张先生", needNames(need).get(0));
        assertEquals(View.VISIBLE, need.findViewById(R.id.ll_content).getVisibility());

        need.findViewById(R.id.tv_address).performClick();
        // Area row 1, sub-row 0 matches none of the needs.
        choose(AreaChooseDialog.class, 1, 0);
        idleUntil(() -> needs(need).isEmpty());
        need.findViewById(R.id.tv_address).performClick();
        idleUntil(() -> shown(AreaChooseDialog.class) != null);
        // tv_reset clears the area filter and brings back the default label.
        shown(AreaChooseDialog.class).findViewById(R.id.tv_reset).performClick();
        idleUntil(() -> needs(need).size() == 1);
        assertEquals("区域", text(need, R.id.tv_address));
    }

    /**
     * Submitting checks the name first and then the mobile number, and stores nothing until both
     * are given. A private need shows its number as a link that dials; a shared one does not.
     */
    @Test
    public void addingANeedWantsNameAndMobileAndOnlyPrivateNeedsCanBeDialled() {
        Store.find("users", "id", "3").addProperty("departmentId", "20");
        login(3);
        CustomerNeedAddAty add = Robolectric.buildActivity(CustomerNeedAddAty.class).setup().get();
        // ll_private is shown for member 3 after the department change above.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_private).getVisibility());
        click(add, "提交");
        assertEquals("请输入客户姓名", toast());
        type(add, R.id.edt_name, "冯先生");
        click(add, "提交");
        assertEquals("请输入客户电话", toast());
        // The two refused submits stored nothing: the table still holds its four needs.
        assertEquals(4, Store.table("needs").size());
        type(add, R.id.edt_mobile, "13700000099");
        // Tapping tv_private marks the need private, stored as 1.
        add.findViewById(R.id.tv_private).performClick();
        click(add, "提交");
        idleUntil(add::isFinishing);
        JsonObject row = Store.find("needs", "telephone", "13700000099");
        assertEquals(1, row.get("private").getAsInt());
        // No radio was picked here, and the need is stored as "2".
        assertEquals("2", row.get("need").getAsString());

        Activity mine = Robolectric.buildActivity(CustomerNeedDetailAty.class,
                new Intent().putExtra("id", row.get("id").getAsString())).setup().get();
        idleUntil(() -> "冯先生".equals(text(mine, R.id.tv_name)));
        mine.findViewById(R.id.tv_mobile).performClick();
        // The private need's mobile starts the dialler.
        assertEquals("tel:13700000099", shadowOf(mine).getNextStartedActivity().getDataString());
        Activity shared = Robolectric.buildActivity(CustomerNeedDetailAty.class,
                new Intent().putExtra("id", "51")).setup().get();
        idleUntil(() -> "张先生".equals(text(shared, R.id.tv_name)));
        shared.findViewById(R.id.tv_mobile).performClick();
        // For the shared need 51 the same tap starts nothing.
        assertEquals(null, shadowOf(shared).getNextStartedActivity());

        // Member 2 asking for need 54 gets the toast telling that the customer is missing.
        login(2);
        Robolectric.buildActivity(CustomerNeedDetailAty.class, new Intent().putExtra("id", "54")).setup();
        idleUntil(() -> "客户不存在".equals(toast()));
    }

    /**
     * The community filter refuses to open before an area is chosen. A new area resets the
     * community label, and clearing the price brings its label back.
     */
    @Test
    public void listingCommunityNeedsAnAreaAndANewAreaResetsIt() {
        login(3);
        HouseAty houses = Robolectric.buildActivity(HouseAty.class).setup().get();
        idleUntil(() -> ids(houses).size() == 4);
        // Without an area only a toast appears and no dialog opens.
        houses.findViewById(R.id.tv_build).performClick();
        assertEquals("请先选择区域", toast());
        assertEquals(null, shown(SingleTextDialog.class));

        // Each step's rows differ from the step before, so that each answer is seen before the
        // next filter (the screen appends an answer that arrives after a newer request).
        houses.findViewById(R.id.tv_area).performClick();
        choose(AreaChooseDialog.class, 0, 0);
        idleUntil(() -> ids(houses).size() == 2);
        // Price row 2 keeps just listing 22 of the area's two.
        houses.findViewById(R.id.tv_price).performClick();
        choose(SingleTextDialog.class, 2);
        idleUntil(() -> Arrays.asList("22").equals(ids(houses)));
        houses.findViewById(R.id.tv_build).performClick();
        choose(SingleTextDialog.class, 1);
        assertEquals("珠江豪庭", text(houses, R.id.tv_build));
        idleUntil(() -> ids(houses).isEmpty());

        houses.findViewById(R.id.tv_area).performClick();
        // Choosing another area drops the community filter and resets its label.
        choose(AreaChooseDialog.class, 1, 0);
        assertEquals("小区", text(houses, R.id.tv_build));
        houses.findViewById(R.id.tv_price).performClick();
        idleUntil(() -> shown(SingleTextDialog.class) != null);
        // Clearing the price filter leaves the new area's one listing.
        shown(SingleTextDialog.class).findViewById(R.id.tv_clear).performClick();
        idleUntil(() -> Arrays.asList("23").equals(ids(houses)));
        assertEquals("价格", text(houses, R.id.tv_price));
    }

    /**
     * Without the department change, member 3's listing shortcut opens the publish form directly.
     * The form names the first missing field in a fixed order, and nothing is stored.
     */
    @Test
    public void publishFormOfOtherDepartmentsChecksItsFieldsInOrder() {
        login(3);
        Activity add = open(MainActivity.class, R.id.ll_pk);
        assertEquals(AddHouseAty.class, add.getClass());
        // The area is checked first.
        click(add, "添加");
        assertEquals("请选择区域", toast());
        add.findViewById(R.id.tv_build).performClick();
        assertEquals("请先选择区域", toast());
        add.findViewById(R.id.tv_area).performClick();
        // Row 2, sub-row 0 is an area with a single building.
        choose(AreaChooseDialog.class, 2, 0);
        click(add, "添加");
        assertEquals("请选择小区", toast());

        add.findViewById(R.id.tv_build).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        BuildAty builds = Robolectric.buildActivity(BuildAty.class, pick).setup().get();
        // The picker lists the one building of that area, and picking it fills the address label.
        idleUntil(() -> rows(builds).size() == 1);
        tapRow(builds, 0);
        returnResult(add, pick, builds);
        assertEquals("番禺区市桥东环路3号", text(add, R.id.tv_address));
        // Each pair is the toast expected and the id name of the field it asks for, in the order
        // the form checks them.
        String[][] steps = {{"请输入房间数量", "edt_fang"}, {"请输入厅数量", "edt_ting"}, {"请输入卫数量", "edt_wei"},
                {"请输入面积", "edt_square"}, {"请输入租金", "edt_recent"}, {"请输入业主姓名", "edt_name"},
                {"请输入业主电话", "edt_mobile"}};
        // Each round submits, checks that the first empty field is named, then fills that field
        // with "1" so the next round names the next one.
        for (String[] step : steps) {
            click(add, "添加");
            assertEquals(step[0], toast());
            // getIdentifier turns the id name into the resource id.
            type(add, add.getResources().getIdentifier(step[1], "id", add.getPackageName()), "1");
        }
        // Another area drops the building picked in the old one.
        add.findViewById(R.id.tv_area).performClick();
        choose(AreaChooseDialog.class, 0, 0);
        // After the new area the building label is empty, so the next submit asks for the building
        // again.
        assertEquals("", text(add, R.id.tv_build));
        click(add, "添加");
        assertEquals("请选择小区", toast());
        // Every refused submit left the listing table at four rows.
        assertEquals(4, Store.table("houses").size());
    }

    /**
     * The commission label reads one of three texts: settled and remaining amounts, not settled,
     * or fully settled. Only the report's own member gets the re-report button.
     */
    @Test
    public void reportDetailShowsTheCommissionStateAndOffersReReportingOnlyOwnClosedReports() {
        login(2);
        // Report 403 shows the settled amount with one decimal and the remaining amount as a whole
        // number.
        assertEquals("佣金已结:￥20000.0,剩余未结:￥10000", commission("403"));
        assertEquals("佣金未结", commission("408"));
        // With finished set to "0" the same report reads as fully settled.
        Store.find("orders", "id", "403").addProperty("finished", "0");
        assertEquals("佣金已结清", commission("403"));
        OrderDetailAty other = detail("404");
        // Member 2 does not own report 404, so no re-report button shows.
        assertEquals(View.GONE, other.findViewById(R.id.tv_commit).getVisibility());

        login(3);
        OrderDetailAty own = detail("404");
        assertEquals("户型：", text(own, R.id.tv_room_hint));
        // The room field joins the layout name and the area.
        assertEquals("两室一厅 89㎡", text(own, R.id.tv_room));
        // Member 3 owns 404; the button starts the report form with the report's detail bean as
        // data.
        own.findViewById(R.id.tv_commit).performClick();
        Intent again = shadowOf(own).getNextStartedActivity();
        assertEquals(com.branetra.bigtree.ui.book.AddRemarkAty.class.getName(), again.getComponent().getClassName());
        assertEquals("404", ((com.branetra.bigtree.bean.OrderDetailBean) again.getSerializableExtra("data")).getId());
    }

    /**
     * Members of a manager's grade see the statistics page and can open their own reports through
     * its menu. A salesman sees only the report pages, and a position extra of 2 opens
     * MainActivity on the reports tab.
     */
    @Test
    public void reportTabShowsStatisticsWithMyReportsToManagersAndOnlyMyReportsToSalesmen() {
        login(2);
        MainActivity manager = Robolectric.buildActivity(MainActivity.class).setup().get();
        manager.findViewById(R.id.tv_tab_order).performClick();
        View count = fragmentView(manager, com.branetra.bigtree.ui.order.OrderCountFragment.class);
        // Member 2's team counts nine reports, and the member rows come in the order checked next.
        idleUntil(() -> "9".equals(text(count, R.id.tv_mark_count)));
        assertEquals(Arrays.asList("3", "2", "5"), ids(count));
        // The menu of the report fragment opens the report list.
        fragmentView(manager, com.branetra.bigtree.ui.order.OrderFragment.class).findViewById(R.id.tv_menu).performClick();
        assertEquals(OrderListAty.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        login(3);
        MainActivity salesman = Robolectric.buildActivity(MainActivity.class).setup().get();
        salesman.findViewById(R.id.tv_tab_order).performClick();
        // fragment searches nested fragments too, so null here means no statistics page at any
        // depth.
        assertEquals(null, fragment(salesman.getSupportFragmentManager(),
                f -> f instanceof com.branetra.bigtree.ui.order.OrderCountFragment));
        // The salesman's tab holds the report pages, filled as in D12.
        idleUntil(() -> Arrays.asList("405", "407", "401").equals(ids(status(salesman, "dkf"))));
        MainActivity onReports = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2)).setup().get();
        assertEquals("我的报备", text(onReports, R.id.tv_title));
    }

    /**
     * Runs in the zh locale, so the period labels and the date picker dialog use the app's Chinese
     * resources.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "zh")
    public void customPeriodCountsTheReportsBetweenTheTwoPickedDays() {
        // The director's statistics start at nine reports.
        login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_order).performClick();
        View count = fragmentView(main, com.branetra.bigtree.ui.order.OrderCountFragment.class);
        idleUntil(() -> "报备(9)".equals(text(count, R.id.tv_mark)));
        count.findViewById(R.id.tv_date).performClick();
        // Option 4 is the custom period, which asks for a first and a last day in turn.
        period(4);
        pickDay(2024, 0, 1);
        // DatePicker months start at zero, so month 2 is shown as 03 in the label.
        pickDay(2024, 2, 31);
        assertEquals("2024-01-01 ~ 2024-03-31", text(count, R.id.tv_date));
        // Only three reports fall between the picked days.
        idleUntil(() -> "报备(3)".equals(text(count, R.id.tv_mark)));
        assertEquals("签约(2)", text(count, R.id.tv_deal));
        // A custom period dismissed before its days are picked keeps the range counted so far.
        count.findViewById(R.id.tv_date).performClick();
        period(4);
        idleUntil(() -> shown(android.support.v7.app.AlertDialog.class) != null);
        // Cancelling the first day picker leaves the earlier range and its counts in place.
        shown(android.support.v7.app.AlertDialog.class).findViewById(R.id.dialog_select_cancel).performClick();
        assertEquals("2024-01-01 ~ 2024-03-31", text(count, R.id.tv_date));
        // Tapping the signed counter reorders the member rows; the first row's number is 2,
        // matching the signed count, and the second row's number is 0.
        count.findViewById(R.id.tv_deal).performClick();
        idleUntil(() -> Arrays.asList("2", "3", "5").equals(ids(count))
                && "0".equals(((com.branetra.bigtree.bean.OrderCountBean.ListBean) rows(count).get(1)).getNumber()));
        assertEquals("报备(3)", text(count, R.id.tv_mark));
        assertEquals("2", ((com.branetra.bigtree.bean.OrderCountBean.ListBean) rows(count).get(0)).getNumber());
    }

    /**
     * Builds the report's detail screen and returns the commission label once the report has
     * loaded.
     */
    static String commission(String id) {
        return text(detail(id), R.id.tv_commission);
    }

    /**
     * Builds the detail of the report and waits until its status label is filled, which marks that
     * the report's data has arrived.
     */
    static OrderDetailAty detail(String id) {
        OrderDetailAty detail = Robolectric.buildActivity(OrderDetailAty.class, new Intent().putExtra("id", id))
                .setup().get();
        idleUntil(() -> !android.text.TextUtils.isEmpty(text(detail, R.id.tv_status)));
        return detail;
    }

    /** Sets the date in the shown day picker dialog and confirms it. */
    static void pickDay(int year, int month, int day) {
        // shown takes the newest dialog on show, so this finds the picker that is open now.
        idleUntil(() -> shown(android.support.v7.app.AlertDialog.class) != null);
        Dialog dialog = shown(android.support.v7.app.AlertDialog.class);
        ((android.widget.DatePicker) dialog.findViewById(R.id.dialog_select_datePicker)).updateDate(year, month, day);
        dialog.findViewById(R.id.dialog_select_submit).performClick();
        // Waiting for the dismissal keeps a second call from finding this same dialog again.
        idleUntil(() -> !dialog.isShowing());
    }

    // ---- helpers

    /** A report of the member made now, so that the period counters count it. */
    static void addReportDatedNow(String memberId, String status) {
        // The id "490" and the customer, building and layout ids are fixed, so the method adds one
        // such report per test.
        JsonObject row = new JsonObject();
        row.addProperty("id", "490");
        row.addProperty("type", 1);
        row.addProperty("memberId", memberId);
        row.addProperty("customerId", "101");
        row.addProperty("buildingId", "11");
        row.addProperty("huxingId", "111");
        row.addProperty("residentId", "4");
        row.addProperty("status", status);
        // The time is the local now to the minute, the same form the other reports use, so the
        // today counters include it.
        row.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        Store.table("orders").add(row);
    }

    /** Starts the screen, taps the view and starts the activity that the tap asked for. */
    static Activity open(Class<? extends Activity> start, int viewId) {
        // Builds the start screen, waits for the view, taps it and builds the activity that the
        // tap's intent names. With no intent the assertNotNull fails; an unknown class name is
        // turned into an AssertionError.
        Activity from = Robolectric.buildActivity(start).setup().get();
        idleUntil(() -> from.findViewById(viewId) != null);
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the report list page of the status. */
    static View status(android.support.v4.app.FragmentActivity activity, String status) {
        // Searches the fragments, nested ones too, for the one whose "status" argument matches. A
        // page that is missing or has no view yet gives an empty View, so rows and ids see no rows
        // and idleUntil keeps waiting.
        android.support.v4.app.Fragment fragment = fragment(activity.getSupportFragmentManager(),
                f -> f.getArguments() != null && status.equals(f.getArguments().getString("status")));
        return fragment == null || fragment.getView() == null ? new View(activity) : fragment.getView();
    }

    /**
     * Depth first: each fragment is tested before its children, and the first match is returned,
     * or null when none matches.
     */
    static android.support.v4.app.Fragment fragment(android.support.v4.app.FragmentManager manager,
                                                    Function<android.support.v4.app.Fragment, Boolean> test) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            if (test.apply(f)) {
                return f;
            }
            android.support.v4.app.Fragment child = fragment(f.getChildFragmentManager(), test);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Picks rows of the last shown dialog of the type: one row, or a first and a second level. */
    static void choose(Class<? extends Dialog> type, int... positions) {
        // At least one position is needed. The first goes to the dialog's listView and an optional
        // second to its listSecond; each is passed as both position and id.
        idleUntil(() -> shown(type) != null);
        Dialog dialog = shown(type);
        ((ListView) dialog.findViewById(R.id.listView)).performItemClick(null, positions[0], positions[0]);
        if (positions.length > 1) {
            ((ListView) dialog.findViewById(R.id.listSecond)).performItemClick(null, positions[1], positions[1]);
        }
        // Waits for the dialog to close, which shows the pick was taken before the caller goes on.
        idleUntil(() -> !dialog.isShowing());
    }

    /**
     * Looks from the newest dialog back to the oldest and skips dismissed ones, so the one
     * returned is on show; null when none is.
     */
    static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** Taps the view; true once the tap opened a dialog (the picker's data had arrived). */
    static boolean clickWorks(Activity activity, int viewId) {
        // The tap counts only if it added a dialog and a SingleTextDialog is on show; a picker
        // whose data has not loaded opens none, so idleUntil repeats the tap.
        int before = ShadowDialog.getShownDialogs().size();
        activity.findViewById(viewId).performClick();
        return ShadowDialog.getShownDialogs().size() > before && shown(SingleTextDialog.class) != null;
    }

    static void click(Activity activity, String text) {
        // Matches a TextView on show whose text equals the given text, so hidden pages with the
        // same label are skipped.
        View view = find(activity.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    /** The text of the view of the id that is on show (pages and lists repeat ids), or null. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        // isShown is false when the view or a parent is hidden, so the visible copy of a repeated
        // id is chosen; a match that is not a TextView makes the cast throw.
        View view = find(root, v -> v.getId() == id && v.isShown());
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The list of the screen or page: the RecyclerView of its rows (not a home feed or a timeline). */
    protected static RecyclerView recycler(View root) {
        // Skips mRecyclerView and any RecyclerArrayAdapter list with header views, so that the
        // screen's own row list is found; null when no such list is on show.
        RecyclerView view = (RecyclerView) find(root,
                v -> v instanceof RecyclerView && v.isShown() && v.getId() != R.id.mRecyclerView
                        && !(((RecyclerView) v).getAdapter() instanceof RecyclerArrayAdapter
                        && ((RecyclerArrayAdapter<?>) ((RecyclerView) v).getAdapter()).getHeaderCount() > 0));
        return view;
    }

    static List<?> rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    static List<?> rows(View root) {
        RecyclerView list = recycler(root);
        // No list on show gives an empty list; a list found must have a RecyclerArrayAdapter,
        // whose data is returned.
        return list == null ? new ArrayList<>() : ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData();
    }

    static List<String> ids(Activity activity) {
        return ids(activity.getWindow().getDecorView());
    }

    static List<String> ids(View root) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows(root)) {
            // Any bean type works: each row is turned into JSON by Gson and its "id" field read as
            // a string. A row without an id would throw here.
            ids.add(new Gson().toJsonTree(row).getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** Lays the list out and taps the row's view. */
    static void tapRow(Activity activity, int position) {
        tapRow(activity.getWindow().getDecorView(), position);
    }

    protected static void tapRow(View root, int position) {
        RecyclerView list = recycler(root);
        // Rows exist only after layout, so the list is measured and laid out at a fixed 1080 by
        // 4000. findViewHolderForAdapterPosition returns null for a row outside that height, and
        // the click then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reads every item of the screen's ListView, cast to CustomerNeedBean, in the adapter's order.
     */
    @SuppressWarnings("unchecked")
    static List<CustomerNeedBean> needs(Activity activity) {
        ListView list = activity.findViewById(R.id.listView);
        List<CustomerNeedBean> beans = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            beans.add((CustomerNeedBean) list.getAdapter().getItem(i));
        }
        return beans;
    }

    /**
     * The need names in list order, as the tests compare them.
     */
    static List<String> needNames(Activity activity) {
        List<String> names = new ArrayList<>();
        for (CustomerNeedBean bean : needs(activity)) {
            names.add(bean.getUsername());
        }
        return names;
    }

    /**
     * Like needNames but for a pager page; a page whose view is still null gives an empty list.
     */
    static List<String> listNames(View page) {
        List<String> names = new ArrayList<>();
        if (page == null) {
            return names;
        }
        ListView list = page.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((CustomerNeedBean) list.getAdapter().getItem(i)).getUsername());
        }
        return names;
    }
}
