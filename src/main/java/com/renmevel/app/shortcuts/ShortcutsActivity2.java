package com.renmevel.app.shortcuts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.workers.RulesBuilder;
import com.renmevel.model.shortcuts.Shortcut;
import java.util.List;
import javax.inject.Inject;

/**
 * The shortcuts as one cell under a header: a tap executes one, "show more" shows them all,
 * "create new" opens the rules builder.
 */
public class ShortcutsActivity2 extends AppCompatActivity implements ShortcutsPresenter.View, ShortcutActionsListener {

    static final int COLLAPSED = 6;
    static final int REQUEST_RULES = 7302;

    @Inject
    ShortcutsInteractor shortcutsInteractor;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ShortcutsPresenter shortcutsPresenter;

    private final ShortcutsCellAdapter adapter = new ShortcutsCellAdapter(this, true, COLLAPSED);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.shortcuts_activity2);
        analyticsTracker.trackNavigateTo(getClass().getSimpleName());
        RecyclerView list = findViewById(R.id.shortcut_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        shortcutsPresenter.attach(this);
        shortcutsPresenter.loadShortcuts();
    }

    @Override
    protected void onDestroy() {
        shortcutsPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void showShortcuts(List<Shortcut> shortcuts) {
        adapter.setShortcuts(shortcuts);
        findViewById(android.R.id.empty).setVisibility(shortcuts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showShortcutsError() {
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showExecuted(ShortcutsVH vh, int position, boolean success) {
        vh.showExecuted(position, success);
    }

    @Override
    public void onExecuteShortcut(Shortcut shortcut, ShortcutsVH vh, int position) {
        shortcutsPresenter.execute(shortcut, vh, position, ShortcutsActivity.ORIGIN);
    }

    @Override
    public void onShowMore(ShortcutsVH vh) {
        adapter.setExpanded(true);
    }

    @Override
    public void onCreateNew() {
        startActivityForResult(new Intent(this, RulesBuilder.class), REQUEST_RULES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RULES && resultCode == RESULT_OK) {
            shortcutsPresenter.loadShortcuts();
        }
    }
}
