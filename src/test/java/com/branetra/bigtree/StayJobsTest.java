package com.branetra.bigtree;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.ui.login.LoginAty;
import com.branetra.bigtree.ui.stay.StayHomeAty;
import com.branetra.bigtree.ui.stay.StayOrderDetailAty;
import com.branetra.bigtree.ui.stay.StayOrderFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import apiserver.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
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
        login.findViewById(R.id.tv_commit).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(StayHomeAty.class.getName(), next.getComponent().getClassName());

        StayHomeAty home = Robolectric.buildActivity(StayHomeAty.class, next).setup().get();
        assertEquals(ids("401", "402", "403", "404"), ids(rowsOf(home, 1, "")));
        tab(home, 1);
        assertEquals(ids("401"), ids(rowsOf(home, 1, "dkf")));
        assertEquals("待看房", rowsOf(home, 1, "dkf").get(0).getStatusName());

        home.findViewById(R.id.tv_house).performClick();
        assertEquals(ids("405", "406"), ids(rowsOf(home, 2, "")));
        assertEquals("大树花园 3室2厅", rowsOf(home, 2, "").get(1).getSourceTitle());
    }

    // ---- helpers

    /** Logs the user in the way LoginAty stores it: a bean from a real login request. */
    static LoginBean login(String mobile, String password) {
        Request request = new Request.Builder().url("http://api.example/public/member/app/login/index")
                .post(new FormBody.Builder().add("loginName", mobile).add("loginPass", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            LoginBean bean = new Gson().fromJson(body.get("data"), LoginBean.class);
            LoginManager.getInstance().setLogin(bean);
            return bean;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the status tab of the kind on show. */
    private static void tab(StayHomeAty home, int position) {
        TabLayout tabs = shown(home).getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        idleUntil(() -> true);
    }

    private static Fragment shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no fragment on show");
    }

    /** The rows of the kind's status list once it has loaded. */
    private static List<OrderBean> rowsOf(StayHomeAty home, int ttype, String status) {
        StayOrderFragment[] page = new StayOrderFragment[1];
        idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof StayOrderFragment && child.getView() != null
                            && child.getArguments().getInt("type") == ttype
                            && status.equals(child.getArguments().getString("status"))
                            && rows(child.getView()).size() > 0) {
                        page[0] = (StayOrderFragment) child;
                        return true;
                    }
                }
            }
            return false;
        });
        return rows(page[0].getView());
    }

    /** The data of the first list under the view. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View root) {
        RecyclerView list = find(root, RecyclerView.class);
        return list == null || list.getAdapter() == null ? new ArrayList<T>()
                : ((RecyclerArrayAdapter<T>) list.getAdapter()).getAllData();
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the list under the view down to refresh it. */
    static void pull(View root) throws Exception {
        SwipeRefreshLayout swipe = find(root, SwipeRefreshLayout.class);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static List<String> ids(String... ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids) {
            list.add(id);
        }
        return list;
    }

    private static List<String> ids(List<OrderBean> rows) {
        List<String> list = new ArrayList<>();
        for (OrderBean row : rows) {
            list.add(row.getId());
        }
        return list;
    }
}
