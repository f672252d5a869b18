/*
 * Checks the category and plan helpers in CweddingExtKt: saving a list to the database and reading
 * it back, and joining plans to their categories. The save test shows that entries come back
 * ordered by sort as numbers, renumbered from 0, and given type 1 where none was set. The type-2
 * entry that has no categoryID is left out, while the type-2 entry that has an ID stays.
 */
package com.wellano.cplanner.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.wellano.apilibrary.cwedding.entity.Category;
import com.wellano.apilibrary.cwedding.entity.Plan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryPlanTest {

    private static Category category(String name, String sort, String type, String categoryID) {
        Category category = new Category();
        category.setName(name);
        category.setSort(sort);
        category.setType(type);
        category.setCategoryID(categoryID);
        return category;
    }

    private static Plan plan(String name, String sort, String type, String categoryID) {
        Plan plan = new Plan();
        plan.setName(name);
        plan.setSort(sort);
        plan.setType(type);
        plan.setCategoryID(categoryID);
        return plan;
    }

    @Test
    public void savedPlanIsSortedCleanedRenumberedAndReadBack() {
        Application context = RuntimeEnvironment.getApplication();
        Category dress = category("禮服", "10", null, "c1");
        dress.setPlan(new ArrayList<>(Arrays.asList(plan("試穿", "7", null, "c1"), plan("挑選", "3", "0", "c1"))));
        ArrayList<Category> categories = new ArrayList<>(Arrays.asList(
                dress,
                category("場地", "2", "1", "c2"),
                category("刪掉的新分類", "3", "2", null),
                category("刪掉的舊分類", "5", "2", "c3")));

        CweddingExtKt.saveCategroyListToDB(context, categories);
        ArrayList<Category> saved = CweddingExtKt.getCategoryListFromDb(context);

        // The sort values 2, 5 and 10 order the three kept categories, whereas comparing them as
        // text would put 10 first. Their sorts read back as 0, 1 and 2.
        assertEquals(3, saved.size());
        assertEquals("場地", saved.get(0).getName());
        assertEquals("刪掉的舊分類", saved.get(1).getName());
        assertEquals("禮服", saved.get(2).getName());
        assertEquals("0", saved.get(0).getSort());
        assertEquals("1", saved.get(1).getSort());
        assertEquals("2", saved.get(2).getSort());
        // Type 2 survives on the entry that has an ID, and the first category's null type reads
        // back as 1.
        assertEquals("2", saved.get(1).getType());
        assertEquals("1", saved.get(2).getType());
        ArrayList<Plan> plans = saved.get(2).getPlan();
        // Plans are reordered the same way: sort 3 comes before 7, and they are renumbered 0 and
        // 1. Type 0 is kept and the missing type becomes 1.
        assertEquals("挑選", plans.get(0).getName());
        assertEquals("0", plans.get(0).getSort());
        assertEquals("0", plans.get(0).getType());
        assertEquals("試穿", plans.get(1).getName());
        assertEquals("1", plans.get(1).getSort());
        assertEquals("1", plans.get(1).getType());
    }

    @Test
    public void emptyPlanReadsBackEmpty() {
        Application context = RuntimeEnvironment.getApplication();
        // Reading back after saving an empty list gives a list of size 0 rather than null or an
        // error.
        CweddingExtKt.saveCategroyListToDB(context, new ArrayList<>());
        assertEquals(0, CweddingExtKt.getCategoryListFromDb(context).size());
    }

    @Test
    public void combineCategoryTakesPlansByIdOrFromJson() {
        Category server = category("場地", "0", "1", "c1");
        Category local = category("婚紗", "1", "1", null);
        local.setPlansJson("[{\"name\":\"拍照\",\"sort\":\"0\"}]");
        Category bare = category("喜餅", "2", "1", "");
        ArrayList<Plan> plans = new ArrayList<>(Arrays.asList(
                plan("訂場", "0", "1", "c1"), plan("別的", "0", "1", "c9"), plan("看場", "1", "1", "c1")));

        // Plans attach by categoryID: c1 takes two of the three, in list order, and the c9 plan
        // matches nothing. The category with no ID but with plansJson gets its plan parsed from
        // that JSON. The one with an empty ID and no JSON keeps a null plan list, not an empty
        // one.
        ArrayList<Category> combined = CweddingExtKt.combineCategory(new ArrayList<>(Arrays.asList(server, local, bare)), plans);

        assertEquals(3, combined.size());
        assertEquals(2, combined.get(0).getPlan().size());
        assertEquals("訂場", combined.get(0).getPlan().get(0).getName());
        assertEquals("看場", combined.get(0).getPlan().get(1).getName());
        assertEquals("拍照", combined.get(1).getPlan().get(0).getName());
        assertNull(combined.get(2).getPlan());
    }
}
