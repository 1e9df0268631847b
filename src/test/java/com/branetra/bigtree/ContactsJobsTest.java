/*
 * Robolectric tests that drive the contacts tab and the customer screens as a logged-in user
 * would: they log in, open screens, tap views, fill forms and pick in dialogs, then check both
 * what the screens show and the rows the server side holds, read back through stored, lastRow and
 * Store.table. openContacts builds the launcher into main, and next reads the intent a screen
 * started last and hands it to launch, which sets the activity up and keeps its controller in
 * controller. Results travel back to a caller through returnResult or a shadow's receiveResult,
 * and tests wait on asynchronous loads with idleUntil before reading views. The tests log in
 * before opening screens, because what the book and the detail screen show depends on the
 * logged-in user.
 */
package com.branetra.bigtree;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.bean.DateBean;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.book.AddHouseRemarkAty;
import com.branetra.bigtree.ui.book.AddMarkAty;
import com.branetra.bigtree.ui.book.AddRemarkAty;
import com.branetra.bigtree.ui.book.BookFragment;
import com.branetra.bigtree.ui.book.ClientFollowActivity;
import com.branetra.bigtree.ui.book.ClientRemindActivity;
import com.branetra.bigtree.ui.book.CustomerAllocateAty;
import com.branetra.bigtree.ui.book.CustomerBookFragment;
import com.branetra.bigtree.ui.book.CustomerGroupAty;
import com.branetra.bigtree.ui.book.CustomerInfoAty;
import com.branetra.bigtree.ui.book.DepartmentFragment;
import com.branetra.bigtree.ui.book.RemindListAty;
import com.branetra.bigtree.ui.book.TimeSortAty;
import com.branetra.bigtree.ui.mine.BuildAty;
import com.branetra.bigtree.ui.mine.TeamAty;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import apiserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts tab and the own customers (B1-B11): the book, its row menu, the time list, the
 * customer's detail, marks, follow-ups, reminders and the building report, against the stand-in.
 */
public class ContactsJobsTest extends ApiTest {

    /**
     * Scans the parent's child fragments in manager order and returns the first of the type; null
     * means none is attached yet, which customers waits past and the director test asserts.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // No child of the type is attached, so null is returned rather than an exception.
        return null;
    }

    /** The launcher of the test. */
    private FragmentActivity main;
    /**
     * Set by each launch call to the controller of the activity it started, so every launch
     * overwrites it; a test that needs an earlier controller copies it first, as the marks test
     * does.
     */
    private ActivityController<?> controller;

    /** The contacts tab of a fresh start, tapped. */
    BookFragment openContacts() {
        // main is reassigned on every call, so next(main, ...) and shadowOf(main) refer to the
        // latest launcher; calling this again after another login gives fragments built for the
        // new user.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the book tab is what attaches the BookFragment that the next line looks up.
        tap(main.findViewById(R.id.tv_tab_book));
        return fragment(main, BookFragment.class);
    }

    static CustomerBookFragment customers(BookFragment book) {
        // The customer book is a child fragment that appears only after the book has set itself up
        // for the user, so the lookup waits until it is there.
        idleUntil(() -> child(book, CustomerBookFragment.class) != null);
        return child(book, CustomerBookFragment.class);
    }

