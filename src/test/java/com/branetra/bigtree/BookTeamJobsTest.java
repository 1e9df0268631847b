/*
 * Robolectric UI tests, run under the zh locale, that drive the address-book screens end to end.
 * Each test logs in as a role, opens an activity, and taps and types through it. It then checks
 * both what the screen shows and the rows written to the apiserver Store. A screen started for a
 * result is opened from the recorded intent with openStarted, and its result is fed back with
 * returnResult, so the caller goes through its real result path. Counts in the "客户总数:N" labels and
 * list sizes are polled with idleUntil rather than asserted at once, since the screens fill them
 * only after their requests return.
 */
package com.branetra.bigtree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.branetra.bigtree.bean.DepartmentBean;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.branetra.bigtree.bean.MemberBean;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.bean.TeanBeam;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.book.AddHouseRemarkAty;
import com.branetra.bigtree.ui.book.AddMarkAty;
import com.branetra.bigtree.ui.book.AddRecordAty;
import com.branetra.bigtree.ui.book.BookAty;
import com.branetra.bigtree.ui.book.CustomerAllocateAty;
import com.branetra.bigtree.ui.book.CustomerAllocateBusAty;
import com.branetra.bigtree.ui.book.CustomerFragment;
import com.branetra.bigtree.ui.book.CustomerGroupAty;
import com.branetra.bigtree.ui.book.DepartMemberAty;
import com.branetra.bigtree.ui.book.DepartmentFragment;
import com.branetra.bigtree.ui.book.EmployeeInfoAty;
import com.branetra.bigtree.ui.book.EmployeeReportFragment;
import com.branetra.bigtree.ui.book.LablesManagerActivity;
import com.branetra.bigtree.ui.book.SearchCustomerAty;
import com.branetra.bigtree.ui.book.SearchTeamAty;
import com.branetra.bigtree.ui.book.TeamFragment;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B12-B22: the customer pickers, tag groups, allocation, departments, tags, employee profiles. */
@Config(qualifiers = "zh")
public class BookTeamJobsTest extends BookTeamUi {

    // B12
    @Test
    public void reportsCustomerForListingViewing() {
        // A known customer is passed through the intent extras, so the form starts with customer
        // 203 instead of typed name and mobile fields.
        login(MANAGER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHouseRemarkAty.class)
                .putExtra("name", "黄磊").putExtra("mobile", "13900000203").putExtra("customerId", "203");
        AddHouseRemarkAty form = open(AddHouseRemarkAty.class, intent);

        // Listing 21 is chosen first because the resident picker below offers that listing's
        // residents; choosing it also fills tv_house_name with the listing title.
        pickListing(form, "21");
        assertEquals("大树花园 2室1厅", text(form, R.id.tv_house_name));

        tap(form, R.id.tv_stay_man);
        // Row 0 of the resident list is 李驻场, and the stored order later carries residentId 4 for
        // this pick.
        pick(dialogWith(R.id.tv_clear), R.id.listView, 0);
        assertEquals("李驻场", text(form, R.id.tv_stay_man));
        tap(form, R.id.tv_time);
        // Accepting the time dialog with its default value is enough, because the test needs a
        // time to be set, not a particular one.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The rb_2 choice ends up as need "1" on customer 203, as asserted after submit.
        tap(form, R.id.rb_2);
        // Square position 1 and profession position 0 are stored on the customer as areas "2" and
        // profession "1".
        pick(tapForDialogWith(form, R.id.tv_square_choose, R.id.tv_clear), R.id.listView, 1);
        pick(tapForDialogWith(form, R.id.tv_profession, R.id.tv_clear), R.id.listView, 0);
        tap(form, R.id.tv_address);
        // The address picker has two levels; position 0 of the second list is 珠江新城, stored as area
        // "101".
        pick(awaitDialogWith(R.id.listSecond), R.id.listSecond, 0);
        assertEquals("珠江新城", text(form, R.id.tv_address));

        tap(form, R.id.tv_commit);
        // The form finishes itself only after a successful submit, so waiting for isFinishing
        // ensures the request completed before the Store is read.
        idleUntil(form::isFinishing);
        assertEquals("提交成功", toast());
        // One submit writes a new order row and also updates need, areas, profession and area on
        // customer 203.
        JsonObject order = lastRow("orders");
        assertEquals("21", order.get("sourceId").getAsString());
        assertEquals("203", order.get("customerId").getAsString());
        assertEquals("4", order.get("residentId").getAsString());
        JsonObject customer = stored("customers", "203");
        assertEquals("1", customer.get("need").getAsString());
        assertEquals("2", customer.get("areas").getAsString());
        assertEquals("1", customer.get("profession").getAsString());
        assertEquals("101", customer.get("area").getAsString());
    }

