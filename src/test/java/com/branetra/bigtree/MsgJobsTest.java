/*
 * Drives the message screens through Robolectric. Each test logs in a member, builds MsgHomeAty or
 * MsgAty with the intent a user would send, and waits for rows to arrive. It then taps and checks
 * either the next started activity or the records left in Store. Row contents are read by walking
 * the window's view tree for every view with a given id, so an id repeated across list rows yields
 * one entry per row, in layout order. Push taps are simulated by sending the notification-opened
 * broadcast with a JSON extra and inspecting the intent the app starts in response.
 */
package com.branetra.bigtree;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.WebActivity;
import com.branetra.bigtree.ui.book.CustomerInfoAty;
import com.branetra.bigtree.ui.mine.WalletAty;
import com.branetra.bigtree.ui.msg.MsgAty;
import com.branetra.bigtree.ui.msg.MsgHomeAty;
import com.branetra.bigtree.ui.order.OrderDetailAty;
import com.branetra.bigtree.ui.stay.StayOrderDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, list, detail and delete (N1-N4) and the push notification taps (N5).
 */
public class MsgJobsTest extends ApiTest {

    /**
     * Searches depth first, parent before children, so results follow the rows' layout order. For
     * example, a list of two rows that each hold a message_tv_title view returns two views, first
     * row first. A view that matches the id is still searched inside, so nested matches are
     * included too.
     */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The texts of one view of each list row, in row order. */
    private static List<String> rows(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity.getWindow().getDecorView(), id)) {
            // A hidden row reads as "-" rather than its leftover text, so a list where only the
            // first row is unread gives "[新, -]" for tv_new. The cast assumes every view with the
            // id is a TextView.
            texts.add(view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "-");
        }
        return texts;
    }

    /**
     * The type extra picks which kind of message the list loads, and title is what the screen
     * shows; the tests use 1 for system messages and 3 for reminders.
     */
    private static MsgAty openList(int type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgAty.class)
                .putExtra("type", type).putExtra("title", title);
        return Robolectric.buildActivity(MsgAty.class, intent).setup().get();
    }

    /**
     * Idles first so that rows posted by a pending load are attached before the lookup; get(row)
     * throws if fewer rows than that are shown.
     */
    private static void tapRow(Activity activity, int id, int row) {
        idle();
        views(activity.getWindow().getDecorView(), id).get(row).performClick();
    }

    /** The text of the view, or "-" while it is hidden. */
    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returning "-" for a hidden counter lets a test tell "no unread messages" apart from a
        // count, as the centre test does once tv_sys disappears.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    // N1
    @Test
    public void centreShowsUnreadCountsAndReloadsThemOnReturn() {
        // The member id 3 logged in here is the memberId the reminder test later expects on the
        // customer screen.
        login(3);
        MsgHomeAty home = Robolectric.buildActivity(MsgHomeAty.class).setup().get();
        // Both counters start at one unread message each; the wait repeats because the counts
        // arrive asynchronously after setup.
        idleUntil(() -> "1".equals(text(home, R.id.tv_sys)) && "1".equals(text(home, R.id.tv_remark)));

        tap(home, R.id.ll_sys);
        // Taking the recorded intent removes it from the queue, so later checks see only
        // activities started after this one.
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(1, list.getIntExtra("type", 0));
        MsgAty msgs = Robolectric.buildActivity(MsgAty.class, list).setup().get();
        idleUntil(() -> rows(msgs, R.id.message_tv_title).size() == 2);
        // Opening the first row, which is the unread one, is what later clears the system counter.
        tapRow(msgs, R.id.linear_content, 0);
        idleUntil(() -> started(WebActivity.class));
        // Delivering a result to the centre, even RESULT_CANCELED with no data, makes it reload
        // its counts. The system counter becomes hidden now that its only unread message was
        // opened, while the reminder counter still reads 1.
        shadowOf(home).receiveResult(list, Activity.RESULT_CANCELED, null);
        idleUntil(() -> "-".equals(text(home, R.id.tv_sys)));
        assertEquals("1", text(home, R.id.tv_remark));
    }

    // N2
    @Test
    public void listShowsTheUsersMessagesOfTheType() {
        login(3);
        MsgAty msgs = openList(1, "系统消息");
        idleUntil(() -> rows(msgs, R.id.message_tv_title).size() == 2);
        assertTrue(screen(msgs).contains("系统消息"));
        // Rows come in the stored order, and both rows carry the same detail label for system
        // messages.
        assertEquals("[系统升级通知, 欢迎使用大树]", rows(msgs, R.id.message_tv_title).toString());
        // Only the first row is unread, so only its tv_new badge is visible.
        assertEquals("[新, -]", rows(msgs, R.id.tv_new).toString());
        assertEquals("[查看详情, 查看详情]", rows(msgs, R.id.tv_detail).toString());
    }

    // N3
    @Test
    public void systemMessageOpensAsAPage() {
        login(3);
        MsgAty msgs = openList(1, "系统消息");
        idleUntil(() -> rows(msgs, R.id.message_tv_title).size() == 2);
        tapRow(msgs, R.id.linear_content, 0);
        idleUntil(() -> started(WebActivity.class));
        // For a system message the url extra carries the message's HTML body rather than an
        // address, and the page title is fixed.
        assertEquals("消息详情", nextStarted().getStringExtra("title"));
        assertEquals("<p>平台将于本周末凌晨升级，期间暂停服务。</p>", nextStarted().getStringExtra("url"));
    }

    @Test
    public void reminderOpensItsCustomer() {
        login(3);
        MsgAty msgs = openList(3, "备忘提醒");
        idleUntil(() -> rows(msgs, R.id.message_tv_title).size() == 1);
        // Reminder rows use a different detail label from system messages.
        assertEquals("[查看备忘提醒]", rows(msgs, R.id.tv_detail).toString());
        tapRow(msgs, R.id.linear_content, 0);
        idleUntil(() -> started(CustomerInfoAty.class));
        // A reminder row opens the customer it refers to, passing the customer id 102 and the
        // logged-in member's id 3.
        assertEquals("102", nextStarted().getStringExtra("id"));
        assertEquals("3", nextStarted().getStringExtra("memberId"));
    }

    // N4
    @Test
    public void deleteRemovesTheMessage() {
        login(3);
        MsgAty msgs = openList(1, "系统消息");
        idleUntil(() -> rows(msgs, R.id.message_tv_title).size() == 2);
        // This is the delete view of the first row; its confirmation dialog must read "删除消息？"
        // before it is accepted.
        tapRow(msgs, R.id.message_tv_delete, 0);
        confirm("删除消息？");
        idleUntil(() -> toast("删除成功") && rows(msgs, R.id.message_tv_title).size() == 1);
        assertEquals("[欢迎使用大树]", rows(msgs, R.id.message_tv_title).toString());
        // Store no longer holds message 1, so the delete reached the server data and not only the
        // list on screen.
        assertNull(Store.find("messages", "id", "1"));
    }

    /**
     * Builds the extra as JSON from the type and relation id, with message_id and order_status
     * fixed. The started intent must carry FLAG_ACTIVITY_NEW_TASK, because Android requires that
     * flag for an activity started from a broadcast receiver rather than from an activity.
     */
    private static Intent push(Application app, int type, String relationId) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA",
                "{\"message_id\":\"9\",\"order_status\":\"1\",\"relation_id\":\"" + relationId + "\",\"type\":" + type + "}"));
        // Waits until the receiver has started something; the intent is then taken from the
        // application's shadow, since no activity did the starting.
        idleUntil(() -> nextStarted() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next;
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    // N5
    @Test
    public void tappedPushOpensTheScreenOfItsType() {
        login(3);
        Application app = RuntimeEnvironment.getApplication();
        // Type 1 with relation 1 opens message 1 as a page carrying its HTML body. Type 2 opens
        // the main screen at tab position 1, and type 3 opens the wallet. Type 4 opens the order
        // named by the relation id, and type 5 opens the customer together with the logged-in
        // member id.
        Intent page = push(app, 1, "1");
        assertScreen(WebActivity.class, page);
        assertEquals("<p>平台将于本周末凌晨升级，期间暂停服务。</p>", page.getStringExtra("url"));
        Intent main = push(app, 2, "");
        assertScreen(MainActivity.class, main);
        assertEquals(1, main.getIntExtra("position", 0));
        assertScreen(WalletAty.class, push(app, 3, ""));
        Intent order = push(app, 4, "401");
        assertScreen(OrderDetailAty.class, order);
        assertEquals("401", order.getStringExtra("id"));
        Intent customer = push(app, 5, "101");
        assertScreen(CustomerInfoAty.class, customer);
        assertEquals("101", customer.getStringExtra("id"));
        assertEquals("3", customer.getStringExtra("memberId"));

        // A tapped notification with no extras opens nothing.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "升级通知"));
        // idle() lets the receiver run before the check, so a null start here means it ran and
        // chose not to open anything.
        idle();
        assertNull(nextStarted());
    }

    @Test
    public void orderPushOpensTheResidentsOrderForGrade4() {
        // Logging in with 4 instead of 3 makes the same type-4 push open StayOrderDetailAty
        // instead of OrderDetailAty, still with id 401.
        login(4);
        Intent order = push(RuntimeEnvironment.getApplication(), 4, "401");
        assertScreen(StayOrderDetailAty.class, order);
        assertEquals("401", order.getStringExtra("id"));
    }
}
