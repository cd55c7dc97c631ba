package listener;

import java.util.ArrayList;

/** Receives the categories that app.loader.CategoryLoadTask reads. */
public interface CategoryListener {

    void onLoadStarted();

    void onCategoriesLoaded(ArrayList categories, boolean success);
}