    // B13
    @Test
    public void picksCustomerForReport() {
        // A salesman starting from an empty form picks the customer from the address book instead
        // of typing one.
        login(SALESMAN);
        AddHouseRemarkAty form = open(AddHouseRemarkAty.class);
        tap(form, R.id.tv_book);
        // tv_book starts BookAty for a result, and the recorded intent is used to open it so the
        // result can be handed back to this form.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        BookAty book = openStarted(started, BookAty.class);
        idleUntil(() -> "客户总数:7".equals(text(book, R.id.tv_customer_count)));

        ((TabLayout) book.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The salesman has 7 customers in all, and tab 2 narrows them to 2.
        idleUntil(() -> "客户总数:2".equals(text(book, R.id.tv_customer_count)));
        ListView list = book.findViewById(R.id.listView);
        // Tapping a row both picks the customer and finishes the picker, which is why isFinishing
        // is already true before the result is delivered.
        tap(row(list, 0).findViewById(R.id.ll_item));
        assertTrue(book.isFinishing());
        returnResult(form, started, book);
        // Once the result arrives, the form copies the customer's name and mobile and disables the
        // name field, so a picked customer cannot be renamed.
        assertEquals("陈杰", text(form, R.id.edt_name));
        assertEquals("13900000104", text(form, R.id.edt_mobile));
        assertFalse(form.findViewById(R.id.edt_name).isEnabled());
    }

    // B14
    @Test
    public void putsCheckedCustomersIntoTagGroup() {
        login(SALESMAN);
        CustomerGroupAty group = open(CustomerGroupAty.class);
        idleUntil(() -> "客户总数:7".equals(text(group, R.id.tv_customer_count)));
        ListView list = group.findViewById(R.id.listView);
        for (String name : new String[]{"安琪", "8号楼刘先生"}) {
            // Each customer is found by name rather than by position, so the test does not depend
            // on list order.
            int index = indexOf(rows(list), c -> name.equals(((ConnecterData) c).getName()));
            tap(row(list, index).findViewById(R.id.ll_item));
        }

        // tv_group opens the tag dialog here only because customers are checked.
        tap(group, R.id.tv_group);
        Dialog dialog = dialogWith(R.id.dialog_recyclerView);
        RecyclerView tags = dialog.findViewById(R.id.dialog_recyclerView);
        // The salesman has 3 tags, and the dialog list fills after loading, so its size is
        // awaited.
        idleUntil(() -> rows(tags).size() == 3);
        tap(row(tags, indexOf(rows(tags), t -> "已看房".equals(((LablesManagerBean) t).getName()))));
        tap(dialog.findViewById(R.id.dialog_select_submit));
        idleUntil(() -> "设置标签成功".equals(toast()));
        // Both checked customers, 105 and 106, now hold exactly the chosen tag id 3 as a JSON
        // array.
        assertEquals("[\"3\"]", stored("customers", "105").get("tags").toString());
        assertEquals("[\"3\"]", stored("customers", "106").get("tags").toString());
    }

    // B15
    @Test
    public void searchesCustomerFromPicker() {
        login(SALESMAN);
        BookAty book = open(BookAty.class);
        // ll_search starts SearchCustomerAty for a result, and all 7 of the salesman's customers
        // are listed before any keyword is typed.
        tap(book, R.id.ll_search);
        ShadowActivity.IntentForResult started = shadowOf(book).getNextStartedActivityForResult();
        SearchCustomerAty search = openStarted(started, SearchCustomerAty.class);
        RecyclerView list = recycler(search);
        idleUntil(() -> rows(list).size() == 7);

        // The keyword 李 leaves one match, customer 103.
        type(search, R.id.edt_search, "李");
        idleUntil(() -> rows(list).size() == 1);
        tap(row(list, 0));
        // Receiving the search result makes BookAty finish at once. It passes the picked
        // ConnecterData to its own caller under "data", with RESULT_OK.
        returnResult(book, started, search);
        assertTrue(book.isFinishing());
        ConnecterData picked = (ConnecterData) shadowOf(book).getResultIntent().getSerializableExtra("data");
        assertEquals("103", picked.getId());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
    }

    // B16
    @Test
    public void allocatesCheckedCustomerToTeamMember() {
        login(MANAGER);
        CustomerAllocateAty allocate = open(CustomerAllocateAty.class);
        // The manager's allocation list starts with 6 customers, and customer 201 is checked by
        // its id.
        idleUntil(() -> "客户总数:6".equals(text(allocate, R.id.tv_customer_count)));
        ListView list = allocate.findViewById(R.id.listView);
        tap(row(list, indexOf(rows(list), c -> "201".equals(((ConnecterData) c).getId()))).findViewById(R.id.ll_item));

        tap(allocate, R.id.tv_group);
        Dialog dialog = dialogWith(R.id.dialog_recyclerView);
        RecyclerView team = dialog.findViewById(R.id.dialog_recyclerView);
        // Two team members are offered. Picking 孙业务 and submitting moves customer 201 to member 3
        // and drops it from the list, so the count goes from 6 to 5.
        idleUntil(() -> rows(team).size() == 2);
        tap(row(team, indexOf(rows(team), m -> "孙业务".equals(((TeanBeam) m).getName()))));
        tap(dialog.findViewById(R.id.dialog_select_submit));
        idleUntil(() -> "客户总数:5".equals(text(allocate, R.id.tv_customer_count)));
        assertEquals("分配成功", toast());
        assertEquals("3", stored("customers", "201").get("memberId").getAsString());
    }

    // B17
    @Test
    public void allocatesFilteredCustomersAmongMembers() {
        login(MANAGER);
        CustomerAllocateBusAty allocate = open(CustomerAllocateBusAty.class);
        idleUntil(() -> "客户总数:6".equals(text(allocate, R.id.tv_customer_count)));
        tap(allocate, R.id.tv_type);
        // Type position 0 is 求购, and it leaves 3 of the 6 customers: 201, 203 and 206.
        pick(dialogWith(R.id.tv_clear), R.id.listView, 0);
        idleUntil(() -> "客户总数:3".equals(text(allocate, R.id.tv_customer_count)));
        assertEquals("求购", text(allocate, R.id.tv_type));

        // ll_check checks every shown row, so all three filtered customers are allocated.
        tap(allocate, R.id.ll_check);
        tap(allocate, R.id.tv_group);
        Dialog dialog = dialogWith(R.id.dialog_recyclerView);
        RecyclerView team = dialog.findViewById(R.id.dialog_recyclerView);
        idleUntil(() -> rows(team).size() == 2);
        // Both team members are chosen, and the three customers are split among them, so after
        // submit the list is empty.
        tap(row(team, 0));
        tap(row(team, 1));
        tap(dialog.findViewById(R.id.dialog_select_submit));
        idleUntil(() -> "客户总数:0".equals(text(allocate, R.id.tv_customer_count)));
        // The owners are compared as a set because the test fixes only that members 3 and 5 each
        // receive some of the customers, not which ones.
        Set<String> owners = new HashSet<>();
        for (String id : new String[]{"201", "203", "206"}) {
            owners.add(stored("customers", id).get("memberId").getAsString());
        }
        assertEquals(new HashSet<>(Arrays.asList("3", "5")), owners);
    }

    // B18
    @Test
    public void browsesDepartmentsAndMembers() {
        login(DIRECTOR);
        MainActivity main = open(MainActivity.class);
        // The director's address-book tab shows 4 departments in DepartmentFragment.
        tap(main, R.id.tv_tab_book);
        RecyclerView departments = recycler(fragmentView(main, DepartmentFragment.class));
        idleUntil(() -> rows(departments).size() == 4);
        tap(row(departments, indexOf(rows(departments), d -> "销售一部".equals(((DepartmentBean) d).getName()))));

        // Tapping 销售一部 records a start of DepartMemberAty with department id 11. The intent is
        // only recorded, so the test opens it itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("11", started.getStringExtra("id"));
        DepartMemberAty members = open(DepartMemberAty.class, started);
        ListView list = members.findViewById(R.id.listView);
        // Department 11 has 2 members, and the title shows the department name. The keyword 郑
        // leaves only 郑丽.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(withText(members.getWindow().getDecorView(), "销售一部") != null);
        type(members, R.id.edt_search, "郑");
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("郑丽", ((MemberBean) list.getAdapter().getItem(0)).getName());
    }

    // B19
    @Test
    public void managesTags() {
        // Tag management is started from the grouping screen for a result, so its result code can
        // be checked when it returns.
        login(SALESMAN);
        CustomerGroupAty group = open(CustomerGroupAty.class);
        tap(group, R.id.tv_manage);
        ShadowActivity.IntentForResult manageStarted = shadowOf(group).getNextStartedActivityForResult();
        LablesManagerActivity labels = openStarted(manageStarted, LablesManagerActivity.class);
        RecyclerView list = recycler(labels);
        // The list has 4 rows, and row 3, the last one, holds the tv_add button that starts
        // AddMarkAty.
        idleUntil(() -> rows(list).size() == 4);

        tap(row(list, 3).findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult addStarted = shadowOf(labels).getNextStartedActivityForResult();
        AddMarkAty add = openStarted(addStarted, AddMarkAty.class);
        type(add, R.id.edt_mark, "高意向");
        tap(add, R.id.tv_commit);
        // Returning AddMarkAty's result makes the list reload to 5 rows, and the new tag is stored
        // under the logged-in salesman's memberId 3.
        returnResult(labels, addStarted, add);
        idleUntil(() -> rows(list).size() == 5);
        assertEquals("3", Store.find("customerTags", "name", "高意向").get("memberId").getAsString());

        // Removing 待回访 also takes it off customer 102, whose tags become an empty array. The
        // screen then sets RESULT_OK for its caller.
        int waiting = indexOf(rows(list), t -> "待回访".equals(((LablesManagerBean) t).getName()));
        tap(row(list, waiting).findViewById(R.id.btn_remove));
        idleUntil(() -> rows(list).size() == 4);
        assertEquals("[]", stored("customers", "102").get("tags").toString());
        assertEquals(Activity.RESULT_OK, shadowOf(labels).getResultCode());
    }

    // B20
    @Test
    public void showsEmployeeProfileWithCustomersTeamAndReports() {
        login(DIRECTOR);
        // The director opens member 2 at grade 2, which gives three tabs: customers, team and
        // reports.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeInfoAty.class)
                .putExtra("id", "2").putExtra("grade", 2);
        EmployeeInfoAty info = open(EmployeeInfoAty.class, intent);
        idleUntil(() -> "钱经理".equals(text(info, R.id.tv_name)));
        // The position text is padded with two spaces on each side, so the padded string is what
        // is asserted.
        assertEquals("  销售经理  ", text(info, R.id.tv_position));
        TabLayout tabs = info.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());

        // The customer and team fragments are read without selecting their tabs. Only the reports
        // tab is selected, and idle() runs the pending work before its list is read.
        RecyclerView customers = recycler(fragmentView(info, CustomerFragment.class));
        idleUntil(() -> rows(customers).size() == 6);
        RecyclerView team = recycler(fragmentView(info, TeamFragment.class));
        idleUntil(() -> rows(team).size() == 2);
        tabs.getTabAt(2).select();
        idle();
        RecyclerView reports = recycler(fragmentView(info, EmployeeReportFragment.class));
        // Member 2's 9 reports include the team member's, so the set of reporting names holds both
        // 钱经理 and 孙业务.
        idleUntil(() -> rows(reports).size() == 9);
        Set<String> reported = new HashSet<>();
        for (Object order : rows(reports)) {
            reported.add(((OrderBean) order).getMemberName());
        }
        assertEquals(new HashSet<>(Arrays.asList("钱经理", "孙业务")), reported);

        // Tapping a team member opens that member's profile with id 3, and the grade rises from 2
        // to 3.
        tap(row(team, indexOf(rows(team), m -> "孙业务".equals(((ConnecterData) m).getName()))));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("id"));
        assertEquals(3, next.getIntExtra("grade", 0));
    }

    // B21
    @Test
    public void searchesTeamMembers() {
        login(MANAGER);
        SearchTeamAty search = open(SearchTeamAty.class);
        RecyclerView list = recycler(search);
        // The manager's team search lists 2 members, and 周 leaves only 周新人.
        idleUntil(() -> rows(list).size() == 2);
        type(search, R.id.edt_search, "周");
        idleUntil(() -> rows(list).size() == 1);
        assertEquals("周新人", ((ConnecterData) rows(list).get(0)).getName());
    }

    // B22
    @Test
    public void addsPlainRecord() {
        login(SALESMAN);
        // The customer id 101 comes through the intent. On success the form finishes, shows a
        // toast and stores the content as a new followUps row for that customer.
        AddRecordAty record = open(AddRecordAty.class,
                new Intent(RuntimeEnvironment.getApplication(), AddRecordAty.class).putExtra("id", "101"));
        type(record, R.id.edt_content, "电话沟通，周末看房");
        tap(record, R.id.tv_commit);
        idleUntil(record::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject stored = lastRow("followUps");
        assertEquals("101", stored.get("customerId").getAsString());
        assertEquals("电话沟通，周末看房", stored.get("content").getAsString());
    }
}
