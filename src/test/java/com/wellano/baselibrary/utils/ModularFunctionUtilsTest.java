/*
 * Checks two helpers of ModularFunctionUtils through its Kotlin object INSTANCE: setting a list
 * view's height from its rows, and listing every date of a range.
 */
package com.wellano.baselibrary.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModularFunctionUtilsTest {

    private static final ModularFunctionUtils UTILS = ModularFunctionUtils.INSTANCE;

    @Test
    public void anEmptyListIsSizedToNoHeight() {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        // Layout params must exist before the call, since the result is read back from
        // getLayoutParams().height. With no rows, the 2-pixel divider adds nothing.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setDividerHeight(2);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        UTILS.updateListViewHeight(list, adapter);
        assertEquals(0, list.getLayoutParams().height);
    }

    @Test
    public void aDateRangeListsEveryDayAcrossYearEnds() {
        // Both ends are included, so 30 Dec to 1 Jan gives three dates.
        assertArrayEquals(new String[]{"2024-12-30", "2024-12-31", "2025-01-01"}, UTILS.getdateDiffArray("2024-12-30", "2025-01-01"));
        String[] days = UTILS.getdateDiffArray("2023-12-31", "2025-01-01");
        // 2024 is a leap year, so 1 day of 2023, 366 of 2024 and 1 of 2025 make 368. Index 1 is 1
        // Jan 2024, so index 60 is day 60, which is 29 Feb (31 + 29).
        assertEquals(1 + 366 + 1, days.length);
        assertEquals("2024-02-29", days[60]);
        assertEquals("2025-01-01", days[days.length - 1]);
    }
}
