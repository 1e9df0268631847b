/*
 * Exercises a resident's screens end to end with Robolectric. Each test logs in, builds a real
 * activity with the intent the app would send, and drives it through typed text, taps, dialog
 * buttons and returned results. It then checks both what the screens show and what the Store
 * records hold afterwards. Most list checks read the data held by the first RecyclerView's
 * RecyclerArrayAdapter rather than its views, and the fragment holding a given list is found by
 * its type and status arguments. Because loads are asynchronous, nearly every read waits in
 * idleUntil for the expected state. Store changes made by one step are seen by screens opened
 * later in the same test, which is how moves between lists are checked.
 */
package com.branetra.bigtree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.ui.login.LoginAty;
import com.branetra.bigtree.ui.order.OrderListAty;
import com.branetra.bigtree.ui.stay.CommitCustomerInfoAty;
import com.branetra.bigtree.ui.stay.OtherOrderAty;
import com.branetra.bigtree.ui.stay.SearchOrderAty;
import com.branetra.bigtree.ui.stay.SignInfoAty;
import com.branetra.bigtree.ui.stay.SignInfoHouseAty;
import com.branetra.bigtree.ui.stay.StayHisAty;
import com.branetra.bigtree.ui.stay.StayHomeAty;
import com.branetra.bigtree.ui.stay.StayInfoAty;
import com.branetra.bigtree.ui.stay.StayOrderDetailAty;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resident's jobs (S1-S9) through the real screens against the API stand-in.
 */
public class StayJobsTest extends ApiTest {

