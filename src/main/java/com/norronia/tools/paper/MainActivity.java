package com.norronia.tools.paper;

import android.os.Bundle;

import com.norronia.tools.paper.activity.BaseActivity;
import com.norronia.tools.paper.ui.HomeFragment;

/**
 * The launcher: shows the home screen, {@link HomeFragment}, below the action bar.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Adds HomeFragment into the content container, which exists only after setContentView has
        // inflated activity_main.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.nav_host_fragment_content_main, new HomeFragment())
                .commit();
    }
}