    static List<String> names(ListView listView) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Every adapter item is cast to ConnecterData, so only book-style lists work here;
            // names come out in adapter order, so comparing the joined string also checks the
            // sort.
            names.add(((ConnecterData) listView.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume before the controller is
        // kept.
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        controller = started;
        return started.get();
    }

    /** Launches the activity that the screen started last, with the intent it sent. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is read once, and a second call sees the one started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class name first makes a wrong target fail here with a clear comparison
        // instead of at launch.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The row of a list, scrolled into view. */
    static View row(AbsListView list, int position) {
        // setSelection only asks the list to scroll; the wait below lets the layout catch up until
        // the position is among the visible rows.
        list.setSelection(position);
        idleUntil(() -> list.getFirstVisiblePosition() <= position && list.getLastVisiblePosition() >= position);
        // ListView keeps children only for visible rows, so the child index is the position minus
        // the first visible one: position 6 with rows 3 to 7 on screen is child 3.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The row of a recycler list, once laid out. */
    static View recyclerRow(View root, int position) {
        RecyclerView recycler = find(root, RecyclerView.class);
        // A view holder exists only once the recycler has laid out that position, so the lookup
        // waits for it before reading itemView.
        idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the title bar's menu text. */
    static void tapMenu(Activity activity) {
        // The menu text is taken as the title bar's third child, so this depends on the order of
        // the title bar's children.
        tap(((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2));
    }

    /** Opens the row menu of the customer at the position; returns the menu's list. */
    static ListView rowMenu(ListView list, int position) {
        tap(row(list, position).findViewById(R.id.tv_menu));
        // The row menu is a PopupWindow, found as the application's latest one; its content holds
        // the list of entries.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.listView);
    }

    static List<String> entries(ListView menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each menu item is cast to DateBean and only its title is kept, in adapter order.
            titles.add(((DateBean) menu.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    static void choose(ListView menu, String title) {
        // A title the menu doesn't hold gives -1, which the adapter can't serve, so the test stops
        // at this call.
        int position = entries(menu).indexOf(title);
        // performItemClick with the adapter's own view for the position runs the menu's item
        // listener as a real tap would.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
    }

    /** The own customer book of a salesman (user 3), loaded. */
    ListView salesmanBook() {
        // Logs in as the salesman before the tab opens, since the book loads the logged-in user's
        // customers.
        login("13800000003", "333333");
        ListView list = customers(openContacts()).getView().findViewById(R.id.listView);
        // The salesman's book holds seven customers; waiting for all of them keeps row positions
        // fixed for the callers.
        idleUntil(() -> list.getAdapter().getCount() == 7);
        return list;
    }

    /** Sets the picker dialog shown last to the date (and time, where it has one) and submits it. */
    static void pick(int year, int month, int day, int hour, int minute) {
        // Takes the latest dialog, so the date or time view must have been tapped just before this
        // call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // DatePicker months count from zero: pick(2030, 0, 15, 9, 30) sets January and the screen
        // shows 2030-01-15 09:30.
        find(root, DatePicker.class).updateDate(year, month, day);
        TimePicker time = find(root, TimePicker.class);
        // Only the reminder picker holds a TimePicker; for a date-only dialog the hour and minute
        // arguments are ignored, as with the report's 2030, 4, 9, 0, 0 that is stored as
        // 2030-05-09.
        if (time != null) {
            time.setHour(hour);
            time.setMinute(minute);
        }
        // The confirm button is found by its label, so the tests that call pick run with the zh
        // qualifier.
        tap(withText(root, "确定"));
    }

    /** The detail of the salesman's customer at the book position, opened from the book. */
    CustomerInfoAty detail(int position, String name) {
        ListView list = salesmanBook();
        // Tapping ll_item of the row, not the row itself, is what opens the detail.
        tap(row(list, position).findViewById(R.id.ll_item));
        CustomerInfoAty info = next(main, CustomerInfoAty.class);
        // The detail fills in after its load answers, so the name check doubles as the wait for
        // the whole screen.
        idleUntil(() -> text(info.findViewById(R.id.tv_name)).equals(name));
        return info;
    }

    static String text(View view) {
        // Casts to TextView, so it serves any view that shows text, buttons included.
        return ((TextView) view).getText().toString();
    }

    // B1
    @Test
    public void contactsTabShowsCustomersDepartmentsAndTeamLink() {
        // Logs in as the second seed user, the one whose book holds six customers.
        login("13800000002", "222222");
        BookFragment book = openContacts();
        View view = book.getView();
        // ll_tab, the switch between customers and departments, is shown for this user; the
        // director test checks it is gone.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_tab).getVisibility());
        View list = customers(book).getView();
        // The count line is read once all six customers have loaded.
        idleUntil(() -> text(list, R.id.tv_customer_count).equals("客户总数:6"));

        tap(view.findViewById(R.id.tv_house));
        idleUntil(() -> child(book, DepartmentFragment.class) != null);
        // Switching to departments hides the customer fragment rather than removing it, so child
        // still finds it.
        assertTrue(child(book, CustomerBookFragment.class).isHidden());
        View departments = child(book, DepartmentFragment.class).getView();
        assertEquals("大树地产销售中心", text(recyclerRow(departments, 0).findViewById(R.id.tv_name)));

        tap(view.findViewById(R.id.tv_team));
        // The team link is checked only through the intent it starts; the screen is not launched.
        assertEquals(TeamAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // B2
    @Test
    public void ownCustomersFilterAndJumpByLetter() {
        ListView listView = salesmanBook();
        // Two getParent calls climb from the list to the view that holds the count, side bar, tabs
        // and tag filter.
        View view = (View) listView.getParent().getParent();
        assertEquals("客户总数:7", text(view, R.id.tv_customer_count));
        assertEquals("[安琪, 陈杰, 李娜, 欧阳明, 王芳, 张伟, 8号楼刘先生]", names(listView).toString());

        SideBar sideBar = view.findViewById(R.id.sideBar);
        // Each letter gets an equal slice of the side bar's height.
        float cell = (float) sideBar.getHeight() / SideBar.LETTERS.length;
        // A touch at 22.5 cells lands in the middle of the slice at index 22, away from either
        // edge, and the list jumps so that position 4 is first.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, cell * 22.5f, 0));
        idleUntil(() -> listView.getFirstVisiblePosition() == 4);

        XTabLayout tabs = view.findViewById(R.id.tabLayout);
        // The tab strip is the tab layout's first child, and its third child is the tab being
        // tapped.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        idleUntil(() -> names(listView).toString().equals("[陈杰, 李娜]"));

        ((ListView) tagFilter(view).findViewById(R.id.listView)).performItemClick(null, 2, 2);
        idleUntil(() -> names(listView).toString().equals("[李娜]"));
        assertEquals("已看房", text(view, R.id.tv_tag));
    }

    // B3
    @Test
    public void rowMenuCallsAndOpensTheFollowUp() {
        ListView list = salesmanBook();
        // Row 5 belongs to customer 101, whose menu shows all five entries; row 4 in the menu test
        // shows only three.
        ListView menu = rowMenu(list, 5);
        assertEquals("[报备, 跟进记录, 拨打电话, 备忘提醒, 客户分组]", entries(menu).toString());
        choose(menu, "拨打电话");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the customer's mobile as a tel: URI.
        assertEquals("tel:13900000101", dial.getDataString());

        // A fresh popup is opened for the second choice rather than reusing the first menu's list.
        choose(rowMenu(list, 5), "跟进记录");
        ClientFollowActivity follow = next(main, ClientFollowActivity.class);
        assertEquals("张伟", text(follow.findViewById(R.id.tv_client_name)));
    }

    // B4
    @Test
    public void customersByTimeFlipTheirOrder() {
        ListView book = salesmanBook();
        // tv_sort sits beside the list in the book's root view, found through the same two
        // parents.
        tap(((View) book.getParent().getParent()).findViewById(R.id.tv_sort));
        TimeSortAty time = next(main, TimeSortAty.class);
        ListView list = time.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 7);
        // The time list orders by contact time, not by letter, so positions differ from the
        // book's.
        assertEquals("[安琪, 张伟, 王芳, 欧阳明, 李娜, 8号楼刘先生, 陈杰]", names(list).toString());
        assertEquals("2024-05-22 09:15", text(row(list, 0).findViewById(R.id.tv_time)));

        tapMenu(time);
        // Tapping the menu text reverses the list exactly and switches the title bar's label.
        idleUntil(() -> names(list).toString().equals("[陈杰, 8号楼刘先生, 李娜, 欧阳明, 王芳, 张伟, 安琪]"));
        assertEquals("正序", text(((ViewGroup) time.findViewById(R.id.titleBar)).getChildAt(2)));
    }

    // B5
    @Test
    public void customerDetailShowsInfoRecordsAndMarks() {
        CustomerInfoAty info = detail(5, "张伟");
        assertEquals("最近联系：2024-05-20 10:30", text(info.findViewById(R.id.tv_time)));
        assertEquals("13900000101", text(info.findViewById(R.id.tv_property)));
        // For the user's own customer the bottom bar shows and the call icon hides; another user's
        // view of 101, in the next-but-one test, shows the opposite.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.img_call).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.img_edt).getVisibility());
        assertEquals("带客户到大树花园看样板间", text(recyclerRow(info.findViewById(R.id.easyRecyclerView), 0).findViewById(R.id.tv_content)));
        GridView marks = info.findViewById(R.id.gridView);
        // The grid holds three cells: the customer's two marks and the add cell at index 2, which
        // the marks test taps.
        assertEquals(3, marks.getAdapter().getCount());
        assertEquals("首付充足", marks.getAdapter().getItem(1));
    }

    // B6
    @Test
    public void callingACustomerLogsTheContact() {
        CustomerInfoAty info = detail(2, "李娜");
        tap(info.findViewById(R.id.tv_call));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000103", dial.getDataString());
        // Calling from the detail also writes the contact to the server: customer 103 turns valid
        // and its lastTime moves off its earlier value.
        idleUntil(() -> stored("customers", "103").get("valid").getAsBoolean());
        assertNotEquals("2023-11-02 15:00", stored("customers", "103").get("lastTime").getAsString());
    }

    // B7
    @Test
    public void marksAddedAndRemovedAreSaved() {
        CustomerInfoAty info = detail(5, "张伟");
        // Copied before launch below overwrites controller, since the detail screen must be paused
        // and resumed.
        ActivityController<?> infoController = controller;
        GridView marks = info.findViewById(R.id.gridView);
        tap(row(marks, 2).findViewById(R.id.rl_add));
        Intent request = shadowOf(info).getNextStartedActivity();
        AddMarkAty add = launch(AddMarkAty.class, request);
        ((EditText) add.findViewById(R.id.edt_mark)).setText("学区房");
        tap(add.findViewById(R.id.tv_commit));
        // Pause, hand the result over, then resume, so the detail goes through the steps it would
        // on coming back to the front.
        infoController.pause();
        shadowOf(info).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        infoController.resume();
        // The toast confirms the mark change answered before the stored row is read.
        idleUntil(() -> "标签修改成功".equals(toast()));
        // The resume's reload may answer after the local add: every answer is in first.
        quietServer();
        // The new mark is appended after the two existing ones.
        assertEquals("[\"意向强烈\",\"首付充足\",\"学区房\"]", stored("customers", "101").get("markerArray").toString());
        // Reads the adapter's view for index 2 rather than a laid-out row, since the grid may not
        // have been laid out again yet.
        idleUntil(() -> text(marks.getAdapter().getView(2, null, marks).findViewById(R.id.tv_mark)).equals("学区房"));

        // Removing index 0 deletes the first mark and leaves the other two in order.
        tap(row(marks, 0).findViewById(R.id.img_remove));
        idleUntil(() -> stored("customers", "101").get("markerArray").toString().equals("[\"首付充足\",\"学区房\"]"));
    }

    // B8
    @Test
    public void followUpWithTextPhotoAndLocation() {
        // The follow-up screen reads the last known location, so the permission and the GPS fix
        // are set before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.8170);
        fix.setLongitude(108.3660);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CustomerInfoAty info = detail(5, "张伟");
        tap(info.findViewById(R.id.img_edt));
        ClientFollowActivity follow = next(info, ClientFollowActivity.class);
        // The location line leaves its placeholder once the fix is read, so the wait ends when the
        // place has been filled in.
        idleUntil(() -> !text(follow.findViewById(R.id.tv_location)).equals("当前位置"));

        GridView photos = follow.findViewById(R.id.gridView);
        tap(row(photos, 0).findViewById(R.id.itemImage_image_add));
        // returnPicture answers the picker the add cell started; the grid then holds the photo and
        // the add cell, hence two.
        returnPicture(follow, shadowOf(follow).getNextStartedActivity());
        idleUntil(() -> photos.getAdapter().getCount() == 2);

        ((EditText) follow.findViewById(R.id.et_content)).setText("客户来电确认周末看房");
        // The title bar's menu text submits the follow-up, and the screen finishes when the server
        // has answered.
        tapMenu(follow);
        idleUntil(follow::isFinishing);
        assertEquals("添加成功", toast());
        JsonObject record = lastRow("followUps");
        assertEquals("101", record.get("customerId").getAsString());
        assertEquals("客户来电确认周末看房", record.get("content").getAsString());
        // The latitude set on the fix, 22.8170, comes back in the stored record within 1e-6.
        assertEquals(22.817, record.get("lat").getAsDouble(), 1e-6);
        // The photo is uploaded first, and the record stores the uploaded address rather than a
        // local path.
        assertTrue(record.getAsJsonArray("images").get(0).getAsString().startsWith("http://api.example/public/uploads/"));
    }

    // B9
    @Test
    @Config(qualifiers = "zh")
    public void reminderAddedFromTheRowMenu() {
        ListView list = salesmanBook();
        choose(rowMenu(list, 5), "备忘提醒");
        ClientRemindActivity remind = next(main, ClientRemindActivity.class);
        // Tapping the time field opens the date and time picker that pick fills in.
        tap(remind.findViewById(R.id.tv_remind_time));
        pick(2030, 0, 15, 9, 30);
        assertEquals("2030-01-15 09:30", text(remind.findViewById(R.id.tv_remind_time)));
        ((EditText) remind.findViewById(R.id.et_content)).setText("周末带看");
        tapMenu(remind);
        idleUntil(remind::isFinishing);
        assertEquals("添加成功", toast());
        JsonObject reminder = lastRow("reminders");
        assertEquals("101", reminder.get("customerId").getAsString());
        // The stored time keeps the minutes, unlike the report's date-only see time.
        assertEquals("2030-01-15 09:30", reminder.get("notice_time").getAsString());
        assertEquals("周末带看", reminder.get("content").getAsString());
    }

    // B10
    @Test
    public void remindersListedAndDeleted() {
        CustomerInfoAty info = detail(5, "张伟");
        tap(info.findViewById(R.id.tv_remind));
        RemindListAty reminders = next(info, RemindListAty.class);
        // The list's first reminder is read once the recycler has laid it out.
        View row = recyclerRow(reminders.findViewById(R.id.easyRecyclerView), 0);
        assertEquals("回访张伟看房意向", text(row.findViewById(R.id.tv_content)));
        tap(row.findViewById(R.id.tv_delete));
        // Deleting asks first; the confirm dialog is the latest one shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除提醒？", text(confirm.findViewById(R.id.dialog_select_content)));
        tap(confirm.findViewById(R.id.dialog_select_submit));
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) find(reminders.findViewById(R.id.easyRecyclerView), RecyclerView.class).getAdapter();
        // The adapter empties once the delete answers, and only then is the server row checked.
        idleUntil(() -> adapter.getCount() == 0);
        assertNull(stored("reminders", "501"));
    }

    // B11
    @Test
    @Config(qualifiers = "zh")
    public void customerReportedForABuildingViewing() {
        ListView list = salesmanBook();
        choose(rowMenu(list, 5), "报备");
        AddRemarkAty report = next(main, AddRemarkAty.class);
        // Opened from the row menu, the report form arrives with the customer's name filled in.
        assertEquals("张伟", text(report.findViewById(R.id.edt_name)));
        pickBuilding(report, 0);
        assertEquals("大树花园", text(report.findViewById(R.id.tv_build_name)));
        assertEquals("三室两厅 120㎡", text(report.findViewById(R.id.tv_type)));

        tap(report.findViewById(R.id.tv_stay_man));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        tap(report.findViewById(R.id.tv_time));
        // Only the date part is kept: month 4 counts from zero, so the order's see time is
        // 2030-05-09.
        pick(2030, 4, 9, 0, 0);
        ((EditText) report.findViewById(R.id.edt_remark)).setText("看三房");
        tap(report.findViewById(R.id.tv_commit));
        idleUntil(report::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject order = lastRow("orders");
        assertEquals("101", order.get("customerId").getAsString());
        // The layout and resident ids stored in the order come from building 0 and its first
        // resident, picked above.
        assertEquals("111", order.get("huxingId").getAsString());
        assertEquals("4", order.get("residentId").getAsString());
        assertEquals("2030-05-09", order.get("seeTime").getAsString());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    /** A report form with no customer chosen: name and mobile typed, the building picked. */
    AddRemarkAty reportForm(String name, String mobile) {
        // A bare intent carries no customer extras, so the form is empty until name and mobile are
        // typed.
        AddRemarkAty report = launch(AddRemarkAty.class, new Intent(RuntimeEnvironment.getApplication(), AddRemarkAty.class));
        ((EditText) report.findViewById(R.id.edt_name)).setText(name);
        ((EditText) report.findViewById(R.id.edt_mobile)).setText(mobile);
        return report;
    }

    void pickBuilding(AddRemarkAty report, int position) {
        tap(report.findViewById(R.id.tv_build));
        // Tapping tv_build starts the building list; its intent is kept so the result can be
        // matched back to it.
        Intent request = shadowOf(report).getNextStartedActivity();
        BuildAty build = launch(BuildAty.class, request);
        tap(recyclerRow(build.findViewById(R.id.easyRecyclerView), position));
        // The building list's result is handed back to the form, which fills in the picked
        // building.
        returnResult(report, request, build);
    }

    /** Opens the book's tag filter, once the tags have come; returns its dialog. */
    static Dialog tagFilter(View book) {
        // Clearing the shown dialogs keeps getLatestDialog from returning a filter dialog left
        // from an earlier call.
        ShadowDialog.reset();
        tap(book.findViewById(R.id.tv_tag));
        // The filter opens only once the tags have arrived, so the wait is for a dialog that is
        // actually showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void bookLettersKeywordsClearedTagsAndEmptyResult() {
        ListView list = salesmanBook();
        View view = (View) list.getParent().getParent();
        // Row 5 starts the last letter group and row 6 the # group, the group placed after the
        // letters.
        assertEquals("Z", text(row(list, 5).findViewById(R.id.tv_letter)));
        assertEquals("#", text(row(list, 6).findViewById(R.id.tv_letter)));

        ((ListView) tagFilter(view).findViewById(R.id.listView)).performItemClick(null, 0, 0);
        idleUntil(() -> names(list).toString().equals("[李娜, 张伟]"));
        // tv_clear in the filter drops the tag choice; the list goes back to all seven and the
        // label to its default.
        tap(tagFilter(view).findViewById(R.id.tv_clear));
        idleUntil(() -> list.getAdapter().getCount() == 7);
        assertEquals("标签筛选", text(view, R.id.tv_tag));

        ((EditText) view.findViewById(R.id.edt_search)).setText("王");
        idleUntil(() -> names(list).toString().equals("[王芳]"));
        ((EditText) view.findViewById(R.id.edt_search)).setText("无此人");
        // A search with no match swaps the content for the empty view and sets the count to 0.
        idleUntil(() -> view.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.ll_content).getVisibility());
        assertEquals("客户总数:0", text(view, R.id.tv_customer_count));
    }

    @Test
    public void groupingResultClearsTheBooksTagFilter() {
        ListView list = salesmanBook();
        View view = (View) list.getParent().getParent();
        ((ListView) tagFilter(view).findViewById(R.id.listView)).performItemClick(null, 2, 2);
        idleUntil(() -> names(list).toString().equals("[李娜]"));
        choose(rowMenu(list, 0), "客户分组");
        Intent group = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerGroupAty.class.getName(), group.getComponent().getClassName());
        // Answering the grouping screen with RESULT_OK and no data is enough to reload the book
        // without its tag filter.
        shadowOf(main).receiveResult(group, Activity.RESULT_OK, null);
        idleUntil(() -> list.getAdapter().getCount() == 7);
        assertEquals("标签筛选", text(view, R.id.tv_tag));
    }

    @Test
    public void directorSeesOnlyDepartmentsAndNoLoginNothing() {
        login("13800000001", "111111");
        BookFragment director = openContacts();
        // For the director the tab switch hides and a plain title shows instead.
        assertEquals(View.GONE, director.getView().findViewById(R.id.ll_tab).getVisibility());
        assertEquals(View.VISIBLE, director.getView().findViewById(R.id.tv_title).getVisibility());
        idleUntil(() -> child(director, DepartmentFragment.class) != null);
        // The director's book never attaches a customer fragment, only departments.
        assertNull(child(director, CustomerBookFragment.class));

        LoginManager.getInstance().loginOut();
        BookFragment nobody = openContacts();
        idle();
        // After logging out a fresh book attaches no child fragments at all.
        assertTrue(nobody.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void menuEntriesFollowStatusGradeAndDepartment() {
        ListView list = salesmanBook();
        // Row 4's customer gets only three entries; the menu leaves out follow-up and reminder for
        // it.
        assertEquals("[报备, 拨打电话, 客户分组]", entries(rowMenu(list, 4)).toString());
        choose(rowMenu(list, 5), "报备");
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(AddRemarkAty.class.getName(), report.getComponent().getClassName());
        // The report intent carries the customer's id and mobile, so the form opens already
        // filled.
        assertEquals("101", report.getStringExtra("customerId"));
        assertEquals("13900000101", report.getStringExtra("mobile"));

        login("13800000002", "222222");
        ListView managers = customers(openContacts()).getView().findViewById(R.id.listView);
        idleUntil(() -> managers.getAdapter().getCount() == 6);
        ListView menu = rowMenu(managers, 0);
        // The manager's menu adds an allocation entry after the five the salesman sees.
        assertEquals("[报备, 跟进记录, 拨打电话, 备忘提醒, 客户分组, 客户分配]", entries(menu).toString());
        choose(menu, "客户分配");
        assertEquals(CustomerAllocateAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        choose(rowMenu(managers, 0), "报备");
        // For the manager, reporting opens AddHouseRemarkAty instead of AddRemarkAty.
        assertEquals(AddHouseRemarkAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailHidesWhatTheUserMayNotDo() {
        CustomerInfoAty system = detail(4, "王芳");
        // Customer 4's detail hides both the follow-up and the reminder buttons.
        assertEquals(View.GONE, system.findViewById(R.id.img_edt).getVisibility());
        assertEquals(View.GONE, system.findViewById(R.id.tv_remind).getVisibility());

        login("13800000002", "222222");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoAty.class)
                .putExtra("id", "101").putExtra("memberId", "3");
        // The manager opens customer 101 with memberId 3, a customer owned by user 3, not by the
        // manager.
        CustomerInfoAty others = launch(CustomerInfoAty.class, intent);
        idleUntil(() -> text(others.findViewById(R.id.tv_name)).equals("张伟"));
        assertEquals(View.GONE, others.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, others.findViewById(R.id.img_call).getVisibility());
    }

    @Test
    public void emptyMarkFollowUpWithoutTextOrPlaceAndUntimedReminderAreRefused() {
        AddMarkAty mark = launch(AddMarkAty.class, new Intent(RuntimeEnvironment.getApplication(), AddMarkAty.class));
        tap(mark.findViewById(R.id.tv_commit));
        // An empty mark is refused with a toast, and the screen stays open.
        assertEquals("请输入标签", toast());
        assertTrue(!mark.isFinishing());

        login("13800000003", "333333");
        Intent follow = new Intent(RuntimeEnvironment.getApplication(), ClientFollowActivity.class)
                .putExtra("customerId", "101").putExtra("customerName", "张伟");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The permission is granted but no fix is set in this test, so the screen has no location
        // to submit.
        ClientFollowActivity noFix = launch(ClientFollowActivity.class, follow);
        tapMenu(noFix);
        // With no text the follow-up is refused before the location is checked; with text the
        // missing place refuses it next.
        assertEquals("请输入备注", toast());
        ((EditText) noFix.findViewById(R.id.et_content)).setText("电话沟通");
        tapMenu(noFix);
        assertEquals("未获取到当前位置信息", toast());

        Intent remind = new Intent(RuntimeEnvironment.getApplication(), ClientRemindActivity.class)
                .putExtra("customerId", "101").putExtra("customerName", "张伟");
        ClientRemindActivity untimed = launch(ClientRemindActivity.class, remind);
        ((EditText) untimed.findViewById(R.id.et_content)).setText("回访");
        tapMenu(untimed);
        // A reminder with text but no time is refused.
        assertEquals("请选择提醒时间", toast());
        // The tables still hold three follow-ups and two reminders, so none of the refused forms
        // wrote anything.
        assertEquals(3, Store.table("followUps").size());
        assertEquals(2, Store.table("reminders").size());
    }

    @Test
    @Config(qualifiers = "zh")
    public void reminderAddedFromTheListShowsInIt() {
        login("13800000003", "333333");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemindListAty.class)
                .putExtra("customerId", "101").putExtra("customerName", "张伟");
        RemindListAty reminders = launch(RemindListAty.class, intent);
        // Waits for the first reminder to show, so the list has loaded before a new one is added.
        recyclerRow(reminders.findViewById(R.id.easyRecyclerView), 0);
        tapMenu(reminders);
        Intent request = shadowOf(reminders).getNextStartedActivity();
        ClientRemindActivity add = launch(ClientRemindActivity.class, request);
        tap(add.findViewById(R.id.tv_remind_time));
        pick(2030, 0, 15, 9, 30);
        ((EditText) add.findViewById(R.id.et_content)).setText("签约");
        tapMenu(add);
        idleUntil(add::isFinishing);
        // Handing the finished form's result back makes the list reload, and the new reminder
        // shows as its second row.
        returnResult(reminders, request, add);
        View row = recyclerRow(reminders.findViewById(R.id.easyRecyclerView), 1);
        assertEquals("签约", text(row.findViewById(R.id.tv_content)));
        assertEquals("2030-01-15 09:30", text(row.findViewById(R.id.tv_time)));
    }

    @Test
    @Config(qualifiers = "zh")
    public void typedCustomerReportIsCheckedAndConfirmed() {
        login("13800000003", "333333");
        // A seven-digit mobile fails the format check before anything else is asked.
        AddRemarkAty bad = reportForm("新客户", "1390000");
        tap(bad.findViewById(R.id.tv_commit));
        assertEquals("客户电话格式不正确", toast());

        AddRemarkAty report = reportForm("新客户", "13900000201");
        tap(report.findViewById(R.id.tv_commit));
        // With a valid mobile the missing building is the next refusal.
        assertEquals("请选择楼盘", toast());
        pickBuilding(report, 3);
        tap(report.findViewById(R.id.tv_stay_man));
        // Building 3 has no resident, so the resident field refuses to open a list.
        assertEquals("楼盘暂无驻场人员", toast());
        pickBuilding(report, 1);
        tap(report.findViewById(R.id.tv_stay_man));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        pickBuilding(report, 0);
        // Picking another building clears the resident chosen for building 1.
        assertEquals("", text(report.findViewById(R.id.tv_stay_man)));
        tap(report.findViewById(R.id.tv_commit));
        assertEquals("请选择驻场人员", toast());
        tap(report.findViewById(R.id.tv_stay_man));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        tap(report.findViewById(R.id.tv_time));
        pick(2030, 4, 9, 0, 0);
        tap(report.findViewById(R.id.tv_commit));
        // The submit first checks the mobile with the server; the wait is for the confirm dialog
        // that answer brings up.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_content) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("该电话已被其他业务员录入为客户，是否继续报备？", text(confirm.findViewById(R.id.dialog_select_content)));
        assertEquals("重新填写", text(confirm.findViewById(R.id.dialog_select_cancel)));
        // Confirming goes on with the report even though the mobile is already held by another
        // salesman's customer.
        tap(confirm.findViewById(R.id.dialog_select_submit));
        idleUntil(report::isFinishing);
        JsonObject order = lastRow("orders");
        assertEquals("新客户", order.get("customerUsername").getAsString());
        // The report creates a new customer owned by member 3, the logged-in salesman.
        assertEquals("3", stored("customers", order.get("customerId").getAsString()).get("memberId").getAsString());
    }
}