    // S1
    @Test
    public void residentLogsInAndSeesOrdersByKindAndStatus() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_mobile)).setText("13800000004");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("444444");
        tap(login.findViewById(R.id.tv_commit));
        // The login answer arrives asynchronously, so the test waits until a start is recorded
        // before taking it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(StayHomeAty.class.getName(), next.getComponent().getClassName());

        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class, next).setup().get();
        // Kind 1 with an empty status is the unfiltered building list, holding 401 to 404 in that
        // order.
        assertEquals(Arrays.asList("401", "402", "403", "404"), ids(rowsOf(home, 1, "")));
        // Tab position 1 selects the "dkf" status list, which holds only 401.
        tab(home, 1);
        assertEquals(Arrays.asList("401"), ids(rowsOf(home, 1, "dkf")));
        assertEquals("待看房", rowsOf(home, 1, "dkf").get(0).getStatusName());

        // tv_house switches to kind 2, the listing reports 405 and 406.
        tap(home.findViewById(R.id.tv_house));
        assertEquals(Arrays.asList("405", "406"), ids(rowsOf(home, 2, "")));
        assertEquals("大树花园 3室2厅", rowsOf(home, 2, "").get(1).getSourceTitle());
    }

    // S2
    @Test
    public void searchFindsTheResidentsOrdersByName() {
        login("13800000004", "444444");
        SearchOrderAty search = Robolectric.buildActivity(SearchOrderAty.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("王芳");
        // The search runs as the text changes, with no submit tap, so the test only waits for
        // rows.
        idleUntil(() -> rows(search.getWindow().getDecorView()).size() > 0);
        assertEquals(Arrays.asList("402"), ids(rows(search.getWindow().getDecorView())));

        // The search result opens the resident's detail screen for 402.
        tapRow(search.getWindow().getDecorView(), 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(StayOrderDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("402", detail.getStringExtra("id"));
    }

    // S3
    @Test
    public void residentConfirmsAViewingWithProofPhotos() throws Exception {
        login("13800000004", "444444");
        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class).setup().get();
        tab(home, 1);
        // pageOf waits until this list has rows, so the reference is taken while 401 is still
        // waiting.
        View waiting = pageOf(home, 1, "dkf");
        tapRow(waiting, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        StayOrderDetailAty detail = Robolectric.buildActivity(StayOrderDetailAty.class, open).setup().get();
        TextView commit = detail.findViewById(R.id.tv_commit);
        // The layout already says 确认看房: the status shows once the order has arrived.
        idleUntil(() -> !text(detail, R.id.tv_status).isEmpty() && "确认看房".contentEquals(commit.getText()));

        // A proof photo is required before the count and adviser are sent.
        pickPhoto(detail);
        ((EditText) detail.findViewById(R.id.edt_see_nmuber)).setText("3");
        ((EditText) detail.findViewById(R.id.edt_guwen_name)).setText("小李");
        tap(commit);
        // Finishing the screen is the success signal; the toast is read only afterwards.
        idleUntil(detail::isFinishing);
        assertEquals("上传成功", toast());

        JsonObject order = Store.find("orders", "id", "401");
        // The stored order moved from status 1 to 2 and kept the typed count, the adviser and one
        // proof image.
        assertEquals("2", order.get("status").getAsString());
        assertEquals("3", order.get("quantity").getAsString());
        assertEquals("小李", order.get("adviser").getAsString());
        assertEquals(1, order.getAsJsonArray("seeImgList").size());
        // The list loaded earlier still shows 401 until it is pulled; after the refresh it is
        // empty because 401 left that status.
        pull(waiting);
        idleUntil(() -> rows(waiting).isEmpty());
        tab(home, 2);
        // Tab 2 is the "dqy" list, where 401 now joins 402.
        View signing = pageOf(home, 1, "dqy");
        pull(signing);
        idleUntil(() -> ids(rows(signing)).contains("401"));
        assertEquals(Arrays.asList("401", "402"), ids(rows(signing)));
    }

    // S4
    @Test
    public void residentSignsABuildingDeal() {
        login("13800000004", "444444");
        // 402 is a building report whose action reads 确认签约; tapping it opens SignInfoAty for a
        // result.
        StayOrderDetailAty detail = detail("402", "确认签约");
        tap(detail.findViewById(R.id.tv_commit));
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        SignInfoAty sign = openStarted(open, SignInfoAty.class);
        // The form opens with the building name in edt_number, which fillSigning then overwrites.
        assertEquals("大树花园", text(sign, R.id.edt_number));
        fillSigning(sign);
        pickPhoto(sign);
        tap(sign.findViewById(R.id.tv_commit));
        confirm();
        idleUntil(sign::isFinishing);
        assertEquals("提交签约成功", toast());
        // The form answers its caller with RESULT_OK, which the detail uses to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());

        JsonObject order = Store.find("orders", "id", "402");
        assertEquals("3", order.get("status").getAsString());
        JsonObject deal = order.getAsJsonObject("deal");
        assertEquals("刘洋", deal.get("username").getAsString());
        // The stored deal uses the server's field names: typed money 5000000 becomes totleprice,
        // amount 60000 becomes commis, and edt_yongjin1 50000 becomes point.
        assertEquals("5000000", deal.get("totleprice").getAsString());
        assertEquals("60000", deal.get("commis").getAsString());
        assertEquals("50000", deal.get("point").getAsString());
        assertEquals(1, order.getAsJsonArray("signImgList").size());

        // Hands the form's result back to the detail by hand; the detail then reloads, shows 已签约
        // and offers the next action.
        shadowOf(detail).receiveResult(open.intent, Activity.RESULT_OK, null);
        idleUntil(() -> "已签约".contentEquals(((TextView) detail.findViewById(R.id.tv_status)).getText()));
        assertEquals("确认交易信息", text(detail, R.id.tv_commit));
    }

    // S5
    @Test
    public void residentSignsAListingDeal() {
        login("13800000004", "444444");
        // 406 is a listing report, so the same button opens SignInfoHouseAty, whose edt_money
        // starts at 6800 before fillSigning sets 5000000.
        StayOrderDetailAty detail = detail("406", "确认签约");
        tap(detail.findViewById(R.id.tv_commit));
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        SignInfoHouseAty sign = openStarted(open, SignInfoHouseAty.class);
        assertEquals("6800", text(sign, R.id.edt_money));
        fillSigning(sign);
        pickPhoto(sign);
        tap(sign.findViewById(R.id.tv_commit));
        confirm();
        idleUntil(sign::isFinishing);
        assertEquals("提交签约成功", toast());

        JsonObject order = Store.find("orders", "id", "406");
        assertEquals("3", order.get("status").getAsString());
        JsonObject deal = order.getAsJsonObject("deal");
        assertEquals("5000000", deal.get("price").getAsString());
        // The deadline is whatever tv_dead shows, since the test never sets it, and it is stored
        // as dead_line.
        assertEquals(((TextView) sign.findViewById(R.id.tv_dead)).getText().toString(), deal.get("dead_line").getAsString());
    }

    // S6
    @Test
    public void residentSavesTheCustomersTransactionInfo() {
        login("13800000004", "444444");
        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class).setup().get();
        tab(home, 3);
        // Tab position 3 shows the "ywc" list, whose first row is 403 here.
        tapRow(pageOf(home, 1, "ywc"), 0);
        StayOrderDetailAty detail = Robolectric.buildActivity(StayOrderDetailAty.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView button = detail.findViewById(R.id.tv_commit);
        // Both the status and the button text must have arrived before the tap, or the button
        // could still show its layout text.
        idleUntil(() -> "已签约".equals(text(detail, R.id.tv_status)) && "确认交易信息".contentEquals(button.getText()));
        tap(button);
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        CommitCustomerInfoAty commit = openStarted(open, CommitCustomerInfoAty.class);
        assertEquals("赵敏", text(commit, R.id.edt_name));
        assertEquals("大树花园", text(commit, R.id.edt_build));
        tap(commit.findViewById(R.id.tv_commit));
        // The name and building come prefilled from the detail, but the address does not, so the
        // first tap stops at validation.
        assertEquals("请输入客户地址", toast());
        type(commit, R.id.edt_name, "赵敏君");
        type(commit, R.id.edt_address, "天河路1号");
        type(commit, R.id.edt_code, "440101199001011234");
        tap(commit.findViewById(R.id.tv_commit));
        idleUntil(commit::isFinishing);
        assertEquals("保存交易信息成功", toast());

        // The detail shows the order again once it has been reloaded on the form's result.
        ((TextView) detail.findViewById(R.id.tv_status)).setText("");
        // Passing the form's result back makes the detail reload; clearing tv_status first proves
        // the 已签约 shown afterwards comes from that reload.
        returnResult(detail, open.intent, commit);
        idleUntil(() -> "已签约".equals(text(detail, R.id.tv_status)));
        JsonObject deal = Store.find("orders", "id", "403").getAsJsonObject("deal");
        assertEquals("赵敏君", deal.get("username").getAsString());
        // The telephone was never typed, so it keeps the customer's stored number.
        assertEquals("13900000201", deal.get("telephone").getAsString());
        assertEquals("天河路1号", deal.get("address").getAsString());
        assertEquals("440101199001011234", deal.get("idcard").getAsString());
    }

    // S7
    @Test
    public void residentProfileRefreshesAndTakesANewPortrait() {
        login("13800000004", "444444");
        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class).setup().get();
        tap(home.findViewById(R.id.img_head));
        ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
        // An unread message for member 4 is added before the profile opens, so the profile's
        // img_new dot must appear.
        JsonObject message = new JsonObject();
        message.addProperty("id", "90");
        message.addProperty("memberId", "4");
        message.addProperty("isunread", true);
        Store.table("messages").add(message);

        StayInfoAty info = openStarted(open, StayInfoAty.class);
        assertEquals("李驻场", text(info, R.id.tv_name));
        assertEquals("大树花园", text(info, R.id.tv_build));
        idleUntil(() -> info.findViewById(R.id.img_new).getVisibility() == View.VISIBLE);

        tap(info.findViewById(R.id.img_head));
        // The head tap starts a picker for a result; returnPicture answers it, and the upload then
        // ends the profile with RESULT_OK.
        returnPicture(info, shadowOf(info).getNextStartedActivityForResult().intent);
        idleUntil(() -> shadowOf(info).getResultCode() == Activity.RESULT_OK);
        String portrait = Store.find("users", "id", "4").get("portrait").getAsString();
        assertTrue(portrait.startsWith("http://api.example/public/uploads/"));
        // The uploaded portrait URL is written to the user record and to the cached login, while
        // the cached id stays 4.
        assertEquals(portrait, LoginManager.getInstance().getLogin().getPortrait());
        assertEquals("4", LoginManager.getInstance().getLogin().getId());
    }

    // S8
    @Test
    public void historyCountsTheResidentsReportsByPerson() {
        login("13800000004", "444444");
        StayHisAty his = openHistory();
        // tv_mark_count and tv_deal_count are the totals, while tv_dqy and tv_deal label the two
        // status views with their counts.
        assertEquals("6", text(his, R.id.tv_mark_count));
        assertEquals("1", text(his, R.id.tv_deal_count));
        assertEquals("待签约(2)", text(his, R.id.tv_dqy));
        assertEquals("签约(1)", text(his, R.id.tv_deal));
        // On the report view each row reads name, a space and the count in 笔, with the larger
        // count first: 4 before 2.
        assertEquals("孙业务 4笔", person(his, 0));
        assertEquals("钱经理 2笔", person(his, 1));

        tap(his.findViewById(R.id.tv_deal));
        // The signed view recounts by signed deals and uses 次, so 钱经理 with 1 now leads 孙业务 with 0.
        idleUntil(() -> "钱经理 1次".equals(person(his, 0)));
        assertEquals("孙业务 0次", person(his, 1));
    }

    // S9
    @Test
    public void onePersonsReportsOpenFromTheHistory() {
        login("13800000004", "444444");
        StayHisAty his = openHistory();
        // The first history row is 孙业务, whose member id 3 travels to OtherOrderAty.
        tapRow(his.getWindow().getDecorView(), 0);
        Intent open = shadowOf(his).getNextStartedActivity();
        assertEquals("3", open.getStringExtra("memberId"));
        OtherOrderAty other = Robolectric.buildActivity(OtherOrderAty.class, open).setup().get();
        View screen = other.getWindow().getDecorView();
        assertTrue(shows(screen, "孙业务的报备"));
        idleUntil(() -> rows(screen).size() > 0);
        // The member's reports come in this order, mixing the listing report 405 with the building
        // reports.
        assertEquals(Arrays.asList("405", "401", "402", "404"), ids(rows(screen)));

        tapRow(screen, 0);
        assertEquals("405", shadowOf(other).getNextStartedActivity().getStringExtra("id"));
    }

    // ---- rules, branches and error paths of those jobs

    @Test
    public void residentListFlipsTheTimeOrderAndFiltersByBuilding() {
        login("13800000004", "444444");
        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class).setup().get();
        // The unfiltered building list starts in the order 401, 402, 403, 404.
        View all = pageOf(home, 1, "");
        tap(all.findViewById(R.id.ll_time));
        // Tapping the time header reverses the order and puts an up arrow in its label.
        idleUntil(() -> Arrays.asList("404", "403", "402", "401").equals(ids(rows(all))));
        assertEquals("时间排序  ↑", ((TextView) all.findViewById(R.id.tv_time)).getText().toString());

        tap(all.findViewById(R.id.ll_build));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SingleTextDialog);
        // The resident has a single building, so the dialog lists one entry; choosing it keeps all
        // four rows.
        ListView buildings = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        assertEquals(1, buildings.getAdapter().getCount());
        buildings.performItemClick(null, 0, 0);
        assertEquals("大树花园", ((TextView) all.findViewById(R.id.tv_build)).getText().toString());
        idleUntil(() -> rows(all).size() == 4);
    }

    @Test
    public void residentListLoadsTheNextPageAtItsEnd() {
        // Adds eight copies of 401 with ids 501 to 508 and distinct seeTime values, making twelve
        // unfiltered rows. The loop stays below 10 because both the id and the time append a
        // single digit.
        for (int i = 1; i <= 8; i++) {
            JsonObject order = Store.find("orders", "id", "401").deepCopy();
            order.addProperty("id", "50" + i);
            order.addProperty("seeTime", "2023-01-0" + i + " 10:00");
            Store.table("orders").add(order);
        }
        login("13800000004", "444444");
        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class).setup().get();
        View all = pageOf(home, 1, "");
        // The first page holds ten rows.
        assertEquals(10, rows(all).size());
        RecyclerView list = find(all, RecyclerView.class);
        // Scrolling to the last row loads the next page, which adds the remaining two; 501 ends up
        // last.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> rows(all).size() == 12);
        assertEquals("501", ((OrderBean) rows(all).get(11)).getId());
        // Another scroll to the end finds nothing more, shows the end marker and leaves twelve
        // rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> shows(all, "没有更多了"));
        assertEquals(12, rows(all).size());
    }

    @Test
    public void viewingNeedsAPhotoACountAndAReportStillWaiting() {
        login("13800000004", "444444");
        StayOrderDetailAty detail = detail("401", "确认看房");
        TextView commit = detail.findViewById(R.id.tv_commit);
        // The checks run in order: the photo first, then the count.
        tap(commit);
        assertEquals("请上传凭证", toast());
        pickPhoto(detail);
        tap(commit);
        assertEquals("请输入带看量", toast());

        // Changing the store behind the screen makes the server refuse: 401 is no longer status 1,
        // so the screen stays open and no quantity is saved.
        Store.find("orders", "id", "401").addProperty("status", "2");
        ((EditText) detail.findViewById(R.id.edt_see_nmuber)).setText("2");
        tap(commit);
        idleUntil(() -> "该报备不是待看房状态".equals(toast()));
        assertFalse(detail.isFinishing());
        assertFalse(Store.find("orders", "id", "401").has("quantity"));
    }

    @Test
    public void closedReportIsDeletedOnConfirmAndSignedOneShowsItsCommission() {
        login("13800000004", "444444");
        // An empty action waits only for the status; 404 is closed, so only delete is offered.
        StayOrderDetailAty closed = detail("404", "");
        assertEquals(View.VISIBLE, closed.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.tv_commit).getVisibility());
        tap(closed.findViewById(R.id.tv_delete));
        confirm();
        idleUntil(closed::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(Store.find("orders", "id", "404"));
        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class).setup().get();
        // A freshly built home screen lists the three remaining reports.
        assertEquals(Arrays.asList("401", "402", "403"), ids(rowsOf(home, 1, "")));

        StayOrderDetailAty signed = detail("403", "");
        idleUntil(() -> "已签约".equals(text(signed, R.id.tv_status)));
        assertEquals(View.GONE, signed.findViewById(R.id.tv_delete).getVisibility());
        assertTrue(shows(signed.getWindow().getDecorView(), "佣金已结:￥20000.0,剩余未结:￥10000"));
        // The phone 13900000201 is masked to its first three and last four digits: 139****0201.
        assertEquals("赵敏(139****0201)", text(signed, R.id.tv_customer));
    }

    @Test
    public void signingChecksTheFormAndSendsNothingUntilConfirmed() {
        login("13800000004", "444444");
        StayOrderDetailAty detail = detail("402", "确认签约");
        tap(detail.findViewById(R.id.tv_commit));
        SignInfoAty sign = Robolectric.buildActivity(SignInfoAty.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView commit = sign.findViewById(R.id.tv_commit);
        tap(commit);
        assertEquals("请输入客户姓名", toast());
        fillSigning(sign);
        // Clearing only the amount shows that the remaining fields are checked one by one after
        // the name.
        type(sign, R.id.edt_amount, "");
        tap(commit);
        assertEquals("请输入佣金金额", toast());
        type(sign, R.id.edt_amount, "60000");
        tap(commit);
        assertEquals("请上传凭证", toast());

        pickPhoto(sign);
        tap(commit);
        // Cancelling the confirm dialog sends nothing, so 402 keeps status 2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_cancel));
        idle();
        assertFalse(sign.isFinishing());
        assertEquals("2", Store.find("orders", "id", "402").get("status").getAsString());
    }

    @Test
    public void transactionInfoNeedsAddressAndIdCardAndASignableReport() {
        login("13800000004", "444444");
        // Opens the form directly with the extras the detail would pass; 401 is still waiting for
        // a viewing, so the server refuses to save.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitCustomerInfoAty.class)
                .putExtra("name", "张伟").putExtra("mobile", "13900000101").putExtra("build", "大树花园").putExtra("id", "401");
        CommitCustomerInfoAty commit = Robolectric.buildActivity(CommitCustomerInfoAty.class, intent).setup().get();
        View button = commit.findViewById(R.id.tv_commit);
        tap(button);
        assertEquals("请输入客户地址", toast());
        type(commit, R.id.edt_address, "天河路1号");
        tap(button);
        assertEquals("请输入客户身份证号码", toast());
        type(commit, R.id.edt_code, "440101199001011234");
        tap(button);
        idleUntil(() -> "该报备不能保存交易信息".equals(toast()));
        assertFalse(commit.isFinishing());
        assertEquals("1", Store.find("orders", "id", "401").get("status").getAsString());
    }

    @Test
    public void aDealMovesTheReportInEveryListThatReadsIt() {
        login("13800000004", "444444");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitCustomerInfoAty.class)
                .putExtra("name", "王芳").putExtra("mobile", "13900000102").putExtra("build", "大树花园").putExtra("id", "402");
        CommitCustomerInfoAty commit = Robolectric.buildActivity(CommitCustomerInfoAty.class, intent).setup().get();
        type(commit, R.id.edt_address, "天河路3号");
        type(commit, R.id.edt_code, "440101199003031234");
        // Saving transaction info for 402 signs it, which every list below must reflect.
        tap(commit.findViewById(R.id.tv_commit));
        idleUntil(commit::isFinishing);

        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class).setup().get();
        tab(home, 3);
        assertEquals(Arrays.asList("402", "403"), ids(rowsOf(home, 1, "ywc")));
        assertEquals("已签约", rowsOf(home, 1, "ywc").get(0).getStatusName());
        StayHisAty his = openHistory();
        assertEquals("签约(2)", text(his, R.id.tv_deal));
        assertEquals("待签约(1)", text(his, R.id.tv_dqy));
        tap(his.findViewById(R.id.tv_deal));
        // Either row may hold 孙业务 after the change, so both positions are accepted.
        idleUntil(() -> "孙业务 1次".equals(person(his, 0)) || "孙业务 1次".equals(person(his, 1)));

        // The reporting member, logged in separately, sees 402 in the "yqy" list of their own
        // report screen at position 2.
        login("13800000003", "333333");
        Intent signed = new Intent(RuntimeEnvironment.getApplication(), OrderListAty.class).putExtra("position", 2);
        OrderListAty reports = Robolectric.buildActivity(OrderListAty.class, signed).setup().get();
        assertEquals(Arrays.asList("402"), ids(rows(pageOf(reports, 0, "yqy"))));
    }

    @Test
    @Config(qualifiers = "zh")
    public void historyPeriodsCountOnlyTheirReports() {
        login("13800000004", "444444");
        StayHisAty his = openHistory();
        tap(his.findViewById(R.id.tv_date));
        period(3);
        idleUntil(() -> "报备(0)".equals(text(his, R.id.tv_mark)));
        assertEquals("今年", text(his, R.id.tv_date));
        // tv_mark_count stays at the overall 6 while tv_mark counts only the chosen period.
        assertEquals("6", text(his, R.id.tv_mark_count));

        tap(his.findViewById(R.id.tv_date));
        period(4);
        // Months are passed as 1 to 12; pickDate turns them into the picker's zero-based index.
        pickDate(2024, 5, 1);
        pickDate(2024, 6, 30);
        assertEquals("2024-05-01 ~ 2024-06-30", text(his, R.id.tv_date));
        idleUntil(() -> "报备(3)".equals(text(his, R.id.tv_mark)));
        assertEquals("待签约(1)", text(his, R.id.tv_dqy));
        assertEquals("孙业务 3笔", person(his, 0));

        // A custom period dismissed before its days are picked keeps the range; a member's reports
        // follow it.
        tap(his.findViewById(R.id.tv_date));
        period(4);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_cancel));
        assertEquals("2024-05-01 ~ 2024-06-30", text(his, R.id.tv_date));
        // The first person's reports open with the kept range, so three rows show.
        tap(find(his.getWindow().getDecorView(), RecyclerView.class).findViewHolderForAdapterPosition(0).itemView);
        OtherOrderAty reports = Robolectric.buildActivity(OtherOrderAty.class, shadowOf(his).getNextStartedActivity()).setup().get();
        idleUntil(() -> rows(reports.getWindow().getDecorView()).size() == 3);
    }

    @Test
    public void searchClearsOnCancelAndKeepsToTheResidentsBuildings() {
        login("13800000004", "444444");
        SearchOrderAty search = Robolectric.buildActivity(SearchOrderAty.class).setup().get();
        View screen = search.getWindow().getDecorView();
        type(search, R.id.edt_search, "张伟");
        idleUntil(() -> rows(screen).size() > 0);
        // The search only finds reports in the resident's buildings.
        assertEquals(Arrays.asList("401"), ids(rows(screen)));
        tap(search.findViewById(R.id.tv_cancel));
        assertEquals("", text(search, R.id.edt_search));
        // Cancel clears both the text and the results.
        assertTrue(rows(screen).isEmpty());
    }

    // ---- helpers

    /** StayHisAty opened from the profile's history entry, once its numbers have arrived. */
    private static StayHisAty openHistory() {
        // Builds the profile with no extras and follows its history entry.
        StayInfoAty info = Robolectric.buildActivity(StayInfoAty.class).setup().get();
        tap(info.findViewById(R.id.tv_history));
        Intent open = shadowOf(info).getNextStartedActivity();
        StayHisAty his = Robolectric.buildActivity(StayHisAty.class, open).setup().get();
        // Waits until the history list has rows, so callers can read the counts at once.
        idleUntil(() -> rows(his.getWindow().getDecorView()).size() > 0);
        return his;
    }

    /** The name and count a row of the history list shows. */
    private static String person(Activity his, int position) {
        RecyclerView list = find(his.getWindow().getDecorView(), RecyclerView.class);
        // A view holder exists only once the adapter has bound that row, so this waits for it.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_count)).getText();
    }

    /** Whether a shown TextView under the view reads the text. */
    static boolean shows(View view, String text) {
        // contentEquals also compares styled text held as a CharSequence.
        return find(view, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) != null;
    }

    /** Sets the date picker dialog on show to the day and taps 确定. */
    private static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dialog_select_datePicker)).updateDate(year, month - 1, day);
        tap(dialog.findViewById(R.id.dialog_select_submit));
        idle();
    }

    /** The detail screen of the report once its action button reads the text. */
    private static StayOrderDetailAty detail(String id, String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayOrderDetailAty.class).putExtra("id", id);
        StayOrderDetailAty detail = Robolectric.buildActivity(StayOrderDetailAty.class, intent).setup().get();
        TextView commit = detail.findViewById(R.id.tv_commit);
        // Waits for tv_status to be non-empty, because the button's layout text is there before
        // the order arrives; an empty action skips the button check.
        idleUntil(() -> detail.findViewById(R.id.tv_status) != null && !text(detail, R.id.tv_status).isEmpty()
                && (action.isEmpty() || action.contentEquals(commit.getText())));
        return detail;
    }

    /** Fills the signing form (both kinds share its ids). */
    private static void fillSigning(Activity sign) {
        // Sets every field of both forms, including edt_number, which replaces the prefilled
        // building name.
        type(sign, R.id.edt_buyer_name, "刘洋");
        type(sign, R.id.edt_buyer_mobile, "13900000999");
        type(sign, R.id.edt_buyer_address, "天河路2号");
        type(sign, R.id.edt_buyer_card, "440101199002021234");
        type(sign, R.id.edt_number, "A-101");
        type(sign, R.id.edt_money, "5000000");
        type(sign, R.id.edt_mianji, "120");
        type(sign, R.id.edt_yeji, "100000");
        type(sign, R.id.edt_yeji1, "90000");
        type(sign, R.id.edt_yongjin, "2%");
        type(sign, R.id.edt_yongjin1, "50000");
        type(sign, R.id.edt_amount, "60000");
        type(sign, R.id.edt_remark, "全款");
    }

    /** Taps 确认 in the confirm dialog on show. */
    static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
    }

    /** Taps the add cell of the photo grid, picks one photo in the picker and returns it. */
    static void pickPhoto(Activity screen) {
        // The grid fills after layout, so this waits for children; the add cell is the last child.
        GridView grid = screen.findViewById(R.id.gridView);
        idleUntil(() -> grid.getChildCount() > 0);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.itemImage_image_add));
        // Answers the picker, started for a result, with one picture, so the grid gains a photo.
        returnPicture(screen, shadowOf(screen).getNextStartedActivityForResult().intent);
        idle();
    }

    /** Taps the status tab of the kind on show. */
    private static void tab(StayHomeAty home, int position) {
        // The tab layout is looked up in the fragment on show, because each kind has its own tabs.
        TabLayout tabs = shown(home).getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        idle();
    }

    private static Fragment shown(FragmentActivity activity) {
        // Returns the first fragment that is not hidden, taking it to be the one on show.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no fragment on show");
    }

    /** The rows of the kind's status list once it has loaded. */
    private static List<OrderBean> rowsOf(StayHomeAty home, int ttype, String status) {
        return rows(pageOf(home, ttype, status));
    }

    /** The view of the kind's status list once it has loaded rows. */
    private static View pageOf(FragmentActivity screen, int ttype, String status) {
        // A one-element array lets the lambda hand back the view it finds.
        View[] page = new View[1];
        idleUntil(() -> {
            // Searches the top-level fragments and one level of child fragments, since status
            // lists may sit inside another fragment.
            List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
            for (Fragment f : all) {
                // A page matches only when both arguments agree and it already shows rows, so an
                // empty list never matches and the wait keeps polling.
                if (f.getView() != null && f.getArguments() != null
                        && f.getArguments().getInt("type") == ttype
                        && status.equals(f.getArguments().getString("status"))
                        && rows(f.getView()).size() > 0) {
                    page[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    /** The data of the first list under the view. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View root) {
        RecyclerView list = find(root, RecyclerView.class);
        // Returns an empty list when there is no RecyclerView or adapter yet, so wait conditions
        // can poll before the list exists.
        return list == null || list.getAdapter() == null ? new ArrayList<T>()
                : ((RecyclerArrayAdapter<T>) list.getAdapter()).getAllData();
    }

    /** Pulls the list under the view down to refresh it. */
    static void pull(View root) throws Exception {
        SwipeRefreshLayout swipe = find(root, SwipeRefreshLayout.class);
        // SwipeRefreshLayout offers no getter for its listener, so reflection reads the private
        // mListener and calls onRefresh as a pull would, without the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static List<String> ids(List<OrderBean> rows) {
        // Keeps the rows' order, so the comparisons check ordering as well as membership.
        List<String> list = new ArrayList<>();
        for (OrderBean row : rows) {
            list.add(row.getId());
        }
        return list;
    }
}
