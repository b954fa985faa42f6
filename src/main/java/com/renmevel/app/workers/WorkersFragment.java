/*
 * Lists the user's workers and lets each be switched on or off, executed, deleted or opened in
 * WorkerWebviewActivity. load fetches the list through userService and fills the inner adapter,
 * whose rows call back into enable, execute, delete and open. Every server call runs on the io
 * scheduler, answers on the main thread and sits in one CompositeDisposable that onDestroyView
 * clears. Execution goes through WorkersController when the worker carries its writes and through
 * userService otherwise.
 */
package com.renmevel.app.workers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.model.workers.Worker;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.Callback;
import com.renmevel.util.retrofit.CdnService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * The workers tab: the user's workers, each enabled or disabled, executed, deleted or opened.
 * A worker that carries its writes is executed over the realtime session, any other by the server.
 */
public class WorkersFragment extends Fragment {

    @Inject
    UserService userService;
    @Inject
    TilesController tilesController;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ModelsStore modelsStore;
    @Inject
    LocationInteractor locationInteractor;
    @Inject
    CdnService cdnService;
    @Inject
    ChannelService channelService;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    UserPreferences2 userPreferences2;

    /**
     * Holds every pending server call, so that they can all be cancelled together when the view
     * goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final WorkersAdapter adapter = new WorkersAdapter();
    /**
     * Built in onCreateView, so execute must not run before the view exists.
     */
    private WorkersController controller;
    private SwipeRefreshLayout refresh;
    private TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_workers, container, false);
        // Built after this fragment's own injection; the controller injects itself and its
        // WorkerExecutor.
        controller = new WorkersController(getContext());
        refresh = view.findViewById(R.id.workers_refresh);
        empty = view.findViewById(R.id.workers_empty);
        RecyclerView list = view.findViewById(R.id.workers_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // A swipe calls load again; an earlier load still in flight also completes, so whichever
        // finishes last decides the list.
        refresh.setOnRefreshListener(this::load);
        load();
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable for the next onCreateView while
        // stopping callbacks that would touch the old views.
        disposables.clear();
        super.onDestroyView();
    }

    void load() {
        disposables.add(userService.getWorkers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workers -> {
                    // The spinner stops on success and on failure alike, whether a swipe or the
                    // first load started it.
                    refresh.setRefreshing(false);
                    // A null list from the server becomes an empty list, so setWorkers never
                    // receives null.
                    adapter.setWorkers(workers.getWorkers() != null ? workers.getWorkers() : Collections.<Worker>emptyList());
                    // The text is set again each time because the error branch replaces it.
                    empty.setText(R.string.workers_empty);
                    empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    refresh.setRefreshing(false);
                    empty.setText(R.string.error_connecting_renmevel);
                    empty.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread, so
     * subscribers can touch views and the adapter.
     */
    private Completable onMain(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void toast(int text) {
        // A result can arrive after the fragment has detached; with no context, the message is
        // dropped.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed change shows the list as the server has it again.
     */
    void enable(Worker worker, boolean enabled) {
        // On success only the in-memory worker changes, so later binds show the new state. On
        // failure the switch already shows the rejected state, so the list is reloaded from the
        // server to put it back.
        disposables.add(onMain(userService.enableWorker(worker.getId(), Collections.singletonMap("enabled", enabled)))
                .subscribe(() -> worker.setEnabled(enabled), throwable -> {
                    toast(R.string.error_generic);
                    load();
                }));
    }

    /**
     * The row is removed only after the server confirms; a failure leaves it in place and shows a
     * toast.
     */
    void delete(Worker worker) {
        disposables.add(onMain(userService.deleteWorker(worker.getId()))
                .subscribe(() -> adapter.remove(worker), throwable -> toast(R.string.error_generic)));
    }

    void execute(Worker worker) {
        // A worker whose execute writes are non-empty is run through the realtime session; this
        // callback is not held in disposables, so the null-context check in toast covers late
        // results.
        if (controller.canExecute(worker)) {
            controller.execute(worker, new Callback<String>() {
                @Override
                public void onResult(String result) {
                    toast(R.string.worker_executed);
                }

                @Override
                public void onError(Exception exception) {
                    toast(R.string.error_connecting_renmevel);
                }
            });
        } else {
            // Without local writes, the server is asked to execute the worker by id.
            disposables.add(onMain(userService.executeWorker(worker.getId()))
                    .subscribe(() -> toast(R.string.worker_executed), throwable -> toast(R.string.error_generic)));
        }
    }

    /**
     * Passes the id and label that WorkerWebviewActivity reads for its URL and title.
     */
    void open(Worker worker) {
        startActivity(new Intent(getContext(), WorkerWebviewActivity.class)
                .putExtra(WorkerWebviewActivity.EXTRA_WORKER_ID, worker.getId())
                .putExtra(WorkerWebviewActivity.EXTRA_WORKER_LABEL, worker.getLabel()));
    }

    /**
     * Keeps its own copy of the list; the rows call back into the fragment's methods for the bound
     * worker.
     */
    class WorkersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<Worker> workers = new ArrayList<>();

        /**
         * Copies the given list, so later changes to the caller's list do not reach the adapter.
         */
        void setWorkers(List<Worker> workers) {
            this.workers.clear();
            this.workers.addAll(workers);
            notifyDataSetChanged();
        }

        /**
         * The worker is found by equals; a worker that is no longer present, for example after a
         * second delete finishes, leaves the list unchanged.
         */
        void remove(Worker worker) {
            int index = workers.indexOf(worker);
            if (index < 0) {
                return;
            }
            workers.remove(index);
            notifyItemRemoved(index);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row; child views
            // are looked up on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worker, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Worker worker = workers.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.worker_label)).setText(worker.getLabel());
            CompoundButton enabled = row.findViewById(R.id.worker_enabled);
            // Removing the listener first keeps setChecked on a recycled row from calling enable
            // for the worker it showed before.
            enabled.setOnCheckedChangeListener(null);
            enabled.setChecked(worker.getEnabled());
            // Each listener captures this position's worker, so a later rebind replaces it with
            // the new row's worker.
            enabled.setOnCheckedChangeListener((button, checked) -> enable(worker, checked));
            row.findViewById(R.id.worker_execute).setOnClickListener(v -> execute(worker));
            row.findViewById(R.id.worker_delete).setOnClickListener(v -> delete(worker));
            row.setOnClickListener(v -> open(worker));
        }

        @Override
        public int getItemCount() {
            return workers.size();
        }
    }
}
