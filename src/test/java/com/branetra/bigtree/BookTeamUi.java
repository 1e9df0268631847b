package com.branetra.bigtree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.branetra.bigtree.bean.HouseBean;
import com.branetra.bigtree.ui.book.AddHouseRemarkAty;
import com.branetra.bigtree.ui.house.HouseAty;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the B12-B22 tests do as a user: log in, open screens, tap, type, pick in dialogs, read rows. */
public abstract class BookTeamUi extends ApiTest {
    /** The seed users' ids, as login(int) takes them. */
    static final int DIRECTOR = 1;
    static final int MANAGER = 2;
    static final int SALESMAN = 3;

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Hands the result of the finished screen back to the screen that started it. */
    static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity finished) {
        returnResult(caller, started.intent, finished);
    }

    /** Picks the listing of the id in the listing list that the form's tv_build opens for it. */
    static void pickListing(AddHouseRemarkAty form, String id) {
        tap(form, R.id.tv_build);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertTrue(started.intent.getBooleanExtra("fromAdd", false));
        HouseAty houses = openStarted(started, HouseAty.class);
        RecyclerView list = recycler(houses);
        idleUntil(() -> rows(list).size() == 4);
        tap(row(list, indexOf(rows(list), h -> id.equals(((HouseBean) h).getId()))));
        returnResult(form, started, houses);
    }

    /** The latest dialog on screen that holds the view. */
    static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Waits for the dialog that holds the view. */
    static Dialog awaitDialogWith(int id) {
        idleUntil(() -> dialogWith(id) != null);
        return dialogWith(id);
    }

    /** Taps the view until a dialog that holds the id opens: until the choices arrive, a tap asks again. */
    static Dialog tapForDialogWith(Activity activity, int viewId, int id) {
        idleUntil(() -> {
            if (dialogWith(id) == null) {
                tap(activity, viewId);
            }
            return dialogWith(id) != null;
        });
        return dialogWith(id);
    }

    /** Taps the item at the position of a dialog's list. */
    static void pick(Dialog dialog, int listId, int position) {
        ListView list = dialog.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static RecyclerView recycler(Activity activity) {
        return recycler(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        return ((RecyclerArrayAdapter<T>) list.getAdapter()).getAllData();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(ListView list) {
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((T) list.getAdapter().getItem(i));
        }
        return rows;
    }

    static <T> int indexOf(List<T> rows, Predicate<T> test) {
        for (int i = 0; i < rows.size(); i++) {
            if (test.test(rows.get(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    /** The view of the row at the position, after laying the list out tall enough to show every row. */
    static View row(ViewGroup list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        if (list instanceof RecyclerView) {
            return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        }
        return list.getChildAt(position - ((AbsListView) list).getFirstVisiblePosition());
    }
}
