/*
 * Dashboard-style screen whose content is the dashboard_main layout, with its recycler filled by
 * the shared ScreenAdapter.
 */
package com.ixlerel.dev18615.app911885;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A screen whose list holds the app's screens named by getActivityClasses(), each shown by its
 * title. Tapping an entry opens its screen.
 */
public abstract class AndromoRecyclerActivity extends AndromoActivity {

    protected DetachingRecyclerView recyclerView;

    @Override
    protected void setContentLayout() {
        // Called by the base onCreate before the lookup below, so this layout must contain a view
        // with id recycler.
        setContentView(R.layout.dashboard_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point setContentLayout has already set the layout.
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list drops its adapter when it leaves the window, so it is set on every start.
        recyclerView.setAdapter(new ScreenAdapter(getActivityClasses()));
    }
}
