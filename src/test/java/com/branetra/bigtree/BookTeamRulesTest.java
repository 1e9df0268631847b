/*
 * Robolectric tests, under the zh locale, for the rules and failure branches of the same
 * address-book screens. They cover form validation order, empty results, capped inputs, combined
 * filters, paging and server refusals. Several tests edit seeded Store rows before opening a
 * screen, so the first load already sees the change. When a submit is refused, they check both the
 * toast text and that the Store row counts have not changed. readyListingForm fills every listing
 * field so a test only taps submit, and count reads the customer-count label shared by the picker,
 * grouping and allocation screens.
 */
package com.branetra.bigtree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branetra.bigtree.bean.TeanBeam;
import com.branetra.bigtree.ui.book.AddHouseRemarkAty;
import com.branetra.bigtree.ui.book.AddRecordAty;
import com.branetra.bigtree.ui.book.BookAty;
import com.branetra.bigtree.ui.book.CustomerAllocateAty;
import com.branetra.bigtree.ui.book.CustomerAllocateBusAty;
import com.branetra.bigtree.ui.book.CustomerGroupAty;
import com.branetra.bigtree.ui.book.DepartMemberAty;
import com.branetra.bigtree.ui.book.EmployeeInfoAty;
import com.branetra.bigtree.ui.book.EmployeeReportFragment;
import com.branetra.bigtree.ui.book.SearchCustomerAty;
import com.branetra.bigtree.ui.order.OrderDetailAty;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules, branches and error paths under B12-B22. */
@Config(qualifiers = "zh")
public class BookTeamRulesTest extends BookTeamUi {

    /**
     * Returns the 客户总数:N label that the list screens update after each load or filter.
     */
    private static String count(Activity activity) {
        return text(activity, R.id.tv_customer_count);
    }

    /** The picker stays open on an empty tab and when the search is backed out of. */
    @Test
    public void customerPickerStaysOpenOnEmptyTabAndCancelledSearch() {
        login(MANAGER);
        // The Store is edited before the picker opens, so its first load already treats customer
        // 204 as valid; with that, the manager's tab 2 is expected to be empty.
        stored("customers", "204").addProperty("valid", true);
        BookAty book = open(BookAty.class);
        idleUntil(() -> "客户总数:6".equals(count(book)));
        TabLayout tabs = book.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        idleUntil(() -> "客户总数:0".equals(count(book)));
        // An empty tab shows the 暂无客户信息 toast and an empty list, but unlike a tap on a customer it
        // does not finish the picker.
        assertEquals("暂无客户信息", toast());
        assertFalse(book.isFinishing());
        assertEquals(0, ((ListView) book.findViewById(R.id.listView)).getAdapter().getCount());
        // Going back to tab 0 restores all 6, so the narrowing belongs to the tab and does not
        // stick.
        tabs.getTabAt(0).select();
        idleUntil(() -> "客户总数:6".equals(count(book)));

        tap(book, R.id.ll_search);
        ShadowActivity.IntentForResult started = shadowOf(book).getNextStartedActivityForResult();
        SearchCustomerAty search = openStarted(started, SearchCustomerAty.class);
        // Finishing the search without setting a result delivers the default cancelled result, and
        // BookAty stays open.
        search.finish();
        returnResult(book, started, search);
        assertFalse(book.isFinishing());
    }

