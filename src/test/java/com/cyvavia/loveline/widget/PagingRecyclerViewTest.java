/*
 * Tests PagingRecyclerView's next-page request against a real layout, and provides rows() and
 * show(), which GridDecorationTest reuses. The test records each page number passed to the refresh
 * listener. It scrolls with smoothScrollBy and advances the main looper's clock so each scroll
 * settles. Twenty rows of 100 px in a 500 px list make the end reachable by a 5000 px scroll.
 */
package com.cyvavia.loveline.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A paging list asks for the next page once it stops at the end. */
@RunWith(RobolectricTestRunner.class)
public class PagingRecyclerViewTest {

    /** count rows of 100 px each. */
    static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Fixed 100 px rows make the content height count × 100 px; for example, 20 rows
                // are 2000 px against a 500 px window.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    /** Shows the list, 500 px high, in an activity. */
    static <T extends RecyclerView> T show(T list, RecyclerView.LayoutManager layout, int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list.setLayoutManager(layout);
        list.setAdapter(rows(count));
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 500));
        // Runs the pending layout passes so the children exist before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private PagingRecyclerView list;
    private final List<Integer> asked = new ArrayList<>();

    @Before
    public void create() {
        // The unstarted activity only supplies a context; show() places the list in a started one.
        list = show(new PagingRecyclerView(Robolectric.buildActivity(Activity.class).get(), null),
                new LinearLayoutManager(null), 20);
        // Each request appends its page number, so asked holds the sequence of requests.
        list.setOnRefreshListener(asked::add);
    }

    private void scroll(int dy) {
        list.smoothScrollBy(0, dy);
        // Advances the fake clock three seconds so the smooth scroll runs out before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void toEnd() {
        // Backs off 300 px first so the next scroll arrives at the end again and stops there.
        scroll(-300);
        scroll(5000);
    }

    @Test
    public void endOfListAsksOncePerPageUntilTheLast() throws Exception {
        // Stopping 300 px down, short of the end, asks for nothing.
        scroll(300);
        assertEquals(List.of(), asked);
        // Reaching the end twice in a row yields a single request, for page 2.
        scroll(5000);
        toEnd();
        assertEquals(List.of(2), asked);
        // After clearPageNum, the next stop at the end asks for page 2 again.
        list.clearPageNum();
        toEnd();
        assertEquals(List.of(2, 2), asked);

        list.receivePageMap(new JSONObject("{\"page\":{\"totalPage\":3}}"));
        scroll(-300);
        assertEquals(List.of(2, 2), asked);
        scroll(5000);
        // A second page map with totalPage 3 arrives while the list sits at the end. The following
        // toEnd then asks for page 3.
        list.receivePageMap(new JSONObject("{\"page\":{\"totalPage\":3}}"));
        toEnd();
        assertEquals(List.of(2, 2, 3), asked);

        // Page 0 with totalPage 1 leaves no further page, so reaching the end adds no request.
        list.setPageNum(0);
        list.receivePageMap(new JSONObject("{\"page\":{\"totalPage\":1}}"));
        toEnd();
        assertEquals(List.of(2, 2, 3), asked);
    }
}
