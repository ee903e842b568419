package com.ixlerel.dev18615.app911885;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A screen whose list holds the app's screens named by getActivityClasses(), each shown by its
 * title. Tapping an entry opens its screen.
 */
public abstract class AndromoRecyclerActivity extends AndromoActivity {

    protected DetachingRecyclerView recyclerView;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.dashboard_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = (DetachingRecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list drops its adapter when it leaves the window, so it is set on every start.
        recyclerView.setAdapter(new ScreenAdapter(getActivityClasses()));
    }

    /** Opens the screen of an entry: a class name relative to the package. */
    void openScreen(String entry) {
        startActivity(new Intent().setClassName(this, getPackageName() + "." + entry));
    }

    final class ScreenAdapter extends RecyclerView.Adapter {

        private final String[] entries;

        ScreenAdapter(String[] entries) {
            this.entries = entries;
        }

        @Override
        public int getItemCount() {
            return entries.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final String entry = entries[position];
            // Each screen's title is the string named after its class.
            ((TextView) holder.itemView).setText(
                    getResources().getIdentifier(entry + "_activity_title", "string", getPackageName()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openScreen(entry);
                }
            });
        }
    }
}
