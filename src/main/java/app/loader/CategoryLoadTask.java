/*
 * Loads category lists on a background thread and hands them to a CategoryListener on the UI
 * thread. The type code picks the source: 1 to 3 read fixed catalog keys, 4 and 5 read storage by
 * type and drop repeated names, and any other code fails at once. The categories list is filled in
 * doInBackground and read in onPostExecute. The AppStorage opened in the constructor is closed in
 * whichever of onPostExecute or onCancelled runs.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;

import app.api.AppStorage;
import listener.CategoryListener;
import model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class CategoryLoadTask extends AsyncTask<String, String, String> {
    public final CategoryListener listener;
    public final ArrayList<Category> categories = new ArrayList<>();
    public final AppStorage storage;
    public final int type;

    public CategoryLoadTask(Context context, int type, CategoryListener listener) {
        this.listener = listener;
        this.type = type;
        storage = new AppStorage(context);
    }

    @Override
    public String doInBackground(String... params) {
        int i = 0;
        try {
            int taskType = type;
            if (taskType == 1) {
                categories.addAll(storage.catalog.getCategories("catalog_live_category"));
            } else if (taskType == 2) {
                categories.addAll(storage.catalog.getCategories("catalog_movie_category"));
            } else if (taskType == 3) {
                categories.addAll(storage.catalog.getCategories("catalog_series_category"));
            } else if (taskType == 4 || taskType == 5) {
                ArrayList loaded = new ArrayList(storage.getCategoriesByType(taskType));
                // each name is added once, with its list position as id
                while (i < loaded.size()) {
                    // The id is the index in the loaded list, not in the result, so ids can skip
                    // numbers: names A, B, A, C give ids 0, 1 and 3.
                    String position = String.valueOf(i);
                    String name = ((Category) loaded.get(i)).name;
                    Iterator<Category> it = categories.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (it.next().name.equals(name)) {
                                break;
                            }
                        } else {
                            categories.add(new Category(position, name));
                            break;
                        }
                    }
                    i++;
                }
            } else {
                // An unknown type loads nothing, so the listener gets an empty list and false.
                return "0";
            }
            // The reversal preference applies to every type that loaded at least one category.
            if (!categories.isEmpty() && Boolean.TRUE.equals(storage.preferences.getBoolean("is_categories_order", false))) {
                Collections.reverse(categories);
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onCancelled() {
        storage.close();
        super.onCancelled();
    }

    @Override
    public void onPostExecute(String result) {
        storage.close();
        listener.onCategoriesLoaded(categories, result.equals("1"));
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        listener.onLoadStarted();
        super.onPreExecute();
    }
}
