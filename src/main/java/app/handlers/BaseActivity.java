/*
 * Activity base whose subclasses return a layout resource id, set as the content view right after
 * the platform onCreate.
 */
package app.handlers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutResource();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutResource());
    }
}
