package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private main startMain() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        StandIn.waitFor(() -> main.isContentLoaded() && !main.isLoading(activity));
        return activity;
    }

    @Test
    public void showsTheTopLevelGroupsAsAnIconGrid() throws Exception {
        main activity = startMain();
        GridView grid = activity.gridView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(6, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("News", ((TextView) first.findViewById(R.id.ItemText)).getText().toString());
        assertTrue(activity.gridItems.get(0).get("ItemImage") != null);
    }
}
