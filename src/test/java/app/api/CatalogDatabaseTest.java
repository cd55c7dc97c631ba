/*
 * Checks CatalogDatabase's category table under Robolectric. A valid JSON array is stored in the
 * order it was given, and a category with no name reads back as empty. A later replace with broken
 * JSON leaves the earlier rows in place.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatalogDatabaseTest {

    private CatalogDatabase open() {
        // Opens version 1 of the catalog under a test-only file name in the Robolectric
        // application.
        return new CatalogDatabase(RuntimeEnvironment.getApplication(), "catalog_test.db", null, 1);
    }

    @Test
    public void replaceCategoriesKeepsTheOrderAndRollsBackOnBadJson() {
        CatalogDatabase db = open();
        db.replaceCategories("catalog_live_category",
                "[{\"category_id\":\"7\",\"category_name\":\"News\"},{\"category_id\":\"3\"}]");
        // This array has no closing bracket, so the replace fails; the asserts below show that
        // both rows of the first call survive, which means the failed replace rolled back instead
        // of leaving the table emptied.
        db.replaceCategories("catalog_live_category", "[{\"category_id\":\"9\"");
        ArrayList<Category> categories = db.getCategories("catalog_live_category");
        assertEquals(2, categories.size());
        assertEquals("7", categories.get(0).id);
        assertEquals("News", categories.get(0).name);
        // Category 3 was sent without category_name and reads back as an empty string, not null.
        assertEquals("", categories.get(1).name);
    }
}