    /** Search matches telephones too; cancel clears the keyword and lists everyone again. */
    @Test
    public void customerSearchMatchesPhoneAndCancelClears() {
        login(SALESMAN);
        SearchCustomerAty search = open(SearchCustomerAty.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCustomerAty.class).putExtra("needResult", 1));
        RecyclerView list = recycler(search);
        idleUntil(() -> rows(list).size() == 7);
        // The search also matches telephone digits, so 0106 finds only 8号楼刘先生.
        type(search, R.id.edt_search, "0106");
        idleUntil(() -> rows(list).size() == 1);
        assertEquals("8号楼刘先生", ((ConnecterData) rows(list).get(0)).getName());
        // tv_cancel empties the keyword, and the list returns to all 7.
        tap(search, R.id.tv_cancel);
        idleUntil(() -> rows(list).size() == 7);
        assertEquals("", text(search, R.id.edt_search));
    }

    /** The listing form checks its fields in order and stops at the first missing one. */
    @Test
    public void listingReportChecksCustomerListingResidentAndTime() {
        login(MANAGER);
        AddHouseRemarkAty form = open(AddHouseRemarkAty.class);
        // Each submit shows only the first failing check, so the fields are filled one at a time:
        // name, mobile, mobile format (seven digits fail), listing, resident, then time.
        tap(form, R.id.tv_commit);
        assertEquals("请选择客户或输入客户姓名", toast());
        type(form, R.id.edt_name, "新客户");
        tap(form, R.id.tv_commit);
        assertEquals("请选择客户或输入客户电话", toast());
        type(form, R.id.edt_mobile, "1390000");
        tap(form, R.id.tv_commit);
        assertEquals("客户电话格式不正确", toast());
        type(form, R.id.edt_mobile, "13911112222");
        tap(form, R.id.tv_commit);
        assertEquals("请选择房源", toast());
        // Opening the resident picker before any listing is chosen is refused with 请重新选择房源.
        tap(form, R.id.tv_stay_man);
        assertEquals("请重新选择房源", toast());

        // Listing 24 has no residents, so the picker only shows a toast and submit still asks for
        // one.
        pickListing(form, "24");
        tap(form, R.id.tv_stay_man);
        assertEquals("暂无驻场人员", toast());
        tap(form, R.id.tv_commit);
        assertEquals("请选择驻场人员", toast());
        pickListing(form, "22");
        tap(form, R.id.tv_stay_man);
        pick(dialogWith(R.id.tv_clear), R.id.listView, 0);
        // Switching to listing 23 clears the resident chosen for listing 22, so submit asks for a
        // resident again.
        pickListing(form, "23");
        assertEquals("", text(form, R.id.tv_stay_man));
        tap(form, R.id.tv_commit);
        assertEquals("请选择驻场人员", toast());
        tap(form, R.id.tv_stay_man);
        pick(dialogWith(R.id.tv_clear), R.id.listView, 0);
        tap(form, R.id.tv_commit);
        assertEquals("请选择看房时间", toast());
        // No refused submit wrote an order, so the table still holds its 9 seeded rows.
        assertEquals(9, Store.table("orders").size());
    }

    /** A new typed customer is checked, reported at once and stored as a private customer. */
    @Test
    public void typedNewCustomerIsCheckedThenReported() {
        login(MANAGER);
        // A typed name and phone that match no customer create a new customer owned by member 2.
        // Since no need radio was tapped, need is stored as "2".
        AddHouseRemarkAty form = readyListingForm("周先生", "13911112222");
        tap(form, R.id.tv_commit);
        idleUntil(form::isFinishing);
        JsonObject order = lastRow("orders");
        JsonObject customer = stored("customers", order.get("customerId").getAsString());
        assertEquals("周先生", customer.get("name").getAsString());
        assertEquals("13911112222", customer.get("telephone").getAsString());
        assertEquals("2", customer.get("memberId").getAsString());
        assertEquals("2", customer.get("need").getAsString());
    }

    /** A typed phone that is already a customer asks first; "确认提交" reports that customer. */
    @Test
    public void typedKnownPhoneAsksBeforeReporting() {
        login(MANAGER);
        // The phone 13900000203 already belongs to customer 黄磊, so submit first asks, naming that
        // customer, and stores nothing until it is confirmed.
        AddHouseRemarkAty form = readyListingForm("黄先生", "13900000203");
        tap(form, R.id.tv_commit);
        Dialog ask = awaitDialogWith(R.id.dialog_select_content);
        assertEquals("该电话已是您的客户「黄磊」，确认提交将报备该客户", ((TextView) ask.findViewById(R.id.dialog_select_content)).getText().toString());
        assertEquals(9, Store.table("orders").size());
        // Confirming reports the existing customer 203 instead of creating 黄先生.
        tap(ask.findViewById(R.id.dialog_select_submit));
        idleUntil(form::isFinishing);
        assertEquals("203", lastRow("orders").get("customerId").getAsString());
    }

    /** A lapsed listing report is reported again on the listing form, prefilled and locked. */
    @Test
    public void lapsedListingReportIsReportedAgainOnListingForm() {
        login(SALESMAN);
        // Order 405 is set to status 4 with need 1 before the detail screen loads, and that is
        // what makes its tv_commit button visible.
        JsonObject lapsed = stored("orders", "405");
        lapsed.addProperty("status", "4");
        lapsed.addProperty("customerNeed", "1");
        OrderDetailAty detail = open(OrderDetailAty.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailAty.class).putExtra("id", "405"));
        idleUntil(() -> detail.findViewById(R.id.tv_commit).getVisibility() == View.VISIBLE);
        tap(detail, R.id.tv_commit);
        // The detail screen starts the listing form instead of resubmitting itself. The form
        // arrives with customer 陈杰 and listing 21 filled in and the mobile field disabled.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddHouseRemarkAty.class.getName(), started.getComponent().getClassName());

        AddHouseRemarkAty form = open(AddHouseRemarkAty.class, started);
        assertEquals("陈杰", text(form, R.id.edt_name));
        assertFalse(form.findViewById(R.id.edt_mobile).isEnabled());
        assertEquals("大树花园 2室1厅", text(form, R.id.tv_house_name));
        // Only the time still has to be chosen; the new order keeps listing 21, customer 104 and
        // the earlier need 1.
        tap(form, R.id.tv_time);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(form, R.id.tv_commit);
        idleUntil(form::isFinishing);
        JsonObject order = lastRow("orders");
        assertEquals("21", order.get("sourceId").getAsString());
        assertEquals("104", order.get("customerId").getAsString());
        assertEquals("1", order.get("customerNeed").getAsString());
    }

    /**
     * Fills a listing form with the given name and mobile, listing 22, that listing's first
     * resident and the default time, leaving only submit to the caller.
     */
    private AddHouseRemarkAty readyListingForm(String name, String mobile) {
        AddHouseRemarkAty form = open(AddHouseRemarkAty.class);
        type(form, R.id.edt_name, name);
        type(form, R.id.edt_mobile, mobile);
        pickListing(form, "22");
        tap(form, R.id.tv_stay_man);
        pick(dialogWith(R.id.tv_clear), R.id.listView, 0);
        tap(form, R.id.tv_time);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        return form;
    }

    /** Grouping needs a checked customer and a chosen tag; the tag filter narrows and clears. */
    @Test
    public void tagGroupNeedsCustomerAndTagAndFiltersByTag() {
        login(SALESMAN);
        CustomerGroupAty group = open(CustomerGroupAty.class);
        idleUntil(() -> "客户总数:7".equals(count(group)));
        // Grouping with nothing checked shows the 请选择客户 toast and opens no tag dialog.
        tap(group, R.id.tv_group);
        assertEquals("请选择客户", toast());
        assertNull(dialogWith(R.id.dialog_recyclerView));

        // ll_check checks every listed customer at once, as the loop below confirms row by row.
        tap(group, R.id.ll_check);
        ListView list = group.findViewById(R.id.listView);
        for (Object customer : rows(list)) {
            assertTrue(((ConnecterData) customer).isChecked());
        }
        tap(group, R.id.tv_group);
        Dialog dialog = dialogWith(R.id.dialog_recyclerView);
        // Submitting the tag dialog with no tag chosen shows a toast and keeps the dialog showing.
        tap(dialog.findViewById(R.id.dialog_select_submit));
        assertEquals("请选择标签", toast());
        assertTrue(dialog.isShowing());
        dialog.cancel();

        tap(group, R.id.tv_tag);
        Dialog tags = awaitDialogWith(R.id.tv_clear);
        // Tag filter position 0 is 重点客户 and leaves 2 of the 7 customers. tv_clear removes the
        // filter, and the label falls back to 标签筛选.
        pick(tags, R.id.listView, 0);
        idleUntil(() -> "客户总数:2".equals(count(group)));
        assertEquals("重点客户", text(group, R.id.tv_tag));
        tap(group, R.id.tv_tag);
        tap(awaitDialogWith(R.id.tv_clear).findViewById(R.id.tv_clear));
        idleUntil(() -> "客户总数:7".equals(count(group)));
        assertEquals("标签筛选", text(group, R.id.tv_tag));
    }

    /** With nothing checked the number is capped at the rows shown and that many are allocated. */
    @Test
    public void batchAllocationCapsNumberAndNeedsMember() {
        login(MANAGER);
        CustomerAllocateAty allocate = open(CustomerAllocateAty.class);
        idleUntil(() -> "客户总数:6".equals(count(allocate)));
        // With no customer checked, tv_group first asks how many customers to allocate.
        tap(allocate, R.id.tv_group);
        Dialog number = dialogWith(R.id.edt_number);
        ((EditText) number.findViewById(R.id.edt_number)).setText("99");
        // Typing 99 is cut to 6, the number of rows shown, so no more than the listed customers
        // can be allocated.
        assertEquals("6", ((EditText) number.findViewById(R.id.edt_number)).getText().toString());
        tap(number.findViewById(R.id.dialog_select_submit));

        Dialog dialog = dialogWith(R.id.dialog_recyclerView);
        RecyclerView team = dialog.findViewById(R.id.dialog_recyclerView);
        idleUntil(() -> rows(team).size() == 2);
        // Submitting without a member shows 请选择. After 周新人 is picked, all 6 listed customers move
        // to member 5 and the list empties.
        tap(dialog.findViewById(R.id.dialog_select_submit));
        assertEquals("请选择", toast());
        tap(row(team, indexOf(rows(team), m -> "周新人".equals(((TeanBeam) m).getName()))));
        tap(dialog.findViewById(R.id.dialog_select_submit));
        idleUntil(() -> "客户总数:0".equals(count(allocate)));
        for (String id : new String[]{"201", "202", "203", "204", "205", "206"}) {
            assertEquals("5", stored("customers", id).get("memberId").getAsString());
        }
    }

    /** The tag filter of the allocation list shows the chosen tag and narrows the rows. */
    @Test
    public void allocationTagFilterShowsTag() {
        login(MANAGER);
        CustomerAllocateAty allocate = open(CustomerAllocateAty.class);
        idleUntil(() -> "客户总数:6".equals(count(allocate)));
        tap(allocate, R.id.tv_tag);
        // Tag position 1 is 新分配, and it leaves one of the manager's 6 customers.
        pick(awaitDialogWith(R.id.tv_clear), R.id.listView, 1);
        idleUntil(() -> "客户总数:1".equals(count(allocate)));
        assertEquals("新分配", text(allocate, R.id.tv_tag));
    }

    /** Business filters combine (area, square) and a cleared filter shows its default label. */
    @Test
    public void businessFiltersCombineAndClear() {
        login(MANAGER);
        CustomerAllocateBusAty allocate = open(CustomerAllocateBusAty.class);
        idleUntil(() -> "客户总数:6".equals(count(allocate)));
        tap(allocate, R.id.tv_address);
        // Area 珠江新城 leaves 2 customers, and adding square position 1 narrows them to 1 (吴迪), so
        // the filters combine rather than replace each other.
        pick(awaitDialogWith(R.id.listSecond), R.id.listSecond, 0);
        idleUntil(() -> "客户总数:2".equals(count(allocate)));
        assertEquals("珠江新城", text(allocate, R.id.tv_address));
        pick(tapForDialogWith(allocate, R.id.tv_square, R.id.tv_clear), R.id.listView, 1);
        idleUntil(() -> "客户总数:1".equals(count(allocate)));
        assertEquals("吴迪", ((ConnecterData) rows((ListView) allocate.findViewById(R.id.listView)).get(0)).getName());
        // Clearing only the square filter keeps the area filter, which returns the list to 2 rows,
        // and tv_square shows its default 面积.
        tap(allocate, R.id.tv_square);
        tap(dialogWith(R.id.tv_clear).findViewById(R.id.tv_clear));
        idleUntil(() -> "客户总数:2".equals(count(allocate)));
        assertEquals("面积", text(allocate, R.id.tv_square));
    }

    /** A salesman's profile: two tabs from salesmanInfo, a report type opens reports, dial. */
    @Test
    public void salesmanProfileOpensReportsAndDials() {
        login(MANAGER);
        // A grade 3 profile has only 2 tabs. The report type preselects tab 1, the reports tab,
        // which lists 6 reports for member 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeInfoAty.class)
                .putExtra("id", "3").putExtra("grade", 3).putExtra("type", "report");
        EmployeeInfoAty info = open(EmployeeInfoAty.class, intent);
        idleUntil(() -> "孙业务".equals(text(info, R.id.tv_name)));
        TabLayout tabs = info.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView reports = recycler(fragmentView(info, EmployeeReportFragment.class));
        idleUntil(() -> rows(reports).size() == 6);

        // img_call starts a dial intent, not a call, with the member's phone as a tel: URI.
        tap(info, R.id.img_call);
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
    }

    /** Reports come in pages of 10: the list asks for the next page when its end shows. */
    @Test
    public void employeeReportsLoadNextPage() {
        login(MANAGER);
        // Five copies of order 401, with ids 500 to 504, raise member 3's reports from 6 to 11,
        // one more than a page of 10.
        JsonElement copy = Store.find("orders", "id", "401").deepCopy();
        for (int i = 0; i < 5; i++) {
            // Each copy is deep-copied again, so the five added rows are separate objects, each
            // with its own id.
            JsonObject order = copy.getAsJsonObject().deepCopy();
            order.addProperty("id", "50" + i);
            Store.table("orders").add(order);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeInfoAty.class)
                .putExtra("id", "3").putExtra("grade", 3).putExtra("type", "report");
        EmployeeInfoAty info = open(EmployeeInfoAty.class, intent);
        RecyclerView reports = recycler(fragmentView(info, EmployeeReportFragment.class));
        idleUntil(() -> rows(reports).size() == 10);
        // row(reports, 0) is called only for its effect on the list. Once the list's end shows,
        // page 2 is fetched and adds the 11th report.
        row(reports, 0);
        idleUntil(() -> rows(reports).size() == 11);
        // Position 11, one past the last report, is the footer. Page 2 is short, so the footer
        // reads 没有更多了 and the count stays at 11.
        idleUntil(() -> "没有更多了".equals(((TextView) row(reports, 11)).getText().toString()));
        assertEquals(11, rows(reports).size());
    }

    /** A record needs text; the server's refusal (system customer) is shown and nothing stored. */
    @Test
    public void plainRecordNeedsTextAndShowsRefusal() {
        login(SALESMAN);
        AddRecordAty record = open(AddRecordAty.class,
                new Intent(RuntimeEnvironment.getApplication(), AddRecordAty.class).putExtra("id", "102"));
        // An empty record is refused on the form with 清输入记录信息.
        tap(record, R.id.tv_commit);
        assertEquals("清输入记录信息", toast());
        type(record, R.id.edt_content, "回访");
        // The server refuses records for customer 102. The form shows the refusal message and
        // stays open, and followUps keeps its 3 seeded rows.
        tap(record, R.id.tv_commit);
        idleUntil(() -> "系统客户不能添加跟进记录".equals(toast()));
        assertFalse(record.isFinishing());
        assertEquals(3, Store.table("followUps").size());
    }

    /** A department search without match shows the empty view. */
    @Test
    public void departmentSearchWithoutMatchShowsEmpty() {
        login(DIRECTOR);
        // Department 12 has one member and 赵 matches none, so the empty view replaces the content.
        DepartMemberAty members = open(DepartMemberAty.class,
                new Intent(RuntimeEnvironment.getApplication(), DepartMemberAty.class).putExtra("title", "销售二部").putExtra("id", "12"));
        ListView list = members.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        type(members, R.id.edt_search, "赵");
        idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, members.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, members.findViewById(R.id.ll_content).getVisibility());
    }
}
