package com.renmevel.app.shortcuts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.workers.RulesBuilder;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.UtilsExtensions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;

/**
 * All the user's shortcuts: execute, edit, remove, drag to reorder, create new. "Show less" goes
 * back to the strip.
 */
public class ShortcutsActivity extends AppCompatActivity implements ShortcutsAdapter.Actions {

    static final int REQUEST_RULES = 7301;
    static final String ORIGIN = "app";

    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ShortcutsController controller;
    ViewGroup container;
    Button btnShowLess;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView shortcutRecycleView;
    View mEmptyView;
    ViewGroup animationContainer;

    private final ShortcutsAdapter adapter = new ShortcutsAdapter(this);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean moved;

    /**
     * Drags a shortcut over the others; the order is sent when it is dropped.
     */
    final ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return viewHolder instanceof ShortcutVH ? super.getMovementFlags(recyclerView, viewHolder) : 0;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            if (!(to instanceof ShortcutVH)) {
                return false;
            }
            adapter.move(from.getAdapterPosition(), to.getAdapterPosition());
            moved = true;
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (moved) {
                moved = false;
                disposables.add(controller.reorder(adapter.getShortcuts()).subscribe(
                        () -> ShortcutWidgetProvider.sendUpdateWidgetsBroadcast(ShortcutsActivity.this),
                        throwable -> showError()));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_shortcuts);
        new ShortcutsActivity_ViewBinding(this);
        shortcutRecycleView.setLayoutManager(new LinearLayoutManager(this));
        shortcutRecycleView.setAdapter(adapter);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(shortcutRecycleView);
        swipeRefresh.setOnRefreshListener(this::load);
        load();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    void load() {
        disposables.add(controller.getShortcuts().subscribe(shortcuts -> {
            swipeRefresh.setRefreshing(false);
            adapter.setShortcuts(shortcuts);
            mEmptyView.setVisibility(shortcuts.isEmpty() ? View.VISIBLE : View.GONE);
        }, throwable -> {
            swipeRefresh.setRefreshing(false);
            showError();
        }));
    }

    void btnShowLessClick(View view) {
        finish();
    }

    @Override
    public void onExecute(Shortcut shortcut, ShortcutVH vh) {
        final int position = vh.getAdapterPosition();
        disposables.add(controller.execute(shortcut).subscribe(() -> {
            analyticsTracker.trackShortcutExecute(shortcut.getId(), ORIGIN, "http");
            showFeedback(vh, position, R.string.shortcut_done);
        }, throwable -> showFeedback(vh, position, R.string.shortcut_failed)));
    }

    @Override
    public void onEdit(Shortcut shortcut) {
        startActivityForResult(new Intent(this, RulesBuilder.class)
                .putExtra(RulesBuilder.EXTRA_SHORTCUT, UtilsExtensions.Companion.getGson().toJson(shortcut)), REQUEST_RULES);
    }

    @Override
    public void onRemove(Shortcut shortcut) {
        disposables.add(controller.delete(shortcut).subscribe(() -> {
            adapter.remove(shortcut);
            mEmptyView.setVisibility(adapter.getShortcuts().isEmpty() ? View.VISIBLE : View.GONE);
            ShortcutWidgetProvider.sendUpdateWidgetsBroadcast(this);
        }, throwable -> showError()));
    }

    @Override
    public void onCreateNew() {
        startActivityForResult(new Intent(this, RulesBuilder.class), REQUEST_RULES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RULES && resultCode == RESULT_OK) {
            load();
            ShortcutWidgetProvider.sendUpdateWidgetsBroadcast(this);
        }
    }

    private void showError() {
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
    }

    private void showFeedback(ShortcutVH vh, int position, int message) {
        if (vh.getAdapterPosition() == position) {
            vh.showFeedback(message);
        }
    }
}
